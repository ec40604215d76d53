/*
 * Opens a student's page, goes to its edit page, renames the student through a name dialog and
 * flips the status through a confirm dialog. It then checks both pages. The student page stays
 * open under the edit page, so its name must update without being relaunched.
 */
package com.calvalia.tuitui.ui.home.work.review.main.edit;

import android.app.Dialog;
import android.widget.EditText;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.work.review.ReviewTestBase;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class EditStudentActivityTest extends ReviewTestBase {

    /** Rename the student and set them graduated; the edit page and the student page show it. */
    @Test
    public void editsNameAndStatus() throws Exception {
        loginAs("13800138000");
        StudentMainActivity a = launch(StudentMainActivity.class, student("3001", "4001"));
        waitUntil("student", () -> "王小明".equals(text(a, R.id.tv_name)));
        click(a, R.id.right_layout);
        EditStudentActivity e = follow(a, EditStudentActivity.class);
        waitUntil("loaded", () -> "王小明".equals(text(e, R.id.tv_note_name)));
        assertEquals("学习中", text(e, R.id.tv_status));

        click(e, R.id.rl_edit_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("王晓明");
        dialog.findViewById(R.id.tv_ok).performClick();
        waitUntil("renamed", () -> "王晓明".equals(text(e, R.id.tv_note_name)));

        click(e, R.id.ll_set_status);
        // Confirming turns 学习中 into 已毕业, and the status button then offers the way back, 设为学习中.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("graduated", () -> "已毕业".equals(text(e, R.id.tv_status)));
        assertEquals("设为学习中", text(e, R.id.tv_set_status));
        waitUntil("student page renamed", () -> "王晓明".equals(text(a, R.id.tv_name)));
    }
}
