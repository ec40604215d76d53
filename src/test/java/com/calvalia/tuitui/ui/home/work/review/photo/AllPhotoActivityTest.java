/*
 * Checks that loading more past the last photo leaves the photos on screen, both in the all-photos
 * grid and in the student page's photo tab. It also checks that a refresh of the tab does not
 * double its photos in the detail. loadMore triggers a load under the given root and returns once
 * loading has stopped and the main looper is idle.
 */
package com.calvalia.tuitui.ui.home.work.review.photo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.work.review.ReviewTestBase;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainActivity;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AllPhotoActivityTest extends ReviewTestBase {

    static void loadMore(View root) {
        // The refresh layout is looked up under root, so passing fl_content limits the search to
        // the student page's content container.
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitUntil("loaded more", () -> !refresh.isLoading());
        idle();
    }

    /** Loading more past the last photo keeps the photos shown (the grid and the student's); a refresh keeps them once. */
    @Test
    public void loadingPastTheEndKeepsPhotos() throws Exception {
        loginAs("13800138000");
        Bundle b = new Bundle();
        b.putString("status", "0");
        AllPhotoActivity a = launch(AllPhotoActivity.class, b);
        RecyclerView rv = a.findViewById(R.id.rv_photo_list);
        waitUntil("photos", () -> rv.getAdapter().getItemCount() == 4);
        loadMore(a.getWindow().getDecorView());
        // The grid stays visible and the empty layout stays hidden, so a load that finds nothing
        // more must not count as an empty list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.empty_layout).getVisibility());

        StudentMainActivity s = launch(StudentMainActivity.class, student("3001", "4001"));
        click(s, R.id.rb_photo);
        waitUntil("student photos", () -> rows(s.getWindow().getDecorView(), R.id.iv_course_photo) == 4);
        loadMore(s.findViewById(R.id.fl_content));
        assertEquals(View.VISIBLE, s.findViewById(R.id.iv_course_photo).getVisibility());

        // after a pull to refresh, the student's photo detail pages through each photo once
        SmartRefreshLayout refresh = s.findViewById(R.id.fl_content).findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitUntil("refreshed", () -> !refresh.isRefreshing());
        RecyclerView grid = list(s.findViewById(R.id.fl_content), R.id.iv_course_photo);
        waitUntil("student photos again", () -> grid.getAdapter().getItemCount() == 4);
        item(grid, 1).findViewById(R.id.iv_cover).performClick();
        PhotoDetailActivity d = follow(s, PhotoDetailActivity.class);
        // Two pages for the two photos among the four rows, just as before the refresh.
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
    }
}
