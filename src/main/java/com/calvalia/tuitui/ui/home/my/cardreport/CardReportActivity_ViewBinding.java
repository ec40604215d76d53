/*
 * Assigns CardReportActivity's annotated views by id under a root view and sends taps on the share
 * and save views to the activity's click method. The save view is a click target only, with no
 * field, so only its listener is tracked. unbind nulls the fields, detaches both listeners and
 * throws if run twice.
 */
package com.calvalia.tuitui.ui.home.my.cardreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.HackyViewPager;

public class CardReportActivity_ViewBinding implements Unbinder {
  private CardReportActivity target;

  private View shareClickView;
  private View saveClickView;

  @UiThread
  public CardReportActivity_ViewBinding(CardReportActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardReportActivity_ViewBinding(final CardReportActivity target, View source) {
    this.target = target;

    View view;
    // tv_share is both the tvShare field and a click target, so its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'click'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareClickView = view;
    // Debounced, so rapid repeat taps on share are filtered before reaching click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.photoViewpager = Utils.findRequiredViewAsType(source, R.id.photo_viewpager, "field 'photoViewpager'", HackyViewPager.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    // Required even though no field holds it, so a layout without tv_save fails here.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'click'");
    saveClickView = view;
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
    CardReportActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShare = null;
    target.tvContent = null;
    target.photoViewpager = null;
    target.viewGroup = null;

    shareClickView.setOnClickListener(null);
    shareClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
