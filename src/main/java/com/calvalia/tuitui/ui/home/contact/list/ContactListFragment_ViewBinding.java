/*
 * Connects ContactListFragment to its layout. The constructor finds each view by id, casts it to
 * its field's type and assigns it, then wires the two header layouts to the fragment's click
 * method through debouncing listeners. It keeps the target and both clickable views, so that
 * unbind can null every field and detach the listeners, and unbind may run only once.
 */
package com.calvalia.tuitui.ui.home.contact.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.MJTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContactListFragment_ViewBinding implements Unbinder {
  private ContactListFragment target;

  /**
   * Kept only so unbind can remove the click listener from the search layout.
   */
  private View view7f090374;

  private View view7f090371;

  @UiThread
  public ContactListFragment_ViewBinding(final ContactListFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error reported when the view cannot be found
    // or cast.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivSearch'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.right_two_layout, "field 'searchLayout' and method 'click'");
    target.searchLayout = Utils.castView(view, R.id.right_two_layout, "field 'searchLayout'", LinearLayout.class);
    view7f090374 = view;
    // Rapid repeat clicks are dropped, and the clicked view is passed on so click can dispatch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'tagLayout' and method 'click'");
    target.tagLayout = Utils.castView(view, R.id.right_layout, "field 'tagLayout'", LinearLayout.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MJTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListFragment target = this.target;
    // A second call throws, because the target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.editText = null;
    target.refreshLayout = null;
    target.rightImg = null;
    target.ivSearch = null;
    target.emptyLayout = null;
    target.searchLayout = null;
    target.tagLayout = null;
    target.titleBar = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
  }
}
