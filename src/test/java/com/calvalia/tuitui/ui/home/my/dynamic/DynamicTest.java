/*
 * Robolectric tests of the personal post feed: browsing with paging, setting the cover from a
 * picked image, publishing text and image posts, liking, commenting, replying and deleting. Before
 * each test signIn logs in and grants storage permission. open seeds Preferences and launches the
 * feed, and shown waits for the first ten posts and stores the list in the shared rv field that
 * the tests read through ComplaintsTest's row, content and holder helpers. pickImage answers the
 * gallery request with a freshly written PNG, confirm presses the dialog's confirming button,
 * popup taps an item in a post's action popup, and comments flattens a post's comment views.
 */
package com.calvalia.tuitui.ui.home.my.dynamic;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.my.dynamic.publish.DynamicPublishActivity;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.CircleViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.ImageViewHolder;
import com.calvalia.tuitui.utils.Preferences;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.calvalia.tuitui.ui.home.my.complaints.ComplaintsTest.comment;
import static com.calvalia.tuitui.ui.home.my.complaints.ComplaintsTest.content;
import static com.calvalia.tuitui.ui.home.my.complaints.ComplaintsTest.holder;
import static com.calvalia.tuitui.ui.home.my.complaints.ComplaintsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DynamicTest extends AppTestBase {

    /**
     * Set by shown, so a test must go through open or shown before calling row(rv, ...).
     */
    RecyclerView rv;

    @Before
    public void signIn() throws Exception {
        loginAs("13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    DynamicActivity open() {
        // what the My tab stores from the card details
        Preferences.putString("mid", "2001");
        Preferences.putString("user_name", "张晓明");
        Preferences.putString("head_img", "");
        return shown(launch(DynamicActivity.class, null));
    }

    /**
     * Returns its argument so it can wrap both a direct launch and follow(main, ...).
     */
    DynamicActivity shown(DynamicActivity a) {
        rv = ((SuperRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil("first page", () -> rv.getAdapter().getItemCount() == 10);
        return a;
    }

    /** Picks one new image in the gallery that {@code a} opened. */
    static void pickImage(Activity a, String name) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Expects a to have started the gallery request already, through its album button, before
        // this is called.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    static void confirm() {
        // dialog_left is the button that confirms each delete dialog used here.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        idle();
    }

    /**
     * Item 0 of the action popup likes or unlikes (it reads "取消" once liked), and item 1 opens the
     * comment input.
     */
    static void popup(CircleViewHolder h, int item) {
        h.snsBtn.performClick();
        ((ViewGroup) h.snsPopupWindow.getContentView()).getChildAt(item).performClick();
        idle();
    }

    /**
     * Joins each comment view's text with a trailing '|', e.g. "李老师: 画得真好！|", so whole comment
     * lists compare as one string.
     */
    static String comments(CircleViewHolder h) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < h.commentList.getChildCount(); i++) {
            out.append(((TextView) h.commentList.getChildAt(i)).getText()).append('|');
        }
        return out.toString();
    }

    @Test
    public void browseWithPaging() {
        // Comes in through the My tab's avatar instead of open, so the stored user details come
        // from that screen.
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.tab_my);
        waitUntil("card summary", () -> text(main, R.id.tv_name).equals("张晓明"));
        click(main, R.id.head_img);
        DynamicActivity a = shown(follow(main, DynamicActivity.class));
        assertEquals("张晓明", text(a, R.id.tv_uname));
        assertEquals(View.VISIBLE, a.findViewById(R.id.owner_photo).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_add_cover).getVisibility());
        assertEquals("冬季写生营开始报名", ((TextView) holder(rv, 0).itemView.findViewById(R.id.tv_url_content)).getText().toString());
        assertEquals(View.VISIBLE, row(rv, 0).tvCompany.getVisibility());
        assertEquals("今天的水彩课，孩子们画了冬天的西湖。", content(rv, 1));
        row(rv, 9);
        // The second page adds two posts: 10 + 2 = 12.
        waitUntil("second page", () -> rv.getAdapter().getItemCount() == 12);
        assertEquals("期末作品集开始整理啦。", content(rv, 11));
    }

    @Test
    public void setCoverFromPickedImage() throws Exception {
        DynamicActivity a = open();
        click(a, R.id.iv_cover);
        Dialog choose = ShadowDialog.getLatestDialog();
        // The cover chooser hides the video entry, leaving only image sources.
        assertEquals(View.GONE, choose.findViewById(R.id.video).getVisibility());
        choose.findViewById(R.id.album).performClick();
        idle();
        pickImage(a, "cover.png");
        waitUntil("cover shown", () -> a.findViewById(R.id.ll_add_cover).getVisibility() == View.GONE);
        // The picked cover is stored on the server under this user's mid.
        assertTrue(server.data("dyn").getAsJsonObject("covers").has("2001"));
    }

    @Test
    public void publishTextThenImages() throws Exception {
        DynamicActivity a = open();
        row(rv, 9);
        waitUntil("second page", () -> rv.getAdapter().getItemCount() == 12);
        row(rv, 11); // the third page is empty
        long asked = System.currentTimeMillis() + 3000;
        waitUntil("the empty next page", () -> System.currentTimeMillis() > asked);
        // text only: the picked image is taken out again on the publish screen
        click(a, R.id.publish_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        idle();
        pickImage(a, "first.png");
        DynamicPublishActivity p = follow(a, DynamicPublishActivity.class);
        RecyclerView pics = p.findViewById(R.id.rv_pics);
        assertEquals(2, pics.getAdapter().getItemCount()); // the image and the add cell
        // Removing the only picked image leaves just the add cell, and with no text yet publishing
        // is off.
        holder(pics, 0).itemView.findViewById(R.id.iv_del).performClick();
        idle();
        assertFalse(p.findViewById(R.id.tv_publish).isEnabled());
        // with nothing picked, 拍照 in the add cell's chooser takes a photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Position 0 is now the add cell, since the image was removed.
        holder(pics, 0).itemView.findViewById(R.id.iv_pic).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.shoot).performClick();
        idle();
        // The take-photo entry starts a camera capture request; the test leaves it unanswered and
        // publishes text only.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(p).getNextStartedActivityForResult().intent.getAction());
        type(p, R.id.et_content, "下午的手工课很热闹");
        // Text alone is enough to enable publishing.
        assertTrue(p.findViewById(R.id.tv_publish).isEnabled());
        click(p, R.id.tv_publish);
        waitUntil("published", p::isFinishing);
        waitUntil("text post on top", () -> "下午的手工课很热闹".equals(content(rv, 0)));
        row(rv, 9);
        // Paging after the publish: the 12 earlier posts plus the new one give 13.
        waitUntil("pages again", () -> rv.getAdapter().getItemCount() == 13);

        click(a, R.id.publish_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        idle();
        pickImage(a, "second.png");
        DynamicPublishActivity q = follow(a, DynamicPublishActivity.class);
        type(q, R.id.et_content, "孩子们的新作品");
        click(q, R.id.tv_publish);
        waitUntil("published with an image", q::isFinishing);
        waitUntil("image post on top", () -> "孩子们的新作品".equals(content(rv, 0)));
        assertTrue(row(rv, 0) instanceof ImageViewHolder);
        // The image post shows exactly the one picked image.
        assertEquals(1, ((ImageViewHolder) row(rv, 0)).multiImageView.getChildCount());
    }

    @Test
    public void likeCommentReplyDeleteCommentAndPost() {
        open();
        CircleViewHolder post = row(rv, 1);
        // Post 1 starts liked by one other person only.
        assertEquals("♡ 李老师", post.praiseListView.getText().toString());
        popup(post, 0);
        waitUntil("liked", () -> "♡ 李老师, 张晓明".equals(row(rv, 1).praiseListView.getText().toString()));
        assertEquals("取消", ((TextView) ((ViewGroup) row(rv, 1).snsPopupWindow.getContentView()).getChildAt(0)).getText().toString());
        popup(row(rv, 1), 0);
        waitUntil("unliked", () -> "♡ 李老师".equals(row(rv, 1).praiseListView.getText().toString()));

        popup(row(rv, 1), 1);
        comment("颜色真好看");
        // The new comment appears after the existing one, prefixed by the user's name.
        waitUntil("commented", () -> comments(row(rv, 1)).equals("李老师: 画得真好！|张晓明: 颜色真好看|"));

        // Tapping another person's comment opens a reply with a hint naming them.
        row(rv, 1).commentList.getChildAt(0).performClick();
        idle();
        assertEquals("回复 李老师", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getHint().toString());
        comment("谢谢");
        waitUntil("replied", () -> comments(row(rv, 1)).endsWith("|张晓明 回复 李老师: 谢谢|"));

        // Child 1 is now the user's own comment; tapping it asks to delete it.
        row(rv, 1).commentList.getChildAt(1).performClick();
        idle();
        confirm();
        waitUntil("own comment deleted", () -> comments(row(rv, 1)).equals("李老师: 画得真好！|张晓明 回复 李老师: 谢谢|"));

        row(rv, 1).deleteBtn.performClick();
        idle();
        confirm();
        waitUntil("post deleted", () -> "新学期课程表已经发到家长群啦。".equals(content(rv, 1)));
        // Records the count so the second deletion can be checked by count alone.
        int posts = rv.getAdapter().getItemCount();
        row(rv, 1).deleteBtn.performClick();
        idle();
        confirm();
        waitUntil("next post deleted", () -> rv.getAdapter().getItemCount() == posts - 1);
        row(rv, 1).deleteBtn.performClick(); // the post that moved up
        idle();
        confirm();
        waitUntil("it is deleted", () -> "本周优秀作品展示。".equals(content(rv, 1)));
    }

    @Test
    public void unlikeRemovesOwnLikeLoadedFromServer() {
        open();
        assertEquals("♡ 张晓明, 李老师", row(rv, 2).praiseListView.getText().toString());
        popup(row(rv, 2), 0);
        waitUntil("unliked", () -> !row(rv, 2).praiseListView.getText().toString().contains(", "));
        assertEquals("♡ 李老师", row(rv, 2).praiseListView.getText().toString());
    }

    @Test
    public void unlikeLandsOnPostThatMovedUp() {
        open();
        assertEquals("♡ 张晓明, 李老师", row(rv, 2).praiseListView.getText().toString());
        row(rv, 1).deleteBtn.performClick();
        idle();
        confirm();
        waitUntil("post deleted", () -> "新学期课程表已经发到家长群啦。".equals(content(rv, 1)));
        popup(row(rv, 1), 0); // the post that moved up
        waitUntil("unliked", () -> "♡ 李老师".equals(row(rv, 1).praiseListView.getText().toString()));
    }
}
