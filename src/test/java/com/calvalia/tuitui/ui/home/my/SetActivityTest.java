/*
 * Tests the settings screen end to end against the stub server. The three tests reset the password
 * and log in with it, change the login phone (which logs out) and log in with the new phone, and
 * turn the online state off and then log out. Codes are read back from the stub, and server-side
 * results are checked on its account records. lastStarted drains every recorded launch to find the
 * screen started most recently.
 */
package com.calvalia.tuitui.ui.home.my;

import android.app.Activity;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.server.StubServer;
import com.calvalia.tuitui.ui.home.account.change.ChangeAccountActivity;
import com.calvalia.tuitui.ui.home.account.login.LoginActivity;
import com.calvalia.tuitui.ui.home.account.reset.ResetPwdActivity;
import com.calvalia.tuitui.ui.home.my.set.SetActivity;
import com.calvalia.tuitui.utils.Preferences;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetActivityTest extends AppTestBase {

    /** Reset the password from the settings, then log in with it. */
    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        loginAs("13800138000");
        SetActivity set = launch(SetActivity.class, null);
        click(set, R.id.reset_pwd_layout);
        ResetPwdActivity reset = follow(set, ResetPwdActivity.class);
        // Opened from settings, the reset screen is prefilled with the logged-in phone, and that
        // field is locked.
        assertEquals("13800138000", text(reset, R.id.phone));
        assertFalse(reset.findViewById(R.id.phone).isEnabled());
        click(reset, R.id.get_code);
        waitUntil("sms code", () -> server.lastCode("13800138000") != null);
        type(reset, R.id.code, server.lastCode("13800138000"));
        type(reset, R.id.pwd1, "newpass888");
        type(reset, R.id.pwd2, "newpass888");
        click(reset, R.id.btn_ok);
        waitUntil("reset done", reset::isFinishing);

        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.tv_msg_login);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_pwd, "newpass888");
        click(login, R.id.btn_login);
        // Success is seen as the login screen finishing; the main screen must be the last one
        // started.
        waitUntil("logged in", login::isFinishing);
        assertEquals(MainActivity.class.getName(), lastStarted());
    }

    /** Change the login phone, which logs out; then log in with the new phone. */
    @Test
    public void changeLoginPhoneThenLogInWithIt() throws Exception {
        loginAs("13800138000");
        SetActivity set = launch(SetActivity.class, null);
        click(set, R.id.change_phone_layout);
        ChangeAccountActivity change = follow(set, ChangeAccountActivity.class);
        assertEquals("当前手机号：13800138000", text(change, R.id.phone_txt));
        type(change, R.id.phone, "13700137000");
        click(change, R.id.get_code);
        waitUntil("sms code", () -> server.lastCode("13700137000") != null);
        type(change, R.id.code, server.lastCode("13700137000"));
        click(change, R.id.btn_ok);
        // The change counts as done once login_phone has been cleared; the login screen is then
        // expected to follow.
        waitUntil("phone changed", () -> Preferences.getString("login_phone").isEmpty());
        LoginActivity login = follow(change, LoginActivity.class);

        type(login, R.id.et_phone, "13700137000");
        click(login, R.id.tv_get_code);
        waitUntil("sms code", () -> server.lastCode("13700137000") != null);
        type(login, R.id.et_code, server.lastCode("13700137000"));
        click(login, R.id.btn_login);
        waitUntil("logged in", login::isFinishing);
        assertEquals(MainActivity.class.getName(), lastStarted());
        assertEquals("10001", Preferences.getString("pid"));
    }

    /** Set the online state, then log out. */
    @Test
    public void setOnlineStateAndLogOut() throws Exception {
        loginAs("13800138000");
        SetActivity set = launch(SetActivity.class, null);
        // One click must turn the online state off, stored as 0 both locally and in the server's
        // onlineState.
        click(set, R.id.online_switch);
        JsonObject user = server.account("phone", "13800138000");
        waitUntil("offline saved", () -> "0".equals(Preferences.getString("online_state")));
        assertEquals("0", StubServer.str(user.getAsJsonObject("onlineState"), "onlineStatus"));

        click(set, R.id.tv_logout);
        // Logout must clear the token, start the login screen last and finish the settings screen.
        waitUntil("logged out", () -> Preferences.getToken().isEmpty());
        assertEquals(LoginActivity.class.getName(), lastStarted());
        assertTrue(set.isFinishing());
    }

    /**
     * Consumes every start recorded on the application shadow, in order, and returns the last
     * class name, or null if none was recorded. Because the queue is drained, a second call right
     * after returns null.
     */
    private String lastStarted() {
        String last = null;
        android.content.Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = i.getComponent().getClassName();
        }
        return last;
    }
}
