/*
 * Binds four required views of ReviewDetailActivity (the recycler list, body layout, tip text and
 * empty layout) by looking them up by id under a source view, then clears them in unbind. The
 * one-argument constructor uses the activity window's decor view as that source, so it works only
 * once the content view is set. unbind may run only once.
 */
package com.calvalia.tuitui.ui.home.work.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class ReviewDetailActivity_ViewBinding implements Unbinder {
    private ReviewDetailActivity target;

    @UiThread
    public ReviewDetailActivity_ViewBinding(ReviewDetailActivity target) {
        // Delegates with the decor view, so all four ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewDetailActivity_ViewBinding(ReviewDetailActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReviewDetailActivity target = this.target;
        // A second unbind fails here because the first call nulls target before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.bodyLayout = null;
        target.tvTipContent = null;
        target.emptyLayout = null;
    }
}
