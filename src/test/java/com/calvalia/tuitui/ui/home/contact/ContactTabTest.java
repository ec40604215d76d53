/*
 * Tests the contacts tab of the main screen against the stub server. It covers paging ten at a
 * time, name filtering both inline and on the search screen, the tag page, and opening a customer
 * page from a row. The second test makes one load-more fail by editing the stub's data, then
 * restores the data and checks that the next load-more still brings the missing page. The search
 * helper sets the keyword and fires the keyboard's search action.
 */
package com.calvalia.tuitui.ui.home.contact;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.ConstantCode;
import com.calvalia.tuitui.ui.home.TabTestBase;
import com.calvalia.tuitui.ui.home.contact.search.ContactSearchActivity;
import com.calvalia.tuitui.ui.web.AgentWebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ContactTabTest extends TabTestBase {

    /** Contacts page by ten; inline filter and search screen match by name; tag page; a row opens the customer page. */
    @Test
    public void listFilterSearchAndOpen() throws Exception {
        loginAs("13800138000");
        MainActivity main = launch(MainActivity.class, null);
        View contacts = tab(main, R.id.tab_contact);
        RecyclerView list = contacts.findViewById(R.id.recycle_view);
        // The first page holds ten contacts; one load-more adds the remaining three, for thirteen.
        waitUntil("first page", () -> rows(list) == 10);
        ((SmartRefreshLayout) contacts.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitPull();
        waitUntil("second page", () -> rows(list) == 13);

        search(contacts.findViewById(R.id.editText), "王");
        // Filtering by the surname leaves two rows, and the contact checked sits at index 1.
        waitUntil("filtered", () -> rows(list) == 2);
        assertEquals("王先生", rowText(list, 1, R.id.tv_nickname));

        contacts.findViewById(R.id.right_layout).performClick();
        // The tag button must open the web screen on the CLIENT_LABEL URL.
        assertEquals(ConstantCode.CLIENT_LABEL, follow(main, AgentWebActivity.class).getUrl());
        contacts.findViewById(R.id.right_two_layout).performClick();
        ContactSearchActivity searchScreen = follow(main, ContactSearchActivity.class);
        RecyclerView found = searchScreen.findViewById(R.id.recycle_view);
        search(searchScreen.findViewById(R.id.et_search), "李爸");
        waitUntil("search result", () -> rows(found) == 1);
        assertEquals("李爸爸", rowText(found, 0, R.id.tv_nickname));
        clickRow(found, 0);
        AgentWebActivity page = follow(searchScreen, AgentWebActivity.class);
        // The customer page URL is CLIENT_NEWS with the chosen contact's cid as query.
        assertEquals(ConstantCode.CLIENT_NEWS + "?cid=c3002", page.getUrl());
    }

    /** A load-more the server fails is asked for again by the next one, so no contacts go missing. */
    @Test
    public void failedLoadMoreIsRetried() throws Exception {
        loginAs("13800138000");
        MainActivity main = launch(MainActivity.class, null);
        View contacts = tab(main, R.id.tab_contact);
        RecyclerView list = contacts.findViewById(R.id.recycle_view);
        SmartRefreshLayout refresh = contacts.findViewById(R.id.refreshLayout);
        waitUntil("first page", () -> rows(list) == 10);

        // The server breaks down for one request: its contact list answers an error.
        JsonObject msg = server.data("msg");
        JsonElement saved = msg.get("contacts");
        msg.addProperty("contacts", "unavailable");
        // The count is taken before the request, so only a toast shown after it counts as the
        // error message.
        int toasts = ShadowToast.shownToastCount();
        refresh.autoLoadMore();
        waitPull();
        waitUntil("the error message", () -> ShadowToast.shownToastCount() > toasts);
        // The failed request must leave the list at the first page's ten rows.
        assertEquals(10, rows(list));
        msg.add("contacts", saved);

        // Reaching thirteen rows on this call means the retry asked for the same second page
        // rather than skipping past it.
        refresh.autoLoadMore();
        waitPull();
        waitUntil("the second page after all", () -> rows(list) == 13);
    }

    private static void search(EditText box, String keyword) {
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idles after firing the search, before the caller starts waiting on the list.
        idle();
    }
}
