/*
 * Walks the profile, settings, tools and content screens against the stub server, checking both
 * what each screen shows and what lands in the server's users, feedbacks and topics. A screen
 * opened by a click is rebuilt from the intent started() returns. A result that a child screen
 * would send back is passed in with receiveResult, because each Robolectric activity here is built
 * on its own. User maps from loginAs and findUser are read after the screens act, and the edits
 * made on screens show up in them. Tests that edit the profile end by waiting for the loading
 * dialog to close.
 */
package com.velvovio.yj.ui.me;

import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.loginAs;
import static com.velvovio.yj.Backend.shows;
import static com.velvovio.yj.Backend.started;
import static com.velvovio.yj.Backend.toastAfter;
import static com.velvovio.yj.Backend.type;
import static com.velvovio.yj.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velvovio.obsessive.library.widgets.BrowserLayout;
import com.velvovio.yj.Backend;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.server.StubServer;
import com.velvovio.yj.ui.tool.mjpp.MjppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.server();
    }

    /**
     * Reads a TextView's current text by id. The view must exist and be a TextView, otherwise the
     * call throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileNicknameIsEditedAndShownBack() {
        // The nickname row opens an input screen. Its result is fed back by hand and must update
        // both the label and the stored user.
        Map<String, Object> user = loginAs("13900000201", "pw201");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        waitFor(() -> "13900000201".equals(text(info, R.id.myinfo_phone)));
        click(info, R.id.myinfo_nickname_ll);
        // Kept so that the same request intent can be passed to receiveResult below.
        Intent ask = started();
        InputActivity input = Robolectric.buildActivity(InputActivity.class, ask).setup().get();
        // Saving with an empty field gives the prompt toast.
        assertEquals("请输入", toastAfter(() -> click(input, R.id.topbar_right_text)));
        type(input, R.id.input_et, "明月");
        click(input, R.id.topbar_right_text);
        ShadowActivity shadow = Shadows.shadowOf(input);
        // The input screen's result code and data are handed to MyInfoActivity as the answer to
        // its request. This is how the new nickname reaches the profile screen.
        Shadows.shadowOf(info).receiveResult(ask, shadow.getResultCode(), shadow.getResultIntent());
        waitFor(() -> "明月".equals(text(info, R.id.myinfo_nickname)));
        // The map from loginAs reflects the saved profile, so the edit reached the server and not
        // only the screen.
        assertEquals("明月", user.get("nickname"));
    }

    @Test
    public void settingsReachAboutAndFeedback() {
        Map<String, Object> user = loginAs("13900000202", "pw202");
        SysActivity sys = Robolectric.buildActivity(SysActivity.class).setup().get();
        // About and feedback are both reached from the settings screen, and the intent each click
        // starts is used to build the next screen.
        click(sys, R.id.sys_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started()).setup().get();
        waitFor(() -> text(about, R.id.about_phone).contains("400-000-0000"));

        click(sys, R.id.sys_feedback);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started()).setup().get();
        // Empty feedback is refused with a prompt. Filled-in feedback is confirmed and appended as
        // the newest feedback row, with type suggest and owned by the logged-in user.
        assertEquals("请输入反馈内容", toastAfter(() -> click(feedback, R.id.topbar_right_text)));
        type(feedback, R.id.feedback_et, "希望增加夜间模式");
        assertEquals("已提交", toastAfter(() -> click(feedback, R.id.topbar_right_text)));
        List<Map<String, Object>> stored = server.list("feedbacks");
        Map<String, Object> last = stored.get(stored.size() - 1);
        assertEquals("suggest", last.get("type"));
        assertEquals(user.get("uid"), last.get("uid"));
    }

    @Test
    public void workTimeIsSavedOnceADay() {
        Map<String, Object> tutor = loginAs("13700000101", "tutor101");
        TimeActivity time = Robolectric.buildActivity(TimeActivity.class).setup().get();
        // Waits for the first weekday's start field to show its loaded text, so the typing below
        // does not race the load.
        waitFor(() -> "忙碌".equals(text(time, R.id.tv_begin_week1)));
        type(time, R.id.tv_begin_week1, "09:00");
        type(time, R.id.tv_over_week1, "18:00");
        type(time, R.id.ed_day_limit, "3");
        // A save writes the times and the daily limit onto the tutor's record. A second save right
        // after is refused with the once-a-day toast.
        assertEquals("修改成功", toastAfter(() -> click(time, R.id.topbar_right_text)));
        assertEquals("09:00", tutor.get("work_stime_1"));
        assertEquals("3", tutor.get("onum_limit"));
        assertEquals("每天仅可修改1次", toastAfter(() -> click(time, R.id.topbar_right_text)));
    }

    @Test
    public void aTutorIsReportedWithTheChosenKind() {
        Map<String, Object> user = loginAs("13900000203", "pw203");
        // The tid and ts_type extras say what is reported, and the same values come back in the
        // stored row.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("tid", "101").putExtra("ts_type", "tutor").putExtra("title", "");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        RadioGroup kinds = report.findViewById(R.id.rdgp);
        // Six report kinds are loaded into the radio group. Waiting on the count keeps
        // getChildAt(2) valid.
        waitFor(() -> kinds.getChildCount() == 6);
        // Without a description the report is refused, even before a kind is picked.
        assertEquals("请描述举报的理由", toastAfter(() -> click(report, R.id.report_commit)));
        ((RadioButton) kinds.getChildAt(2)).setChecked(true);
        type(report, R.id.et_content, "冒充他人");
        assertEquals("提交成功", toastAfter(() -> click(report, R.id.report_commit)));
        List<Map<String, Object>> stored = server.list("feedbacks");
        Map<String, Object> last = stored.get(stored.size() - 1);
        // Five fields are joined into one string so a single assert checks them together. fbc_id 2
        // is what checking the radio child at index 2 must produce.
        assertEquals("complain 2 tutor 101 " + user.get("uid"),
                last.get("type") + " " + last.get("fbc_id") + " " + last.get("ts_type") + " " + last.get("tid") + " " + last.get("uid"));
    }

    @Test
    public void promotionShowsTheCountAndItsPage() {
        Map<String, Object> user = loginAs("13900000204", "pw204");
        // A second user whose inviter is this user's uid makes the promotion count read one.
        server.addUser("13900000205", "pw205").put("inviter", user.get("uid"));
        PromoteActivity promote = Robolectric.buildActivity(PromoteActivity.class).setup().get();
        waitFor(() -> "已推广1人".equals(text(promote, R.id.promote_count)));
        // The promotion page is loaded into the browser layout's WebView, and the shadow records
        // the last URL it was asked to load.
        WebView page = ((BrowserLayout) promote.findViewById(R.id.common_web_browser_layout)).getWebView();
        assertEquals("http://apitest.appserver.example/site/spreadpage.html", Shadows.shadowOf(page).getLastLoadedUrl());
        click(promote, R.id.reg_ok);
        // The share button starts a chooser, whose EXTRA_INTENT holds the real send intent. Its
        // text carries the registration link, with this user's uid as the inviter.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("扫码或打开链接注册 http://itest.appserver.example/app/reg.html?inviter=" + user.get("uid"),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anArticleSectionListsItsArticlesAndOpensOne() {
        loginAs("13900000206", "pw206");
        // Section 1 is opened with its title and id, and its list must hold exactly two articles.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShuoYiActivity.class)
                .putExtra("title", "易学入门").putExtra("ac_id", "1");
        ShuoYiActivity list = Robolectric.buildActivity(ShuoYiActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Waiting for an item root means at least one row is bound before the count is read and
        // the row is tapped.
        waitFor(() -> rows.findViewById(R.id.item_homemenu6_root) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        Backend.tap(rows.findViewById(R.id.item_homemenu6_root));
        Intent detail = started();
        ShuoYiDetailActivity article = Robolectric.buildActivity(ShuoYiDetailActivity.class, detail).setup().get();
        WebView page = article.findViewById(R.id.webview);
        waitFor(() -> Shadows.shadowOf(page).getLastLoadedUrl() != null);
        // The detail URL is built from the a_id extra that the tap put into the started intent, so
        // the expected value is read from that same intent.
        assertEquals("http://apitest.appserver.example/main/articlepage.html?a_id=" + detail.getStringExtra("a_id"),
                Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void videoEarningsCountWhatBuyersPaid() {
        // A paid video topic is added for the tutor without logging in as them. findUser gives the
        // record to copy the uid and nickname from.
        Map<String, Object> tutor = server.findUser("13700000101");
        Map<String, Object> video = new java.util.LinkedHashMap<String, Object>();
        video.put("fid", "9001");
        video.put("ftype", "2");
        video.put("uid", tutor.get("uid"));
        video.put("nickname", tutor.get("nickname"));
        video.put("title", "梅花易数第一讲");
        video.put("top_pic", "seed/v1.png");
        video.put("addtime", "2026-12-01 10:00");
        video.put("views", "5");
        video.put("price", "8.00");
        video.put("duration", "10:00");
        server.list("topics").add(video);
        Map<String, Object> buyer = loginAs("13900000207", "pw207");
        buyer.put("money", 20.0);
        buyer.put("pay_password", "123456");
        // The buyer's balance of 20 covers the 8.00 price, and the payment is made from that
        // balance.
        String order = Backend.post(BaseApi.URL_ORDER_GOODSCHECKOUT, "type=classroom&toid=" + video.get("fid"));
        Backend.post(BaseApi.URL_PAY_GOODSPREPARE, "toid=" + order + "&use_yue=1&paypassword=123456");

        loginAs("13700000101", "tutor101");
        ShipingDetailActivity records = Robolectric.buildActivity(ShipingDetailActivity.class).setup().get();
        // After switching back to the tutor, the earnings screen shows the 8.00 the buyer paid.
        waitFor(() -> shows(records.getWindow().getDecorView(), "收益8.00元"));
        Backend.tap(Backend.row(records.getWindow().getDecorView(), "梅花易数第一讲"));
        // Tapping the video row passes its picture on as ROOT_IMG followed by the stored relative
        // path.
        assertEquals(com.velvovio.yj.api.BaseApi.ROOT_IMG + "seed/v1.png", started().getStringExtra("top_pic"));
    }

    @Test
    public void toolsOpenTheChartTool() {
        // Needs no login. It checks where the chart button leads and that the target screen can be
        // created from that intent.
        ToolActivity tools = Robolectric.buildActivity(ToolActivity.class).setup().get();
        click(tools, R.id.tool_mjpp);
        Intent chart = started();
        assertEquals(MjppActivity.class.getName(), chart.getComponent().getClassName());
        Robolectric.buildActivity(MjppActivity.class, chart).setup();
    }

    /** The profile's reload after an edit has arrived: its loading dialog is gone. */
    private static boolean reloaded() {
        return !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing();
    }

    /** Opens the birthday picker, sets 12 May of the year and gives its confirm button. */
    private static View chooseBirthday(MyInfoActivity info, int year) {
        click(info, R.id.myinfo_brithday_ll);
        // The dialog's view holds the DatePicker as its first child. Month 4 gives May because
        // DatePicker months count from 0.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) ((ViewGroup) Shadows.shadowOf(dialog).getView()).getChildAt(0)).updateDate(year, 4, 12);
        return dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void birthdayInTheFutureIsRefusedAndAPastOneSaved() {
        Map<String, Object> user = loginAs("13900000208", "pw208");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        waitFor(() -> "13900000208".equals(text(info, R.id.myinfo_phone)));
        // One past the current year is in the future whatever day the test runs.
        int nextYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1;
        // The future date gives the refusal toast. Then 1990 is stored with a zero-padded month
        // and day under the key birdthday.
        assertEquals("出生时间不能超出现在时间!", toastAfter(() -> chooseBirthday(info, nextYear).performClick()));
        chooseBirthday(info, 1990).performClick();
        waitFor(() -> "1990年05月12日".equals(user.get("birdthday")));
        // Waiting for the reload's dialog to close keeps the test from ending while a request is
        // still open.
        waitFor(ProfileTest::reloaded);
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        Map<String, Object> user = loginAs("13900000209", "pw209");
        // The storage read permission is granted before the screen is built, so the avatar click
        // can go on to the picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        waitFor(() -> "13900000209".equals(text(info, R.id.myinfo_phone)));
        click(info, R.id.myinfo_avactar_ll);
        Backend.pickImage(info);
        // The stored avatar path starts with upload/, so the picked image went through the upload
        // before the profile was saved.
        waitFor(() -> String.valueOf(user.get("avatar")).startsWith("upload/"));
        waitFor(ProfileTest::reloaded);
    }

    @Test
    public void sexIsChosenFromItsList() {
        Map<String, Object> user = loginAs("13900000210", "pw210");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        waitFor(() -> "13900000210".equals(text(info, R.id.myinfo_phone)));
        // A sex never set shows as 女, as every value but 1 does.
        assertEquals("女", text(info, R.id.myinfo_sex));
        click(info, R.id.myinfo_sex_ll);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking list position 1, the second entry, stores sex 2, which shows the same label as
        // an unset sex.
        choice.getListView().performItemClick(null, 1, 1);
        waitFor(() -> "2".equals(user.get("sex")));
        waitFor(() -> "女".equals(text(info, R.id.myinfo_sex)));

        loginAs("13700000101", "tutor101");
        MyInfoActivity tutor = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        waitFor(() -> "13700000101".equals(text(tutor, R.id.myinfo_phone)));
        // The seeded tutor's sex shows the other label.
        assertEquals("男", text(tutor, R.id.myinfo_sex));
    }

    @Test
    public void settingsPasswordManagerOpensTheSetPayPasswordMode() {
        loginAs("13900000211", "pw211");
        SysActivity sys = Robolectric.buildActivity(SysActivity.class).setup().get();
        // Both password-manager buttons lead to the registration screen. Only the pay button is
        // checked for the set-pay-password flag.
        click(sys, R.id.sys_pwd);
        PwdManagerActivity pwd = Robolectric.buildActivity(PwdManagerActivity.class, started()).setup().get();
        Backend.press(pwd.findViewById(R.id.pwd_login));
        // started() gives the newest started intent, so each press is checked before the next one.
        assertEquals(com.velvovio.yj.ui.RegActivity.class.getName(), started().getComponent().getClassName());
        Backend.press(pwd.findViewById(R.id.pwd_pay));
        assertEquals(com.velvovio.yj.ui.RegActivity.FLAG_SET_PAYPWD, started().getStringExtra("flag"));
    }

    @Test
    public void myTopicsListOnlyWhatTheUserPublished() {
        Map<String, Object> user = loginAs("13900000212", "pw212");
        // Two topics of the same kind are added: one owned by this user and one by uid 101. Only
        // ownership tells them apart on the list.
        for (Object[] row : new Object[][]{{"t301", user.get("uid"), "我的八卦笔记"}, {"t302", "101", "别人的文章"}}) {
            Map<String, Object> topic = new java.util.HashMap<String, Object>();
            topic.put("fid", row[0]);
            topic.put("ftype", "1");
            topic.put("fc_id", "11");
            topic.put("uid", row[1]);
            topic.put("title", row[2]);
            topic.put("views", "0");
            topic.put("price", "0");
            server.list("topics").add(topic);
        }
        MyClassRoom2Activity mine = Robolectric.buildActivity(MyClassRoom2Activity.class).setup().get();
        waitFor(() -> shows(mine.getWindow().getDecorView(), "我的八卦笔记"));
        assertEquals(false, shows(mine.getWindow().getDecorView(), "别人的文章"));
        // Clicks the second tab in the tab strip's first child, and that tab must list the user's
        // topic as well.
        MyClassRoomActivity tabs = Robolectric.buildActivity(MyClassRoomActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) tabs.findViewById(R.id.fragment_classroom_tab_smart)).getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> shows(tabs.getWindow().getDecorView(), "我的八卦笔记"));
    }

    @Test
    public void addressChosenInTheAreaScreenIsSaved() {
        Map<String, Object> user = loginAs("13900000213", "pw213");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        waitFor(() -> "13900000213".equals(text(info, R.id.myinfo_phone)));
        // The area screen is not built. Its answer, a CityEntry under the city extra with
        // RESULT_OK, is delivered straight to the profile.
        click(info, R.id.myinfo_address_ll);
        Intent choose = started();
        com.velvovio.yj.beans.CityEntry city = new com.velvovio.yj.beans.CityEntry();
        city.province_id = "11";
        city.province_name = "北京市";
        city.city_id = "1101";
        city.city_name = "北京市";
        city.area_id = "110101";
        city.area_name = "东城区";
        Shadows.shadowOf(info).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("city", city));
        // The label joins the province, city and area names with spaces, and the area id is what
        // reaches the user record.
        waitFor(() -> "北京市 北京市 东城区".equals(text(info, R.id.myinfo_address_tv)));
        assertEquals("110101", user.get("area_id"));
        waitFor(ProfileTest::reloaded);
    }
}
