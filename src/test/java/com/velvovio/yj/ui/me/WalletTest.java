/*
 * Covers the wallet screens against the stub server: balances, withdrawal accounts, withdrawals
 * and points. richUser sets the balance, points and pay password on the map loginAs returns. The
 * tests then go through the screens, checking the text shown, the intents started, and the
 * server's accounts and point log. Pay-password prompts come up as dialogs whose fields and
 * buttons are found by type and text inside their windows. Later checks of balance and account
 * counts depend on the earlier steps in the same test having gone through.
 */
package com.velvovio.yj.ui.me;

import static com.velvovio.yj.Backend.choose;
import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.find;
import static com.velvovio.yj.Backend.loginAs;
import static com.velvovio.yj.Backend.post;
import static com.velvovio.yj.Backend.shows;
import static com.velvovio.yj.Backend.started;
import static com.velvovio.yj.Backend.tap;
import static com.velvovio.yj.Backend.toastAfter;
import static com.velvovio.yj.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
public class WalletTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.server();
    }

    /**
     * Gives a new login a balance of 200, 350 points and pay password 123456, which is enough for
     * the withdrawal of 100 below.
     */
    private Map<String, Object> richUser(String phone) {
        Map<String, Object> user = loginAs(phone, "pw" + phone);
        user.put("money", 200.0);
        user.put("point", 350);
        user.put("pay_password", "123456");
        return user;
    }

    @Test
    public void walletShowsTheBalancesAndOpensItsScreens() {
        richUser("13900000071");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The balance is shown with two decimals, so 200.0 reads 200.00, while points show as a
        // plain integer.
        waitFor(() -> "200.00".equals(((TextView) wallet.findViewById(R.id.wallet_money)).getText().toString()));
        assertEquals("350", ((TextView) wallet.findViewById(R.id.wallet_point)).getText().toString());
        // Buttons and screens are paired by index, and each press must start the screen at the
        // same position, so the two arrays have to stay aligned.
        int[] buttons = {R.id.wallet_withdraw, R.id.wallet_trade, R.id.wallet_withdraw_detail, R.id.wallet_point_detail, R.id.wallet_bank_manager};
        Class<?>[] screens = {WithdrawActivity.class, TradeDetailActivity.class, WithdrawDetailActivity.class, PointActivity.class, WithdrawalsAccountActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Backend.press(wallet.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }

        // A seeded user starts with money and points to pay with.
        loginAs("13700000102", "tutor102");
        // The seeded tutor shows 300 points and a balance of at least 500, with no setup here.
        WalletActivity seeded = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitFor(() -> "300".equals(((TextView) seeded.findViewById(R.id.wallet_point)).getText().toString()));
        assertTrue(Double.parseDouble(((TextView) seeded.findViewById(R.id.wallet_money)).getText().toString()) >= 500);
    }

    @Test
    public void accountsAreAddedLookedUpByCardListedAndDeleted() {
        Map<String, Object> user = richUser("13900000072");
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        // The first account kind chosen needs only the account code and the holder name to be
        // saved.
        click(add, R.id.tv_type);
        choose("支付宝");
        ((TextView) add.findViewById(R.id.et_bank_code)).setText("alipay@example.com");
        ((TextView) add.findViewById(R.id.et_user_name)).setText("李四");
        assertEquals("保存成功", toastAfter(() -> click(add, R.id.btnSubmit)));

        AddAccountActivity bank = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        click(bank, R.id.tv_type);
        choose("银行");
        // A bank account without a card number is refused with a prompt.
        assertEquals("请填写银行卡卡号", toastAfter(() -> click(bank, R.id.btnSubmit)));
        ((TextView) bank.findViewById(R.id.et_bank_code)).setText("6222020000001234");
        ((TextView) bank.findViewById(R.id.et_user_name)).setText("李四");
        // Submitting a card number opens a confirmation screen. The intent is caught in an array
        // because a lambda may only read effectively final locals.
        click(bank, R.id.btnSubmit);
        Intent[] info = new Intent[1];
        waitFor(() -> (info[0] = started()) != null);
        // No bank name was typed, so the name in the started intent comes from the card number.
        assertEquals("中国工商银行", info[0].getStringExtra("bank_name"));
        BankInfoActivity confirm = Robolectric.buildActivity(BankInfoActivity.class, info[0]).setup().get();
        // The holder's name is asked again, starting from the one given, and the one typed is saved.
        EditText holder = confirm.findViewById(R.id.et_user_name);
        assertEquals("李四", holder.getText().toString());
        holder.setText("李小四");
        assertEquals("保存成功", toastAfter(() -> click(confirm, R.id.btnSubmit)));
        // Two accounts now belong to the user, the first kind's and the bank card, and the last
        // stored row holds the edited holder name.
        assertEquals(2, server.list("accounts").stream().filter(a -> user.get("uid").equals(a.get("uid"))).count());
        assertEquals("李小四", server.list("accounts").get(server.list("accounts").size() - 1).get("user_name"));
        // An account without a colour keeps the plain background beside coloured ones.
        Map<String, Object> plain = new java.util.HashMap<String, Object>(server.list("accounts").get(server.list("accounts").size() - 1));
        plain.put("bankid", "plain72");
        plain.put("bank_name", "无色银行");
        plain.put("color", "");
        server.list("accounts").add(plain);

        WithdrawalsAccountActivity list = Robolectric.buildActivity(WithdrawalsAccountActivity.class).setup().get();
        waitFor(() -> shows(list.getWindow().getDecorView(), "中国工商银行"));
        assertTrue(shows(list.getWindow().getDecorView(), "支付宝"));
        RecyclerView rows = list.findViewById(R.id.mListView);
        waitFor(() -> shows(rows, "无色银行"));
        // The row with an empty colour still gets a fixed fill, different from the first kind's
        // row. Both are read from the row's GradientDrawable.
        assertEquals(android.graphics.Color.parseColor("#4353AA"), ((android.graphics.drawable.GradientDrawable)
                Backend.row(rows, "无色银行").getBackground()).getColor().getDefaultColor());
        assertEquals(android.graphics.Color.parseColor("#1AA0E8"), ((android.graphics.drawable.GradientDrawable)
                Backend.row(rows, "支付宝").getBackground()).getColor().getDefaultColor());
        // Deletes the top row through the confirm dialog. Of three accounts, two are left.
        tap(rows.getChildAt(0).findViewById(R.id.btnDelete));
        com.afollestad.materialdialogs.MaterialDialog confirm2 = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除成功!", toastAfter(() -> tap(confirm2.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE))));
        assertEquals(2, server.list("accounts").stream().filter(a -> user.get("uid").equals(a.get("uid"))).count());
    }

    @Test
    public void accountsAfterLoadMoreShowAllAndATapOpensTheRowsAccount() {
        richUser("13900000076");
        // Eleven accounts are bound through the API so the list needs more than one load.
        for (int i = 1; i <= 11; i++) {
            post(BaseApi.URL_WITHDRAW_BINDCARD, "type=1&bank_code=pay" + i + "@example.com&user_name=李四");
        }
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(wallet, R.id.wallet_bank_manager);
        WithdrawalsAccountActivity list = Backend.open(WithdrawalsAccountActivity.class);
        RecyclerView rows = list.findViewById(R.id.mListView);
        waitFor(() -> shows(rows, "pay1@example.com"));
        // Scrolling to the end of what is loaded shows the tenth account. Only the fling beyond it
        // brings the count to 11, so the first load stops short of the eleventh.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> shows(rows, "pay10@example.com"));
        rows.fling(0, 2000);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        rows.scrollToPosition(10);
        waitFor(() -> shows(rows, "pay11@example.com"));
        assertTrue(shows(rows, "pay10@example.com"));
        // Tapping a row starts a screen with that row's account as the serializable object extra,
        // and its bank_code shows which row was tapped.
        tap(Backend.row(rows, "pay11@example.com").findViewById(R.id.rl_layout));
        Object account = started().getExtras().getSerializable("object");
        assertEquals("pay11@example.com", ((com.velvovio.yj.beans.WithdrawalsAccountEntry.DataBean) account).bank_code);
    }

    @Test
    public void withdrawingShowsTheFeeChecksAndRecordsTheRequest() {
        Map<String, Object> user = richUser("13900000073");
        WithdrawActivity empty = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        waitFor(() -> ((TextView) empty.findViewById(R.id.withdraw_money)).length() > 0);
        // An amount begun with its point counts as nothing yet.
        ((TextView) empty.findViewById(R.id.withdraw_input_et)).setText(".");
        // A lone point gives a fee of 0 instead of failing to parse. An amount of 100 gives a fee
        // of 1, and the replace lets the check accept it written either with or without a trailing
        // .0.
        assertEquals("提现手续费0元", ((TextView) empty.findViewById(R.id.tv_percent)).getText().toString());
        ((TextView) empty.findViewById(R.id.withdraw_input_et)).setText("100");
        assertEquals("提现手续费1元", ((TextView) empty.findViewById(R.id.tv_percent)).getText().toString().replace(".0元", "元"));
        // Submitting brings up a pay-password dialog. The wait is for a dialog that already holds
        // its EditText.
        click(empty, R.id.reg_ok);
        Dialog[] pad = new Dialog[1];
        waitFor(() -> (pad[0] = ShadowDialog.getLatestDialog()) != null && find(pad[0].getWindow().getDecorView(), EditText.class, null) != null);
        find(pad[0].getWindow().getDecorView(), EditText.class, null).setText("123456");
        // With the right password but no withdrawal account, the request is refused with the
        // add-account toast.
        assertEquals("请先添加提现账户", toastAfter(() -> tap(find(pad[0].getWindow().getDecorView(), Button.class, "确定"))));

        // An account is bound through the API, and a new withdraw screen then shows it as the
        // destination.
        post(BaseApi.URL_WITHDRAW_BINDCARD, "type=1&bank_code=pay@example.com&user_name=" + user.get("uid"));
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        waitFor(() -> "pay@example.com".equals(((TextView) withdraw.findViewById(R.id.me_bank_num)).getText().toString()));
        ((TextView) withdraw.findViewById(R.id.withdraw_input_et)).setText("100");
        click(withdraw, R.id.reg_ok);
        Dialog[] second = new Dialog[1];
        // The second prompt is told apart from the first by identity and by being shown, so the
        // old dialog's field is not filled again.
        waitFor(() -> (second[0] = ShadowDialog.getLatestDialog()) != pad[0] && second[0].isShowing());
        find(second[0].getWindow().getDecorView(), EditText.class, null).setText("123456");
        assertEquals("提现申请已提交，请耐心等待", toastAfter(() -> tap(find(second[0].getWindow().getDecorView(), Button.class, "确定"))));
        // The accepted withdrawal takes 100 off the balance of 200, leaving 100.
        assertEquals(100.0, Backend.number(user.get("money")), 0.001);

        WithdrawDetailActivity record = Robolectric.buildActivity(WithdrawDetailActivity.class).setup().get();
        // The request appears as 100.00 in the withdrawal record and as -100.00, marked as an
        // expense, in the trade record.
        waitFor(() -> shows(record.getWindow().getDecorView(), "100.00"));
        TradeDetailActivity trade = Robolectric.buildActivity(TradeDetailActivity.class).setup().get();
        waitFor(() -> shows(trade.getWindow().getDecorView(), "-100.00"));
        assertTrue(shows(trade.getWindow().getDecorView(), "支出"));
    }

    @Test
    public void pointsRecordListsWhatWasSpent() {
        Map<String, Object> user = richUser("13900000074");
        // A spending line for this user is written straight into the point log, and the points
        // screen must list it by its note.
        Map<String, Object> line = new java.util.HashMap<String, Object>();
        line.put("uid", user.get("uid"));
        line.put("type", "2");
        line.put("show_value", "-120");
        line.put("note", "抵扣八字详批");
        line.put("addtime", "2026-12-01 10:00");
        server.list("pointlog").add(line);
        PointActivity points = Robolectric.buildActivity(PointActivity.class).setup().get();
        waitFor(() -> shows(points.getWindow().getDecorView(), "抵扣八字详批"));
        // find must also locate a TextView for the given spend label.
        assertTrue(find(points.getWindow().getDecorView(), TextView.class, "抵扣") != null);
    }

    @Test
    public void withdrawingWithoutAPayPasswordLeadsToSettingOne() {
        // This login has no pay password set, so the withdraw button leads to the registration
        // screen in set-pay-password mode.
        loginAs("13900000075", "pw75");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        click(withdraw, R.id.reg_ok);
        Intent[] next = new Intent[1];
        // The started intent is awaited and caught in an array so that the lambda can hand it out.
        waitFor(() -> (next[0] = started()) != null);
        assertEquals(com.velvovio.yj.ui.RegActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(com.velvovio.yj.ui.RegActivity.FLAG_SET_PAYPWD, next[0].getStringExtra("flag"));
    }
}
