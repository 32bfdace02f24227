/*
 * Walks the first run of the app: splash, then the four-page guide, then the main screen and its
 * five tab titles. As a guest, the 我的 tab and the tutor tab's status label both lead to login,
 * while the 话题 tab switches the pager. A second splash skips the guide, and the main screen exits
 * only on the second back press. next() pops the next started activity from Robolectric's queue,
 * so each call consumes one start.
 */
package com.velvovio.yj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovio.obsessive.library.smartlayout.SmartTabLayout;
import com.velvovio.yj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private static Intent next() {
        // Each call removes the intent it returns; asserting on it twice would need it kept in a
        // variable.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreenWithFiveTabs() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash starts its next screen after a delay, so the clock is moved ahead two seconds
        // before checking.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent guide = next();
        assertEquals(StartActivity.class.getName(), guide.getComponent().getClassName());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, guide).setup().get();
        ViewPager pager = start.findViewById(R.id.viewPager_start);
        assertEquals(4, pager.getAdapter().getCount());
        // The button is tapped after moving to the last of the four pages.
        pager.setCurrentItem(3);
        start.findViewById(R.id.tv_start).performClick();
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        SmartTabLayout tabs = activity.findViewById(R.id.fragment_images_tab_smart);
        String[] titles = {"首页", "导师", "话题", "消息", "我的"};
        for (int i = 0; i < titles.length; i++) {
            TextView title = tabs.getTabAt(i).findViewById(R.id.custom_tab_notification_mark);
            assertEquals(titles[i], title.getText().toString());
        }
        // Without a token, 我的 leads to login instead of its tab.
        tabs.getTabAt(4).performClick();
        // A click with no token starts LoginActivity instead of switching to 我的.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The guest's status label on the tutor tab leads to login too.
        tabs.getTabAt(1).performClick();
        ShadowLooper.idleMainLooper();
        com.velvovio.yj.Backend.press(activity.findViewById(R.id.home_tutor_recyclerview).getRootView().findViewById(R.id.topbar_right_text));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        tabs.getTabAt(2).performClick();
        ShadowLooper.idleMainLooper();
        // The 话题 tab has no login check, so the pager moves to index 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.home_container)).getCurrentItem());

        // A second start goes straight to the main screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The state left by the first run makes this splash start MainActivity directly instead of
        // the guide.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press does not close the screen; a second press right after does.
        assertTrue(!activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
