/*
 * Exercises MainActivity's five tabs and the screens reached from them. It covers the home
 * sections, the once-a-day ad layer and the unread badge, the tutor rankings, and the 我的 tab with
 * logout and re-login. It also covers hot-word search, the province, city and district chooser,
 * and a forced app update. Two helpers read the screen: shown() polls Robolectric's record of
 * shown dialogs until one matches a predicate, and shows() searches a view tree for a TextView
 * with exactly the given text. meTab() and the tutor test reach tabs by child index in the tab
 * strip. toMain() routes a start intent back to the main screen the way the system would, using
 * the intent's flags.
 */
package com.velvovio.yj.ui;

import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.loginAs;
import static com.velvovio.yj.Backend.started;
import static com.velvovio.yj.Backend.tap;
import static com.velvovio.yj.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvovio.yj.Backend;
import com.velvovio.yj.R;
import com.velvovio.yj.beans.CityEntry;
import com.velvovio.yj.beans.HomeMenu1Entry;
import com.velvovio.yj.server.StubServer;
import com.velvovio.yj.ui.area.AreaChooseAcitvity;
import com.velvovio.yj.ui.me.SysActivity;
import com.velvovio.yj.ui.teacher.ApplyTeacherActivity;
import com.velvovio.yj.ui.teacher.SerchActivity;
import com.velvovio.yj.ui.teacher.TeacherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.server();
    }

    /** The dialog shown so far that the test picks, once there is one. */
    private static Dialog shown(java.util.function.Predicate<Dialog> pick) {
        // A one-slot array lets the lambda store its find. The loop overwrites the slot on every
        // match, so when several dialogs match, the one shown last wins.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                found[0] = pick.test(dialog) ? dialog : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth-first, comparing the whole text, so "13900000043" does not match a view showing a
     * longer string that merely contains it.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeShowsItsSectionsTheAdLayerOnceAndTheUnreadBadge() {
        // Seeds one message with is_read "0" for the logged-in user's uid, which is what should
        // turn the unread badge on.
        Map<String, Object> user = loginAs("13900000041", "pass41");
        Map<String, Object> msg = new HashMap<String, Object>();
        msg.put("uid", user.get("uid"));
        msg.put("is_read", "0");
        server.list("messages").add(msg);

        MainActivity activity = Backend.home();
        assertTrue(shows(activity.getWindow().getDecorView(), "八字命理"));
        // The home screen caches its categories under "cateids"; the test reads that cache back
        // and expects eight.
        List<HomeMenu1Entry> cates = (List<HomeMenu1Entry>) com.zy.util.FileUtil.readSerialLizable(activity, "cateids");
        assertEquals(8, cates.size());
        // The ad layer is recognised by its close button, not by position, since other dialogs may
        // be shown around it.
        Dialog layer = shown(d -> d.findViewById(R.id.login_ad_close) != null);
        waitFor(() -> activity.findViewById(R.id.custom_tab_msg_note).getVisibility() == View.VISIBLE);

        click(activity, R.id.home_serch_tv);
        assertEquals(SerchActivity.class.getName(), started().getComponent().getClassName());

        // The layer is shown once a day: closed now, it does not come back on the next start.
        tap(layer.findViewById(R.id.login_ad_close));
        // Clearing the record means the loop below sees only the dialogs shown by the second
        // start.
        ShadowDialog.reset();
        Backend.home();
        // Idling a full second lets any delayed dialog post run. If the layer had come back, one
        // of these dialogs would hold the close button.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog.findViewById(R.id.login_ad_close) == null);
        }
    }

    @Test
    public void tutorTabShowsRankingsAndLeadsANewUserToApply() {
        loginAs("13900000042", "pass42");
        // The tab strip's first child holds the tabs, and child 1 is the tutor tab, which is
        // clicked next.
        MainActivity activity = Backend.home();
        ((android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.fragment_images_tab_smart))
                .getChildAt(0)).getChildAt(1).performClick();
        // The status label sits in the window's top bar, so it is looked up from the recycler's
        // root view, not from the activity's content.
        TextView status = activity.findViewById(R.id.home_tutor_recyclerview).getRootView().findViewById(R.id.topbar_right_text);
        waitFor(() -> "申请认证".equals(status.getText().toString()));
        RecyclerView rankings = activity.findViewById(R.id.home_tutor_recyclerview);
        // A RecyclerView binds only the rows it lays out, so the test scrolls to the fourth entry
        // before looking for its text.
        waitFor(() -> rankings.getAdapter().getItemCount() == 4);
        rankings.scrollToPosition(3);
        waitFor(() -> shows(rankings, "周易张老师"));
        tap(status);
        assertEquals(ApplyTeacherActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void meTabShowsTheUserAndItsSettingsLogOut() {
        loginAs("13900000043", "pass43");
        // The controller is kept so that toMain can later hand a new intent to this same running
        // instance.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = running.get();
        meTab(activity);
        waitFor(() -> activity.findViewById(R.id.me_nickname) != null
                && "13900000043".equals(((TextView) activity.findViewById(R.id.me_nickname)).getText().toString()));
        // A user who is not a tutor gets no tutor section at the bottom of the tab.
        assertEquals(View.GONE, activity.findViewById(R.id.me_bottom_teacher_ll).getVisibility());
        // entries[i] must start screens[i]. Each click's intent is taken with started(), so every
        // check sees only its own start.
        int[] entries = {R.id.me_myinfo, R.id.me_wallet, R.id.me_tool, R.id.me_promote, R.id.me_classroom, R.id.me_mygame};
        Class<?>[] screens = {com.velvovio.yj.ui.me.MyInfoActivity.class, com.velvovio.yj.ui.me.WalletActivity.class,
                com.velvovio.yj.ui.me.ToolActivity.class, com.velvovio.yj.ui.me.PromoteActivity.class,
                com.velvovio.yj.ui.me.MyClassRoom2Activity.class, com.velvovio.yj.ui.game.MyGameActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(activity, entries[i]);
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        click(activity, R.id.home_top_right_iv);
        Intent sys = started();
        assertEquals(SysActivity.class.getName(), sys.getComponent().getClassName());

        SysActivity settings = Robolectric.buildActivity(SysActivity.class, sys).setup().get();
        click(settings, R.id.sys_logout);
        // Logging out empties the saved token to "" and sets the static token to null.
        assertEquals("", com.velvovio.yj.utils.FileUtil.getString(settings, "token"));
        assertEquals(null, YJApplication.TOKEN);

        // Logged out, 我的 no longer shows the user; logged in as another, it shows that one.
        ActivityController<MainActivity> out = toMain(running, started());
        // The controller from toMain follows what the logout started, which is a fresh main screen
        // or the running one fed a new intent.
        waitFor(() -> !shows(out.get().getWindow().getDecorView(), "13900000043"));
        meTab(out.get());
        // 13700000101 is never registered in this test, so that account must already exist on the
        // server, with the nickname checked at the end.
        LoginActivity login = Backend.open(LoginActivity.class);
        Backend.type(login, R.id.login_phone, "13700000101");
        Backend.type(login, R.id.login_pwd, "tutor101");
        click(login, R.id.login_ok);
        waitFor(login::isFinishing);
        MainActivity again = toMain(out, started()).get();
        meTab(again);
        waitFor(() -> "周易张老师".equals(((TextView) again.findViewById(R.id.me_nickname)).getText().toString()));
    }

    /**
     * Child 4 of the tab container is 我的; idling the looper lets the tab switch and its posted
     * work finish.
     */
    private static void meTab(MainActivity main) {
        ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.fragment_images_tab_smart))
                .getChildAt(0)).getChildAt(4).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The single-task main screen as the system brings it up: anew when the start clears the task, else the running one. */
    private static ActivityController<MainActivity> toMain(ActivityController<MainActivity> running, Intent start) {
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // For example, if the logout start carries FLAG_ACTIVITY_CLEAR_TASK, a new MainActivity is
        // built from it. Without that flag, onNewIntent runs on the existing one.
        if ((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            return Robolectric.buildActivity(MainActivity.class, start).setup();
        }
        return running.newIntent(start);
    }

    @Test
    public void searchListsHotWordsAndOpensTheTutorsFound() {
        SerchActivity search = Robolectric.buildActivity(SerchActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.item_home_recyclerview1);
        waitFor(() -> hot.getAdapter().getItemCount() == 4);
        EditText input = search.findViewById(R.id.serch_et);
        // With an empty field the send action starts nothing, which is why started() is null here.
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(null, started());
        input.setText("明月");
        // Both key-down and key-up are sent, as a real Enter press would send them.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Intent found = started();
        assertEquals("明月", found.getStringExtra("tutor_name"));
        // The keyboard's send action searches as Enter does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("明月", started().getStringExtra("tutor_name"));

        // Opening the list with the exact intent search produced checks that the name filter
        // reaches the server: one tutor is listed and another is left out.
        TeacherActivity list = Robolectric.buildActivity(TeacherActivity.class, found).setup().get();
        waitFor(() -> shows(list.getWindow().getDecorView(), "李明月"));
        assertTrue(!shows(list.getWindow().getDecorView(), "王道长"));
    }

    @Test
    public void areaChoiceGoesProvinceCityDistrictAndReturnsIt() {
        ActivityController<AreaChooseAcitvity> controller = Robolectric.buildActivity(AreaChooseAcitvity.class).setup();
        AreaChooseAcitvity area = controller.get();
        // The lambda captures name, so it stays fixed for each level: province, then city, then
        // district.
        for (String name : new String[]{"浙江省", "杭州市", "西湖区"}) {
            waitFor(() -> shows(area.getWindow().getDecorView(), name));
            RecyclerView list = area.findViewById(R.id.mListView);
            // Only laid-out rows are children of the list, so the wanted name must be among the
            // first rows shown.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), name)) {
                    list.getChildAt(i).performClick();
                    if (!"西湖区".equals(name)) {
                        // Until the next level arrives, a loading dialog stands over the list and takes its taps.
                        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
                    }
                    // Letting the looper run delivers the next level, or the final result, before
                    // the outer loop waits for the next name.
                    org.robolectric.shadows.ShadowLooper.idleMainLooper();
                    break;
                }
            }
        }
        waitFor(area::isFinishing);
        // The chooser returns its pick as a serialized CityEntry under "city" in the result
        // intent.
        CityEntry city = (CityEntry) org.robolectric.Shadows.shadowOf(area).getResultIntent().getSerializableExtra("city");
        assertEquals("浙江省 杭州市 西湖区", city.province_name + " " + city.city_name + " " + city.area_name);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewerVersionAsksToUpdateAndDownloadsIt() {
        // Marks the seeded app version as newer, version 2 with update_type "2". The copy in
        // before restores the shared seed in finally, so later tests see the original values.
        Map<String, Object> version = (Map<String, Object>) server.seed.get("appversion");
        Map<String, Object> before = new HashMap<String, Object>(version);
        version.put("version", 2);
        version.put("update_type", "2");
        version.put("note", "修复问题");
        // BaseApi.FILEPATH is fixed when the class is first loaded; the download goes under the storage it named.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                java.nio.file.Paths.get(com.velvovio.yj.api.BaseApi.FILEPATH).getParent());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            MaterialDialog dialog = (MaterialDialog) shown(d -> d instanceof MaterialDialog);
            // A forced update: no cancel, and the dialog does not go away on back.
            assertEquals("", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
            assertTrue(!org.robolectric.Shadows.shadowOf(dialog).isCancelable());
            tap(dialog.getActionButton(DialogAction.POSITIVE));
            Intent[] install = new Intent[1];
            // The assignment inside the condition keeps the install intent that ended the wait, so
            // it is not read twice.
            waitFor(() -> (install[0] = started()) != null);
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // A non-empty file proves the download was written, not just that an install was asked
            // for.
            assertTrue(new File(com.velvovio.yj.api.BaseApi.FILEPATH, "大觉易学.apk").length() > 0);
            assertNotNull(activity);
        } finally {
            version.putAll(before);
        }
    }
}
