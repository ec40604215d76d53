package com.calvalia.tuitui.ui.home.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.JsBridgeInterface;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.server.StubServer;
import com.calvalia.tuitui.ui.web.AgentWebActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebAndVideoTest extends AppTestBase {

    /** Job 5: the served page loads, the album call returns a picked image to it, back goes back in history. */
    @Test
    public void webPageAlbumBridgeAndBack() throws Exception {
        String url = server.baseUrl() + "h5/customer/news.html?cid=c3001";
        try (InputStream in = new URL(url).openStream()) {
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html, html.contains("王妈妈") && html.contains("Native_TuiTui.openAlbum"));
        }
        Bundle extras = new Bundle();
        extras.putString("type", "2");
        extras.putString("url", url);
        AgentWebActivity page = launch(AgentWebActivity.class, extras);
        ShadowWebView web = shadowOf(find(page.findViewById(R.id.layout), WebView.class));
        assertEquals(url, web.getLastLoadedUrl());

        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((JsBridgeInterface) web.getJavascriptInterface("Native_TuiTui")).openAlbum("");
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(page.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil("picture handed to the page", () -> web.getLastLoadedUrl().startsWith("javascript:getNativePhotoCallBack('data:image/png;base64,"));

        web.setCanGoBack(true);
        click(page, R.id.back_layout);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        click(page, R.id.back_layout);
        assertTrue(page.isFinishing());
    }

    /** Job 6: the player plays the video of the "video" extra. */
    @Test
    public void videoPlays() {
        StubServer.Part part = new StubServer.Part();
        part.fileName = "class.mp4";
        part.bytes = new byte[16];
        String videoUrl = server.fileUrl(server.store(part));
        Video video = new Video();
        video.setVideoUrl(videoUrl);
        Bundle extras = new Bundle();
        extras.putString("video", new Gson().toJson(video));
        VideoPlayActivity player = launch(VideoPlayActivity.class, extras);
        VideoView view = find(player.findViewById(R.id.video_player), VideoView.class);
        assertEquals(Uri.parse(videoUrl), ReflectionHelpers.getField(view, "mUri"));
        assertTrue(view.isPlaying());
    }

    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}
