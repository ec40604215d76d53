/*
 * Fills the five view fields of a StudentAdapter row holder from its item view and clears them
 * again. The constructor looks up each view by id inside the row root and casts it to the field's
 * type. A missing or wrongly typed view makes it fail. unbind nulls the fields and may be called
 * once.
 */
package com.calvalia.tuitui.ui.home.work.review.send;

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

public class StudentAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. A null value marks the bindings as already cleared.
     */
    private StudentAdapter.MyViewHolder target;

    @UiThread
    public StudentAdapter$MyViewHolder_ViewBinding(StudentAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Lookups search only the given row view, so each holder gets the views of its own row.
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RadiusImageView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentAdapter.MyViewHolder target = this.target;
        // Calling unbind twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.checkBox = null;
        target.tvState = null;
        target.tvName = null;
        target.rlStudent = null;
    }
}
