/*
 * Connects the detail screen's annotated fields to views found under a root view and routes clicks
 * on the save and delete buttons to the activity's click method. unbind undoes both, so it must be
 * called exactly once after construction. Each required lookup fails with an exception when the id
 * is absent or the view has the wrong type.
 */
package com.calvalia.tuitui.ui.home.my.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.MJTitleBar;

public class VerbalTrickDetailActivity_ViewBinding implements Unbinder {
  private VerbalTrickDetailActivity target;

  private View btnSaveView;
  private View btnDelView;

  @UiThread
  public VerbalTrickDetailActivity_ViewBinding(VerbalTrickDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerbalTrickDetailActivity_ViewBinding(final VerbalTrickDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MJTitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // btn_save is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'click'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // one tap sends at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // btn_del has no field; only its view is kept so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'click'");
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerbalTrickDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etContent = null;
    target.etTitle = null;
    target.btnSave = null;
    target.llOther = null;

    // The listeners capture the activity, so clearing them keeps the views from holding it.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
