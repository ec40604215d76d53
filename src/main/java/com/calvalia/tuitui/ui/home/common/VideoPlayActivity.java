/*
 * Plays a single video passed in as JSON under the "video" intent extra. initData parses that
 * extra into a Video and gives its URL to the bound VideoPlayer along with a new controller, then
 * starts playback. Back presses go to VideoPlayerManager first and only then to the normal
 * activity back. onStop releases the shared player, so playback does not continue once the screen
 * is no longer visible.
 */
package com.calvalia.tuitui.ui.home.common;

import android.os.Bundle;

import butterknife.BindView;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.utils.GsonUtil;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.video_player)
    VideoPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        // With no extras the player is never set up or started, and the screen stays empty.
        if (bundle == null) {
            return;
        }
        // GsonToBean parses whatever string is stored under "video"; the resulting Video must
        // carry the playable URL used below.
        Video video = GsonUtil.GsonToBean(bundle.getString("video"), Video.class);
        initVideoPlayer(video);
    }

    private void initVideoPlayer(Video mData) {
        videoPlayer.setPlayerType(222);
        String url = mData.getVideoUrl();
        videoPlayer.setUp(url,null);
        // Playback starts from the beginning rather than from a remembered position.
        videoPlayer.continueFromLastPosition(false);

        videoPlayer.setSpeed(1.0f);
        VideoPlayerController mController = new VideoPlayerController(this);
        mController.setTitle("高仿优酷视频播放页面");
        mController.setLoadingType(1);
        //隐藏顶部布局
        mController.setTopVisibility(false);
        //切换背景颜色
        mController.imageView().setBackgroundResource(R.color.black);
        // The controller's back button calls onBackPressed, so it takes the same manager-first
        // path as the hardware back key.
        mController.setOnVideoBackListener(new OnVideoBackListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
        videoPlayer.setController(mController);
        videoPlayer.start();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returning false keeps the base activity from offering swipe-back on this screen.
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player held by the manager whenever the activity stops.
        VideoPlayerManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager consumes the back press, the activity stays open.
        if (VideoPlayerManager.instance().onBackPressed()) return;
        super.onBackPressed();
    }
}
