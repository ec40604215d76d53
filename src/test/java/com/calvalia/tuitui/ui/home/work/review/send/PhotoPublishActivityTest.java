/*
 * Tests the photo publish page, which lists one row per face found in the picked picture. From
 * those rows the teacher can send, save, move, create or bind students. Each test makes its own
 * picture: picture paints one 30-pixel colour strip per face and saves a PNG, and publish opens
 * the page on it. photos reads back every row of the all or unsent grid, so a test can check where
 * a saved photo ended up.
 */
package com.calvalia.tuitui.ui.home.work.review.send;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.work.review.ReviewTestBase;
import com.calvalia.tuitui.ui.home.work.review.bind.BindParentActivity;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailActivity;
import com.calvalia.tuitui.ui.home.work.review.move.MoveStudentActivity;
import com.calvalia.tuitui.ui.home.work.review.photo.AllPhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * NATIVE graphics make Bitmap drawing and PNG compression produce real pixels, so the saved
 * pictures carry the colour strips.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPublishActivityTest extends ReviewTestBase {

    /** A picture whose faces are colour strips (the stand-in's recogniser: red 王小明, green 李朵朵). */
    static String picture(int... colors) throws Exception {
        // Holds one 30x30 square per colour plus a white 30-pixel margin on the right. For red and
        // green the picture is 90x30, with red at x 0 to 30 and green at x 30 to 60.
        Bitmap b = Bitmap.createBitmap(30 * colors.length + 30, 30, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint();
        for (int i = 0; i < colors.length; i++) {
            p.setColor(colors[i]);
            c.drawRect(30 * i, 0, 30 * i + 30, 30, p);
        }
        // The nanoTime suffix gives each call its own file in the cache directory.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    static PhotoPublishActivity publish(String type, String path) {
        Bundle b = new Bundle();
        b.putString("pictureType", type);
        b.putString("path", path);
        return launch(PhotoPublishActivity.class, b);
    }

    /** All the texts of the all/unsent photos grid ("0" all, "1" unsent). */
    static String photos(String status) {
        Bundle b = new Bundle();
        b.putString("status", status);
        AllPhotoActivity a = launch(AllPhotoActivity.class, b);
        RecyclerView rv = a.findViewById(R.id.rv_photo_list);
        // A fresh grid is launched on each call. Every row is scrolled into view through item,
        // because rows off screen have no views to read.
        waitUntil("photos", () -> rv.getAdapter().getItemCount() > 0);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.append(texts(item(rv, i)));
        return out.toString();
    }

    /** The two recognised students are listed and checked; the photo is sent to them. */
    @Test
    public void sendsRecognisedPhoto() throws Exception {
        loginAs("13800138000");
        PhotoPublishActivity p = publish("image/png", picture(Color.RED, Color.GREEN));
        RecyclerView students = p.findViewById(R.id.rv_student);
        waitUntil("faces", () -> students.getAdapter().getItemCount() == 2);
        // Faces are listed in strip order and both are checked, hence the count (2).
        assertEquals("王小明\n李朵朵\n", texts(item(students, 0)) + texts(item(students, 1)));
        assertEquals("(2)", text(p, R.id.tv_receive_count));
        type(p, R.id.et_introduction, "户外写生");
        click(p, R.id.tv_send);
        waitUntil("sent", p::isFinishing);
        // A sent photo must appear among all photos but not among the unsent ones.
        assertTrue(photos("0").contains("户外写生"));
        assertFalse(photos("1").contains("户外写生"));
    }

    /** A saved photo is listed as unsent until it is deleted there. */
    @Test
    public void savesThenDeletesUnsent() throws Exception {
        loginAs("13800138000");
        PhotoPublishActivity p = publish("image/png", picture(Color.GREEN));
        // A single green strip gives a single row.
        waitUntil("face", () -> ((RecyclerView) p.findViewById(R.id.rv_student)).getAdapter().getItemCount() == 1);
        type(p, R.id.et_introduction, "先存着");
        click(p, R.id.tv_save);
        waitUntil("saved", p::isFinishing);

        Bundle b = new Bundle();
        b.putString("status", "1");
        AllPhotoActivity a = launch(AllPhotoActivity.class, b);
        RecyclerView rv = a.findViewById(R.id.rv_photo_list);
        // The unsent grid holds four rows once the saved photo is in, and row 1 carries its
        // description.
        waitUntil("unsent", () -> rv.getAdapter().getItemCount() == 4);
        assertTrue(texts(item(rv, 1)).contains("先存着"));
        click(a, R.id.right_layout);
        item(rv, 1).findViewById(R.id.iv_cover).performClick();
        idle();
        popupContent().findViewById(R.id.ll_del_layout).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("deleted", () -> rv.getAdapter().getItemCount() == 3);
        // After the delete the grid leaves selection, so the button reads 选择 again; pressing it
        // re-enters selection and the label becomes 取消.
        assertEquals("选择", text(a, R.id.tv_right_btn));
        click(a, R.id.right_layout);
        assertEquals("取消", text(a, R.id.tv_right_btn));
        assertFalse(photos("1").contains("先存着"));
    }

    static View popupContent() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** An unrecognised face moved to a student becomes that student's row, in its own place. */
    @Test
    public void movedFaceKeepsItsRow() throws Exception {
        loginAs("13800138000");
        PhotoPublishActivity p = publish("image/png", picture(Color.GREEN, Color.YELLOW));
        RecyclerView students = p.findViewById(R.id.rv_student);
        waitUntil("faces", () -> students.getAdapter().getItemCount() == 2);
        // Row 1 is the face not recognised from its strip; its state label opens a dialog of
        // choices.
        item(students, 1).findViewById(R.id.tv_state).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "移动到已有学生");
        MoveStudentActivity m = follow(p, MoveStudentActivity.class);
        RecyclerView all = m.findViewById(R.id.recycle_view);
        waitUntil("students", () -> all.getAdapter().getItemCount() > 0);
        // The first student in the move list is chosen and confirmed with tv_ok; the final check
        // expects that student to be 王小明.
        item(all, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitUntil("moved", m::isFinishing);
        idle();
        // The moved face stays at row 1 instead of being added as a new row or moved to the top.
        assertEquals("李朵朵\n王小明\n", texts(item(students, 0)) + texts(item(students, 1)));
    }

    /** An unrecognised face is created as a new student, then goes on to binding its parents. */
    @Test
    public void createsStudentFromFace() throws Exception {
        loginAs("13800138000");
        PhotoPublishActivity p = publish("image/png", picture(0xFF800080));
        RecyclerView students = p.findViewById(R.id.rv_student);
        waitUntil("face", () -> students.getAdapter().getItemCount() == 1);
        // The strip's colour is not matched to any student, so the row shows the dotted name and
        // 未创建.
        assertEquals("......\n未创建\n", texts(item(students, 0)));
        item(students, 0).findViewById(R.id.tv_state).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "创建学生");
        Dialog add = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) add.findViewById(R.id.et_name)).setText("孙小北");
        add.findViewById(R.id.tv_ok).performClick();
        // The created student keeps row 0 and is now 未绑定, and the page then goes on to parent
        // binding with source "bind".
        waitUntil("created", () -> texts(item(students, 0)).equals("孙小北\n未绑定\n"));
        BindParentActivity bind = follow(p, BindParentActivity.class);
        assertEquals("bind", bind.getIntent().getStringExtra("source"));
    }

    /** A named but unbound student bound from its row shows as bound, not another row. */
    @Test
    public void boundStudentKeepsItsRow() throws Exception {
        loginAs("13800138000");
        PhotoPublishActivity p = publish("image/png", picture(Color.GREEN, Color.BLUE));
        RecyclerView students = p.findViewById(R.id.rv_student);
        waitUntil("faces", () -> students.getAdapter().getItemCount() == 2);
        // Blue gives a named student with no parents, 张乐乐; its state label opens binding directly,
        // with no choice dialog.
        assertEquals("张乐乐\n未绑定\n", texts(item(students, 1)));
        item(students, 1).findViewById(R.id.tv_state).performClick();
        BindParentActivity bind = follow(p, BindParentActivity.class);
        RecyclerView parents = bind.findViewById(R.id.rv_parent);
        waitUntil("parents", () -> parents.getAdapter().getItemCount() > 0);
        item(parents, 0).findViewById(R.id.ll_layout).performClick();
        click(bind, R.id.tv_bind);
        Dialog confirm = ShadowDialog.getLatestDialog();
        item(confirm.findViewById(R.id.recycle_view), 0).performClick();
        // The second pick is made in whichever dialog is latest after the first, and tv_ok is then
        // pressed on confirm.
        item(ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view), 1).performClick();
        confirm.findViewById(R.id.tv_ok).performClick();
        waitUntil("bound", bind::isFinishing);
        idle();
        // Only one line remains: the state label is no longer shown, and texts skips hidden views.
        // The student stays at row 1.
        assertEquals("张乐乐\n", texts(item(students, 1)));
    }

    /** A video is saved with its cover (first frame), listed as a video, and saved again from its detail page as the same video. */
    @Test
    public void savesVideoWithCover() throws Exception {
        loginAs("13800138000");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        // The clip file is written with 4096 bytes. ShadowMediaMetadataRetriever is given a 16x9
        // frame at time 1 for that path, so reading a frame from it returns this bitmap instead of
        // decoding the file.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, frame);
        PhotoPublishActivity p = publish("video/mp4", video.getAbsolutePath());
        idle();
        type(p, R.id.et_introduction, "一段视频");
        click(p, R.id.tv_save_no_student);
        waitUntil("saved", p::isFinishing);

        Bundle b = new Bundle();
        b.putString("status", "0");
        AllPhotoActivity a = launch(AllPhotoActivity.class, b);
        RecyclerView rv = a.findViewById(R.id.rv_photo_list);
        waitUntil("photos", () -> rv.getAdapter().getItemCount() > 0);
        // The new video is read from row 1 of the grid, where its play icon must be shown.
        View first = item(rv, 1);
        assertTrue(texts(first).contains("一段视频"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_play).getVisibility());

        first.findViewById(R.id.iv_cover).performClick();
        PhotoDetailActivity d = follow(a, PhotoDetailActivity.class);
        item(d.findViewById(R.id.rv_photo), 0).findViewById(R.id.ll_send_layout).performClick();
        PhotoPublishActivity again = follow(d, PhotoPublishActivity.class);
        // The publish page reopened from the detail comes back with the saved description.
        waitUntil("description", () -> "一段视频".equals(text(again, R.id.et_introduction)));
        click(again, R.id.tv_save_no_student);
        waitUntil("saved again", again::isFinishing);
        // Counts occurrences by splitting with limit -1, which keeps trailing empty pieces: one
        // occurrence gives 2 pieces and two give 3. Exactly 1 means saving again updated the same
        // video instead of adding a copy.
        assertEquals(1, photos("0").split("一段视频", -1).length - 1);
    }
}
