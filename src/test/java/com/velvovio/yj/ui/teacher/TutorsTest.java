/*
 * Drives the tutor screens under Robolectric against Backend's stub server: tutor detail,
 * following, service and quick-match orders, hot, category and package lists, activity sign-up,
 * the tutor application, and chat. Screens are opened the way the app opens them, through CommUtil
 * or a tap, and then rebuilt from the Intent that Backend.started returns. Each test waits for
 * loaded text, and asserts on toasts, on the next started Intent, or on records in the server's
 * lists ("follows", "orders", "applies"). Some state is seeded straight into those lists or into a
 * user record, and several screens need homeLoaded first because they read the tutor categories
 * the home screen caches.
 */
package com.velvovio.yj.ui.teacher;

import static com.velvovio.yj.Backend.choose;
import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.home;
import static com.velvovio.yj.Backend.open;
import static com.velvovio.yj.Backend.tapOnHome;
import static com.velvovio.yj.Backend.loginAs;
import static com.velvovio.yj.Backend.shows;
import static com.velvovio.yj.Backend.started;
import static com.velvovio.yj.Backend.tap;
import static com.velvovio.yj.Backend.toastAfter;
import static com.velvovio.yj.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovio.yj.Backend;
import com.velvovio.yj.R;
import com.velvovio.yj.server.StubServer;
import com.velvovio.yj.ui.AgreementActivity;
import com.velvovio.yj.ui.LoginActivity;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.utils.CommUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TutorsTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Read again before each test so the assertions look at the same stub server the app talks
        // to.
        server = Backend.server();
    }

    /** The tutor detail screen CommUtil opens for a tutor, loaded. */
    private TeacherDetailActivity detail(String tutorId) {
        // CommUtil needs an activity to start from, so a throwaway one is built; the Intent it
        // launches is then rebuilt as the detail screen.
        CommUtil.doTeacherDetail(Robolectric.buildActivity(AgreementActivity.class).setup().get(), tutorId);
        TeacherDetailActivity activity = Robolectric.buildActivity(TeacherDetailActivity.class, started()).setup().get();
        // Waiting for a service name makes sure the tutor's data has loaded before the caller taps
        // anything.
        waitFor(() -> shows(activity.getWindow().getDecorView(), "姓名测算"));
        return activity;
    }

    @Test
    public void detailFollowsAndUnfollowsAndAskingNeedsALogin() {
        // Clearing the token makes the detail screen act for a guest.
        YJApplication.TOKEN = null;
        TeacherDetailActivity guest = detail("101");
        assertTrue(shows(guest.getWindow().getDecorView(), "周易张老师"));
        click(guest, R.id.teacher_detail_ask);
        // A guest who taps ask is sent to LoginActivity instead of a chat.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        Map<String, Object> user = loginAs("13900000051", "pass51");
        TeacherDetailActivity activity = detail("101");
        click(activity, R.id.teacher_detail_attention);
        // Following is checked on the server: a follow row from this user to tutor 101 has to
        // appear.
        waitFor(() -> server.list("follows").stream().anyMatch(f -> user.get("uid").equals(f.get("uid")) && "101".equals(f.get("to_uid"))));
        // A fresh detail screen reads the follow state back from the server, so this second tap
        // unfollows and removes the row.
        TeacherDetailActivity again = detail("101");
        click(again, R.id.teacher_detail_attention);
        waitFor(() -> server.list("follows").stream().noneMatch(f -> user.get("uid").equals(f.get("uid"))));

        Intent comments = new Intent(RuntimeEnvironment.getApplication(), com.velvovio.yj.ui.me.CommentActivity.class)
                .putExtra("tutor_id", "101");
        // The comments screen is opened for tutor 101 and has to list one of that tutor's stored
        // comments.
        com.velvovio.yj.ui.me.CommentActivity all = Robolectric.buildActivity(com.velvovio.yj.ui.me.CommentActivity.class, comments).setup().get();
        waitFor(() -> shows(all.getWindow().getDecorView(), "讲解透彻"));
    }

    @Test
    public void orderingAServiceChecksItsFieldsThenOpensCheckout() {
        loginAs("13900000052", "pass52");
        TeacherDetailActivity activity = detail("101");
        RecyclerView list = activity.findViewById(R.id.classroom_recyclerview);
        View service = null;
        // Scans only the rows the list has laid out, stopping at the first service item that shows
        // the wanted name; service stays null if none matches.
        for (int i = 0; service == null && i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewById(R.id.item_homemenu1_root);
            service = found != null && shows(found, "八字详批") ? found : null;
        }
        tap(service);
        // After a service is selected, the order button opens the bill screen,
        // TeacherDetailSureActivity.
        click(activity, R.id.pay_ok);
        Intent bill = started();
        assertEquals(TeacherDetailSureActivity.class.getName(), bill.getComponent().getClassName());

        TeacherDetailSureActivity sure = Robolectric.buildActivity(TeacherDetailSureActivity.class, bill).setup().get();
        Backend.press(sure.findViewById(R.id.select_red));
        // Pressing this control starts an activity whose "code" extra is "1".
        assertEquals("1", started().getStringExtra("code"));
        // Without a chosen time the bill screen refuses to continue.
        assertEquals("请先选择时间", toastAfter(() -> Backend.press(sure.findViewById(R.id.ok_tv))));
        ((TextView) sure.findViewById(R.id.teacher_detail_sure_birthday_tv)).setText("1990年05月12日 08时:30分");
        ((TextView) sure.findViewById(R.id.teacher_detail_sure_sex_tv)).setText("男");
        ((TextView) sure.findViewById(R.id.teacher_detail_sure_content_et)).setText("今年事业如何");
        ((TextView) sure.findViewById(R.id.teacher_detail_sure_name_et)).setText("张三");
        // The fields were filled by setting their text directly rather than through pickers, and
        // the bill screen accepts that text as its input.
        click(sure, R.id.ok_tv);
        Intent[] pay = new Intent[1];
        // The order is created asynchronously before PayActivity starts, so the test waits for a
        // started Intent.
        waitFor(() -> (pay[0] = started()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        // The newest order is the last one in the server's list, and its id has to be the one
        // handed to PayActivity.
        Map<String, Object> order = server.list("orders").get(server.list("orders").size() - 1);
        assertEquals(order.get("order_id"), pay[0].getStringExtra("toid"));
        // The total is compared as a number because it is passed as a string.
        assertEquals(58.0, Backend.number(pay[0].getStringExtra("total_amount")), 0.001);
        assertEquals("八字详批", order.get("goods_name"));
        assertEquals("今年事业如何", order.get("buy_note"));
    }

    /** The home screen, loaded: it keeps the tutor categories ("cateids") that the tutor screens read. */
    private static void homeLoaded() {
        // Building MainActivity starts the home load, which stores the categories under "cateids"
        // for later screens.
        com.velvovio.yj.ui.MainActivity main = Robolectric.buildActivity(com.velvovio.yj.ui.MainActivity.class).setup().get();
        waitFor(() -> com.zy.util.FileUtil.readSerialLizable(main, "cateids") != null);
    }

    @Test
    public void listsShowHotTutorsAndACategoryNarrowedBySex() {
        // FLAG_IS_HOT opens the list of hot tutors, which shows two tutors and leaves out the
        // third.
        Intent hot = new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class).putExtra("flag", TeacherActivity.FLAG_IS_HOT);
        TeacherActivity hotList = Robolectric.buildActivity(TeacherActivity.class, hot).setup().get();
        waitFor(() -> shows(hotList.getWindow().getDecorView(), "李明月"));
        assertTrue(shows(hotList.getWindow().getDecorView(), "周易张老师"));
        assertTrue(!shows(hotList.getWindow().getDecorView(), "王道长"));

        homeLoaded();
        // Opens the list for one category by its name and id, through CommUtil, and leaves out a
        // tutor of another category.
        CommUtil.doTeacherList(Robolectric.buildActivity(AgreementActivity.class).setup().get(), "姓名测算", "2", null);
        TeacherListActivity category = Robolectric.buildActivity(TeacherListActivity.class, started()).setup().get();
        waitFor(() -> shows(category.getWindow().getDecorView(), "李明月"));
        assertTrue(!shows(category.getWindow().getDecorView(), "王道长"));
        // Choosing a sex refilters the list: the test waits for a tutor to disappear, then asserts
        // the remaining one is still shown.
        click(category, R.id.tutor_sex_ll);
        choose("女");
        waitFor(() -> !shows(category.getWindow().getDecorView(), "周易张老师"));
        assertTrue(shows(category.getWindow().getDecorView(), "李明月"));

        // A filter that no tutor of the category matches empties the list.
        CommUtil.doTeacherList(Robolectric.buildActivity(AgreementActivity.class).setup().get(), "风水堪舆", "4", null);
        // This category contains only one tutor, so filtering it by the other sex leaves nothing.
        TeacherListActivity only = Robolectric.buildActivity(TeacherListActivity.class, started()).setup().get();
        waitFor(() -> shows(only.getWindow().getDecorView(), "王道长"));
        click(only, R.id.tutor_sex_ll);
        choose("女");
        waitFor(() -> !shows(only.getWindow().getDecorView(), "王道长"));
    }

    @Test
    public void packagesOpenTheirTutorsOnlyWhileRunning() {
        homeLoaded();
        DiscountTeacherActivity packages = Robolectric.buildActivity(DiscountTeacherActivity.class).setup().get();
        waitFor(() -> shows(packages.getWindow().getDecorView(), "秋季套餐"));
        // Rows are chosen by position: item 1 is a package that has ended and item 2 one not yet
        // started, so each only shows a toast.
        packages.onItemClick(1);
        assertEquals("套餐活动已结束", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        packages.onItemClick(2);
        assertEquals("套餐活动未开始", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Only the running package starts the tutor list, with its id in "package_id", and that
        // list is limited to the package's tutors.
        packages.onItemClick(0);
        Intent tutors = started();
        assertEquals("1", tutors.getStringExtra("package_id"));
        TeacherListActivity list = Robolectric.buildActivity(TeacherListActivity.class, tutors).setup().get();
        waitFor(() -> shows(list.getWindow().getDecorView(), "李明月"));
        assertTrue(!shows(list.getWindow().getDecorView(), "王道长"));
    }

    @Test
    public void anActivitySignUpGoesToCheckout() {
        loginAs("13900000053", "pass53");
        // The "more" entry of the home menu opens the activity list, which the test picks up with
        // open.
        tapOnHome(home(), R.id.item_home_menu4_more);
        ClassOutLineActivity list = open(ClassOutLineActivity.class);
        waitFor(() -> shows(list.getWindow().getDecorView(), "风水实地考察"));
        tap(Backend.row(list.getWindow().getDecorView(), "风水实地考察"));
        ClassOutLineDetailActivity detail = open(ClassOutLineDetailActivity.class);
        // Tapping the row passes the activity's id to the detail screen in "ac_id".
        assertEquals("2", detail.getIntent().getStringExtra("ac_id"));
        waitFor(() -> shows(detail.getWindow().getDecorView(), "立即报名"));
        click(detail, R.id.pay_ok);
        Intent[] pay = new Intent[1];
        waitFor(() -> (pay[0] = started()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        // The sign-up fee reaches PayActivity as the string "199", which CheckoutTest pays with
        // the same order type.
        assertEquals("199", pay[0].getStringExtra("total_amount"));
    }

    @Test
    public void followsAndFansAreListed() {
        Map<String, Object> fan = loginAs("13900000054", "pass54");
        Map<String, Object> follow = new java.util.HashMap<String, Object>();
        follow.put("uid", fan.get("uid"));
        follow.put("to_uid", "103");
        // The follow is added straight to the server's list, so the screen has to show it without
        // any tap in the app.
        server.list("follows").add(follow);
        com.velvovio.yj.ui.me.AttentionActivity mine = Robolectric.buildActivity(com.velvovio.yj.ui.me.AttentionActivity.class).setup().get();
        waitFor(() -> shows(mine.getWindow().getDecorView(), "王道长"));

        loginAs("13700000103", "tutor103");
        com.velvovio.yj.ui.me.AttentionActivity fans = Robolectric.buildActivity(com.velvovio.yj.ui.me.AttentionActivity.class).setup().get();
        ViewGroup tabs = fans.findViewById(R.id.fragment_classroom_tab_smart);
        // The tab bar's first child holds the tabs; its second child is the fans tab, which lists
        // the users who follow this tutor.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitFor(() -> shows(fans.getWindow().getDecorView(), "13900000054"));

        loginAs("13900000054", "pass54");
        com.velvovio.yj.ui.me.AttentionActivity again = Robolectric.buildActivity(com.velvovio.yj.ui.me.AttentionActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.btnDelete) != null);
        // The delete button is hidden until the row is swiped left; pressing it removes the follow
        // row on the server.
        Backend.swipeLeft(again.findViewById(R.id.swipmenu));
        Backend.press(again.findViewById(R.id.btnDelete));
        waitFor(() -> server.list("follows").stream().noneMatch(f -> fan.get("uid").equals(f.get("uid"))));

        // Twelve follows fill the first page, and the empty page after it leaves them shown.
        Map<String, Object> many = loginAs("13900000057", "pass57");
        // Twelve follows from one user to the same account fill exactly one page.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> one = new java.util.HashMap<String, Object>();
            one.put("uid", many.get("uid"));
            one.put("to_uid", fan.get("uid"));
            server.list("follows").add(one);
        }
        com.velvovio.yj.ui.me.AttentionActivity full = Robolectric.buildActivity(com.velvovio.yj.ui.me.AttentionActivity.class).setup().get();
        RecyclerView rows = full.findViewById(R.id.teacher_recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // Scrolling to the last row and waiting until the list cannot scroll further lets the
        // fling ask for the next page, which is empty.
        rows.scrollToPosition(11);
        waitFor(() -> !rows.canScrollVertically(1));
        rows.fling(0, 2000);
        Backend.settle();
        // The empty page must not clear or shrink the list, so twelve rows remain.
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void quickMatchOffersABatchOfTutorsAndOrdersFromOne() {
        loginAs("13900000055", "pass55");
        homeLoaded();
        FindTeacherActivity match = Robolectric.buildActivity(FindTeacherActivity.class).setup().get();
        RecyclerView cates = match.findViewById(R.id.teacher_recyclerview);
        waitFor(() -> cates.getChildCount() > 1);
        // The second category row is selected; the Intent started by next carries that category's
        // id, "2".
        tap(cates.getChildAt(1).findViewById(R.id.item_findteacher_root));
        click(match, R.id.next);
        Intent input = started();
        assertEquals("2", input.getStringExtra("mTutorCateId"));

        Map<String, Object> follow = new java.util.HashMap<String, Object>();
        follow.put("uid", "55");
        follow.put("to_uid", "101");
        // A follow to tutor 101 is seeded, so the fans count shown must include it.
        server.list("follows").add(follow);
        FindTeacherInputActivity order = Robolectric.buildActivity(FindTeacherInputActivity.class, input).setup().get();
        waitFor(() -> shows(order.getWindow().getDecorView(), "周易张老师"));
        // The fans count is the detail's: the stored fans and the follows.
        long fans = (long) Backend.number(server.findUser("13700000101").get("fans_num"))
                + server.list("follows").stream().filter(f -> "101".equals(f.get("to_uid"))).count();
        // The count is computed as the stored fans_num plus every follow row for tutor 101, and
        // compared with the shown text.
        assertEquals(String.valueOf(fans), ((TextView) order.findViewById(R.id.teacher_user_fanc_tv)).getText().toString());
        // Paying before a date is chosen gives the time toast.
        assertEquals("请先选择时间", toastAfter(() -> click(order, R.id.findteacher_pay)));
        ((TextView) order.findViewById(R.id.findteacher_date_tv)).setText("1990年05月12日 08时:30分");
        click(order, R.id.findteacher_sex);
        // Choosing female is stored as sex "2" on the order, while the applicant's male below is
        // stored as "1".
        choose("女");
        // Choosing the tutor after the sex keeps the sex's code.
        RecyclerView tutors = order.findViewById(R.id.item_home_recyclerview2);
        // The first tutor of the offered batch is tapped after the sex is chosen.
        tap(tutors.getChildAt(0).findViewById(R.id.item_homemenu3_ll));
        ((TextView) order.findViewById(R.id.find_content_et)).setText("婚姻运势");
        click(order, R.id.findteacher_pay);
        Intent[] pay = new Intent[1];
        waitFor(() -> (pay[0] = started()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        Map<String, Object> made = server.list("orders").get(server.list("orders").size() - 1);
        // A quick-match order is named "快速匹配-" followed by the chosen category's name.
        assertEquals("快速匹配-姓名测算", made.get("goods_name"));
        assertEquals("2", made.get("sex"));
    }

    @Test
    public void applyingSendsTheFormAndTheStatusShowsItUnderReview() throws Exception {
        loginAs("13900000056", "pass56");
        homeLoaded();
        // Storage permission is granted ahead of time so that picking images does not stop for a
        // permission request.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ApplyTeacherActivity apply = Robolectric.buildActivity(ApplyTeacherActivity.class).setup().get();
        // Submitting the empty form only shows a toast asking for the missing information.
        assertEquals("请完善申请信息", toastAfter(() -> click(apply, R.id.ok_tv)));
        ((TextView) apply.findViewById(R.id.apply_teacher_name_et)).setText("赵六");
        ((TextView) apply.findViewById(R.id.apply_teacher_sex_tv)).setText("男");
        ((TextView) apply.findViewById(R.id.apply_teacher_birthday_tv)).setText("1980-01-01 08:00");
        ((TextView) apply.findViewById(R.id.apply_teacher_workyear_tv)).setText("2010-01-01");
        ((TextView) apply.findViewById(R.id.apply_intro_et)).setText("研易多年");
        ((TextView) apply.findViewById(R.id.apply_experience_et)).setText("讲学十年");
        // A CityEntry built here stands for the area picker's answer.
        com.velvovio.yj.beans.CityEntry city = new com.velvovio.yj.beans.CityEntry();
        city.province_id = "2";
        city.province_name = "浙江省";
        city.city_id = "21";
        city.city_name = "杭州市";
        city.area_id = "211";
        city.area_name = "西湖区";
        click(apply, R.id.apply_area_ll);
        // The started area picker is answered with RESULT_OK and the city, as though the user had
        // picked it, so the form takes the area id "211".
        org.robolectric.Shadows.shadowOf(apply).receiveResult(
                org.robolectric.Shadows.shadowOf(apply).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("city", city));
        // Each ID-card image is tapped and then uploaded through Backend, so both are stored under
        // paths starting with "upload/".
        for (int id : new int[]{R.id.apply_idcardz_iv, R.id.apply_idcardf_iv}) {
            click(apply, id);
            Backend.upload(apply);
        }
        RecyclerView skills = apply.findViewById(R.id.item_home_recyclerview1);
        waitFor(() -> skills.getChildCount() > 0);
        // The first skill row is sent as skill "1".
        tap(skills.getChildAt(0).findViewById(R.id.item_homemenu1_root));
        click(apply, R.id.ok_tv);
        // On success the form finishes itself, and only then is the last application on the server
        // read.
        waitFor(apply::isFinishing);
        Map<String, Object> sent = server.list("applies").get(server.list("applies").size() - 1);
        assertEquals("赵六", sent.get("name"));
        assertEquals("211", sent.get("area_id"));
        assertTrue(String.valueOf(sent.get("identity_z")).startsWith("upload/"));
        assertEquals("1", sent.get("skill"));
        assertEquals("1", sent.get("sex"));

        // Rejected: the tutor tab's status leads to the reason, and from there to the form again, filled in.
        sent.put("status", "2");
        sent.put("reason", "照片不清晰");
        server.findUser("13900000056").put("apply_status", "2");
        com.velvovio.yj.ui.MainActivity main = Backend.home();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.fragment_images_tab_smart)).getChildAt(0)).getChildAt(1).performClick();
        // The status label sits in the top bar of the home screen; the test waits until its tag
        // carries the rejection reason.
        TextView label = main.findViewById(R.id.home_tutor_recyclerview).getRootView().findViewById(R.id.topbar_right_text);
        waitFor(() -> "照片不清晰".equals(label.getTag()));
        tap(label);
        ApplyTeacherStatusActivity status = open(ApplyTeacherStatusActivity.class);
        assertTrue(shows(status.getWindow().getDecorView(), "原因：照片不清晰"));
        click(status, R.id.ok_tv);
        // The form reopened from the status screen is filled from the stored application, so the
        // name comes back.
        ApplyTeacherActivity again = Robolectric.buildActivity(ApplyTeacherActivity.class, started()).setup().get();
        waitFor(() -> "赵六".equals(((TextView) again.findViewById(R.id.apply_teacher_name_et)).getText().toString()));
    }

    @Test
    public void askingOpensAChatWithTheTutor() {
        loginAs("13900000057", "pass57");
        TeacherDetailActivity activity = detail("102");
        click(activity, R.id.teacher_detail_ask);
        Intent[] chat = new Intent[1];
        waitFor(() -> (chat[0] = started()) != null);
        // The chat is started for the tutor's account, "102".
        assertEquals("102", chat[0].getStringExtra("account"));
        // The extension starts with the tutor's phone number followed by "&cx&".
        assertTrue(chat[0].getStringExtra("extension").startsWith("13700000102&cx&"));
    }
}
