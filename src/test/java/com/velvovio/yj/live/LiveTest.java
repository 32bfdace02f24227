/*
 * Runs whole live-streaming flows against a fresh StubServer: a tutor publishes and ends a live,
 * and an anchor and a viewer chat, follow, mute and kick. Both rooms live in one process, so each
 * test switches the logged-in account with loginAs before the side that acts next. The helpers
 * build the rooms from the intents the app starts and wait until the chat list has an adapter.
 * Checks read the screen and also the server's stored lists, such as "topics" and "follows".
 */
package com.velvovio.yj.live;

import static com.velvovio.yj.Backend.choose;
import static com.velvovio.yj.Backend.chooseCategory;
import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.fetch;
import static com.velvovio.yj.Backend.find;
import static com.velvovio.yj.Backend.loginAs;
import static com.velvovio.yj.Backend.shows;
import static com.velvovio.yj.Backend.started;
import static com.velvovio.yj.Backend.tap;
import static com.velvovio.yj.Backend.toastAfter;
import static com.velvovio.yj.Backend.topicsTab;
import static com.velvovio.yj.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvovio.yj.Backend;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.live.liveStreaming.PublishParam;
import com.velvovio.yj.server.StubServer;
import com.velvovio.yj.ui.MainActivity;
import com.velvovio.yj.ui.me.MyClassRoom2Activity;
import com.velvovio.yj.ui.me.classroompublish.PublishLiveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private StubServer server;

    @Before
    public void setUp() {
        // A new server per test, so the lists read by the asserts hold only what that test
        // created.
        server = Backend.server();
    }

    /** Confirms the dialog shown last. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.button1 is the dialog's positive button, so this accepts whatever the last
        // dialog asked.
        tap(dialog.findViewById(android.R.id.button1));
    }

    private static void send(LiveRoomActivity room, String text) {
        ((EditText) room.findViewById(R.id.et_live_bottom_edit)).setText(text);
        click(room, R.id.ib_live_send);
    }

    /** In the chat room: its message list is set up (IM's account is the one logged in when the room is entered). */
    private static boolean entered(LiveRoomActivity room) {
        // The adapter appears only once the room has joined its chat, so it serves as the signal
        // that the room is ready.
        return ((RecyclerView) room.findViewById(R.id.chat_room_message_list)).getAdapter() != null;
    }

    private static boolean chatShows(LiveRoomActivity room, String text) {
        return shows(room.findViewById(R.id.chat_room_message_list), text);
    }

    /** Taps the chat message with the text, as a finger would. */
    private static void tapMessage(LiveRoomActivity room, String text) {
        RecyclerView list = room.findViewById(R.id.chat_room_message_list);
        View item = find(list, TextView.class, text);
        // Climbs to the list's direct child, because getX and getY are relative to the parent and
        // the touch is sent to the list.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 20 ms apart at the item's centre go through the list's touch handling,
        // not through a click listener on the text.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A live the tutor opened through the stand-in, and the anchor's room that the publish screen starts for it. */
    private LiveRoomActivity anchorRoom(String phone, String password, String title) {
        loginAs(phone, password);
        // Every digit in the reply is kept as the new live's fid, so the reply must hold no other
        // digits.
        String fid = Backend.post(BaseApi.LIVE_RELEASE_LIVE, "title=" + title + "&price=0&top_pic=seed/live.png").replaceAll("\\D", "");
        String room = Backend.post(BaseApi.LIVE_CREATION_LIVE_ROOM, "fid=" + fid);
        // A bare Activity serves only as the context for startLive. The room reply is wrapped as a
        // successful response, and the intent it launches is then read back by started().
        LiveRoomActivity.startLive(Robolectric.buildActivity(Activity.class).setup().get(), fid, "{\"status\":1,\"data\":" + room + "}", new PublishParam());
        LiveRoomActivity anchor = Robolectric.buildActivity(LiveRoomActivity.class, started()).setup().get();
        waitFor(() -> entered(anchor));
        return anchor;
    }

    /** The viewer opens the live from the 话题 tab's live category. */
    private static LiveRoomActivity audienceRoom(String title) {
        MainActivity main = topicsTab();
        RecyclerView list = main.findViewById(R.id.classroom_recyclerview);
        chooseCategory(main.findViewById(R.id.classroom_cate1), 4, "直播", list, title);
        // Tapping the title's parent opens the live.
        tap((View) find(list, TextView.class, title).getParent());
        LiveRoomActivity viewer = Robolectric.buildActivity(LiveRoomActivity.class, started()).setup().get();
        waitFor(() -> entered(viewer));
        return viewer;
    }

    @Test
    public void aTutorPublishesALiveAndEndsIt() throws Exception {
        // Storage access is granted up front so that choosing a cover picture is not stopped by a
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        loginAs("13700000101", "tutor101");
        MyClassRoom2Activity mine = Robolectric.buildActivity(MyClassRoom2Activity.class).setup().get();
        click(mine, R.id.topbar_right_iv);
        // The top-bar button opens a chooser, and "直播" picks the live form.
        choose("直播");
        PublishLiveActivity publish = Robolectric.buildActivity(PublishLiveActivity.class, started()).setup().get();

        click(publish, R.id.btn_bottom_open_live_management);
        // The management-rules page opened by the button is fetched from its URL and must contain
        // the rules title.
        String help = started().getStringExtra("BUNDLE_KEY_URL");
        assertTrue(new String(fetch(help), "UTF-8").contains("直播管理规范"));

        ((EditText) publish.findViewById(R.id.et_title)).setText("易经直播课");
        // Validation runs in order: a missing amount, then "." as an invalid amount. "5." passes
        // the amount check and fails only on the missing cover, and it is later stored as 5.0.
        assertEquals("请输入金额", toastAfter(() -> click(publish, R.id.btn_open_live)));
        ((EditText) publish.findViewById(R.id.et_money)).setText(".");
        assertEquals("请输入正确的金额", toastAfter(() -> click(publish, R.id.btn_open_live)));
        ((EditText) publish.findViewById(R.id.et_money)).setText("5.");
        assertEquals("请选择直播封面图", toastAfter(() -> click(publish, R.id.btn_open_live)));
        click(publish, R.id.iv_live_upload_top_pic);
        Backend.upload(publish);
        click(publish, R.id.btn_open_live);
        Intent[] room = new Intent[1];
        // The lambda stores the started intent in the array so it can be used after waiting.
        waitFor(() -> (room[0] = started()) != null);
        assertTrue(publish.isFinishing());
        // The newly released live is the last entry in "topics". It is expected to have ftype "3"
        // and the price typed above.
        Map<String, Object> topic = server.list("topics").get(server.list("topics").size() - 1);
        assertEquals("3", topic.get("ftype"));
        assertEquals(5.0, Backend.number(topic.get("price")), 0);

        LiveRoomActivity anchor = Robolectric.buildActivity(LiveRoomActivity.class, room[0]).setup().get();
        waitFor(() -> entered(anchor));
        assertEquals("直播中", ((TextView) anchor.findViewById(R.id.live_state_tv)).getText().toString());
        // Pressing back asks for confirmation, and confirming closes the room and marks its
        // chatroom as no longer valid.
        anchor.onBackPressed();
        confirm();
        waitFor(anchor::isFinishing);
        assertEquals(false, ((Map<?, ?>) topic.get("chatroom")).get("valid"));
    }

    @Test
    public void anAnchorAndAViewerTalkThenTheViewerIsMutedAndKicked() {
        Map<String, Object> tutor = server.findUser("13700000102");
        LiveRoomActivity anchor = anchorRoom("13700000102", "tutor102", "六爻直播");
        Map<String, Object> fan = loginAs("13900000401", "pw401");
        LiveRoomActivity viewer = audienceRoom("六爻直播");

        // A message of only a space counts as empty.
        assertEquals("请输入消息", toastAfter(() -> send(viewer, " ")));
        send(viewer, "老师好");
        waitFor(() -> chatShows(anchor, "老师好") && chatShows(viewer, "老师好"));
        assertEquals("关注成功", toastAfter(() -> click(viewer, R.id.iv_live_follow)));
        // The follow record must link the fan's uid to the tutor's uid.
        assertTrue(server.list("follows").stream().anyMatch(f -> fan.get("uid").equals(f.get("uid")) && tutor.get("uid").equals(f.get("to_uid"))));

        loginAs("13700000102", "tutor102");
        send(anchor, "欢迎");
        waitFor(() -> chatShows(viewer, "欢迎"));

        // On the anchor's side, tapping the viewer's message opens the member panel for that
        // viewer.
        tapMessage(anchor, "老师好");
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.rl_member_operate).getVisibility());
        click(anchor, R.id.btn_mute);
        assertEquals("已禁言", toastAfter(LiveTest::confirm));
        // Switches back to the fan so that the send is attempted as the muted account.
        loginAs("13900000401", "pw401");
        assertEquals("您已被禁言", toastAfter(() -> send(viewer, "为什么")));

        loginAs("13700000102", "tutor102");
        tapMessage(anchor, "老师好");
        click(anchor, R.id.btn_kick);
        confirm();
        // Kicking shows the finish overlay on the viewer's screen with the kick message.
        waitFor(() -> viewer.findViewById(R.id.ll_live_finish).getVisibility() == View.VISIBLE);
        assertEquals("您已被踢出直播间", ((TextView) viewer.findViewById(R.id.tv_finish_tip)).getText().toString());

        anchor.onBackPressed();
        confirm();
        waitFor(anchor::isFinishing);
    }

    @Test
    public void theRoomClosingEndsTheViewersLive() {
        LiveRoomActivity anchor = anchorRoom("13700000103", "tutor103", "风水直播");
        loginAs("13900000402", "pw402");
        LiveRoomActivity viewer = audienceRoom("风水直播");
        loginAs("13700000103", "tutor103");
        // When the anchor closes the room, the viewer sees the live marked as ended in both the
        // overlay and the state label.
        anchor.onBackPressed();
        confirm();
        waitFor(() -> viewer.findViewById(R.id.ll_live_finish).getVisibility() == View.VISIBLE);
        assertEquals("直播已结束", ((TextView) viewer.findViewById(R.id.tv_finish_tip)).getText().toString());
        assertEquals("直播已结束", ((TextView) viewer.findViewById(R.id.live_state_tv)).getText().toString());
    }
}
