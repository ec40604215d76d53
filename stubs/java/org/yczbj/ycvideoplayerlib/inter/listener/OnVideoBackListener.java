// Stand-in for YCVideoPlayer (org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener).
package org.yczbj.ycvideoplayerlib.inter.listener;

public interface OnVideoBackListener {
    void onBackClick();
}
