/*
 * Exercises the web page screen and the video player against files the stub server serves. The
 * page tests open the screen with type 2 and a URL, then call the JavaScript bridge object
 * registered as Native_TuiTui directly. They answer the picker or camera intent through the
 * activity shadow. A returned photo must come back to the page as a javascript: URL carrying a
 * base64 PNG data URI. The video test follows the play button of a video row in my dynamics and
 * checks the VideoView's URI against the server.
 */
package com.calvalia.tuitui.ui.home.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.JsBridgeInterface;
import com.calvalia.tuitui.ui.home.my.complaints.ComplaintsTest;
import com.calvalia.tuitui.ui.home.my.dynamic.DynamicActivity;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.VideoViewHolder;
import com.calvalia.tuitui.utils.Preferences;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.calvalia.tuitui.ui.web.AgentWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebAndVideoTest extends AppTestBase {

    /** The served page loads, the album call returns a picked image to it, back goes back in history. */
    @Test
    public void webPageAlbumBridgeAndBack() throws Exception {
        String url = server.baseUrl() + "h5/customer/news.html?cid=c3001";
        // The page is fetched over HTTP first, to prove the server serves it with the customer's
        // data and a call to the album bridge.
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html, html.contains("王妈妈") && html.contains("Native_TuiTui.openAlbum"));
        }
        AgentWebActivity page = openPage(url);
        ShadowWebView web = web(page);
        assertEquals(url, web.getLastLoadedUrl());

        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((JsBridgeInterface) web.getJavascriptInterface("Native_TuiTui")).openAlbum("");
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 8x8 PNG is written into the cache directory and returned as a file URI, the way a
        // gallery pick would return it.
        File picture = new File(page.getCacheDir(), "picked.png");
        writePng(new FileOutputStream(picture));
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForPhotoOnPage(web);

        // With history available, back must go back once in the WebView and keep the screen open.
        // Without history, back finishes the screen.
        web.setCanGoBack(true);
        click(page, R.id.back_layout);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        click(page, R.id.back_layout);
        assertTrue(page.isFinishing());
    }

    /** The camera call returns the photo the camera wrote to its output to the page. */
    @Test
    public void webPageCameraBridge() throws Exception {
        AgentWebActivity page = openPage(server.baseUrl() + "h5/customer/news.html?cid=c3001");
        ShadowWebView web = web(page);
        // The camera call is given both camera and storage permissions, while the album call above
        // gets only storage.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((JsBridgeInterface) web.getJavascriptInterface("Native_TuiTui")).openCamera("");
        idle();
        ShadowActivity.IntentForResult shot = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The capture intent names the URI where the photo should go. The PNG is written there and
        // RESULT_OK comes back with no data intent, so a photo on the page can only come from that
        // output.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePng(page.getContentResolver().openOutputStream(output));
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitForPhotoOnPage(web);
    }

    /** A video the picker returns but no app can resolve leaves the page as it was. */
    @Test
    public void webPageVideoBridgeWithUnresolvableVideo() throws Exception {
        String url = server.baseUrl() + "h5/customer/news.html?cid=c3001";
        AgentWebActivity page = openPage(url);
        ShadowWebView web = web(page);
        ((JsBridgeInterface) web.getJavascriptInterface("Native_TuiTui")).openVideo();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.gone/video/7")));
        idle();
        assertFalse(page.isFinishing());
        assertEquals(url, web.getLastLoadedUrl());
    }

    /** 播放 on my dynamics' seeded video row plays the video the server serves. */
    @Test
    public void videoPlays() throws Exception {
        loginAs("13800138000");
        Preferences.putString("mid", "2001");
        DynamicActivity dynamics = launch(DynamicActivity.class, null);
        RecyclerView rv = ((SuperRecyclerView) dynamics.findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil("first page", () -> rv.getAdapter().getItemCount() == 10);
        // Scans the bound rows from index 0 for the first one held by a VideoViewHolder.
        int i = 0;
        while (!(ComplaintsTest.holder(rv, i) instanceof VideoViewHolder)) i++;
        ((VideoViewHolder) ComplaintsTest.holder(rv, i)).ivVideoPlay.performClick();
        VideoPlayActivity player = follow(dynamics, VideoPlayActivity.class);
        VideoView view = find(player.findViewById(R.id.video_player), VideoView.class);
        // VideoView keeps its URI in the private field mUri, which is read by reflection.
        Uri played = ReflectionHelpers.getField(view, "mUri");
        assertEquals(Uri.parse(server.fileUrl("class.mp4")), played);
        // The played URI is requested again over HTTP, to check that the server answers it with
        // status 200.
        assertEquals(200, ((HttpURLConnection) new URL(played.toString()).openConnection()).getResponseCode());
        assertTrue(view.isPlaying());
    }

    /**
     * Launches the web screen with the string extras type 2 and the page URL.
     */
    private static AgentWebActivity openPage(String url) {
        Bundle extras = new Bundle();
        extras.putString("type", "2");
        extras.putString("url", url);
        return launch(AgentWebActivity.class, extras);
    }

    private static ShadowWebView web(AgentWebActivity page) {
        // Returns the shadow of the first WebView found depth-first under the page's layout view.
        return shadowOf(find(page.findViewById(R.id.layout), WebView.class));
    }

    /** Writes a small PNG, as the gallery or the camera would, and closes the stream. */
    private static void writePng(OutputStream stream) throws Exception {
        // Try-with-resources closes the stream even if compress throws. PNG is lossless, so the
        // quality argument of 100 has no effect.
        try (OutputStream out = stream) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void waitForPhotoOnPage(ShadowWebView web) {
        // The photo reaches the page through a javascript: call to getNativePhotoCallBack with a
        // PNG data URI, so only that prefix of the last loaded URL is matched.
        waitUntil("photo handed to the page", () -> web.getLastLoadedUrl().startsWith("javascript:getNativePhotoCallBack('data:image/png;base64,"));
    }

    /**
     * Pre-order, depth-first search: the root is tested first, then each child subtree in index
     * order. Returns the first match, or null when the tree holds none.
     */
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
