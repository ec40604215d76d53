/*
 * Wires the fragment's view fields and click handler to a view hierarchy. The constructor looks up
 * each ID in source and assigns it to the matching field, and unbind clears them again. Clicks on
 * the add-card and share-card views both reach the fragment's click method through a debouncing
 * listener.
 */
package com.calvalia.tuitui.ui.home.radar.behavior;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BehaviorFragment_ViewBinding implements Unbinder {
  private BehaviorFragment target;

  private View view2131297420;

  private View view2131297534;

  @UiThread
  public BehaviorFragment_ViewBinding(final BehaviorFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the ID is missing or the view has another type, and
    // the message names the field.
    target.rlCardTipLayout = Utils.findRequiredViewAsType(source, R.id.rl_card_tip_layout, "field 'rlCardTipLayout'", RelativeLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.layoutAddCardTip = Utils.findRequiredViewAsType(source, R.id.layout_add_card_tip, "field 'layoutAddCardTip'", FrameLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.rvRadarList = Utils.findRequiredViewAsType(source, R.id.rv_radar_list, "field 'rvRadarList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCardNotice = Utils.findRequiredViewAsType(source, R.id.tv_card_notice, "field 'tvCardNotice'", TextView.class);
    view2131297420 = Utils.findRequiredView(source, R.id.tv_add_card, "method 'click'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap opens one screen.
    view2131297420.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view2131297534 = Utils.findRequiredView(source, R.id.tv_share_card, "method 'click'");
    view2131297534.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BehaviorFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCardTipLayout = null;
    target.tvProgress = null;
    target.layoutAddCardTip = null;
    target.emptyLayout = null;
    target.rvRadarList = null;
    target.refreshLayout = null;
    target.tvCardNotice = null;

    // Removing the listeners drops their references to the fragment along with the views.
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
  }
}
