/*
 * Robolectric tests that drive the complaints list through its first pages, filter tags, own-post
 * deletion, publishing, the detail screen and the vote screen, asserting the texts and counts each
 * step shows. Each test logs in, launches the list and waits for its first page of ten rows before
 * tapping rows, menu tags, dialogs and child activities. The static helpers find and bind a row's
 * view holder, read its text, pick a tag, fill the publish form and send a comment. DynamicTest
 * imports several of them. The list is held once and polled while its adapter reloads behind it.
 */
package com.calvalia.tuitui.ui.home.my.complaints;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.CircleViewHolder;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import android.widget.TextView;

import com.calvalia.tuitui.ui.home.my.complaints.detail.DynamicDetailsActivity;
import com.calvalia.tuitui.ui.home.my.complaints.publish.PublishComplaintsActivity;
import com.calvalia.tuitui.ui.home.my.complaints.vote.VoteActivity;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.ImageViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.URLViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComplaintsTest extends AppTestBase {

    /**
     * Returns the inner RecyclerView of the content SuperRecyclerView; tests keep this one
     * reference and poll its adapter count across reloads and filter changes.
     */
    static RecyclerView rows(MakeComplaintsActivity a) {
        return ((SuperRecyclerView) a.findViewById(R.id.recycle_view_content)).getRecyclerView();
    }

    /**
     * The cast throws ClassCastException if the bound holder is of another type, and the result is
     * null when holder could not bind position i.
     */
    public static CircleViewHolder row(RecyclerView rv, int i) {
        return (CircleViewHolder) holder(rv, i);
    }

    /** The text of row i, "" while there is no such row. */
    public static String content(RecyclerView rv, int i) {
        // Checking the item count first means an index past the end yields "" rather than
        // scrolling to a missing position, so waitUntil lambdas can poll this while the list is
        // still empty or reloading; a holder that stays unbound also gives "".
        CircleViewHolder h = rv.getAdapter().getItemCount() > i ? row(rv, i) : null;
        return h == null ? "" : h.contentTv.getText().toString();
    }

    public static RecyclerView.ViewHolder holder(RecyclerView rv, int i) {
        // Scrolling to a position near the end is what the paging tests use to make the list ask
        // for its next page.
        rv.scrollToPosition(i);
        idle();
        // An explicit measure and layout at 1080x1920 make the RecyclerView lay out and bind the
        // scrolled-to position, so findViewHolderForAdapterPosition can return it; it returns null
        // if i is still not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i);
    }

    /**
     * Taps entry i of the filter menu (the second list, five entries), after which the content
     * list reloads and callers wait for its new count.
     */
    static void tag(MakeComplaintsActivity a, int i) {
        RecyclerView menu = a.findViewById(R.id.recycle_view);
        holder(menu, i).itemView.performClick();
        idle();
    }

    @Test
    public void browseFilterAndDeleteOwn() throws Exception {
        loginAs("13800138000");
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.tab_my);
        waitUntil("complaint entry", () -> main.findViewById(R.id.feedback_layout).getVisibility() == View.VISIBLE);
        click(main, R.id.feedback_layout);
        MakeComplaintsActivity a = follow(main, MakeComplaintsActivity.class);
        RecyclerView rv = rows(a);
        // Ten rows is the full first page that every test here waits for before acting.
        waitUntil("first page", () -> rv.getAdapter().getItemCount() == 10);
        RecyclerView menu = a.findViewById(R.id.recycle_view);
        assertEquals(5, menu.getAdapter().getItemCount());
        assertEquals("寒假班开课时间投票", ((com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.URLViewHolder) row(rv, 0)).urlContentTv.getText().toString());

        tag(a, 1); // 我发布的
        waitUntil("mine", () -> rv.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("张晓明", row(rv, i).nameTv.getText().toString());
        }
        // Waits three seconds of wall clock so the list's own reload after the tag change has
        // settled before rows are deleted and counted.
        long reloaded = System.currentTimeMillis() + 3000;
        waitUntil("the list's own reload", () -> System.currentTimeMillis() > reloaded);

        row(rv, 0).deleteBtn.performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // dialog_left is the confirming button: the count drops only after it is pressed.
        confirm.findViewById(R.id.dialog_left).performClick();
        waitUntil("deleted", () -> rv.getAdapter().getItemCount() == 2);
        // Trace: rows A,B,C; deleting position 0 leaves B,C, so position 1 is now C, and deleting
        // it leaves only B, the corridor complaint checked below.
        row(rv, 1).deleteBtn.performClick(); // the row that moved up
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        waitUntil("deleted again", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("走廊的灯坏了两盏，晚上有点暗。", content(rv, 0));

        // Entry 3 filters by type; the surviving corridor complaint is first among its three rows.
        tag(a, 3); // 环境
        waitUntil("by type", () -> rv.getAdapter().getItemCount() == 3);
        assertEquals("走廊的灯坏了两盏，晚上有点暗。", row(rv, 0).contentTv.getText().toString());
    }

    /** Fills text, then picks topic number {@code topic} in the topic dialog. */
    static void write(PublishComplaintsActivity p, String text, int topic) {
        // Publishing needs both text and a topic, so the button is checked off with text alone and
        // on after the pick; the topic dialog offers three topics.
        type(p, R.id.et_content, text);
        assertFalse("publish without a topic", p.findViewById(R.id.tv_commit).isEnabled());
        click(p, R.id.select_topic_layout);
        RecyclerView topics = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        assertEquals(3, topics.getAdapter().getItemCount());
        holder(topics, topic).itemView.performClick();
        idle();
        assertTrue(p.findViewById(R.id.tv_commit).isEnabled());
    }

    @Test
    public void publishTextThenImages() throws Exception {
        loginAs("13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MakeComplaintsActivity a = launch(MakeComplaintsActivity.class, null);
        RecyclerView rv = rows(a);
        waitUntil("first page", () -> rv.getAdapter().getItemCount() == 10);
        // Binding the last of ten rows makes the list load the second page, which brings the count
        // to 13.
        row(rv, 9);
        waitUntil("second page", () -> rv.getAdapter().getItemCount() == 13);
        row(rv, 12); // the third page is empty: paging stops
        // Waits three seconds for the empty third-page request to come back, so it cannot land
        // after the publish below.
        long asked = System.currentTimeMillis() + 3000;
        waitUntil("the empty next page", () -> System.currentTimeMillis() > asked);

        click(a, R.id.ll_publish_layout);
        PublishComplaintsActivity p = follow(a, PublishComplaintsActivity.class);
        write(p, "食堂的饭菜偏咸", 2);
        assertEquals("服务", text(p, R.id.tv_topic_type));
        click(p, R.id.tv_commit);
        waitUntil("published", p::isFinishing);
        // The new post is inserted at position 0; content returns "" until a row exists, so the
        // wait polls safely.
        waitUntil("on top", () -> "食堂的饭菜偏咸".equals(content(rv, 0)));
        // Paging still works after a publish: the count reaches 14, the 13 earlier rows plus the
        // new post.
        row(rv, 9);
        waitUntil("pages again", () -> rv.getAdapter().getItemCount() == 14);

        click(a, R.id.ll_publish_layout);
        PublishComplaintsActivity q = follow(a, PublishComplaintsActivity.class);
        write(q, "教室新换的桌椅", 1);
        // The picture button opens a chooser dialog whose album entry starts a gallery request for
        // a result.
        click(q, R.id.iv_pic);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        idle();
        // Writes a real 40x30 PNG into the cache directory so the Uri handed back points at a file
        // that can be decoded.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "desk.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Takes the intent the screen started and answers it with RESULT_OK and the file Uri, as a
        // gallery would.
        Intent pick = shadowOf(q).getNextStartedActivityForResult().intent;
        shadowOf(q).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        // The image area becomes visible only once the picked image is attached.
        assertEquals(View.VISIBLE, q.findViewById(R.id.ll_img_layout).getVisibility());
        click(q, R.id.tv_commit);
        waitUntil("published with an image", q::isFinishing);
        waitUntil("image row on top", () -> "教室新换的桌椅".equals(content(rv, 0)));
        assertTrue(row(rv, 0) instanceof ImageViewHolder);
    }

    /** Types into the open comment dialog and sends. */
    public static void comment(String text) {
        // Expects the comment dialog to be the latest dialog already, opened by the caller's tap;
        // sets its text and presses send.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.tv_content)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
        idle();
    }

    @Test
    public void likeCommentReplyAndDeleteOwnComment() throws Exception {
        loginAs("13800138000");
        MakeComplaintsActivity a = launch(MakeComplaintsActivity.class, null);
        RecyclerView rv = rows(a);
        waitUntil("first page", () -> rv.getAdapter().getItemCount() == 10);
        // Row 1 starts with one like and one comment, the baseline for the counts checked back on
        // the list.
        assertEquals("1", row(rv, 1).tvPraiseCount.getText().toString());
        assertEquals("1", row(rv, 1).tvCommentCount.getText().toString());

        row(rv, 1).llDynamicItem.performClick();
        DynamicDetailsActivity d = follow(a, DynamicDetailsActivity.class);
        RecyclerView comments = d.findViewById(R.id.rv_comment);
        // The header count "(1)" and one comment row both have to arrive before the detail is
        // usable.
        waitUntil("detail", () -> "(1)".equals(text(d, R.id.tv_comment_count)) && comments.getAdapter().getItemCount() == 1);
        assertEquals("1", text(d, R.id.tv_praise_count));
        // Sending with nothing typed must not post; it shows this toast instead.
        click(d, R.id.tv_send); // the empty bar
        assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast());

        // Tapping the bar opens the input dialog that comment fills.
        click(d, R.id.tv_text);
        comment("收到，会跟进");
        waitUntil("commented", () -> "(2)".equals(text(d, R.id.tv_comment_count)));

        // Tapping someone else's comment opens the input with a reply hint naming them.
        holder(comments, 0).itemView.findViewById(R.id.tv_comment).performClick(); // 李老师's comment: reply
        idle();
        assertEquals("回复 李老师", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getHint().toString());
        comment("好的");
        waitUntil("replied", () -> "(3)".equals(text(d, R.id.tv_comment_count)));
        // The reply lands as the third comment, rendered with a leading space before "回复".
        assertEquals(" 回复 李老师: 好的", ((TextView) holder(comments, 2).itemView.findViewById(R.id.tv_comment)).getText().toString());

        // Position 1 is the user's own "收到，会跟进"; tapping it offers delete, taking the count from
        // (3) to (2).
        holder(comments, 1).itemView.performClick(); // own comment: delete
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        waitUntil("comment deleted", () -> "(2)".equals(text(d, R.id.tv_comment_count)));

        click(d, R.id.ll_praise_layout);
        waitUntil("liked", () -> "2".equals(text(d, R.id.tv_praise_count)));

        // the list shows the new counts: 2 likes, 2 comments
        assertEquals("2", row(rv, 1).tvPraiseCount.getText().toString());
        // Comments: 1 at start, +1 comment, +1 reply, -1 deleted gives 2; likes: 1 +1 gives 2.
        assertEquals("2", row(rv, 1).tvCommentCount.getText().toString());

        row(rv, 2).llDynamicItem.performClick(); // no comments yet: the first one shows in the list
        DynamicDetailsActivity e = follow(a, DynamicDetailsActivity.class);
        waitUntil("no comments", () -> e.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        click(e, R.id.tv_text);
        comment("同意");
        waitUntil("first comment", () -> "(1)".equals(text(e, R.id.tv_comment_count)));
        // After the first comment the empty placeholder hides and the comment list shows.
        assertEquals(View.GONE, e.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.VISIBLE, e.findViewById(R.id.rv_comment).getVisibility());
    }

    /**
     * Reads a TextView by id inside row i of any RecyclerView; fails with a ClassCastException if
     * the view is not a TextView, or with a null pointer if the row is unbound.
     */
    static String cell(RecyclerView rv, int i, int id) {
        return ((TextView) holder(rv, i).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void voteShowsResultsAndCommentsOnce() throws Exception {
        loginAs("13800138000");
        MakeComplaintsActivity a = launch(MakeComplaintsActivity.class, null);
        RecyclerView rv = rows(a);
        waitUntil("first page", () -> rv.getAdapter().getItemCount() == 10);
        // The vote row shows how many people have voted before the user votes.
        assertEquals("2人已投票", ((URLViewHolder) row(rv, 0)).urlTvVoteCount.getText().toString());
        row(rv, 0).llDynamicItem.performClick();
        VoteActivity v = follow(a, VoteActivity.class);
        RecyclerView options = v.findViewById(R.id.rv_vote);
        RecyclerView comments = v.findViewById(R.id.rv_comment);
        waitUntil("options and comments", () -> options.getAdapter().getItemCount() == 3 && comments.getAdapter().getItemCount() == 1);
        assertEquals("1月15日", cell(options, 0, R.id.tv_vote_content));
        // Submitting stays off until at least one option is chosen.
        assertFalse(v.findViewById(R.id.tv_commit).isEnabled());

        // Choosing options 0 and 2 shows that more than one option can be selected.
        holder(options, 0).itemView.findViewById(R.id.ll_vote_layout).performClick();
        holder(options, 2).itemView.findViewById(R.id.ll_vote_layout).performClick();
        idle();
        assertTrue(v.findViewById(R.id.tv_commit).isEnabled());
        click(v, R.id.tv_commit);
        // The submit button disappears once results are shown, which is the signal that voting
        // finished.
        waitUntil("results", () -> v.findViewById(R.id.tv_commit).getVisibility() == View.GONE);
        idle();
        assertEquals("1票", cell(options, 0, R.id.tv_count));
        assertEquals("33%", cell(options, 0, R.id.tv_progress));
        assertEquals("2票", cell(options, 1, R.id.tv_count));
        // The check mark appears on the options this user chose: 2 is checked, 1 is not.
        assertEquals(View.VISIBLE, holder(options, 2).itemView.findViewById(R.id.icon_vote_check).getVisibility());
        assertEquals(View.GONE, holder(options, 1).itemView.findViewById(R.id.icon_vote_check).getVisibility());
        // Waits a second after the results so any comment reload has run, then checks the single
        // comment was not added a second time.
        long reloaded = System.currentTimeMillis() + 1000;
        waitUntil("the comments' reload", () -> System.currentTimeMillis() > reloaded);
        assertEquals(1, comments.getAdapter().getItemCount());

        click(v, R.id.tv_send); // the empty bar
        assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast());
        // Replying still works on the vote screen after results are shown.
        holder(comments, 0).itemView.findViewById(R.id.tv_comment).performClick(); // 赵老师's comment: reply
        idle();
        assertEquals("回复 赵老师", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getHint().toString());
    }

    @Test
    public void pagingWorksAgainAfterAShortFilter() throws Exception {
        loginAs("13800138000");
        MakeComplaintsActivity a = launch(MakeComplaintsActivity.class, null);
        RecyclerView rv = rows(a);
        waitUntil("first page", () -> rv.getAdapter().getItemCount() == 10);
        tag(a, 1); // 我发布的: 3 rows, the next page is empty
        waitUntil("mine", () -> rv.getAdapter().getItemCount() == 3);
        // Binding the last of the three rows asks for the next page, which is empty.
        row(rv, 2);
        long asked = System.currentTimeMillis() + 3000;
        waitUntil("the empty next page", () -> System.currentTimeMillis() > asked);
        tag(a, 0); // 全部 again
        // Switching back to entry 0 restores the ten-row first page, and row 9 must again load the
        // second page to reach 13.
        waitUntil("all", () -> rv.getAdapter().getItemCount() == 10);
        row(rv, 9);
        waitUntil("second page", () -> rv.getAdapter().getItemCount() == 13);
    }
}
