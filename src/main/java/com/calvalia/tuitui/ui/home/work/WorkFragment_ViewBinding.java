/*
 * Wires a WorkFragment to its layout. The constructor looks up each required view under source,
 * stores it in the fragment's fields, and routes taps on four views to the fragment's click
 * method. unbind later nulls those fields and detaches the listeners. The constructor needs the
 * layout to exist already, and unbind may run only once per binding.
 */
package com.calvalia.tuitui.ui.home.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;
  /**
   * These four fields keep the clickable views so that unbind can remove their listeners. Only
   * tv_notice and tv_review_msg are also stored in fragment fields.
   */
  private View view7f0901a1;
  private View view7f0901a2;
  private View view7f0901a3;
  private View view7f0901a4;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type. A layout that drops one of these ids therefore fails here rather than later.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.tvCardPercent = Utils.findRequiredViewAsType(source, R.id.tv_card_percent, "field 'tvCardPercent'", TextView.class);
    // One lookup feeds both the tvNotice field and the click listener. castView then checks that
    // the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'click'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view7f0901a1 = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review_msg, "field 'tvReviewMsg' and method 'click'");
    target.tvReviewMsg = Utils.castView(view, R.id.tv_review_msg, "field 'tvReviewMsg'", TextView.class);
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rgStudentTab = Utils.findRequiredViewAsType(source, R.id.rg_student_tab, "field 'rgStudentTab'", RadioGroup.class);
    // tv_search_student and tv_class_manager are bound only for clicks and are never stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_search_student, "method 'click'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_manager, "method 'click'");
    view7f0901a4 = view;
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
    WorkFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvMerchant = null;
    target.tvCardPercent = null;
    target.tvNotice = null;
    target.tvReviewMsg = null;
    target.rgStudentTab = null;

    // Each listener is an inner class holding target, so clearing it lets the fragment be released
    // even if the views outlive it.
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
  }
}
