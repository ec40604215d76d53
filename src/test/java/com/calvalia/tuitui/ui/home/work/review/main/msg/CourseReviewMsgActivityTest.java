/*
 * Follows a review message from the student page to the review it belongs to, then unlikes that
 * review. The detail's list is read through list because its id may be a SuperRecyclerView, whose
 * rows live in an inner RecyclerView.
 */
package com.calvalia.tuitui.ui.home.work.review.main.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.work.review.ReviewDetailActivity;
import com.calvalia.tuitui.ui.home.work.review.ReviewTestBase;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseReviewMsgActivityTest extends ReviewTestBase {

    /** The student's review messages; the comment on a review opens that review, liked there before. */
    @Test
    public void messageOpensItsPost() throws Exception {
        loginAs("13800138000");
        StudentMainActivity a = launch(StudentMainActivity.class, student("3001", "4001"));
        click(a, R.id.tv_msg);
        CourseReviewMsgActivity m = follow(a, CourseReviewMsgActivity.class);
        RecyclerView rv = m.findViewById(R.id.recycler_view);
        waitUntil("messages", () -> rv.getAdapter().getItemCount() == 3);
        // Row 2 of the three messages is the parent's comment on the review; pressing it opens
        // that review's detail.
        View row = item(rv, 2);
        assertTrue(texts(row).contains("谢谢老师，孩子回家一直在说！"));
        row.performClick();
        ReviewDetailActivity d = follow(m, ReviewDetailActivity.class);
        RecyclerView post = list(d.getWindow().getDecorView(), R.id.recyclerView);
        waitUntil("post", () -> post.getAdapter().getItemCount() == 1);
        String shown = texts(item(post, 0));
        assertTrue(shown, shown.contains("小明今天学会了水彩晕染") && shown.contains("谢谢老师"));
        item(post, 0).findViewById(R.id.snsBtn).performClick();
        // Choosing 取消 in the like popup removes only this account's like (张晓明); the other like,
        // 王建国, must stay.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "取消");
        waitUntil("unliked", () -> !texts(item(post, 0)).contains("张晓明"));
        assertTrue(texts(item(post, 0)).contains("王建国"));
    }
}
