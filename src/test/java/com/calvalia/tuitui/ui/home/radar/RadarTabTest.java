/*
 * These Robolectric tests drive the main activity's radar tab against the stub server that the
 * base class provides. Each test logs in as a seeded account and polls with waitUntil, because the
 * banner and feed load asynchronously. The first test pages the feed and taps rows, then checks
 * which screen or URL each row opens. The second edits the stored account's card between lifecycle
 * passes, so the tab has to reload its data when it resumes, not only when it is created.
 */
package com.calvalia.tuitui.ui.home.radar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.ConstantCode;
import com.calvalia.tuitui.ui.home.TabTestBase;
import com.calvalia.tuitui.ui.home.work.review.ReviewDetailActivity;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailActivity;
import com.calvalia.tuitui.ui.web.AgentWebActivity;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RadarTabTest extends TabTestBase {

    /**
     * Reads a TextView's current text under root. It throws ClassCastException if the id names
     * another kind of view, and NullPointerException if the id is absent.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Banner from the card percentage; behaviours grouped by day, paged; a row opens its target. */
    @Test
    public void bannerFeedPagingAndOpen() throws Exception {
        loginAs("13800138000");
        MainActivity main = launch(MainActivity.class, null);
        View radar = tab(main, R.id.tab_radar);
        waitUntil("banner", () -> text(radar, R.id.tv_progress).equals("69%"));
        assertEquals("名片很棒，建议分享裂变哦~", text(radar, R.id.tv_card_notice));
        RecyclerView feed = radar.findViewById(R.id.rv_radar_list);
        waitUntil("first page", () -> rows(feed) == 18);
        // Row 0 carries a date title and row 1 a person's name, so the feed interleaves day
        // headers with behaviour entries.
        assertEquals("2026-12-15", rowText(feed, 0, R.id.tv_title));
        assertEquals("王妈妈", rowText(feed, 1, R.id.tv_name));
        ((SmartRefreshLayout) radar.findViewById(R.id.refreshLayout)).autoLoadMore();
        // autoLoadMore fires the refresh layout's load-more callback as if the user had pulled up,
        // and waitPull is called before polling for the new rows.
        waitPull();
        // Going from 18 to 21 rows, and not 22, means the second page's entries joined the
        // existing day group without a new header row.
        waitUntil("second page in the same day group", () -> rows(feed) == 21);

        // Row 2 is the liked dynamic, so follow must find the review detail screen it starts, and
        // that screen's list then loads exactly one post.
        clickRow(feed, 2);
        RecyclerView post = ((SuperRecyclerView) follow(main, ReviewDetailActivity.class).findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil("the liked dynamic", () -> post.getAdapter() != null && post.getAdapter().getItemCount() == 1);
        clickRow(feed, 3);
        // A photo row only starts its activity, so the check reads the queued intent for its class
        // and its "did" extra.
        assertStarted(PhotoDetailActivity.class, "9101");
        clickRow(feed, 1);
        AgentWebActivity page = follow(main, AgentWebActivity.class);
        // The web row's URL is the news endpoint plus a cid query parameter taken from the entry.
        assertEquals(ConstantCode.CLIENT_NEWS + "?cid=c3001", page.getUrl());
    }

    /**
     * Pops the next intent from Robolectric's queue of started activities, so each call consumes
     * one intent. With nothing queued, intent is null and the next line throws
     * NullPointerException.
     */
    private static void assertStarted(Class<?> cls, String did) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(did, intent.getStringExtra("did"));
    }

    /** A card completed past 32% brings the feed back when the tab returns (it stayed hidden). */
    @Test
    public void feedComesBackOnceTheCardIsComplete() throws Exception {
        loginAs("13900139000");
        // The activity is built by hand instead of through launch so the test keeps the controller
        // and can later drive lifecycle transitions.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View radar = tab(main, R.id.tab_radar);
        // At the account's starting card completion, the tab shows the add-card tip and hides the
        // feed's refresh layout.
        waitUntil("add-card tip", () -> radar.findViewById(R.id.layout_add_card_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, radar.findViewById(R.id.refreshLayout).getVisibility());

        // Mutates the stub server's stored account directly, so the app only sees the new position
        // and WeChat fields on its next request.
        JsonObject card = server.account("phone", "13900139000").getAsJsonObject("card");
        card.addProperty("position", "课程顾问");
        card.addProperty("weChat", "li_art");
        // A full pause, stop, restart, start and resume cycle stands in for leaving and returning
        // to the tab, and the reload has to come from one of these callbacks.
        controller.pause().stop().restart().start().resume();
        // The two added fields lift completion to 38%, past the threshold named in the test's
        // comment, so the feed comes back and the tip hides.
        waitUntil("banner", () -> text(radar, R.id.tv_progress).equals("38%"));
        assertEquals(View.VISIBLE, radar.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(View.GONE, radar.findViewById(R.id.layout_add_card_tip).getVisibility());
    }
}
