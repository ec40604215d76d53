/*
 * Drives the card editor screen after a login and checks both what the screen shows and the card
 * JSON the server keeps. Pickers are answered by returning a file URI as the result of the
 * screen's last started intent. The images are blank PNGs written to the cache dir, and the video
 * is 4096 zero bytes. Server answers arrive on other threads, so each step that waits on the
 * network goes through waitUntil, while purely local checks are asserted right away.
 */
package com.calvalia.tuitui.ui.home.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.server.StubServer;
import com.calvalia.tuitui.ui.home.account.card.AddCardActivity;
import com.calvalia.tuitui.ui.home.account.detail.CardDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CardTest extends AppTestBase {

    /**
     * Edit the card with a head image, a picture and a video; an empty name is refused; what
     * was saved shows on reopening and in the preview; the template screen loads.
     */
    @Test
    public void editPreviewReopenSaveTemplate() throws Exception {
        loginAs("13800138000");
        // Grants camera and storage access up front, so the screen's permission checks pass under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test reads this same object after each save, so it relies on this being the record
        // the server updates.
        JsonObject card = server.account("phone", "13800138000").getAsJsonObject("card");
        AddCardActivity edit = launch(AddCardActivity.class, title());
        waitUntil("card loaded", () -> text(edit, R.id.et_name).equals("张晓明"));

        click(edit, R.id.rl_head_layout);
        // The album option of the head-image dialog starts the picker that pick answers next.
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        pick(edit, file("head.png"));
        waitUntil("head image saved", () -> !StubServer.str(card, "headImgUrl").isEmpty());

        RecyclerView pics = edit.findViewById(R.id.rv_pics);
        // Under Robolectric the RecyclerView has no children until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls.
        pics.measure(0, 0);
        pics.layout(0, 0, 480, 400);
        pics.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        pick(edit, file("photo.png"));
        // One picture picked out of the five allowed reads "1/5".
        assertEquals("1/5", text(edit, R.id.tv_img_count));

        click(edit, R.id.rl_add_layout);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The file only needs to exist with some bytes for the picker result to be accepted as
            // a video.
            out.write(new byte[4096]);
        }
        pick(edit, video);
        waitUntil("video ready", () -> edit.findViewById(R.id.iv_play).getVisibility() == View.VISIBLE);

        // An empty name is refused with a toast at once, with no server round trip, so nothing
        // needs waiting for.
        type(edit, R.id.et_name, "");
        click(edit, R.id.tv_save);
        assertEquals("请先完善必填项!", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "张小明");
        // Earlier start requests are cleared, so the check below and follow see the preview's
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(edit, R.id.tv_preview);
        // The preview starts only after asynchronous work, hence the wait.
        waitUntil("preview opened", () -> shadowOf(edit).peekNextStartedActivity() != null);
        CardDetailActivity preview = follow(edit, CardDetailActivity.class);
        assertEquals("张小明", text(preview, R.id.tv_name));
        assertEquals("zhangxm_art", text(preview, R.id.tv_wchat));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rv_img).getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.iv_play).getVisibility());
        // Opening the preview has saved the card: the server record now has the new name, one
        // picture and one video.
        assertEquals("张小明", StubServer.str(card, "name"));
        assertEquals(1, card.getAsJsonArray("pictureList").size());
        assertEquals(1, card.getAsJsonArray("videoList").size());

        // A fresh editor loads from the server, which shows that the data was kept.
        AddCardActivity again = launch(AddCardActivity.class, title());
        waitUntil("card reloaded", () -> text(again, R.id.et_name).equals("张小明"));
        assertEquals("1/5", text(again, R.id.tv_img_count));
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_cover).getVisibility());
        click(again, R.id.tv_save);
        // Saving finishes the screen and returns to MainActivity.
        waitUntil("saved", again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Saving again with the same video leaves the count at one.
        assertEquals(1, card.getAsJsonArray("videoList").size());

        // The title bar's right button opens the template view of CardDetailActivity.
        click(again, R.id.tv_right_btn);
        CardDetailActivity template = follow(again, CardDetailActivity.class);
        waitUntil("template", () -> text(template, R.id.tv_name_2).equals("王小推"));
        assertEquals("名片模板", text(template, R.id.title));
    }

    /** 重录 saved with nothing recorded shows no voice, and the saved card has none either. */
    @Test
    public void emptyRerecordDropsTheVoice() throws Exception {
        loginAs("13800138000");
        JsonObject card = server.account("phone", "13800138000").getAsJsonObject("card");
        // Seeds the server record with a head image and a 5-second voice, so the screen opens with
        // 重录 shown.
        card.addProperty("headImgUrl", server.baseUrl() + "files/head.png");
        card.addProperty("voiceUrl", server.baseUrl() + "files/voice.wav");
        card.addProperty("voiceLen", "5");
        AddCardActivity edit = launch(AddCardActivity.class, title());
        waitUntil("voice loaded", () -> text(edit, R.id.tv_recording).equals("重录"));
        click(edit, R.id.tv_recording);
        // Presses the record dialog's save with nothing recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertEquals(View.GONE, edit.findViewById(R.id.rl_voice_layout).getVisibility());
        click(edit, R.id.tv_save);
        waitUntil("saved", edit::isFinishing);
        // The saved card carries an empty voiceUrl.
        assertEquals("", StubServer.str(card, "voiceUrl"));
    }

    private static Bundle title() {
        Bundle b = new Bundle();
        b.putString("title", "编辑名片");
        return b;
    }

    /** Answers the picker the screen started last with the given file. */
    private static void pick(Activity activity, File file) {
        // This takes the request off Robolectric's queue, so each call consumes exactly one
        // started picker.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    private static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 64x64 TYPE_INT_RGB image is all black, which is enough to be a valid PNG.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }
}
