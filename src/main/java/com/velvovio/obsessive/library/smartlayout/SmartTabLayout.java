package com.velvovio.obsessive.library.smartlayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A strip of tabs for a ViewPager, one custom view a page, spread evenly; the selected tab is marked selected.
 * Tabs listed as no-go do not switch the page: their callback runs instead.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /** Cleared when the main screen starts without a login token; nothing sets it back. */
    public static boolean loggedIn = true;

    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }

    public interface NoGoPageCallBack {
        void noGoPageCallBack(int position);
    }

    private final LinearLayout mTabStrip;
    private TabProvider mTabProvider;
    private ViewPager mViewPager;
    private final Set<Integer> mNoGoPages = new HashSet<Integer>();
    private NoGoPageCallBack mNoGoPageCallBack;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCustomTabView(TabProvider provider) {
        mTabProvider = provider;
    }

    /** positions: comma-separated tab indexes, or null for none. */
    public void setNOGoPage(String positions, NoGoPageCallBack callBack) {
        mNoGoPages.clear();
        mNoGoPageCallBack = callBack;
        if (positions == null) {
            return;
        }
        for (String p : positions.split(",")) {
            if (!p.trim().isEmpty()) {
                mNoGoPages.add(Integer.valueOf(p.trim()));
            }
        }
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mTabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = mTabProvider.createTabView(mTabStrip, i, adapter);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            mTabStrip.addView(tab, lp);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNoGoPages.contains(position) && mNoGoPageCallBack != null) {
                        mNoGoPageCallBack.noGoPageCallBack(position);
                    } else {
                        mViewPager.setCurrentItem(position, false);
                    }
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        markSelected(viewPager.getCurrentItem());
    }

    public View getTabAt(int position) {
        return mTabStrip.getChildAt(position);
    }

    private void markSelected(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
    }
}
