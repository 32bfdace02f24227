/*
 * Feeds a ViewPager from a list of fragments, one page per entry, and keeps the caller's list by
 * reference instead of copying it.
 */
package com.velvovio.yj.ui.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment的Adapter, over plain fragments.
 */
public class BaseVPFragmentAdapter2 extends FragmentPagerAdapter {
	private List<Fragment> mListFragments = null;

	public BaseVPFragmentAdapter2(FragmentManager fm, List<Fragment> fragmentList) {
		super(fm);
		mListFragments = fragmentList;
	}

	@Override
	public int getCount() {
		return (mListFragments != null) ? mListFragments.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		// A null list or a position outside 0..size-1 returns null instead of throwing.
		if (mListFragments != null && position > -1 && position < mListFragments.size()) {
			return mListFragments.get(position);
		} else {
			return null;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are generated: position 2 gives "title2".
		return "title" + position;
	}
}
