package com.calvalia.tuitui.ui.home.my.huashu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.my.add.AddVerbalTrickActivity;
import com.calvalia.tuitui.ui.home.my.detail.VerbalTrickDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Verbal tricks (常用语): list, add, edit/delete, recent. */
public class VerbalTrickTest extends AppTestBase {

    private ActivityController<VerbalTrickActivity> list;

    @Before
    public void logIn() throws Exception {
        loginAs("13800138000");
    }

    /** System groups and the user's own entries; a group shows its entries. */
    @Test
    public void listShowsGroupsAndOwnEntries() {
        VerbalTrickActivity a = open();
        click(a, R.id.tv_diy);
        assertTrue(a.findViewById(R.id.add_layout).isShown());
        row(a, R.id.rv_DIY, "结束语");
        group(a, "课程介绍");
        assertTrue(a.findViewById(R.id.rv_system).isShown());
        assertEquals("我们的课程按年龄分为启蒙、基础、进阶三个阶段，每节课 90 分钟。", text(row(a, R.id.rv_system, "课程体系").findViewById(R.id.name)));
        assertNull(find(a.findViewById(R.id.rv_system), "初次问候"));
    }

    /** Add an entry; save stays off until both fields hold text; it joins the list. */
    @Test
    public void addEntryAppearsInList() {
        VerbalTrickActivity a = open();
        click(a, R.id.tv_diy);
        click(a, R.id.add);
        AddVerbalTrickActivity add = follow(a, AddVerbalTrickActivity.class);
        type(add, R.id.et_title, "周末提醒");
        type(add, R.id.et_content, "   ");
        assertFalse(add.findViewById(R.id.btn_save).isEnabled());
        type(add, R.id.et_content, " 周六上午记得来上课 ");
        assertEquals("9/200字", text(add, R.id.txt_bottom));
        click(add, R.id.btn_save);
        waitUntil("saved", add::isFinishing);
        back();
        row(a, R.id.rv_DIY, "周末提醒");
    }

    /** The user's own entry is edited and deleted; a system entry opens read-only. */
    @Test
    public void editAndDeleteOwnEntrySystemEntryReadOnly() {
        VerbalTrickActivity a = open();
        click(a, R.id.tv_diy);
        row(a, R.id.rv_DIY, "结束语").performClick();
        VerbalTrickDetailActivity edit = follow(a, VerbalTrickDetailActivity.class);
        assertTrue(edit.findViewById(R.id.ll_other).isShown());
        type(edit, R.id.et_title, "结束语(改)");
        click(edit, R.id.btn_save);
        waitUntil("saved", edit::isFinishing);
        back();
        row(a, R.id.rv_DIY, "结束语(改)").performClick();
        VerbalTrickDetailActivity del = follow(a, VerbalTrickDetailActivity.class);
        click(del, R.id.btn_del);
        waitUntil("deleted", del::isFinishing);
        back();
        waitUntil("the entry gone", () -> ((RecyclerView) a.findViewById(R.id.rv_DIY)).getAdapter().getItemCount() == 0);

        group(a, "开场问候");
        row(a, R.id.rv_system, "初次问候").performClick();
        VerbalTrickDetailActivity view = follow(a, VerbalTrickDetailActivity.class);
        assertEquals("初次问候", text(view, R.id.et_title));
        assertFalse(view.findViewById(R.id.et_title).isEnabled());
        assertFalse(view.findViewById(R.id.et_content).isEnabled());
        assertFalse(view.findViewById(R.id.ll_other).isShown());
    }

    /** Viewed entries show under "recent", newest first, for this user only. */
    @Test
    public void recentShowsViewedEntriesNewestFirst() throws Exception {
        VerbalTrickActivity a = open();
        assertTrue(a.findViewById(R.id.empty_layout).isShown());
        group(a, "开场问候");
        row(a, R.id.rv_system, "初次问候").performClick();
        follow(a, VerbalTrickDetailActivity.class).finish();
        back();
        row(a, R.id.rv_system, "试听邀请").performClick();
        follow(a, VerbalTrickDetailActivity.class).finish();
        list.pause().stop().destroy();

        VerbalTrickActivity again = open();
        RecyclerView recent = again.findViewById(R.id.rv_recent);
        row(again, R.id.rv_recent, "试听邀请");
        assertEquals(2, recent.getAdapter().getItemCount());
        assertEquals("试听邀请", text(recent.getChildAt(0).findViewById(R.id.title)));
        assertEquals("初次问候", text(recent.getChildAt(1).findViewById(R.id.title)));
        list.pause().stop().destroy();

        loginAs("13900139000");
        assertTrue(open().findViewById(R.id.empty_layout).isShown());
    }

    /** The highlighted last group is gone from the server when the user comes back: no crash, no stale rows. */
    @Test
    public void reloadWithFewerGroupsKeepsScreenUsable() {
        VerbalTrickActivity a = open();
        group(a, "报名缴费");
        row(a, R.id.rv_system, "缴费方式").performClick();
        follow(a, VerbalTrickDetailActivity.class).finish();
        // Meanwhile the group is removed on the server.
        server.data("verbal").getAsJsonArray("system").remove(2);
        back();
        RecyclerView menu = a.findViewById(R.id.rv_menu);
        waitUntil("the menu reloaded", () -> menu.getChildCount() == 2);
        assertNull(find(menu, "报名缴费"));
        // The removed group's entries are gone from the screen too; the other groups still open.
        assertNull(find(a.findViewById(R.id.rv_system), "缴费方式"));
        group(a, "课程介绍");
        row(a, R.id.rv_system, "课程体系");
    }

    private VerbalTrickActivity open() {
        list = Robolectric.buildActivity(VerbalTrickActivity.class).setup();
        VerbalTrickActivity a = list.get();
        row(a, R.id.rv_menu, "开场问候");
        return a;
    }

    /** Back on the list from a screen it opened: the list fetches again. */
    private void back() {
        list.pause().stop().restart().start().resume();
        idle();
    }

    /** Waits for the row of the list showing this text and returns it. */
    private static View row(VerbalTrickActivity a, int listId, String text) {
        RecyclerView rv = a.findViewById(listId);
        View[] found = new View[1];
        waitUntil("a row " + text, () -> {
            for (int i = 0; i < rv.getChildCount() && found[0] == null; i++) {
                found[0] = find(rv.getChildAt(i), text) != null ? rv.getChildAt(i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks a group in the menu (its title takes the tap). */
    private static void group(VerbalTrickActivity a, String name) {
        row(a, R.id.rv_menu, name).findViewById(R.id.title).performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
