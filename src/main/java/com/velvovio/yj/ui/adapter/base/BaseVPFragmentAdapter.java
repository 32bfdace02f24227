/*
 * Feeds a fixed list of BaseLazyFragment pages to a ViewPager through FragmentPagerAdapter. A null
 * list counts as zero pages, and getItem returns null for any position outside 0 to size minus
 * one. Each title is "title" followed by the index, for example "title0".
 */
package com.velvovio.yj.ui.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velvovio.obsessive.library.base.BaseLazyFragment;

import java.util.List;

/**
 * Fragment的Adapter
 */
public class BaseVPFragmentAdapter extends FragmentPagerAdapter {
	private List<BaseLazyFragment> mListFragments = null;

	public BaseVPFragmentAdapter(FragmentManager fm, List<BaseLazyFragment> fragmentList) {
		super(fm);
		mListFragments = fragmentList;
	}

	@Override
	public int getCount() {
		return (mListFragments != null) ? mListFragments.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		if (mListFragments != null && position > -1 && position < mListFragments.size()) {
			return mListFragments.get(position);
		} else {
			return null;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "title" + position;
	}
}
