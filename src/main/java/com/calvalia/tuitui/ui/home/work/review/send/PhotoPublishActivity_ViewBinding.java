/*
 * Binds the photo publish screen's views to the fields of a PhotoPublishActivity and releases them
 * again. The constructor looks up each required view by resource id under the given root and casts
 * it to the field's type. For eight clickable views it installs a debouncing listener that
 * forwards every tap to the activity's single click(View) method. Each clickable view is also kept
 * in a field of this binder so unbind can detach its listener. unbind may run once, and afterwards
 * the activity's view fields are null.
 */
package com.calvalia.tuitui.ui.home.work.review.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

/**
 * Holds the activity until unbind. A null target is how a second unbind is detected.
 */
public class PhotoPublishActivity_ViewBinding implements Unbinder {
    private PhotoPublishActivity target;

    /**
     * Each field keeps a clicked view only so unbind can remove its listener. The activity's own
     * fields are cleared separately.
     */
    private View ivCoverView;
    private View tvAllView;
    private View llAddLayoutView;
    private View tvSaveView;
    private View tvSendView;
    private View tvSaveNoStudentView;
    private View ivPlayView;
    private View tvShareView;

    @UiThread
    public PhotoPublishActivity_ViewBinding(PhotoPublishActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // layout. The content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source root is searched for every id. Any view that is missing or of the wrong type
     * stops binding with an error naming the field in the description string.
     */
    @UiThread
    public PhotoPublishActivity_ViewBinding(final PhotoPublishActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, so a lookup failure reports
        // which binding needs this view.
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'click'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        ivCoverView = view;
        // ButterKnife's debouncing listener ignores further taps until the main thread has
        // re-enabled clicks. A quick double tap therefore reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Views without a click handler are found and cast in one step and get no listener.
        target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
        target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
        target.rlNoStudentLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_student_layout, "field 'rlNoStudentLayout'", RelativeLayout.class);
        target.llHasStudentLayout = Utils.findRequiredViewAsType(source, R.id.ll_has_student_layout, "field 'llHasStudentLayout'", LinearLayout.class);
        target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'click'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_receive_count, "field 'tvReceiveCount'", TextView.class);
        target.iconAdd = Utils.findRequiredViewAsType(source, R.id.icon_add, "field 'iconAdd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_layout, "field 'llAddLayout' and method 'click'");
        target.llAddLayout = Utils.castView(view, R.id.ll_add_layout, "field 'llAddLayout'", LinearLayout.class);
        llAddLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'click'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'click'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_no_student, "field 'tvSaveNoStudent' and method 'click'");
        target.tvSaveNoStudent = Utils.castView(view, R.id.tv_save_no_student, "field 'tvSaveNoStudent'", TextView.class);
        tvSaveNoStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'click'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The share view gets a listener but no activity field. Its only reference is kept here so
        // unbind can detach it.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'click'");
        tvShareView = view;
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
        PhotoPublishActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes the binder unusable even if a later step
        // throws.
        this.target = null;

        target.ivCover = null;
        target.etIntroduction = null;
        target.tvContentCount = null;
        target.rlNoStudentLayout = null;
        target.llHasStudentLayout = null;
        target.rvStudent = null;
        target.tvAll = null;
        target.tvAdd = null;
        target.tvReceiveCount = null;
        target.iconAdd = null;
        target.llAddLayout = null;
        target.tvSave = null;
        target.tvSend = null;
        target.tvSaveNoStudent = null;
        target.ivPlay = null;

        // Listeners are removed because each anonymous listener holds the activity. Otherwise
        // views that outlive the binding would keep it reachable.
        ivCoverView.setOnClickListener(null);
        ivCoverView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        llAddLayoutView.setOnClickListener(null);
        llAddLayoutView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvSaveNoStudentView.setOnClickListener(null);
        tvSaveNoStudentView = null;
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
