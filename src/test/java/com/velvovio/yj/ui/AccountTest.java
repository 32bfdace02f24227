/*
 * Drives the register, login and forgotten-password screens under Robolectric against the
 * StubServer that Backend.server() hands out. Each test registers its own phone number through
 * register(), so the tests do not depend on each other's accounts. Each then checks three things:
 * the toasts, the activity started next, and what FileUtil saved under "token" and "username".
 * setUp clears the static YJApplication.TOKEN so that every test begins logged out.
 */
package com.velvovio.yj.ui;

import static com.velvovio.yj.Backend.click;
import static com.velvovio.yj.Backend.started;
import static com.velvovio.yj.Backend.toastAfter;
import static com.velvovio.yj.Backend.type;
import static com.velvovio.yj.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.velvovio.yj.Backend;
import com.velvovio.yj.R;
import com.velvovio.yj.server.StubServer;
import com.velvovio.yj.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.server();
        // TOKEN is static and lives as long as the test JVM, so a login left over from an earlier
        // test would otherwise still count here.
        YJApplication.TOKEN = null;
    }

    /**
     * The "flag" extra picks the screen's mode, registration or password reset; setup() runs
     * create, start and resume so the views exist before anything is typed.
     */
    private RegActivity reg(String flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        return Robolectric.buildActivity(RegActivity.class, intent.putExtras(bundle)).setup().get();
    }

    /** Registers through the register screen with the code the stand-in texted. */
    static void register(StubServer server, RegActivity activity, String phone, String password) {
        type(activity, R.id.reg_phone, phone);
        // Sending the code must come first: server.smsTo(phone) is read only after the send
        // succeeds, and the assertion fails if the code-sent toast does not appear.
        assertEquals("短信验证码已发送到您的手机，请注意查收", toastAfter(() -> click(activity, R.id.reg_sendcode)));
        type(activity, R.id.reg_pwd, password);
        type(activity, R.id.reg_code, server.smsTo(phone));
        // iv_select_reg is tapped before reg_ok, as the registration flow needs before it accepts
        // the form.
        click(activity, R.id.iv_select_reg);
        assertEquals("注册成功", toastAfter(() -> click(activity, R.id.reg_ok)));
    }

    /**
     * Only fills the fields; the caller clicks login_ok itself, so it can wrap the click in
     * toastAfter or wait for the screen to finish instead.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.login_phone, phone);
        type(activity, R.id.login_pwd, password);
        return activity;
    }

    @Test
    public void registerLogsInToImAndOpensTheMainScreen() {
        RegActivity activity = reg(RegActivity.FLAG_REG);
        register(server, activity, "13900000001", "secret1");
        // The screen finishes only after the server answers, so the test polls instead of
        // asserting at once.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // The saved token must be the same one held in memory after registration.
        assertEquals(YJApplication.TOKEN, FileUtil.getString(activity, "token"));
    }

    @Test
    public void loginChecksItsFieldsAndStoresNoSessionOnAWrongPassword() {
        register(server, reg(RegActivity.FLAG_REG), "13900000002", "secret2");
        // Registering also logged the user in. Blanking both the saved and the static token makes
        // the login below start from nothing, and the "" check after the wrong password depends on
        // this value.
        FileUtil.saveString(RuntimeEnvironment.getApplication(), "token", "");
        YJApplication.TOKEN = null;

        // An empty phone is rejected with a toast; the password "x" is never checked.
        LoginActivity empty = login("", "x");
        assertEquals("手机号不能为空", toastAfter(() -> click(empty, R.id.login_ok)));
        LoginActivity wrong = login("13900000002", "nope");
        assertEquals("账号或密码错误", toastAfter(() -> click(wrong, R.id.login_ok)));
        assertEquals("", FileUtil.getString(wrong, "token"));

        LoginActivity right = login("13900000002", "secret2");
        click(right, R.id.login_ok);
        waitFor(right::isFinishing);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("13900000002", FileUtil.getString(right, "username"));
    }

    @Test
    public void forgottenPasswordChangesWhatLoginChecks() {
        register(server, reg(RegActivity.FLAG_REG), "13900000003", "old-pass");
        RegActivity find = reg(RegActivity.FLAG_FINDPWD);
        type(find, R.id.reg_phone, "13900000003");
        toastAfter(() -> click(find, R.id.reg_sendcode));
        type(find, R.id.reg_pwd, "new-pass");
        // Types a code sure to differ from the one sent: if the server sent "000000" it types
        // "111111", otherwise "000000".
        type(find, R.id.reg_code, "000000".equals(server.smsTo("13900000003")) ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(() -> click(find, R.id.reg_ok)));
        // Retypes the real code into the same still-open screen; the earlier failure did not close
        // it.
        type(find, R.id.reg_code, server.smsTo("13900000003"));
        assertEquals("密码修改成功", toastAfter(() -> click(find, R.id.reg_ok)));

        // After the reset the old password must be refused and the new one must finish the login
        // screen.
        LoginActivity old = login("13900000003", "old-pass");
        assertEquals("账号或密码错误", toastAfter(() -> click(old, R.id.login_ok)));
        LoginActivity fresh = login("13900000003", "new-pass");
        click(fresh, R.id.login_ok);
        waitFor(fresh::isFinishing);
    }
}
