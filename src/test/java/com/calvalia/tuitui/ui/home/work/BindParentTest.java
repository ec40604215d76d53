/*
 * This Robolectric test binds a parent to a student. It opens the bind screen with the extras the
 * publish screen passes and picks a parent through the search screen. It then sets a relation in
 * the confirm dialog and checks what the stub server stored. The search screen hands its pick back
 * and finishes, and that pick is what enables the bind button. Confirming only shows a toast until
 * the chosen parent has a relation.
 */
package com.calvalia.tuitui.ui.home.work;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.work.review.bind.BindParentActivity;
import com.calvalia.tuitui.ui.home.work.review.bind.SearchParentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.calvalia.tuitui.ui.home.work.WorkViews.row;
import static com.calvalia.tuitui.ui.home.work.WorkViews.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Binding a parent, found by search, to a student as the publish screen opens it. */
@Config(qualifiers = "w360dp-h800dp")
public class BindParentTest extends AppTestBase {

    @Test
    public void bindParentFoundBySearch() throws Exception {
        loginAs("13800138000");
        // The bundle mirrors what the publish screen sends: an empty head URL, the student's
        // display name, its spbid and a "bind" source.
        Bundle extras = new Bundle();
        extras.putString("headUrl", "");
        extras.putString("name", "张乐乐");
        extras.putString("spbid", "3003");
        extras.putString("source", "bind");
        BindParentActivity bind = launch(BindParentActivity.class, extras);
        waitUntil("parents", () -> rows(bind, R.id.rv_parent).size() == 5);
        // The bind button stays disabled while no parent is chosen.
        assertTrue(!bind.findViewById(R.id.tv_bind).isEnabled());

        click(bind, R.id.rl_search_layout);
        SearchParentActivity search = follow(bind, SearchParentActivity.class);
        EditText et = search.findViewById(R.id.et_search);
        et.setText("丽华");
        // Submits the query the way the keyboard's search key would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("search result", () -> rows(search, R.id.recycle_view).equals(Arrays.asList("张丽华")));
        row(search, R.id.recycle_view, "张丽华").performClick();
        idle();
        // Tapping a result finishes the search screen, and the returned pick enables tv_bind on
        // the bind screen.
        assertTrue(search.isFinishing());
        assertTrue(bind.findViewById(R.id.tv_bind).isEnabled());

        click(bind, R.id.tv_bind);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("张乐乐绑定家长", WorkViews.text(confirm.findViewById(R.id.tv_name)));
        confirm.findViewById(R.id.tv_ok).performClick();
        idle();
        // The first OK is rejected with this toast because the chosen parent has no relation yet.
        assertEquals("请完善角色信息!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        RecyclerView chosen = confirm.findViewById(R.id.recycle_view);
        // Tapping the chosen parent's row opens a second dialog with the relation list, while
        // confirm stays referenced for the later OK.
        chosen.getChildAt(0).performClick();
        idle();
        Dialog relations = ShadowDialog.getLatestDialog();
        RecyclerView list = relations.findViewById(R.id.recycle_view);
        list.getChildAt(1).performClick(); // 妈妈
        idle();
        assertEquals("妈妈", WorkViews.text(chosen.getChildAt(0).findViewById(R.id.tv_relation)));
        confirm.findViewById(R.id.tv_ok).performClick();
        // Polling is needed because the bind request completes asynchronously before the screen
        // finishes.
        waitUntil("bound and closed", bind::isFinishing);

        JsonObject link = null;
        // Finds the stored student by childId 3003. If none matches, link stays null and the
        // assertions below throw NullPointerException. kfpid 7004 is the searched parent, and
        // relation "2" is what the server stored for the list entry at index 1.
        for (JsonElement e : server.data("work").getAsJsonArray("students")) {
            if ("3003".equals(e.getAsJsonObject().get("childId").getAsString())) {
                link = e.getAsJsonObject().getAsJsonArray("parents").get(0).getAsJsonObject();
            }
        }
        assertEquals("7004", link.get("kfpid").getAsString());
        assertEquals("2", link.get("relation").getAsString());
    }
}
