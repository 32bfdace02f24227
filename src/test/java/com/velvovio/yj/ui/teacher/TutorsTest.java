package com.velvovio.yj.ui.teacher;

import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.loginAs;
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
        server = Backend.server();
    }

    static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The tutor detail screen CommUtil opens for a tutor, loaded. */
    private TeacherDetailActivity detail(String tutorId) {
        CommUtil.doTeacherDetail(Robolectric.buildActivity(AgreementActivity.class).setup().get(), tutorId);
        TeacherDetailActivity activity = Robolectric.buildActivity(TeacherDetailActivity.class, started()).setup().get();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "八字详批"));
        return activity;
    }

    @Test
    public void detailFollowsAndUnfollowsAndAskingNeedsALogin() {
        YJApplication.TOKEN = null;
        TeacherDetailActivity guest = detail("101");
        assertTrue(shows(guest.getWindow().getDecorView(), "周易张老师"));
        click(guest, R.id.teacher_detail_ask);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        Map<String, Object> user = loginAs("13900000051", "pass51");
        TeacherDetailActivity activity = detail("101");
        click(activity, R.id.teacher_detail_attention);
        waitFor(() -> server.list("follows").stream().anyMatch(f -> user.get("uid").equals(f.get("uid")) && "101".equals(f.get("to_uid"))));
        TeacherDetailActivity again = detail("101");
        click(again, R.id.teacher_detail_attention);
        waitFor(() -> server.list("follows").stream().noneMatch(f -> user.get("uid").equals(f.get("uid"))));
    }

    @Test
    public void orderingAServiceChecksItsFieldsThenOpensCheckout() {
        loginAs("13900000052", "pass52");
        TeacherDetailActivity activity = detail("101");
        RecyclerView list = activity.findViewById(R.id.classroom_recyclerview);
        View service = null;
        for (int i = 0; service == null && i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewById(R.id.item_homemenu1_root);
            service = found != null && shows(found, "八字详批") ? found : null;
        }
        tap(service);
        click(activity, R.id.pay_ok);
        Intent bill = started();
        assertEquals(TeacherDetailSureActivity.class.getName(), bill.getComponent().getClassName());

        TeacherDetailSureActivity sure = Robolectric.buildActivity(TeacherDetailSureActivity.class, bill).setup().get();
        assertEquals("请先选择时间", toastAfter(() -> click(sure, R.id.ok_tv)));
        ((TextView) sure.findViewById(R.id.teacher_detail_sure_birthday_tv)).setText("1990年05月12日 08时:30分");
        ((TextView) sure.findViewById(R.id.teacher_detail_sure_sex_tv)).setText("男");
        ((TextView) sure.findViewById(R.id.teacher_detail_sure_content_et)).setText("今年事业如何");
        ((TextView) sure.findViewById(R.id.teacher_detail_sure_name_et)).setText("张三");
        click(sure, R.id.ok_tv);
        Intent[] pay = new Intent[1];
        waitFor(() -> (pay[0] = started()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        Map<String, Object> order = server.list("orders").get(server.list("orders").size() - 1);
        assertEquals(order.get("order_id"), pay[0].getStringExtra("toid"));
        assertEquals("八字详批", order.get("goods_name"));
        assertEquals("今年事业如何", order.get("buy_note"));
    }
}
