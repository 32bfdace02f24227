/*
 * Drives PayActivity under Robolectric against Backend's stub server, checking the toasts it shows
 * and the server state it changes. Each test logs a buyer in, sets that buyer's balance and pay
 * password, creates an order through the checkout endpoint, then opens PayActivity for the order
 * and taps through balance, Alipay or WeChat payment. The tests rely on the map returned by
 * loginAs being the server's own user record: changing it changes what the app reads, and the
 * balance assertions read it back directly.
 */
package com.velvovio.yj.ui.pay;

import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.find;
import static com.velvovio.yj.Backend.loginAs;
import static com.velvovio.yj.Backend.post;
import static com.velvovio.yj.Backend.tap;
import static com.velvovio.yj.Backend.toastAfter;
import static com.velvovio.yj.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Fetched again before every test so each test reads the stub server Backend currently
        // holds.
        server = Backend.server();
    }

    /** A logged-in buyer with the balance and pay password given, and a new order for the goods. */
    private String order(Map<String, Object> buyer, double money, String type, String toid) {
        // The user record is changed in place before the order is posted, so the server already
        // sees this balance and pay password when checkout runs.
        buyer.put("money", money);
        buyer.put("pay_password", "123456");
        // Returns whatever the checkout post yields; the tests use it as the order id passed to
        // PayActivity and matched against the server's orders.
        return post(BaseApi.URL_ORDER_GOODSCHECKOUT, "type=" + type + "&toid=" + toid);
    }

    private PayActivity pay(String orderId, String total) {
        // PayActivity reads the order id and the amount to pay from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("toid", orderId).putExtra("total_amount", total).putExtra("freight_amount", "");
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The balance loads asynchronously, so waiting for its text keeps the taps below from
        // racing the load.
        waitFor(() -> ((TextView) activity.findViewById(R.id.pay_mymoney)).length() > 0);
        return activity;
    }

    @Test
    public void theBalancePaysWithThePayPasswordAndMovesTheMoney() {
        Map<String, Object> buyer = loginAs("13900000061", "pass61");
        Map<String, Object> tutor = server.findUser("13700000101");
        double income = Backend.number(tutor.get("money"));
        // With a balance of 100 and a bill of 58, paying by balance should leave 100 - 58 = 42,
        // which the assertions check.
        String orderId = order(buyer, 100, "service", "1001");
        PayActivity activity = pay(orderId, "58");
        click(activity, R.id.pay_is_use_balance_iv);
        click(activity, R.id.pay_ok);
        // A one-slot array lets the lambda passed to waitFor hand out the dialog it found.
        Dialog[] pad = new Dialog[1];
        waitFor(() -> (pad[0] = ShadowDialog.getLatestDialog()) != null && find(pad[0].getWindow().getDecorView(), EditText.class, null) != null);
        View padView = pad[0].getWindow().getDecorView();
        find(padView, EditText.class, null).setText("000000");
        assertEquals("支付密码错误", toastAfter(() -> tap(find(padView, Button.class, "确定"))));

        click(activity, R.id.pay_ok);
        // The first pad is still the latest dialog until another opens, so the wait insists on a
        // different dialog that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != pad[0] && ShadowDialog.getLatestDialog().isShowing());
        View second = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(second, EditText.class, null).setText("123456");
        assertEquals("支付成功", toastAfter(() -> tap(find(second, Button.class, "确定"))));
        // Asserts the result code PayActivity sets on success.
        assertEquals(10000, Shadows.shadowOf(activity).getResultCode());
        // A single deduction is expected, so the earlier wrong-password attempt must not have
        // moved any money.
        assertEquals(42.0, Backend.number(buyer.get("money")), 0.001);
        // The whole 58 goes to this tutor's balance on top of what it held before the payment.
        assertEquals(income + 58, Backend.number(tutor.get("money")), 0.001);
        // A successful payment moves the order to status "2", while an unpaid order stays at "1".
        assertEquals("2", server.list("orders").stream().filter(o -> orderId.equals(o.get("order_id"))).findFirst().get().get("status"));
    }

    @Test
    public void payWaysFollowTheirRules() {
        Map<String, Object> buyer = loginAs("13900000062", "pass62");
        // A zero balance makes the balance toggle refuse selection, and then no payment way is
        // chosen at all.
        String orderId = order(buyer, 0, "activity_join", "1");
        PayActivity activity = pay(orderId, "99");
        assertEquals("暂无可用余额", toastAfter(() -> click(activity, R.id.pay_is_use_balance_iv)));
        assertEquals("请至少选择一种支付方式", toastAfter(() -> click(activity, R.id.pay_ok)));

        // The new balance is set on the shared record, so the next PayActivity shows 10, which is
        // less than the 99 due.
        buyer.put("money", 10.0);
        PayActivity partial = pay(orderId, "99");
        click(partial, R.id.pay_is_use_balance_iv);
        assertEquals("余额不足请至少选择支付宝或微信支付", toastAfter(() -> click(partial, R.id.pay_ok)));
    }

    @Test
    public void alipayAndWeChatLeaveTheOrderUnpaidUnlessPaid() {
        Map<String, Object> buyer = loginAs("13900000063", "pass63");
        String orderId = order(buyer, 0, "activity_join", "2");
        PayActivity activity = pay(orderId, "199");
        click(activity, R.id.pay_alipay_ll);
        // By default the Alipay call comes back cancelled, and the order stays unpaid.
        assertEquals("取消支付", toastAfter(() -> click(activity, R.id.pay_ok)));
        assertEquals("1", server.list("orders").stream().filter(o -> orderId.equals(o.get("order_id"))).findFirst().get().get("status"));

        // Sets the status the next Alipay call returns, so the same tap now reports success.
        PayTask.setNextResultStatus("9000");
        assertEquals("支付成功", toastAfter(() -> click(activity, R.id.pay_ok)));

        PayActivity wechat = pay(orderId, "199");
        click(wechat, R.id.pay_weixin_ll);
        // No WeChat app is present in the test environment, so choosing WeChat only shows the
        // install prompt.
        assertEquals("未安裝微信,请先安装!", toastAfter(() -> click(wechat, R.id.pay_ok)));
    }
}
