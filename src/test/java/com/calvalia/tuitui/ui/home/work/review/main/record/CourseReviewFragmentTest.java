/*
 * Works the like and comment controls on the first row of the student page's review feed. action
 * opens the row's snsBtn popup and presses a label there. send fills and sends the latest input
 * dialog, and comments reads the row's comment list one line per child. row is called again at
 * each step instead of being kept, so each check reads the row as it is now shown.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.calvalia.tuitui.ui.home.work.review.ReviewTestBase;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainActivity;
import com.calvalia.tuitui.widget.CommentListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseReviewFragmentTest extends ReviewTestBase {

    static View row(StudentMainActivity a) {
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.recyclerView);
        // Takes the first laid-out child, not an adapter position, so this is the top post only
        // while the feed is scrolled to the top.
        waitUntil("a feed row", () -> rv.getChildCount() > 0);
        return rv.getChildAt(0);
    }

    static void action(StudentMainActivity a, String label) {
        row(a).findViewById(R.id.snsBtn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(popup.getContentView(), label);
    }

    static void send(String text) {
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.tv_content)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
    }

    static String comments(StudentMainActivity a) {
        CommentListView list = row(a).findViewById(R.id.commentList);
        StringBuilder out = new StringBuilder();
        // Each child of CommentListView is read as a TextView, one comment per line.
        for (int i = 0; i < list.getChildCount(); i++) out.append(text(list.getChildAt(i))).append('\n');
        return out.toString();
    }

    /** Unlike, like, comment, reply to a parent, delete one's own comment. */
    @Test
    public void likesAndComments() throws Exception {
        loginAs("13800138000");
        StudentMainActivity a = launch(StudentMainActivity.class, student("3001", "4001"));
        assertTrue(text(row(a).findViewById(R.id.praiseListView)).contains("张晓明"));
        action(a, "取消"); // liked before 王建国 did
        waitUntil("unliked", () -> !text(row(a).findViewById(R.id.praiseListView)).contains("张晓明"));
        assertTrue(text(row(a).findViewById(R.id.praiseListView)).contains("王建国"));
        action(a, "点赞");
        waitUntil("liked", () -> text(row(a).findViewById(R.id.praiseListView)).contains("张晓明"));

        action(a, "评论");
        send("画得真棒");
        waitUntil("comment", () -> comments(a).contains("画得真棒"));

        CommentListView list = row(a).findViewById(R.id.commentList);
        // Child 0 is the parent's comment, so pressing it opens a reply. The own comment added
        // just before is child 1, and the reply becomes the third child.
        list.getChildAt(0).performClick(); // the parent's comment: a reply
        send("谢谢家长");
        waitUntil("reply", () -> comments(a).contains("回复 王建国"));
        assertEquals(3, ((CommentListView) row(a).findViewById(R.id.commentList)).getChildCount());

        ((CommentListView) row(a).findViewById(R.id.commentList)).getChildAt(1).performClick(); // own: delete
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("deleted", () -> !comments(a).contains("画得真棒"));
        assertTrue(comments(a).contains("谢谢家长"));
    }
}
