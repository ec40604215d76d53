/*
 * Connects MakeComplaintsActivity's annotated fields and click handler to views in its layout, and
 * undoes that in unbind. Views are looked up by resource id, and the lookup fails if one is
 * missing or of another type. Clicks on the publish layout go through a debouncing listener into
 * target.click. unbind may run only once: a second call throws, and after the first the activity's
 * view fields are null.
 */
package com.calvalia.tuitui.ui.home.my.complaints;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MakeComplaintsActivity_ViewBinding implements Unbinder {
  private MakeComplaintsActivity target;

  private View viewPublishLayout;

  @UiThread
  public MakeComplaintsActivity_ViewBinding(MakeComplaintsActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeComplaintsActivity_ViewBinding(final MakeComplaintsActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.iconPublish = Utils.findRequiredViewAsType(source, R.id.icon_publish, "field 'iconPublish'", TextView.class);
    target.recycleViewContent = Utils.findRequiredViewAsType(source, R.id.recycle_view_content, "field 'recycleViewContent'", SuperRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_publish_layout, "method 'click'");
    // Kept so unbind can remove the click listener.
    viewPublishLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeComplaintsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.iconPublish = null;
    target.recycleViewContent = null;
    target.emptyLayout = null;

    viewPublishLayout.setOnClickListener(null);
    viewPublishLayout = null;
  }
}
