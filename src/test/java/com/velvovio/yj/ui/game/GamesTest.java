/*
 * Plays a paid guessing game between two accounts. The host publishes the game, and the test
 * checks the total price, the image checks and a cancelled permission request. The host pays from
 * balance, a second player joins and pays, and both post guesses. The host then picks the winner,
 * who must appear in the ranking, and the host's own game list must open the game. The server's
 * game map is read and changed in place to steer status and end time. A second test checks the
 * luck screens: today's article, past ones, and the user's own. next() waits until an activity has
 * been started and returns that start.
 */
package com.velvovio.yj.ui.game;

import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.row;
import static com.velvovio.yj.Backend.home;
import static com.velvovio.yj.Backend.open;
import static com.velvovio.yj.Backend.tapOnHome;
import static com.velvovio.yj.Backend.loginAs;
import static com.velvovio.yj.Backend.payFromBalance;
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
import android.widget.TextView;

import com.velvovio.yj.Backend;
import com.velvovio.yj.R;
import com.velvovio.yj.server.StubServer;
import com.velvovio.yj.ui.luck.LuckDetailActivity;
import com.velvovio.yj.ui.luck.MyLuckOrLuckBeforeActivity;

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
public class GamesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.server();
    }

    private Map<String, Object> player(String phone) {
        // The balance and pay password are set on the map loginAs returned, so payFromBalance can
        // pay 100.0 worth from balance with "123456".
        Map<String, Object> user = loginAs(phone, "pw" + phone);
        user.put("money", 100.0);
        user.put("pay_password", "123456");
        return user;
    }

    private static Intent next() {
        Intent[] intent = new Intent[1];
        // The assignment inside the condition keeps the start that ended the wait.
        waitFor(() -> (intent[0] = started()) != null);
        return intent[0];
    }

    @Test
    public void twoPlayersPlayAGameToItsWinner() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Map<String, Object> host = player("13900000101");
        tapOnHome(home(), R.id.item_home_menu2_v2);
        click(open(GameActivity.class), R.id.ok_tv);
        GamePublicActivity publish = open(GamePublicActivity.class);
        // A permission request that is cancelled answers with no results.
        assertEquals("权限获取失败", toastAfter(() -> publish.onRequestPermissionsResult(1, new String[0], new int[0])));
        ((TextView) publish.findViewById(R.id.game_num_et)).setText("2");
        ((TextView) publish.findViewById(R.id.game_money_et)).setText("10");
        // Two places at 10 each: 2 × 10 = 20, shown with two decimals as "¥20.00".
        assertEquals("¥20.00", ((TextView) publish.findViewById(R.id.game_totalmoney_tv)).getText().toString());
        assertEquals("请先选择图片", toastAfter(() -> click(publish, R.id.ok_tv)));
        // The picker's 完成 with nothing chosen answers as going back does.
        Backend.press(publish.findViewById(R.id.game_publish_iv));
        // The picker is built from the exact intent publish started, and its result is fed back
        // with receiveResult, as the system would return it.
        Intent picking = started();
        com.lling.photopicker.PhotoPickerActivity picker = Robolectric.buildActivity(com.lling.photopicker.PhotoPickerActivity.class, picking).setup().get();
        tap(Backend.find(picker.getWindow().getDecorView(), android.widget.Button.class, "完成"));
        Shadows.shadowOf(publish).receiveResult(picking, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        assertEquals("请先选择图片", toastAfter(() -> click(publish, R.id.ok_tv)));
        Backend.press(publish.findViewById(R.id.game_publish_iv));
        Backend.upload(publish);
        click(publish, R.id.ok_tv);
        payFromBalance(next());
        Map<String, Object> game = server.list("games").get(server.list("games").size() - 1);
        // Status "1" marks the game as paid and open.
        assertEquals("1", game.get("status"));
        // The list shows the time left to an end in the noon hour, two days on.
        java.util.Calendar end = java.util.Calendar.getInstance();
        // The end is set two days on at 12:30:00 and stored in seconds. For example, at 12:00 now,
        // left is 48.5 hours, truncated to 48, which shows as "2天0时".
        end.add(java.util.Calendar.DAY_OF_YEAR, 2);
        end.set(java.util.Calendar.HOUR_OF_DAY, 12);
        end.set(java.util.Calendar.MINUTE, 30);
        end.set(java.util.Calendar.SECOND, 0);
        game.put("endtime", end.getTimeInMillis() / 1000);
        long left = (end.getTimeInMillis() - System.currentTimeMillis()) / (60 * 60 * 1000);

        player("13900000102");
        tapOnHome(home(), R.id.item_home_menu2_v2);
        GameActivity list = open(GameActivity.class);
        waitFor(() -> shows(list.getWindow().getDecorView(), "NO." + game.get("id")));
        // The row is found by its game number, and its countdown must match left/24 days and
        // left%24 hours.
        assertTrue(shows(row(list.getWindow().getDecorView(), "NO." + game.get("id")), "距离活动结束还剩" + left / 24 + "天" + left % 24 + "时"));
        Backend.press(row(list.getWindow().getDecorView(), "NO." + game.get("id")));
        GameDetailActivity detail = open(GameDetailActivity.class);
        Intent open = detail.getIntent();
        waitFor(() -> detail.findViewById(R.id.game_join).getVisibility() == View.VISIBLE);
        click(detail, R.id.game_join);
        payFromBalance(next());
        // Once the second player pays, the game moves to status "2".
        assertEquals("2", game.get("status"));

        // Rebuilding from the intent the join screen was opened with shows the detail as it stands
        // after joining, now with the comment box.
        GameDetailActivity started = Robolectric.buildActivity(GameDetailActivity.class, open).setup().get();
        waitFor(() -> started.findViewById(R.id.game_comment_ll).getVisibility() == View.VISIBLE);
        // An empty guess is refused before anything is sent.
        assertEquals("请输入内容", toastAfter(() -> click(started, R.id.game_comment_inputok_tv)));
        ((TextView) started.findViewById(R.id.game_comment_input_et)).setText("坎卦");
        assertEquals("提交成功", toastAfter(() -> click(started, R.id.game_comment_inputok_tv)));

        loginAs("13900000101", "pw13900000101");
        GameDetailActivity judge = Robolectric.buildActivity(GameDetailActivity.class, open).setup().get();
        // The publisher has paid a place and guesses too.
        waitFor(() -> judge.findViewById(R.id.game_comment_ll).getVisibility() == View.VISIBLE);
        ((TextView) judge.findViewById(R.id.game_comment_input_et)).setText("离卦");
        // The host posts a guess too, as shown in the same comment box.
        assertEquals("提交成功", toastAfter(() -> click(judge, R.id.game_comment_inputok_tv)));
        RecyclerView guesses = judge.findViewById(R.id.homeonehotechild_recyclerview);
        // The test waits until the adapter reports three items before looking for rows.
        waitFor(() -> guesses.getAdapter().getItemCount() == 3);
        // Rows bind only when laid out, so the list is scrolled one position at a time, with a 16
        // ms idle each step, until the 坎卦 row is shown.
        for (int i = 0; !shows(guesses, "坎卦"); i++) {
            guesses.scrollToPosition(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        tap(row(guesses, "坎卦").findViewById(R.id.item_gamedetail_win_success));
        // The server fills win_uid once the host picks the winner; until then it stays "".
        waitFor(() -> !"".equals(game.get("win_uid")));
        // win_uid must map to the second player's account.
        assertEquals("13900000102", server.users().get(game.get("win_uid")).get("username"));

        GameActivity ranking = Robolectric.buildActivity(GameActivity.class).setup().get();
        waitFor(() -> shows(ranking.getWindow().getDecorView(), "13900000102"));
        MyGameActivity mine = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        waitFor(() -> shows(mine.getWindow().getDecorView(), "NO." + game.get("id")));
        tap(row(mine.getWindow().getDecorView(), "NO." + game.get("id")));
        // Tapping the game in the host's list passes its id as "gameid".
        assertEquals(game.get("id"), open(GameDetailActivity.class).getIntent().getStringExtra("gameid"));
    }

    @Test
    public void luckShowsTodaysArticleThePastOnesAndMine() {
        loginAs("13900000103", "pw103");
        // Opened with no extras, the detail screen shows today's article and its view count.
        LuckDetailActivity today = Robolectric.buildActivity(LuckDetailActivity.class).setup().get();
        waitFor(() -> shows(today.getWindow().getDecorView(), "虎年运势总览"));
        assertTrue(shows(today.getWindow().getDecorView(), "人观看"));
        Intent past = new Intent(RuntimeEnvironment.getApplication(), MyLuckOrLuckBeforeActivity.class)
                .putExtra("flag", MyLuckOrLuckBeforeActivity.FLAG_LUCK_BEFORE);
        // The "flag" extra chooses between past articles and the user's own; the user's list holds
        // this year's article and not last year's.
        MyLuckOrLuckBeforeActivity before = Robolectric.buildActivity(MyLuckOrLuckBeforeActivity.class, past).setup().get();
        waitFor(() -> shows(before.getWindow().getDecorView(), "鼠年运势总览"));
        Intent my = new Intent(RuntimeEnvironment.getApplication(), MyLuckOrLuckBeforeActivity.class)
                .putExtra("flag", MyLuckOrLuckBeforeActivity.FLAG_LUCK_MY);
        MyLuckOrLuckBeforeActivity mine = Robolectric.buildActivity(MyLuckOrLuckBeforeActivity.class, my).setup().get();
        waitFor(() -> shows(mine.getWindow().getDecorView(), "虎年运势总览"));
        assertTrue(!shows(mine.getWindow().getDecorView(), "鼠年运势总览"));
    }
}
