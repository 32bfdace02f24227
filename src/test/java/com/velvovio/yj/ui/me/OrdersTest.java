/*
 * Drives the order screens of the personal area end to end against the stub server. Orders are
 * created and paid through post requests, then the detail, review, refund and coupon screens are
 * built with Robolectric and clicked. Each test checks the result in two places: the text a screen
 * shows, and the order, coupon or user records in the server's lists. The helpers share the server
 * taken in setUp, and the order of logins matters, because each screen acts for whoever loginAs
 * named last. Every step that goes through a request is awaited with waitFor before the next
 * click.
 */
package com.velvovio.yj.ui.me;

import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.loginAs;
import static com.velvovio.yj.Backend.post;
import static com.velvovio.yj.Backend.shows;
import static com.velvovio.yj.Backend.started;
import static com.velvovio.yj.Backend.tap;
import static com.velvovio.yj.Backend.toastAfter;
import static com.velvovio.yj.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvovio.yj.Backend;
import com.velvovio.yj.R;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private StubServer server;

    @Before
    public void setUp() {
        // The server is taken in every test, so order() and the direct list edits read the same
        // store the screens write to.
        server = Backend.server();
    }

    /**
     * Leaves the buyer logged in with one paid order. The user map from loginAs is changed in
     * place to hold a balance of 500 and pay password 123456, so the balance payment below goes
     * through. The string the checkout returns is used as the order id for that payment.
     */
    private String paidOrder(String phone, String service) {
        Map<String, Object> buyer = loginAs(phone, "pw" + phone);
        buyer.put("money", 500.0);
        buyer.put("pay_password", "123456");
        String orderId = post(BaseApi.URL_ORDER_GOODSCHECKOUT, "type=service&toid=" + service);
        post(BaseApi.URL_PAY_GOODSPREPARE, "toid=" + orderId + "&use_yue=1&paypassword=123456");
        return orderId;
    }

    /**
     * Reads an order straight from the server's list. get() on an empty Optional throws
     * NoSuchElementException when no order has the id.
     */
    private Map<String, Object> order(String id) {
        return server.list("orders").stream().filter(o -> id.equals(o.get("order_id"))).findFirst().get();
    }

    /**
     * Opens a detail screen for one order, acting as buyer or seller. It returns only once the
     * goods name has text, which is the sign that the order has loaded.
     */
    private <T extends android.app.Activity> T detail(Class<T> type, String flag, String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("flag", flag).putExtra("order_id", orderId);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.bill_detail_goodsname)).length() > 0);
        return activity;
    }

    /**
     * Taps the positive button of the newest dialog. It must be called right after the click that
     * opens the confirmation, or whichever dialog was opened last would be confirmed instead.
     */
    private static void confirm() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void buyerTabsSearchAndCancel() {
        String paid = paidOrder("13900000081", "1001");
        // The paidOrder buyer is still logged in, so this second checkout belongs to the same user
        // and is left unpaid.
        String unpaid = post(BaseApi.URL_ORDER_GOODSCHECKOUT, "type=service&toid=1002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillActivity.class).putExtra("flag", "buyer");
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, intent).setup().get();
        // The list loads asynchronously, so the test waits for the service name before it checks
        // the two status labels.
        waitFor(() -> shows(bills.getWindow().getDecorView(), "八字详批"));
        assertTrue(shows(bills.getWindow().getDecorView(), "待付款") && shows(bills.getWindow().getDecorView(), "待解答"));
        EditText search = bills.findViewById(R.id.serch_et);
        // Pressing Enter with an empty search box gives the order-number prompt toast instead of
        // running a search.
        assertEquals("请输入订单编号", toastAfter(() -> {
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }));

        // Only the unpaid order offers cancelling, which is shown on its left button while its
        // status label is the unpaid one.
        BillDetailActivity cancel = detail(BillDetailActivity.class, "buyer", unpaid);
        assertEquals("待付款", ((TextView) cancel.findViewById(R.id.bill_detail_status)).getText().toString());
        assertEquals("取消订单", ((TextView) cancel.findViewById(R.id.item_bill_bt_left)).getText().toString());
        click(cancel, R.id.item_bill_bt_left);
        // Waits for the stored status to become 6, then checks that the paid order kept status 2,
        // so the cancel touched only the order it was opened for.
        waitFor(() -> "6".equals(order(unpaid).get("status")));
        assertEquals("2", order(paid).get("status"));
    }

    @Test
    public void theTutorAnswersTheBuyerConfirmsReviewsAndTheTutorReplies() {
        // The flow passes between two accounts: the tutor answers as seller, the buyer confirms
        // and reviews, then the tutor replies. Each loginAs switches who the next screen acts for.
        // Each step waits for the stored value (status 3, then 4, then is_comment 1, then status
        // 5) before the other side acts.
        String id = paidOrder("13900000082", "1003");
        loginAs("13700000102", "tutor102");
        BillDetailActivity seller = detail(BillDetailActivity.class, "seller", id);
        click(seller, R.id.item_bill_bt_right);
        confirm();
        waitFor(() -> "3".equals(order(id).get("status")));

        loginAs("13900000082", "pw13900000082");
        BillDetailActivity buyer = detail(BillDetailActivity.class, "buyer", id);
        assertEquals("确认完成", ((TextView) buyer.findViewById(R.id.item_bill_bt_right)).getText().toString());
        click(buyer, R.id.item_bill_bt_right);
        confirm();
        waitFor(() -> "4".equals(order(id).get("status")));

        // A new detail screen is opened after the confirm, so its right button is set from the
        // updated order; that button now leads to the review screen.
        BillDetailActivity toReview = detail(BillDetailActivity.class, "buyer", id);
        click(toReview, R.id.item_bill_bt_right);
        // started() gives the intent the last click launched, so the review screen gets the same
        // extras the detail screen sent.
        CommentAddActivity review = Robolectric.buildActivity(CommentAddActivity.class, started()).setup().get();
        ((RatingBar) review.findViewById(R.id.comment_progress)).setRating(5);
        ((RatingBar) review.findViewById(R.id.skill_progress)).setRating(4);
        // Ratings alone do not submit: with the text empty, the content prompt toast appears.
        assertEquals("请输入评价内容", toastAfter(() -> click(review, R.id.ok_tv)));
        ((TextView) review.findViewById(R.id.teacher_detail_sure_content_et)).setText("很准");
        click(review, R.id.ok_tv);
        waitFor(() -> "1".equals(order(id).get("is_comment")));

        loginAs("13700000102", "tutor102");
        BillDetailActivity toReply = detail(BillDetailActivity.class, "seller", id);
        click(toReply, R.id.item_bill_bt_right);
        CommentAddActivity reply = Robolectric.buildActivity(CommentAddActivity.class, started()).setup().get();
        // The reply screen shows the buyer's review text. The test waits for it so that the reply
        // field is filled only after the screen has loaded.
        waitFor(() -> shows(reply.getWindow().getDecorView(), "很准"));
        ((TextView) reply.findViewById(R.id.teacher_detail_sure_content_et_ds)).setText("谢谢");
        click(reply, R.id.ok_tv);
        // Saving the seller's reply moves the stored order to status 5.
        waitFor(() -> "5".equals(order(id).get("status")));
    }

    @Test
    public void aRefundIsAppliedForAndItsStatusShown() {
        // On the first press the refund button opens the application form. Once the form is
        // submitted, the same button on a newly opened detail leads to the status screen instead.
        String id = paidOrder("13900000083", "1004");
        BillDetailActivity detail = detail(BillDetailActivity.class, "buyer", id);
        Backend.press(detail.findViewById(R.id.is_refound));
        AplayMoneyActivity apply = Robolectric.buildActivity(AplayMoneyActivity.class, started()).setup().get();
        ((TextView) apply.findViewById(R.id.teacher_detail_sure_content_et)).setText("一直没有回复");
        // The reason is checked before anything is sent: with only a description filled in,
        // submitting gives the choose-a-reason toast.
        assertEquals("请先选择原因", toastAfter(() -> click(apply, R.id.ok_tv)));
        ((TextView) apply.findViewById(R.id.aplay_resson_tv)).setText("迟迟不做解答");
        // With both a reason and a description filled in, the submission is accepted.
        assertEquals("提交成功，请耐心等待", toastAfter(() -> click(apply, R.id.ok_tv)));

        BillDetailActivity again = detail(BillDetailActivity.class, "buyer", id);
        click(again, R.id.is_refound);
        AplayMoneyStatusActivity status = Robolectric.buildActivity(AplayMoneyStatusActivity.class, started()).setup().get();
        // The status screen shows the description typed on the form, so the application was stored
        // with it.
        waitFor(() -> shows(status.getWindow().getDecorView(), "一直没有回复"));

        // The tutor's contact buttons wait for the tutor to load.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("flag", "buyer").putExtra("order_id", id);
        // No waitFor follows setup, so these clicks reach the buttons before the tutor has loaded.
        // The test passes if they return without throwing.
        BillDetailActivity early = Robolectric.buildActivity(BillDetailActivity.class, open).setup().get();
        click(early, R.id.bill_detail_kf_tel);
        click(early, R.id.bill_detail_kf_im);
    }

    @Test
    public void aSeededUsersCouponsAndMessagesListAndAnOrderOffersOnlyTheUsableCoupon() {
        // This seeded user's coupons come in several states. Scrolling to row 2 brings the lower
        // rows into view before they are checked.
        Map<String, Object> user = loginAs("13700000103", "tutor103");
        RedPacketActivity coupons = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        android.support.v7.widget.RecyclerView rows = coupons.findViewById(R.id.recyclerview);
        waitFor(() -> shows(rows, "新人券"));
        rows.scrollToPosition(2);
        waitFor(() -> shows(rows, "周年券") && shows(rows, "已失效"));
        assertTrue(shows(rows, "满减券") && shows(rows, "已使用"));
        rows.scrollToPosition(0);
        // When canScrollVertically(-1) is false nothing lies above, so the list is back at its
        // first row before the pull.
        waitFor(() -> !rows.canScrollVertically(-1));
        // A pull from the first row reloads the list.
        Map<String, Object> coupon = new java.util.HashMap<String, Object>(server.list("coupons").get(0));
        coupon.put("id", "c84");
        coupon.put("uid", user.get("uid"));
        coupon.put("coupon_name", "回馈券");
        coupon.put("addtime", "2026-12-10");
        server.list("coupons").add(coupon);
        Backend.pullDown(rows);
        waitFor(() -> shows(rows, "回馈券"));

        // Code 1 with a service id opens the list as a choice for that service. Of the three
        // coupon kinds checked, only the first is offered.
        Intent choice = new Intent(RuntimeEnvironment.getApplication(), RedPacketActivity.class).putExtra("code", "1").putExtra("service_id", "1001");
        RedPacketActivity usable = Robolectric.buildActivity(RedPacketActivity.class, choice).setup().get();
        waitFor(() -> shows(usable.findViewById(R.id.recyclerview), "新人券"));
        assertTrue(!shows(usable.findViewById(R.id.recyclerview), "周年券") && !shows(usable.findViewById(R.id.recyclerview), "满减券"));
        // Once every coupon is used, a pull empties the choice.
        java.util.List<Map<String, Object>> spent = new java.util.ArrayList<Map<String, Object>>();
        for (Map<String, Object> owned : server.list("coupons")) {
            // Only coupons not already at status 1 are changed and collected. The restore below
            // therefore sets back exactly those, and coupons that were used from the start keep
            // their status.
            if (user.get("uid").equals(owned.get("uid")) && !"1".equals(owned.get("status"))) {
                owned.put("status", "1");
                spent.add(owned);
            }
        }
        Backend.pullDown(usable.findViewById(R.id.recyclerview));
        // Waiting for the first coupon to disappear shows that the reload read the changed
        // statuses.
        waitFor(() -> !shows(usable.findViewById(R.id.recyclerview), "新人券"));
        // The statuses go back to 0, so the refusal below is checked with the coupons unused
        // again.
        spent.forEach(owned -> owned.put("status", "0"));
        try {
            // post reports a refusal by throwing IllegalStateException with the server's message.
            // If the next line is reached, the coupon was accepted and the test fails.
            post(BaseApi.URL_ORDER_GOODSPREPARE, "type=service&toid=1001&coupon_id=c1033");
            throw new AssertionError("an expired coupon was taken");
        } catch (IllegalStateException refused) {
            assertEquals("优惠券已过期", refused.getMessage());
        }

        // The message list is opened under the same login and must show the welcome message.
        MsgActivity messages = Robolectric.buildActivity(MsgActivity.class).setup().get();
        waitFor(() -> shows(messages.getWindow().getDecorView(), "欢迎使用大觉易学"));
    }
}
