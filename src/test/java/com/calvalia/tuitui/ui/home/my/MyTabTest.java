/*
 * Checks the 我的 tab against the stub server's card data. The account's card is given an avatar URL
 * before login. The tab must then show the name, the job, 77 percent on both the label and the
 * seek bar, and a loaded avatar. It must also store the avatar URL and open the settings screen.
 */
package com.calvalia.tuitui.ui.home.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.my.set.SetActivity;
import com.calvalia.tuitui.utils.Preferences;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class MyTabTest extends AppTestBase {

    /** The My tab shows name, job, avatar and card percentage from the server. */
    @Test
    public void myTabShowsTheCardSummary() throws Exception {
        // The avatar URL is set on the stub account before login, so the data loaded afterwards
        // includes it.
        server.account("phone", "13800138000").getAsJsonObject("card")
                .addProperty("headImgUrl", server.baseUrl() + "files/head.png");
        loginAs("13800138000");
        MainActivity main = launch(MainActivity.class, null);
        // Each tab loads as the main screen opens: the settings other tabs read are stored before 我的 is shown.
        waitUntil("settings", () -> "张晓明".equals(Preferences.getString("user_name")) && "2001".equals(Preferences.getString("mid")));
        click(main, R.id.tab_my);
        waitUntil("card summary", () -> text(main, R.id.tv_name).equals("张晓明")
                && text(main, R.id.tv_card_integrity).equals("77%"));
        assertEquals("课程顾问", text(main, R.id.tv_job));
        // The seek bar progress must match the percentage shown in the label.
        assertEquals(77, ((SeekBar) main.findViewById(R.id.seek)).getProgress());
        assertNotNull(((ImageView) main.findViewById(R.id.head_img)).getDrawable());
        assertEquals(server.baseUrl() + "files/head.png", Preferences.getString("head_img"));
        // The complaint entry becomes visible only later, so the test waits for it.
        waitUntil("complaint entry", () -> main.findViewById(R.id.feedback_layout).getVisibility() == View.VISIBLE);
        click(main, R.id.set_layout);
        follow(main, SetActivity.class);
    }
}
