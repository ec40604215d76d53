/*
 * Connects the fragment's two view fields to views in its inflated layout and clears them again on
 * unbind; ButterKnife.bind in the fragment returns an instance of this class as its Unbinder.
 */
package com.calvalia.tuitui.ui.home.work.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.ContinueSlideScrollView;

public class GraduateStudentFragment_ViewBinding implements Unbinder {
    private GraduateStudentFragment target;

    @UiThread
    public GraduateStudentFragment_ViewBinding(GraduateStudentFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.rvGraduateList = Utils.findRequiredViewAsType(source, R.id.rv_graduate_list, "field 'rvGraduateList'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ContinueSlideScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GraduateStudentFragment target = this.target;
        // A second unbind call throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGraduateList = null;
        target.scrollView = null;
    }
}
