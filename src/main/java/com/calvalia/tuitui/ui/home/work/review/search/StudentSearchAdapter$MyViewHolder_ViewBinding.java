/*
 * Fills the four view fields of a StudentSearchAdapter.MyViewHolder from its row view and clears
 * them in unbind. It attaches no listeners, because row clicks are set in the adapter's
 * onBindViewHolder. Each lookup requires its view to exist in the row layout with the stated type.
 * A second unbind call throws, because target is cleared on the first.
 */
package com.calvalia.tuitui.ui.home.work.review.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class StudentSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StudentSearchAdapter.MyViewHolder target;

  @UiThread
  public StudentSearchAdapter$MyViewHolder_ViewBinding(StudentSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'headImg'", RadiusImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.checkBox = null;
    target.tvName = null;
    target.llLayout = null;
  }
}
