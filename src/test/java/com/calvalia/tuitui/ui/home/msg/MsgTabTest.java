/*
 * Tests the messages tab. It covers recent conversations held by the NIM SDK's MsgService, the
 * customer settings page opened from one, deleting a conversation, the empty state, and the paged
 * system notices with their detail page. Before each test the user is logged in and every recent
 * contact is deleted, so each test adds only the conversations it needs. Settings saved from the
 * customer page are checked on the stub server's contact record.
 */
package com.calvalia.tuitui.ui.home.msg;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.chat.customer.CustomerInfoActivity;
import com.calvalia.tuitui.ui.home.TabTestBase;
import com.calvalia.tuitui.ui.home.msg.detail.MessageDetailActivity;
import com.calvalia.tuitui.ui.home.msg.message.MessageActivity;
import com.calvalia.tuitui.server.StubServer;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MsgTabTest extends TabTestBase {

    /**
     * SDK message service, fetched after login in the setup and used by the tests to seed
     * conversations.
     */
    private MsgService im;

    @Before
    public void emptyRecents() throws Exception {
        loginAs("13800138000");
        im = NIMClient.getService(MsgService.class);
        // Deletes every stored recent contact so that conversations left by earlier tests do not
        // show.
        for (RecentContact r : im.queryRecentContactsBlock()) im.deleteRecentContact(r);
    }

    /** Conversations listed; settings load and save; deleting removes the conversation. */
    @Test
    public void conversationSettingsAndDelete() {
        // The two empty conversations get times 1000 and 2000. c3002, the later one, is expected
        // at row 0, so the list runs newest first.
        im.createEmptyRecentContact("c3001", SessionTypeEnum.P2P, 0, 1000L, true);
        im.createEmptyRecentContact("c3002", SessionTypeEnum.P2P, 0, 2000L, true);
        MainActivity main = launch(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(2, rows(list));
        assertEquals("c3002", rowText(list, 0, R.id.tv_name));

        // Row 1 is therefore c3001, whose settings page must show its seeded nickname and note.
        clickRow(list, 1);
        CustomerInfoActivity info = follow(main, CustomerInfoActivity.class);
        waitUntil("chat status", () -> text(info, R.id.nick_name).equals("王妈妈"));
        assertEquals("王一一家长", text(info, R.id.note_name));
        // The contact record is fetched once, and its fields are read again after each save.
        JsonObject c = contact("c3001");
        click(info, R.id.bother_switch);
        waitUntil("no-disturb saved", () -> "1".equals(StubServer.str(c, "msgShadeStatus")));

        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(R.id.tab_contact);
        click(info, R.id.delete_layout);
        // Clicks the confirm button of each dialog that is showing and has one.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_right) != null) d.findViewById(R.id.dialog_right).performClick();
        }
        waitUntil("settings page closed", info::isFinishing);
        assertEquals("1", StubServer.str(c, "customerDeleteStatus"));
        // Only c3002 remains after the deletion.
        assertEquals(1, rows(list));
        assertEquals(View.VISIBLE, main.findViewById(R.id.messages_fragment).getVisibility());
        assertEquals(R.id.tab_msg, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
    }

    @Test
    public void noConversationsShowsEmptyLayout() {
        MainActivity main = launch(MainActivity.class, null);
        assertEquals(View.VISIBLE, tab(main, R.id.tab_msg).findViewById(R.id.empty_layout).getVisibility());
    }

    /** System notices page by ten; a notice opens in the detail page. */
    @Test
    public void systemNoticesPageAndOpen() {
        MainActivity main = launch(MainActivity.class, null);
        tab(main, R.id.tab_msg).findViewById(R.id.right_layout).performClick();
        MessageActivity notices = follow(main, MessageActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // The first page of notices holds ten rows; one load-more adds two more, for twelve.
        waitUntil("first page", () -> rows(list) == 10);
        assertEquals("寒假课程安排已发布", rowText(list, 0, R.id.title));
        ((SmartRefreshLayout) notices.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitPull();
        waitUntil("second page", () -> rows(list) == 12);

        clickRow(list, 1);
        MessageDetailActivity detail = follow(notices, MessageDetailActivity.class);
        // The detail page loads into a WebView, and its last loaded URL must carry the title
        // parameter percent-encoded exactly as given.
        String url = shadowOf((WebView) detail.findViewById(R.id.wv_content)).getLastLoadedUrl();
        assertTrue(url, url.contains("title=%E6%9C%9F%E6%9C%AB%E4%BD%9C%E5%93%81%E5%B1%95%E9%80%9A%E7%9F%A5"));
    }
}
