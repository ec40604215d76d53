package com.calvalia.tuitui.ui.home.work.review.main;

import com.calvalia.tuitui.ui.home.work.review.ReviewTestBase;
import com.calvalia.tuitui.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StudentMainActivityTest extends ReviewTestBase {

    /** The page shows the student's name and both tabs load. */
    @Test
    public void opensStudentPage() throws Exception {
        loginAs("13800138000");
        StudentMainActivity a = launch(StudentMainActivity.class, student("3001", "4001"));
        waitUntil("name", () -> "王小明".equals(text(a, R.id.tv_name)));
        assertEquals("王小明", text(a, R.id.title));
        waitUntil("feed", () -> rows(a.getWindow().getDecorView(), R.id.recyclerView) == 1);
        click(a, R.id.rb_photo);
        // two photos of 王小明, taken on two days: two headers
        waitUntil("photos", () -> rows(a.getWindow().getDecorView(), R.id.iv_course_photo) == 4);
    }
}
