/*
 * Binds StudentMainActivity's views, found from the decor view or a given root, into its fields.
 * Taps on back_layout, right_layout and tv_msg go to its click method. unbind clears the fields
 * and listeners and may run only once.
 */
package com.calvalia.tuitui.ui.home.work.review.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class StudentMainActivity_ViewBinding implements Unbinder {
  private StudentMainActivity target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view_back_layout;

  private View view_right_layout;

  private View view_tv_msg;

  @UiThread
  public StudentMainActivity_ViewBinding(StudentMainActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentMainActivity_ViewBinding(final StudentMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // contain all six of these views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.rbReview = Utils.findRequiredViewAsType(source, R.id.rb_review, "field 'rbReview'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    view_back_layout = view;
    // Debouncing drops a tap that arrives before the previous one is handled, so a double tap
    // opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'click'");
    view_right_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'click'");
    view_tv_msg = view;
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
    StudentMainActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.rgTab = null;
    target.rbReview = null;

    // Dropping the listeners releases the inner classes that hold the activity.
    view_back_layout.setOnClickListener(null);
    view_back_layout = null;
    view_right_layout.setOnClickListener(null);
    view_right_layout = null;
    view_tv_msg.setOnClickListener(null);
    view_tv_msg = null;
  }
}
