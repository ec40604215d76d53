// Stand-in for YCVideoPlayer (org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager): keeps the player
// that started last so it can be released.
package org.yczbj.ycvideoplayerlib.manager;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public final class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private VideoPlayer current;

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager instance() {
        return INSTANCE;
    }

    public void setCurrentVideoPlayer(VideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    public void releaseVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** True when the back press was used by the player; this player has no full-screen mode, so never. */
    public boolean onBackPressed() {
        return false;
    }
}
