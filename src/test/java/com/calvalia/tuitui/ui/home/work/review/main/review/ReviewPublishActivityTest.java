/*
 * Publishes a course review from two photos on the student page and checks that it tops the feed.
 * The student page is driven through an ActivityController, so the test can pause and stop it
 * while the publish page is in front. It then restarts, resumes and shows the page, as when
 * returning on a device; the feed is checked only after that return.
 */
package com.calvalia.tuitui.ui.home.work.review.main.review;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.work.review.ReviewTestBase;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReviewPublishActivityTest extends ReviewTestBase {

    /** A course review from two checked photos lands at the top of the student's feed. */
    @Test
    public void publishesReviewFromPhotos() throws Exception {
        loginAs("13800138000");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StudentMainActivity.class).putExtras(student("3001", "4001"));
        ActivityController<StudentMainActivity> page = Robolectric.buildActivity(StudentMainActivity.class, start).setup();
        StudentMainActivity a = page.get();
        waitUntil("student", () -> "王小明".equals(text(a, R.id.tv_name)));
        click(a, R.id.rb_photo);
        RecyclerView grid = list(a.getWindow().getDecorView(), R.id.iv_course_photo);
        waitUntil("photos", () -> grid.getAdapter().getItemCount() == 4);
        // ll_course_review starts picking photos. Rows 1 and 3 are the photos, rows 0 and 2 being
        // the day headers, and ll_check goes on with the two picked.
        click(a, R.id.ll_course_review);
        item(grid, 1).findViewById(R.id.iv_cover).performClick();
        item(grid, 3).findViewById(R.id.iv_cover).performClick();
        idle();
        click(a, R.id.ll_check);

        page.pause();
        ReviewPublishActivity p = follow(a, ReviewPublishActivity.class);
        page.stop();
        idle();
        assertEquals("王小明课评", text(p, R.id.title));
        // The picture list has one row beyond the picked photos, so two photos give three rows.
        assertEquals(2, rows(p.getWindow().getDecorView(), R.id.rv_pics) - 1);
        type(p, R.id.et_content, "两幅作品都很有进步");
        click(p, R.id.tv_commit);
        waitUntil("published", p::isFinishing);

        page.restart().resume().visible();
        RecyclerView feed = list(a.getWindow().getDecorView(), R.id.recyclerView);
        // Two posts: the one already in the feed and the new one at position 0. The review tab
        // must be the one selected on return.
        waitUntil("two posts", () -> feed.getAdapter().getItemCount() == 2);
        String top = texts(item(feed, 0));
        assertTrue(top, top.contains("两幅作品都很有进步"));
        assertTrue(((RadioButton) a.findViewById(R.id.rb_review)).isChecked());
    }
}
