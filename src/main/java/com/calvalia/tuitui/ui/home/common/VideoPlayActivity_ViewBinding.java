/*
 * Connects VideoPlayActivity's videoPlayer field to the view with id video_player and sets it back
 * to null on unbind. The one-argument constructor searches the window's decor view, so it only
 * works after the activity's content view is set. unbind may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.calvalia.tuitui.ui.home.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing from the layout.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
