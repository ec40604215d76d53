/*
 * ButterKnife view binding for the row holder of BindParentAdapter. The constructor looks up four
 * required views in the inflated row and stores them in the holder's fields, and unbind clears
 * those fields again. ButterKnife.bind in the holder constructor creates this binding. unbind
 * works only once: a second call finds the target already null and throws IllegalStateException.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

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

public class BindParentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BindParentAdapter.MyViewHolder target;

  @UiThread
  public BindParentAdapter$MyViewHolder_ViewBinding(BindParentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is a different
    // type, so item_select_student must contain all four views.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'headImg'", RadiusImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindParentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.checkBox = null;
    target.tvName = null;
    target.llLayout = null;
  }
}
