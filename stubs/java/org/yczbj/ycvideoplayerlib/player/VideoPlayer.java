// Stand-in for YCVideoPlayer (org.yczbj.ycvideoplayerlib.player.VideoPlayer): a FrameLayout playing a
// URL with android.widget.VideoView (the native player whichever player type is set), with the
// controller laid over it; remembers where each URL stopped for continueFromLastPosition.
package org.yczbj.ycvideoplayerlib.player;

import android.content.Context;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayer extends FrameLayout {
    /**
     * These positions live only in this static map, so they are lost when the process ends; the
     * library keeps them in SharedPreferences instead.
     */
    private static final Map<String, Integer> lastPositions = new HashMap<>();

    private final VideoView videoView;
    private VideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private boolean continueFromLastPosition = true;
    private float speed = 1f;
    private int playerType;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            if (Build.VERSION.SDK_INT >= 23 && speed != 1f) mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            if (controller != null) controller.onPlayStateChanged(false, true);
        });
        videoView.setOnCompletionListener(mp -> lastPositions.remove(url));
    }

    /** The library's player engine (111 IJK, 222 native); VideoView is used for both. */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    /**
     * The speed is only stored here and reaches the player at the next prepare, and only on API 23
     * or later where PlaybackParams exists; the library hands it to its IJK player at once.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setController(VideoPlayerController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        controller.setVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (url == null) return;
        VideoPlayerManager.instance().setCurrentVideoPlayer(this);
        videoView.setVideoURI(Uri.parse(url), headers);
        Integer position = lastPositions.get(url);
        if (continueFromLastPosition && position != null) videoView.seekTo(position);
        if (controller != null) controller.onPlayStateChanged(true, false);
        videoView.start();
    }

    public void togglePause() {
        if (videoView.isPlaying()) videoView.pause();
        else videoView.start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void release() {
        if (url != null) lastPositions.put(url, videoView.getCurrentPosition());
        videoView.stopPlayback();
    }
}
