/*
 * Walks the forgot-password path from the login screen to the reset screen. A mismatched pair of
 * passwords must be refused, and a matching pair must reach the stub server in encrypted form. The
 * test then goes back to the login screen and checks that requesting a code there starts that
 * screen's own countdown. Each SMS code is read back from the stub server for the phone that was
 * typed.
 */
package com.calvalia.tuitui.ui.home.account;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.server.StubServer;
import com.calvalia.tuitui.ui.home.account.login.LoginActivity;
import com.calvalia.tuitui.ui.home.account.reset.ResetPwdActivity;
import com.calvalia.tuitui.utils.AESEncrypt;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgotPasswordTest extends AppTestBase {

    /** Forgot password from the login screen; two different passwords are refused; each screen keeps its countdown. */
    @Test
    public void forgotPasswordWithSmsCode() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.tv_msg_login);
        click(login, R.id.tv_forget_pwd);
        ResetPwdActivity reset = follow(login, ResetPwdActivity.class);
        type(reset, R.id.phone, "13900139000");
        click(reset, R.id.get_code);
        waitUntil("sms code", () -> server.lastCode("13900139000") != null);
        type(reset, R.id.code, server.lastCode("13900139000"));
        type(reset, R.id.pwd1, "password123");
        type(reset, R.id.pwd2, "password321");
        click(reset, R.id.btn_ok);
        // A mismatch shows a toast, empties the first password box, disables the confirm button
        // and keeps the screen open, so both boxes are typed again below.
        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(reset, R.id.pwd1));
        assertFalse(reset.findViewById(R.id.btn_ok).isEnabled());
        assertFalse(reset.isFinishing());

        type(reset, R.id.pwd1, "password123");
        type(reset, R.id.pwd2, "password123");
        click(reset, R.id.btn_ok);
        waitUntil("password set", reset::isFinishing);
        // The stored pwdAes field must equal the AESEncrypt output for the new password, so the
        // server holds the encrypted form and not the plain text.
        assertEquals(AESEncrypt.encrypt("password123"),
                StubServer.str(server.account("phone", "13900139000"), "pwdAes"));

        // back on the login screen, its own 获取验证码 counts down
        click(login, R.id.tv_msg_login);
        type(login, R.id.et_phone, "13900139000");
        click(login, R.id.tv_get_code);
        // The countdown is detected by the button turning disabled. Its label then ends with the
        // seconds suffix.
        waitUntil("the countdown", () -> !login.findViewById(R.id.tv_get_code).isEnabled());
        assertTrue(text(login, R.id.tv_get_code).endsWith("s后重新获取"));
    }
}
