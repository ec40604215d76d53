/*
 * Checks the login screen against the stub server in both modes. SMS code login and password login
 * must each reach the main screen. A wrong code must keep the user on the login screen with the
 * server's message. Switching to password mode must re-evaluate whether login is allowed, and an
 * account without a password must be offered the reset screen. Each test launches a fresh login
 * screen and reads any SMS code back from the server for the phone it typed.
 */
package com.calvalia.tuitui.ui.home.account.login;

import android.content.Intent;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.account.reset.ResetPwdActivity;
import com.calvalia.tuitui.utils.CacheUtils;
import com.calvalia.tuitui.utils.Preferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestBase {

    /**
     * Login stays disabled with only a phone, and still after a code is sent, until the code is
     * typed. Success starts the main screen and stores both the account and the phone.
     */
    @Test
    public void smsCodeLoginReachesMainScreen() {
        LoginActivity login = launch(LoginActivity.class, null);
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_phone, "13800138000");
        click(login, R.id.tv_get_code);
        waitUntil("the SMS code", () -> server.lastCode("13800138000") != null);
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_code, server.lastCode("13800138000"));
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("tt10001", CacheUtils.getAccount());
        assertEquals("13800138000", Preferences.getString("login_phone"));
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_phone, "13800138000");
        click(login, R.id.tv_get_code);
        waitUntil("the SMS code", () -> server.lastCode("13800138000") != null);
        // Chooses a code sure to differ from the one sent: if the server sent 000000, then 111111
        // is typed instead.
        type(login, R.id.et_code, "000000".equals(server.lastCode("13800138000")) ? "111111" : "000000");
        click(login, R.id.btn_login);
        waitUntil("the server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the rejected code, no activity may have been started and the login screen must
        // still be open.
        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /**
     * Clicking the mode toggle switches to password login; its label then offers the way back to
     * SMS login.
     */
    @Test
    public void passwordLoginReachesMainScreen() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.tv_msg_login);
        assertEquals("短信快捷登录", text(login, R.id.tv_msg_login));
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_pwd, "tuitui123");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Login is enabled in SMS mode once phone and code are typed. It must be disabled right after
     * switching to password mode.
     */
    @Test
    public void switchingToPasswordModeDisablesLoginUntilPasswordTyped() {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_phone, "13800138000");
        click(login, R.id.tv_get_code);
        waitUntil("the SMS code", () -> server.lastCode("13800138000") != null);
        type(login, R.id.et_code, server.lastCode("13800138000"));
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.tv_msg_login);
        assertEquals("短信快捷登录", text(login, R.id.tv_msg_login));
        // No password is typed yet, so password login must not be offered.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }

    /**
     * This account has no password, so logging in brings up a dialog. Choosing to set a password
     * starts the reset screen with a type and the phone as extras.
     */
    @Test
    public void accountWithoutPasswordOffersToSetOne() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.tv_msg_login);
        type(login, R.id.et_phone, "13900139000");
        type(login, R.id.et_pwd, "whatever1");
        click(login, R.id.btn_login);
        clickText(dialogWith("您尚未设置登陆密码"), "设置密码");
        Intent next = nextStarted();
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing type extra fails this check.
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals("13900139000", next.getStringExtra("phone"));
    }
}
