/*
 * Connects a StudentFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It also wires seven clickable views to the
 * fragment's single click(View) method. unbind reverses this: it nulls every view field on the
 * fragment and removes the seven click listeners. unbind may run only once, and a second call
 * throws. The constructor must run on the UI thread after the layout exists, because a missing id
 * or a view of the wrong type makes the lookup throw.
 */
package com.calvalia.tuitui.ui.home.work.review.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.page.Page;
import com.calvalia.tuitui.widget.page.PageContainer;

public class StudentFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind. The null check at the top of unbind uses this to detect a repeated
     * call.
     */
    private StudentFragment target;

    /**
     * The clicked views are kept here as well as in the fragment. Five of them have no fragment
     * field, and unbind still needs a handle on all seven to remove their listeners.
     */
    private View view7f0904f9;
    private View view7f0904fd;
    private View view7f090495;
    private View view7f090490;
    private View view7f090515;
    private View view7f090507;
    private View view7f09052f;

    @UiThread
    public StudentFragment_ViewBinding(final StudentFragment target, View source) {
        this.target = target;

        // The string only labels the exception raised when the id is absent or the view is not a
        // LinearLayout.
        target.studentEmpty = Utils.findRequiredViewAsType(source, R.id.student_empty, "field 'studentEmpty'", LinearLayout.class);
        target.studentList = Utils.findRequiredViewAsType(source, R.id.student_list, "field 'studentList'", LinearLayout.class);
        target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
        target.rvGraduateList = Utils.findRequiredViewAsType(source, R.id.rv_graduate_list, "field 'rvGraduateList'", RecyclerView.class);
        // Looked up untyped first because this one view both fills tvSelect and receives a click
        // listener. castView then checks that it really is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'click'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        view7f0904f9 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view goes to this same click method, which must tell the views
                // apart by the View it is given.
                target.click(clicked);
            }
        });
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbBind = Utils.findRequiredViewAsType(source, R.id.rb_bind, "field 'rbBind'", RadioButton.class);
        target.rbUnbind = Utils.findRequiredViewAsType(source, R.id.rb_unbind, "field 'rbUnbind'", RadioButton.class);
        target.rgLayout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rgLayout'", RadioGroup.class);
        target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
        target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", PageContainer.class);
        target.pageOne = Utils.findRequiredViewAsType(source, R.id.pageOne, "field 'pageOne'", Page.class);
        target.rlGraduateStuLayout = Utils.findRequiredViewAsType(source, R.id.rl_graduate_stu_layout, "field 'rlGraduateStuLayout'", RelativeLayout.class);
        target.unreadText = Utils.findRequiredViewAsType(source, R.id.unread_text, "field 'unreadText'", TextView.class);
        // The local variable view is reused for every clickable lookup. Its value is saved in a
        // field before each reuse, so no listener is lost for unbind.
        view = Utils.findRequiredView(source, R.id.unread_layout, "field 'unreadLayout' and method 'click'");
        target.unreadLayout = Utils.castView(view, R.id.unread_layout, "field 'unreadLayout'", RelativeLayout.class);
        view7f09052f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
        // This view and the four after it exist only for their clicks. The field assigned next is
        // the only reference this class keeps to each of them.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'click'");
        view7f0904fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'click'");
        view7f090495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_photo, "method 'click'");
        view7f090490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unsend_photo, "method 'click'");
        view7f090515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'click'");
        view7f090507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    /**
     * Any subclass that overrides unbind has to call this one, or the fields and listeners stay
     * attached.
     */
    @CallSuper
    @Override
    public void unbind() {
        StudentFragment target = this.target;
        // A repeated unbind throws here instead of failing later with a NullPointerException on
        // the already nulled listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so that this binding no longer refers to the fragment, even if a later
        // step throws.
        this.target = null;

        // After this, the view tree can be freed while the fragment object lives on. Fragment code
        // must not use these fields again until a new binding is made.
        target.studentEmpty = null;
        target.studentList = null;
        target.rvStudentList = null;
        target.rvGraduateList = null;
        target.tvSelect = null;
        target.rbAll = null;
        target.rbBind = null;
        target.rbUnbind = null;
        target.rgLayout = null;
        target.tvTopTip = null;
        target.llTabLayout = null;
        target.container = null;
        target.pageOne = null;
        target.rlGraduateStuLayout = null;
        target.unreadText = null;
        target.unreadLayout = null;
        target.ivUpload = null;

        // Removing the listeners also drops each listener's captured reference back to the
        // fragment.
        view7f0904f9.setOnClickListener(null);
        view7f0904f9 = null;
        view7f09052f.setOnClickListener(null);
        view7f09052f = null;
        view7f0904fd.setOnClickListener(null);
        view7f0904fd = null;
        view7f090495.setOnClickListener(null);
        view7f090495 = null;
        view7f090490.setOnClickListener(null);
        view7f090490 = null;
        view7f090515.setOnClickListener(null);
        view7f090515 = null;
        view7f090507.setOnClickListener(null);
        view7f090507 = null;
    }
}
