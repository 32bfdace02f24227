/*
 * Robolectric tests that drive the app's video screens against the StubServer from Backend, using
 * Backend's helpers to log in, click, pick dialog choices, read started intents and wait for
 * asynchronous work. The first test follows one video from end to end: a tutor publishes a gallery
 * file after two refused forms, the topic shows in their classroom, a second user buys it from
 * balance through PayActivity, and the player's url must serve the same bytes. The second test
 * seeds a free topic straight into the server and checks that it plays with no pay button. The
 * third returns a camera recording through the Recordings content provider and checks that the
 * upload is stored under the tutor. Robolectric only records activity starts and results, so each
 * test builds the next screen from the captured intent and feeds results back by hand, and each
 * one logs in before building any screen.
 */
package com.velvovio.yj.video;

import static com.velvovio.yj.Backend.choose;
import static com.velvovio.yj.Backend.chooseCategory;
import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.fetch;
import static com.velvovio.yj.Backend.find;
import static com.velvovio.yj.Backend.loginAs;
import static com.velvovio.yj.Backend.payFromBalance;
import static com.velvovio.yj.Backend.started;
import static com.velvovio.yj.Backend.tap;
import static com.velvovio.yj.Backend.toastAfter;
import static com.velvovio.yj.Backend.topicsTab;
import static com.velvovio.yj.Backend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvovio.obsessive.library.ac.VideoGalleryActivity;
import com.velvovio.obsessive.library.ac.VideoItem;
import com.velvovio.yj.Backend;
import com.velvovio.yj.R;
import com.velvovio.yj.server.StubServer;
import com.velvovio.yj.ui.MainActivity;
import com.velvovio.yj.ui.me.MyClassRoom2Activity;
import com.velvovio.yj.ui.me.classroompublish.PublishVidoActivity;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.ui.teacher.ClassRoomDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * Tests read this server's "topics" and "videos" lists and its users to check what the app
     * sent, and they add seed topics to it directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.server();
    }

    /**
     * The cast is unchecked, so the id must name a TextView or a subclass such as Button in the
     * activity's current layout; otherwise this throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the topic's detail from the 话题 tab's video category, as another user sees it. */
    private static ClassRoomDetailActivity openFromTopicsTab(String title) {
        MainActivity main = topicsTab();
        RecyclerView list = main.findViewById(R.id.classroom_recyclerview);
        chooseCategory(main.findViewById(R.id.classroom_cate1), 3, "视频", list, title);
        tap((View) find(list, TextView.class, title).getParent());
        // The tap goes to the title's parent view. Robolectric only records the intent that the
        // tap starts, so the detail screen is built from that intent here.
        Intent open = started();
        return Robolectric.buildActivity(ClassRoomDetailActivity.class, open).setup().get();
    }

    @Test
    public void aTutorsVideoIsPublishedFoundPaidForAndPlayed() throws Exception {
        loginAs("13700000102", "tutor102");
        MyClassRoom2Activity mine = Robolectric.buildActivity(MyClassRoom2Activity.class).setup().get();
        click(mine, R.id.topbar_right_iv);
        choose("视频");
        // Picking 视频 from the top-bar choice starts the publish screen. It is built here from the
        // recorded intent.
        PublishVidoActivity publish = Robolectric.buildActivity(PublishVidoActivity.class, started()).setup().get();
        // With every field empty, the title check fails first and its toast is the one returned.
        assertEquals("请输入视频标题", toastAfter(() -> click(publish, R.id.topbar_right_text)));

        click(publish, R.id.publishvideo_iv);
        choose("选择视频");
        Intent gallery = started();
        assertEquals(VideoGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // An 80 KiB file of bytes drawn from a fixed seed (7) gives repeatable content, which is
        // compared byte for byte after upload and playback.
        File file = File.createTempFile("lesson", ".mp4");
        byte[] bytes = new byte[80 * 1024];
        new Random(7).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        ArrayList<VideoItem> chosen = new ArrayList<VideoItem>();
        chosen.add(new VideoItem(file.getAbsolutePath()));
        // Delivers the chosen file as if the gallery had returned OK, with the list under
        // "SELECTED_LIST".
        Shadows.shadowOf(publish).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("SELECTED_LIST", chosen));
        // The upload finishes asynchronously, so the test waits for the 上传成功 toast before checking
        // the screen.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The placeholder text goes GONE once a video is in place.
        assertEquals(View.GONE, publish.findViewById(R.id.publishvideo_tv).getVisibility());

        ((EditText) publish.findViewById(R.id.et_publish_video_title)).setText("梅花易数入门");
        ((EditText) publish.findViewById(R.id.et_publish_video_money)).setText(".");
        ((EditText) publish.findViewById(R.id.et_publish_video_describe)).setText("起卦的方法");
        // A lone "." as the price is refused with the unit-price toast, even though the title and
        // description are filled.
        assertEquals("请输入正确的视频单价", toastAfter(() -> click(publish, R.id.topbar_right_text)));
        ((EditText) publish.findViewById(R.id.et_publish_video_money)).setText("9.9");
        // A valid 9.9 lets publishing go through. The screen finishes and the last toast says that
        // the video awaits review.
        click(publish, R.id.topbar_right_text);
        waitFor(publish::isFinishing);
        assertEquals("上传成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The new topic is taken as the last entry of the server's topics list. Its ftype "2" is
        // the same value that the free-video seed below uses.
        Map<String, Object> topic = server.list("topics").get(server.list("topics").size() - 1);
        assertEquals("2", topic.get("ftype"));
        MyClassRoom2Activity again = Robolectric.buildActivity(MyClassRoom2Activity.class).setup().get();
        // A fresh classroom screen must list the new title under the 视频 category.
        chooseCategory(again.findViewById(R.id.classroom_cate), 3, "视频", again.findViewById(R.id.classroom_recyclerview), "梅花易数入门");

        Map<String, Object> buyer = loginAs("13900000301", "pw301");
        // loginAs returns the user's server record, so these puts give the buyer a 50.0 balance
        // and a payment password for the balance payment below.
        buyer.put("money", 50.0);
        buyer.put("pay_password", "123456");
        ClassRoomDetailActivity detail = openFromTopicsTab("梅花易数入门");
        // Until the detail is handed to the video page, its pay button and author row do nothing.
        waitFor(() -> detail.findViewById(R.id.ac_btn_fragment_video_details_pay) != null);
        click(detail, R.id.ac_btn_fragment_video_details_pay);
        click(detail, R.id.rl_user_detail);
        assertEquals(null, started());
        // Once the data has loaded, the pay button shows the 9.9 price. The play button stays
        // disabled until payment.
        waitFor(() -> "支付9.9元观看视频".equals(text(detail, R.id.ac_btn_fragment_video_details_pay)));
        assertEquals("李明月", text(detail, R.id.ac_tv_fragment_video_details_issuer_name));
        assertEquals("1人观看", text(detail, R.id.ac_tv_fragment_video_details_views));
        assertFalse(detail.findViewById(R.id.ac_ib_fragment_video_details).isEnabled());

        click(detail, R.id.ac_btn_fragment_video_details_pay);
        // The checkout intent appears asynchronously, so it is caught inside the polling lambda. A
        // one-element array holds it because a lambda can only capture effectively final locals.
        Intent[] checkout = new Intent[1];
        waitFor(() -> (checkout[0] = started()) != null);
        PayActivity pay = payFromBalance(checkout[0]);
        // payFromBalance gives the finished PayActivity. Its result code and intent are passed
        // back to the detail screen as the answer to the checkout request, because Robolectric
        // does not route results between activities.
        Shadows.shadowOf(detail).receiveResult(checkout[0], Shadows.shadowOf(pay).getResultCode(), Shadows.shadowOf(pay).getResultIntent());

        // A successful payment shows up as the pay button going GONE.
        waitFor(() -> detail.findViewById(R.id.ac_btn_fragment_video_details_pay).getVisibility() == View.GONE);
        click(detail, R.id.ac_ib_fragment_video_details);
        Intent play = started();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The url in the player intent must serve exactly the bytes that were uploaded.
        assertArrayEquals(bytes, fetch(play.getStringExtra("url")));
        // Building the player only checks that it starts with this intent without throwing.
        Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
    }

    @Test
    public void aFreeVideoPlaysWithoutPaying() {
        Map<String, Object> topic = new java.util.HashMap<String, Object>();
        topic.put("fid", "v402");
        topic.put("ftype", "2");
        topic.put("uid", "101");
        topic.put("title", "六爻入门");
        topic.put("content", "纳甲筮法");
        // A price of "0" and free "1" mark the seeded topic as free, so the detail screen should
        // show no pay button.
        topic.put("price", "0");
        topic.put("free", "1");
        topic.put("top_pic", "seed/v402.png");
        topic.put("v_url", "http://itest.appserver.example/upload/v402.mp4");
        // The topic goes straight into the server, so no publishing step is needed. Its fid v402
        // is the value the detail screen is opened with below.
        server.list("topics").add(topic);
        loginAs("13900000302", "pw302");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClassRoomDetailActivity.class).putExtra("fid", "v402");
        ClassRoomDetailActivity detail = Robolectric.buildActivity(ClassRoomDetailActivity.class, open).setup().get();
        // Waits until the play button exists and is enabled, which for a free video happens
        // without any payment.
        waitFor(() -> detail.findViewById(R.id.ac_ib_fragment_video_details) != null
                && detail.findViewById(R.id.ac_ib_fragment_video_details).isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.ac_btn_fragment_video_details_pay).getVisibility());
        click(detail, R.id.ac_ib_fragment_video_details);
        // Playing passes the topic's own v_url unchanged as the url extra.
        assertEquals(topic.get("v_url"), started().getStringExtra("url"));
    }

    /** The capture app's record of what it filmed: the file behind each content address. */
    public static class Recordings extends android.content.ContentProvider {
        /**
         * Keyed by the content URI string, with the file path as the value. The map is static so
         * the test can fill it after Robolectric has created the provider, and nothing here ever
         * clears it.
         */
        static final Map<String, String> FILES = new java.util.HashMap<String, String>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row holds one value, so the caller's projection must name exactly one column,
            // because MatrixCursor rejects a row of a different length. A URI missing from FILES
            // gives a row holding null.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            cursor.addRow(new Object[]{FILES.get(uri.toString())});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Every URI reports video/mp4, whatever the file.
            return "video/mp4";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aRecordedVideoIsUploaded() throws Exception {
        loginAs("13700000103", "tutor103");
        PublishVidoActivity publish = Robolectric.buildActivity(PublishVidoActivity.class).setup().get();
        click(publish, R.id.publishvideo_iv);
        choose("录制视频");
        // The capture request is read as the next activity started for a result, because its
        // intent is needed to send the recording back.
        ShadowActivity.IntentForResult capture = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        File file = File.createTempFile("recorded", ".mp4");
        Files.write(file.toPath(), new byte[1000]);
        // A camera that answers without a video leaves the screen as it is.
        publish.onActivityResult(1000, Activity.RESULT_OK, null);
        // Registers the provider under the authority camera.test before the URI is handed over, so
        // a query on that URI reaches Recordings.
        Robolectric.setupContentProvider(Recordings.class, "camera.test");
        Recordings.FILES.put("content://camera.test/video/1", file.getAbsolutePath());
        // The result carries only the content URI, so the screen has to resolve it to the file
        // through the provider.
        Shadows.shadowOf(publish).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://camera.test/video/1")));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload is the last entry of the server's videos list. It must belong to the
        // logged-in tutor, and its path must serve the 1000 bytes written above.
        Map<String, Object> video = server.list("videos").get(server.list("videos").size() - 1);
        assertEquals(server.findUser("13700000103").get("uid"), video.get("uid"));
        assertEquals(1000, fetch("http://itest.appserver.example/" + video.get("path")).length);
    }
}
