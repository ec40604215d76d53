/*
 * Checks where WelcomeActivity sends the user after launch, using AppTestBase helpers: a fake
 * server whose JSON data each test edits, stored logins through loginAs and Preferences, and
 * nextStarted to read the Intent the splash started. Routing goes to LoginActivity when there is
 * no stored session or the session is rejected, and otherwise to MainActivity or AddCardActivity
 * depending on the account's card data. A higher server versionCode shows an update dialog before
 * routing, and failed checks must not stop routing. Because firstEnter is static it outlives a
 * launch, so a test that launches twice sets it again before the second launch.
 */
package com.calvalia.tuitui.ui.splash;

import android.content.Intent;
import android.view.View;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.account.card.AddCardActivity;
import com.calvalia.tuitui.ui.home.account.login.LoginActivity;
import com.calvalia.tuitui.utils.Preferences;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WelcomeActivityTest extends AppTestBase {

    @Before
    public void firstLaunch() throws Exception {
        // The splash waits for the version check only on the process's first launch.
        setStatic(WelcomeActivity.class, "firstEnter", true);
    }

    @Test
    public void withoutStoredLoginOpensLogin() {
        launch(WelcomeActivity.class, null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void storedLoginRoutesByCardCompleteness() throws Exception {
        loginAs("13800138000");
        launch(WelcomeActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The card check saves the account's card percentage as a string preference before
        // routing.
        assertEquals("69", Preferences.getString("card_percent"));

        setStatic(WelcomeActivity.class, "firstEnter", true);
        // The test expects this second account to have incomplete card data, so the splash routes
        // it to AddCardActivity.
        loginAs("13900139000");
        launch(WelcomeActivity.class, null);
        assertEquals(AddCardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newerVersionOffersUpdateAndLaterGoesOn() {
        // A versionCode of 2 in the fake server's version data counts as newer than the app, so
        // the update dialog appears before routing.
        server.data("core").getAsJsonObject("version").addProperty("versionCode", 2);
        launch(WelcomeActivity.class, null);
        View dialog = dialogWith("稍后再说");
        assertTrue(text(dialog.findViewById(R.id.tv_content)).contains("修复已知问题"));
        // Choosing to update later closes the dialog and routing goes on; with no stored login the
        // next screen is LoginActivity.
        clickText(dialog, "稍后再说");
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void updateNowDownloadsTheApkForTheInstaller() {
        server.data("core").getAsJsonObject("version").addProperty("versionCode", 2);
        launch(WelcomeActivity.class, null);
        clickText(dialogWith("立即更新"), "立即更新");
        // Updating now starts an Intent typed as an Android package archive, the form the system
        // installer accepts.
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
    }

    @Test
    public void failedChecksStillRoute() throws Exception {
        // Server errors: the version check and the card check both fail, and the splash goes on.
        loginAs("13800138000");
        server.data("core").getAsJsonObject("version").addProperty("versionCode", "x");
        server.account("phone", "13800138000").addProperty("card", "x");
        launch(WelcomeActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // No server at all: the same two checks fail on the network.
        setStatic(WelcomeActivity.class, "firstEnter", true);
        // With the server stopped, both checks fail on the network, and routing must still reach
        // MainActivity from the stored login.
        server.stop();
        launch(WelcomeActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        loginAs("13800138000");
        Preferences.setToken("expired");
        launch(WelcomeActivity.class, null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A rejected token also clears the stored login phone.
        assertEquals("", Preferences.getString("login_phone"));
    }
}
