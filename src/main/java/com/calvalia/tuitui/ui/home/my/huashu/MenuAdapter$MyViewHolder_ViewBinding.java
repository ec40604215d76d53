/*
 * Binds a MenuAdapter row holder's title text and tab layout to the views found under that row's
 * root view, and clears both references on unbind. A binding can be released only once.
 */
package com.calvalia.tuitui.ui.home.my.huashu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class MenuAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private MenuAdapter.MyViewHolder target;

    @UiThread
    public MenuAdapter$MyViewHolder_ViewBinding(MenuAdapter.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row layout lacks this id or the view has another
        // type. The quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MenuAdapter.MyViewHolder target = this.target;
        // The first unbind sets target to null, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tab = null;
    }
}
