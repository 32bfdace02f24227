/*
 * Covers topics end to end. An author publishes a topic made of text and image blocks, and the
 * test checks what content reaches the server. The topic is then found by title search, including
 * paging once twelve newer topics push it back. A missing topic must leave the detail menu empty,
 * and the detail menu's share, report and edit actions are each checked. A second test opens the
 * 话题 tab and checks that a seeded topic appears under its category. choose() opens the detail's
 * top-bar menu and lets Backend pick an item by its text.
 */
package com.velvovio.yj.ui.classroom;

import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.find;
import static com.velvovio.yj.Backend.loginAs;
import static com.velvovio.yj.Backend.shows;
import static com.velvovio.yj.Backend.started;
import static com.velvovio.yj.Backend.tap;
import static com.velvovio.yj.Backend.toastAfter;
import static com.velvovio.yj.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvovio.yj.Backend;
import com.velvovio.yj.R;
import com.velvovio.yj.server.StubServer;
import com.velvovio.yj.ui.me.MyClassRoom2Activity;
import com.velvovio.yj.ui.me.classroompublish.PublishImgActivity;
import com.velvovio.yj.ui.teacher.ClassRoomDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.server();
    }

    /** Picks the item from the detail's top-bar menu. */
    private static void choose(Activity detail, String item) {
        click(detail, R.id.topbar_right_iv);
        Backend.choose(item);
    }

    @Test
    public void aTopicIsPublishedFoundOpenedAndEdited() throws Exception {
        // Image picking reads external storage, so the permission is granted up front.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Map<String, Object> author = loginAs("13900000091", "pw91");
        PublishImgActivity publish = Robolectric.buildActivity(PublishImgActivity.class).setup().get();
        // The title is checked before anything else, so an empty form fails on the title alone.
        assertEquals("请输入标题", toastAfter(() -> click(publish, R.id.topbar_right_text)));
        ((TextView) publish.findViewById(R.id.publish_title)).setText("乾卦初九");
        ViewGroup blocks = publish.findViewById(R.id.publish_img_ll);
        // The body starts as a single text block, which the loop below splits around images.
        EditText first = (EditText) blocks.getChildAt(0);
        first.setText("潜龙勿用");
        first.requestFocus();
        for (int i = 0; i < 3; i++) {
            // The first image goes where the cursor is: before the first block's text.
            first.setSelection(0);
            // Each pass inserts an image at the cursor in the first block and uploads it. On the
            // first pass the image goes before the text, so block 0 becomes the image and the text
            // block ends up at index 2.
            Backend.press(publish.findViewById(R.id.bottom_iv));
            Backend.upload(publish);
            assertTrue(i > 0 || !(blocks.getChildAt(0) instanceof EditText) && blocks.getChildAt(2) == first);
            if (i == 0) {
                // A deleted image stays out of what is sent, after later images too.
                tap(blocks.getChildAt(0).findViewById(R.id.iv_close));
            }
        }
        // With title and body filled, the missing category is the next check.
        assertEquals("请先选择话题分类", toastAfter(() -> click(publish, R.id.topbar_right_text)));
        Backend.press(publish.findViewById(R.id.select_cate));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "确定") != null);
        // Confirming the dialog unchanged takes its preselected category, which the saved topic
        // records as "八卦基础".
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "确定"));
        click(publish, R.id.topbar_right_text);
        waitFor(publish::isFinishing);
        // The new topic is the last one appended to the server's list.
        Map<String, Object> topic = server.list("topics").get(server.list("topics").size() - 1);
        assertEquals("八卦基础", topic.get("fc_name"));
        String content = (String) topic.get("content");
        // Three uploads minus the deleted one leave two images, and two "img" keys split the
        // content into three pieces.
        assertTrue(content, content.contains("潜龙勿用") && content.split("\"img\"").length == 3);

        ClassRoomActivity search = Robolectric.buildActivity(ClassRoomActivity.class).setup().get();
        EditText key = search.findViewById(R.id.serch_et);
        key.setText("乾卦");
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> shows(search.getWindow().getDecorView(), "乾卦初九"));
        // The keyboard's send action searches too; a title that nothing has empties the list.
        key.setText("坤卦");
        // The send action searches like Enter. A title matching nothing leaves the list without
        // the topic.
        key.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> !shows(search.getWindow().getDecorView(), "乾卦初九"));

        // Twelve newer topics of the author push the first onto a second page, in the search and
        // in 我的话题; scrolling to the end loads it.
        for (int i = 0; i < 12; i++) {
            // Each copy keeps the author and category but gets its own fid and a title containing
            // 乾卦, so all twelve match the search and list ahead of the original.
            Map<String, Object> more = new java.util.HashMap<String, Object>(topic);
            more.put("fid", "q91-" + i);
            more.put("title", "乾卦附" + i);
            server.list("topics").add(more);
        }
        key.setText("乾卦");
        key.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The original now sits past the first page; loadMore scrolls until it appears.
        Backend.loadMore(search.findViewById(R.id.classroom_recyclerview), "乾卦初九");
        MyClassRoom2Activity mine = Robolectric.buildActivity(MyClassRoom2Activity.class).setup().get();
        Backend.loadMore(mine.findViewById(R.id.classroom_recyclerview), "乾卦初九");

        // The menu offers nothing while no detail has loaded.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), ClassRoomDetailActivity.class).putExtra("fid", "none");
        ClassRoomDetailActivity missing = Robolectric.buildActivity(ClassRoomDetailActivity.class, gone).setup().get();
        // An unknown fid shows the not-found toast, and no detail is loaded.
        waitFor(() -> "话题不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(missing, R.id.topbar_right_iv);
        // An unchanged dialog count means tapping the menu opened nothing.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClassRoomDetailActivity.class).putExtra("fid", (String) topic.get("fid"));
        ClassRoomDetailActivity detail = Robolectric.buildActivity(ClassRoomDetailActivity.class, open).setup().get();
        waitFor(() -> shows(detail.getWindow().getDecorView(), "潜龙勿用"));
        assertTrue(shows(detail.getWindow().getDecorView(), (String) author.get("nickname")));

        // A report from the menu carries the topic's title; the owner edits it from the same menu.
        choose(detail, "分享");
        // Sharing starts a chooser, so the actual send intent is read from its EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("乾卦初九", share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("潜龙勿用 http://"));
        // The link in the share text is fetched, and the page it returns must contain the topic's
        // body.
        assertTrue(new String(Backend.fetch(text.substring(text.indexOf("http://"))), "UTF-8").contains("潜龙勿用"));
        choose(detail, "举报");
        assertEquals("乾卦初九", started().getStringExtra("title"));
        choose(detail, "编辑");
        PublishImgActivity edit = Robolectric.buildActivity(PublishImgActivity.class, started()).setup().get();
        assertEquals("乾卦初九", ((TextView) edit.findViewById(R.id.publish_title)).getText().toString());
        ((TextView) edit.findViewById(R.id.publish_title)).setText("乾卦初九（修订）");
        // An image deleted while editing is replaced by a new upload, which is sent.
        tap(edit.findViewById(R.id.publish_img_ll).findViewById(R.id.iv_close));
        // findViewById on the block container takes the first close button it finds, so the first
        // image block is the one removed before the new upload.
        Backend.press(edit.findViewById(R.id.bottom_iv));
        Backend.upload(edit);
        assertEquals("修改成功,请耐心等待审核!", toastAfter(() -> click(edit, R.id.topbar_right_text)));
        // The edit changes the same server map the test already holds, so its title and content
        // are read from that map.
        assertEquals("乾卦初九（修订）", topic.get("title"));
        String edited = (String) topic.get("content");
        assertTrue(edited, edited.split("\"img\"").length == 3);
    }

    @Test
    public void theTopicsTabListsACategorysTopicsAndHomesMoreLeadsThere() {
        // A topic in category fc_id "21" is seeded directly, with no publishing, for the tab to
        // list.
        Map<String, Object> topic = new java.util.HashMap<String, Object>();
        topic.put("fid", "t92");
        topic.put("ftype", "1");
        topic.put("fc_id", "21");
        topic.put("fc_name", "八字");
        topic.put("title", "八字入门");
        topic.put("uid", "101");
        topic.put("nickname", "周易张老师");
        topic.put("views", "3");
        topic.put("price", "0");
        server.list("topics").add(topic);
        loginAs("13900000092", "pw92");
        com.velvovio.yj.ui.MainActivity main = Backend.topicsTab();
        // Backend.topicsTab() lands on pager index 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.home_container)).getCurrentItem());

        // The category at index 1 is chosen, and the list must then show the seeded title.
        Backend.chooseCategory(main.findViewById(R.id.classroom_cate1), 1, "命理探讨",
                main.findViewById(R.id.classroom_recyclerview), "八字入门");
    }
}
