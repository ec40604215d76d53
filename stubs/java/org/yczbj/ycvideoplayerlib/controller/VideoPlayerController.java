// Stand-in for YCVideoPlayer (org.yczbj.ycvideoplayerlib.controller.VideoPlayerController): the overlay
// over the video: a top bar (back, title), a cover image shown until playback starts, a loading
// indicator while preparing, and a tap that pauses or resumes.
package org.yczbj.ycvideoplayerlib.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class VideoPlayerController extends FrameLayout {
    private final ImageView cover;
    private final LinearLayout top;
    private final TextView title;
    private final ProgressBar loading;
    private OnVideoBackListener backListener;
    private VideoPlayer player;

    public VideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("<");
        back.setTextColor(Color.WHITE);
        back.setPadding(24, 16, 24, 16);
        back.setOnClickListener(v -> {
            if (backListener != null) backListener.onBackClick();
        });
        top.addView(back);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        top.addView(title);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // A tap here pauses or resumes playback, whereas the library's controller uses a tap on
        // itself to show or hide its top and bottom bars.
        setOnClickListener(v -> {
            if (player != null) player.togglePause();
        });
    }

    public void setVideoPlayer(VideoPlayer player) {
        this.player = player;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The loading indicator style; one style here. */
    public void setLoadingType(int type) {
    }

    public void setTopVisibility(boolean visible) {
        top.setVisibility(visible ? VISIBLE : GONE);
    }

    public ImageView imageView() {
        return cover;
    }

    public void setOnVideoBackListener(OnVideoBackListener listener) {
        backListener = listener;
    }

    /** Called by the player: preparing shows the loader, playing hides cover and loader. */
    public void onPlayStateChanged(boolean preparing, boolean playing) {
        loading.setVisibility(preparing ? VISIBLE : GONE);
        if (playing) cover.setVisibility(View.GONE);
    }
}
