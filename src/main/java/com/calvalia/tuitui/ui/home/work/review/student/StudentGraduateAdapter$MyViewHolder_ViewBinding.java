/*
 * Fills the five view fields of a graduate-list row holder from its item view by id, and clears
 * them again in unbind. The constructor throws if any id is missing or has the wrong view type.
 * unbind may run only once.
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

public class StudentGraduateAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private StudentGraduateAdapter.MyViewHolder target;

    @UiThread
    public StudentGraduateAdapter$MyViewHolder_ViewBinding(StudentGraduateAdapter.MyViewHolder target, View source) {
        this.target = target;

        // headImg must be a RadiusImageView, because StudentGraduateAdapter loads the avatar image
        // into it.
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RadiusImageView.class);
        target.unreadNum = Utils.findRequiredViewAsType(source, R.id.unread_num, "field 'unreadNum'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StudentGraduateAdapter.MyViewHolder target = this.target;
        // A second unbind throws rather than silently doing nothing, since target was already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.headImg = null;
        target.unreadNum = null;
        target.checkBox = null;
        target.tvName = null;
        target.rlStudent = null;
    }
}
