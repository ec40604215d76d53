/*
 * Connects the six views of one StudentSelectAdapter row holder and later releases them. The
 * constructor finds each view by id inside the row view and stores it in the holder's matching
 * field, and unbind sets them all back to null. ButterKnife.bind in MyViewHolder's constructor
 * reaches this class by its name.
 */
package com.calvalia.tuitui.ui.home.work.review.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class StudentSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StudentSelectAdapter.MyViewHolder target;

  @UiThread
  public StudentSelectAdapter$MyViewHolder_ViewBinding(StudentSelectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // has another type, so the layout and these field types must stay in step.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RadiusImageView.class);
    target.unreadNum = Utils.findRequiredViewAsType(source, R.id.unread_num, "field 'unreadNum'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
    target.iconCheck = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iconCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSelectAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so it cannot silently run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.unreadNum = null;
    target.checkBox = null;
    target.tvName = null;
    target.rlStudent = null;
    target.iconCheck = null;
  }
}
