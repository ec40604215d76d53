/*
 * Drives the photo detail pager from the all-photos grid: liking and commenting on a page, sending
 * an unsent photo to students, and checking that the page count matches the photos after a refresh
 * or a delete. Each test logs in, opens the grid with allPhotos, then opens the detail by pressing
 * a photo's cover. The grid's four rows yield two pages, so not every grid row becomes a page.
 * page looks a page's row up again each time, so each check reads the row as it is now bound.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.work.review.ReviewTestBase;
import com.calvalia.tuitui.ui.home.work.review.photo.AllPhotoActivity;
import com.calvalia.tuitui.ui.home.work.review.send.PhotoPublishActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoDetailActivityTest extends ReviewTestBase {

    /**
     * Status "0" opens the grid of all photos; the method returns only once the grid holds its
     * four rows.
     */
    static AllPhotoActivity allPhotos() {
        Bundle b = new Bundle();
        b.putString("status", "0");
        AllPhotoActivity a = launch(AllPhotoActivity.class, b);
        RecyclerView rv = a.findViewById(R.id.rv_photo_list);
        waitUntil("photos", () -> rv.getAdapter().getItemCount() == 4);
        return a;
    }

    static View page(PhotoDetailActivity d, int position) {
        return item(d.findViewById(R.id.rv_photo), position);
    }

    /** Page through, like, comment, and send the unsent photo to one of its students. */
    @Test
    public void pagesLikesCommentsSends() throws Exception {
        loginAs("13800138000");
        AllPhotoActivity a = allPhotos();
        item(a.findViewById(R.id.rv_photo_list), 3).findViewById(R.id.iv_cover).performClick();
        PhotoDetailActivity d = follow(a, PhotoDetailActivity.class);
        RecyclerView pages = d.findViewById(R.id.rv_photo);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals("2026-12-10 10:00:00", text(d, R.id.title));

        page(d, 1).findViewById(R.id.ll_praise_layout).performClick();
        // One like takes the count to "1", and the label turns to 取消, so the next press undoes the
        // like.
        waitUntil("liked", () -> "1".equals(text(page(d, 1).findViewById(R.id.tv_praise_count))));
        assertEquals("取消", text(page(d, 1).findViewById(R.id.tv_praise)));

        page(d, 1).findViewById(R.id.ll_comment_layout).performClick();
        idle();
        DialogFragment sheet = null;
        // The comment sheet is found among the activity's fragments; if several were
        // CommentFragments, the last one listed would be used.
        for (Object f : d.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentFragment) sheet = (DialogFragment) f;
        }
        View sheetView = sheet.getView();
        RecyclerView comments = sheetView.findViewById(R.id.recycle_view);
        waitUntil("comments", () -> comments.getAdapter().getItemCount() == 1);
        sheetView.findViewById(R.id.tv_text).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.tv_content)).setText("真可爱");
        input.findViewById(R.id.tv_send).performClick();
        waitUntil("commented", () -> comments.getAdapter().getItemCount() == 2);
        // The new comment is the second row, after the one already there, and shows the
        // commenter's name before the text.
        assertTrue(texts(item(comments, 1)).contains("张晓明: 真可爱"));
        waitUntil("count", () -> "2".equals(text(page(d, 1).findViewById(R.id.tv_commont_count))));
        sheet.dismiss();
        idle();

        // Paging back to page 0 changes the title to that photo's time; its send button then opens
        // the publish page with its two students listed.
        pages.smoothScrollToPosition(0);
        waitUntil("paged", () -> "2026-12-11 15:30:00".equals(text(d, R.id.title)));
        page(d, 0).findViewById(R.id.ll_send_layout).performClick();
        PhotoPublishActivity p = follow(d, PhotoPublishActivity.class);
        RecyclerView students = p.findViewById(R.id.rv_student);
        waitUntil("recipients", () -> students.getAdapter().getItemCount() == 2);
        item(students, 0).findViewById(R.id.rl_student).performClick(); // 王小明 off: only 李朵朵
        click(p, R.id.tv_send);
        waitUntil("sent", p::isFinishing);
        idle();
        // Once the send has finished the publish page, page 0 of the detail must show its bottom
        // layout.
        assertEquals(View.VISIBLE, page(d, 0).findViewById(R.id.bottom_layout).getVisibility());
    }

    /** After a pull to refresh, the detail pages through each photo once. */
    @Test
    public void refreshedGridPagesEachPhotoOnce() throws Exception {
        loginAs("13800138000");
        AllPhotoActivity a = allPhotos();
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the refresh the grid must again hold four rows and the detail two pages, one per
        // photo; a list holding each photo twice would give four.
        waitUntil("refreshed", () -> !((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).isRefreshing());
        RecyclerView rv = a.findViewById(R.id.rv_photo_list);
        waitUntil("photos", () -> rv.getAdapter().getItemCount() == 4);
        item(rv, 1).findViewById(R.id.iv_cover).performClick();
        PhotoDetailActivity d = follow(a, PhotoDetailActivity.class);
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
    }

    /** A photo deleted from the grid is not among the detail pages opened afterwards. */
    @Test
    public void deletedPhotoIsNotPaged() throws Exception {
        loginAs("13800138000");
        AllPhotoActivity a = allPhotos();
        RecyclerView rv = a.findViewById(R.id.rv_photo_list);
        // right_layout puts the grid into selection, where pressing a cover opens a popup with a
        // delete action instead of the detail.
        click(a, R.id.right_layout);
        item(rv, 1).findViewById(R.id.iv_cover).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_del_layout).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Deleting one photo leaves three rows. The remaining photo, now at row 2, opens a detail
        // with a single page.
        waitUntil("deleted", () -> rv.getAdapter().getItemCount() == 3);
        item(rv, 2).findViewById(R.id.iv_cover).performClick();
        PhotoDetailActivity d = follow(a, PhotoDetailActivity.class);
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
    }
}
