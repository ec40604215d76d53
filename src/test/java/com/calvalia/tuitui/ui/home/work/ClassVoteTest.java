/*
 * These Robolectric tests cover the class vote screen against the stub server. open() logs in,
 * launches the screen and waits for three option rows and one comment. The tests vote with a
 * question and read the result counts, then post a comment and open a reply through the input
 * dialog. Two tests seed the server's first poll beforehand: a ballot under "10001" makes the
 * screen open in its voted state, and removing the poll's comments starts it with none.
 */
package com.calvalia.tuitui.ui.home.work;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.server.StubServer;
import com.calvalia.tuitui.ui.home.work.cls.ClassManagerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The class vote page (the work tab's 班级投票): vote with a question, then comment. */
@Config(qualifiers = "w360dp-h800dp")
public class ClassVoteTest extends AppTestBase {

    private ClassManagerActivity open() throws Exception {
        loginAs("13800138000");
        ClassManagerActivity vote = launch(ClassManagerActivity.class, null);
        // Waits for both lists together, three option rows and one comment, so that neither is
        // read while still empty.
        waitUntil("options and comments", () -> ((RecyclerView) vote.findViewById(R.id.rv_vote)).getChildCount() == 3
                && ((RecyclerView) vote.findViewById(R.id.rv_comment)).getAdapter().getItemCount() == 1);
        return vote;
    }

    @Test
    public void voteWithQuestionThenComment() throws Exception {
        ClassManagerActivity vote = open();
        RecyclerView options = vote.findViewById(R.id.rv_vote);
        // Submit starts disabled, and after picking option 1 and typing a question it becomes
        // enabled.
        assertTrue(!vote.findViewById(R.id.tv_commit).isEnabled());
        options.getChildAt(1).findViewById(R.id.ll_vote_layout).performClick();
        type(vote, R.id.et_problem, "周末能加一节课吗？");
        assertTrue(vote.findViewById(R.id.tv_commit).isEnabled());
        click(vote, R.id.tv_commit);
        // After submitting, the screen switches to results: the comment bar appears and the option
        // rows show their progress layouts.
        waitUntil("results", () -> vote.findViewById(R.id.ll_comment_layout).getVisibility() == View.VISIBLE
                && options.getChildAt(1).findViewById(R.id.ll_progress_layout).getVisibility() == View.VISIBLE);
        // Option 1 showing 2 votes at 67% fits 3 votes in all, since 2 of 3 rounds to 67%.
        assertEquals("2票", WorkViews.text(options.getChildAt(1).findViewById(R.id.tv_count)));
        assertEquals("67%", WorkViews.text(options.getChildAt(1).findViewById(R.id.tv_progress)));
        assertEquals(View.VISIBLE, options.getChildAt(1).findViewById(R.id.icon_vote_check).getVisibility());
        // Voting reloads the comments, and the count moves from the initial "(1)" to "(2)".
        waitUntil("comments reloaded", () -> "(2)".equals(text(vote, R.id.tv_comment_count)));

        click(vote, R.id.tv_text);
        // The comment bar's text view opens an input dialog, where tv_content holds the text and
        // tv_send posts it.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.tv_content)).setText("谢谢老师");
        input.findViewById(R.id.tv_send).performClick();
        waitUntil("comment added", () -> "(3)".equals(text(vote, R.id.tv_comment_count)));
        assertEquals(3, ((RecyclerView) vote.findViewById(R.id.rv_comment)).getAdapter().getItemCount());

        RecyclerView comments = vote.findViewById(R.id.rv_comment);
        comments.getChildAt(0).findViewById(R.id.tv_comment).performClick(); // 王建国's comment: reply
        idle();
        // Tapping an existing comment opens the input dialog in reply mode, with a hint naming
        // that comment's author.
        assertEquals("回复 王建国", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getHint().toString());
    }

    /** Once voted: 发送 on the empty bar asks for text (it threw before), and back closes the page. */
    @Test
    public void afterVotingEmptySendAsksForTextAndBackLeaves() throws Exception {
        // The ballot array has to be added under "10001" before "A" can be appended to it. Both
        // steps happen before the screen opens, so it loads already voted.
        server.data("work").getAsJsonArray("votes").get(0).getAsJsonObject()
                .getAsJsonObject("ballots").add("10001", new com.google.gson.JsonArray());
        server.data("work").getAsJsonArray("votes").get(0).getAsJsonObject()
                .getAsJsonObject("ballots").getAsJsonArray("10001").add("A");
        ClassManagerActivity vote = open();
        waitUntil("voted mode", () -> vote.findViewById(R.id.ll_comment_layout).getVisibility() == View.VISIBLE);
        // Sending with nothing typed must only show the toast and leave the screen open.
        click(vote, R.id.tv_send);
        assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast());
        click(vote, R.id.back_layout);
        assertTrue(vote.isFinishing());
    }

    /** Once voted, the first comment on a thread without any shows in the list, not under "还没有评论". */
    @Test
    public void firstCommentShowsInTheList() throws Exception {
        JsonObject poll = server.data("work").getAsJsonArray("votes").get(0).getAsJsonObject();
        JsonArray comments = server.data("social").getAsJsonArray("comments");
        // Walks backwards so that remove(i) does not shift entries not yet visited. Every comment
        // whose targetId equals the poll's did is dropped.
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (StubServer.str(comments.get(i).getAsJsonObject(), "targetId").equals(StubServer.str(poll, "did"))) comments.remove(i);
        }
        JsonArray mine = new JsonArray();
        mine.add("A");
        poll.getAsJsonObject("ballots").add("10001", mine); // voted: the comment bar shows
        // Logs in and launches by hand instead of calling open(), because open() waits for one
        // comment and this poll now has none.
        loginAs("13800138000");
        ClassManagerActivity vote = launch(ClassManagerActivity.class, null);
        // The visible empty layout confirms the no-comments state before the first post.
        waitUntil("voted, no comments", () -> vote.findViewById(R.id.ll_comment_layout).getVisibility() == View.VISIBLE
                && vote.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        click(vote, R.id.tv_text);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.tv_content)).setText("第一条评论");
        input.findViewById(R.id.tv_send).performClick();
        waitUntil("comment added", () -> "(1)".equals(text(vote, R.id.tv_comment_count)));
        // The first comment has to make the list visible and hide the empty layout, not only
        // update the count.
        assertEquals(View.VISIBLE, vote.findViewById(R.id.rv_comment).getVisibility());
        assertEquals(View.GONE, vote.findViewById(R.id.empty_layout).getVisibility());
    }
}
