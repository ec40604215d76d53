/*
 * Connects MyFragment's annotated fields and its click method to the views of an inflated layout.
 * The constructor looks up each id in source, stores the views in the fragment's fields, and wraps
 * clicks on ten rows in a debouncing listener that forwards to target.click. It keeps its own
 * references to the clickable views so unbind can remove their listeners. unbind then nulls both
 * the fragment's fields and its own, and it may be called only once.
 */
package com.calvalia.tuitui.ui.home.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * Held only so unbind can clear their listeners; the fragment has no field for most of these
   * rows.
   */
  private View feedbackLayoutView;
  private View reportLayoutView;
  private View editLayoutView;
  private View setLayoutView;
  private View helpLayoutView;
  private View huashuLayoutView;
  private View chatWelcomeLayoutView;
  private View rlEditLayoutView;
  private View shareLayoutView;
  private View tvAddCardView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text naming the field goes into the message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.tVname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tVname'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCardIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_card_integrity, "field 'tvCardIntegrity'", TextView.class);
    target.seek = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seek'", SeekBar.class);
    target.rlAddCardLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_card_layout, "field 'rlAddCardLayout'", RelativeLayout.class);
    target.rlPersonInfo = Utils.findRequiredViewAsType(source, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
    // feedback_layout is both a field and a click target, so it is found once, cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout' and method 'click'");
    target.feedbackLayout = Utils.castView(view, R.id.feedback_layout, "field 'feedbackLayout'", RelativeLayout.class);
    feedbackLayoutView = view;
    // DebouncingOnClickListener ignores a tap that arrives while the previous one is still being
    // handled, so a burst of taps opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // viewComplain has no click handler, so it is only found and given no listener.
    target.viewComplain = Utils.findRequiredView(source, R.id.view_complain, "field 'viewComplain'");
    // The remaining rows are click targets only; each passes the tapped view on so that click can
    // switch on its id.
    view = Utils.findRequiredView(source, R.id.report_layout, "method 'click'");
    reportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_layout, "method 'click'");
    editLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_layout, "method 'click'");
    setLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "method 'click'");
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huashu_layout, "method 'click'");
    huashuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_welcome_layout, "method 'click'");
    chatWelcomeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_layout, "method 'click'");
    rlEditLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'click'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_card, "method 'click'");
    tvAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's null checks skip late network results.
    target.headImg = null;
    target.tVname = null;
    target.tvJob = null;
    target.tvCardIntegrity = null;
    target.seek = null;
    target.rlAddCardLayout = null;
    target.rlPersonInfo = null;
    target.feedbackLayout = null;
    target.viewComplain = null;

    // Removes the listeners so the views no longer lead back to the fragment through target.click.
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    reportLayoutView.setOnClickListener(null);
    reportLayoutView = null;
    editLayoutView.setOnClickListener(null);
    editLayoutView = null;
    setLayoutView.setOnClickListener(null);
    setLayoutView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    huashuLayoutView.setOnClickListener(null);
    huashuLayoutView = null;
    chatWelcomeLayoutView.setOnClickListener(null);
    chatWelcomeLayoutView = null;
    rlEditLayoutView.setOnClickListener(null);
    rlEditLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    tvAddCardView.setOnClickListener(null);
    tvAddCardView = null;
  }
}
