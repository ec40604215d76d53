/*
 * Connects ImagePreviewActivity's views to its fields using Butter Knife. The constructor looks up
 * the pager, guide group and right layout by id, and sends taps on the back layout to the
 * activity's click method. unbind clears all of these. A binding can be unbound only once, because
 * unbind nulls target and throws if it is called again.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  private View backLayoutView;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is not found under source, so a
    // layout lacking any of these views fails at bind time.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guideGroup, "field 'guideGroup'", LinearLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    // Kept so that unbind can detach the listener later.
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.guideGroup = null;
    target.rightLayout = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
