/*
 * Connects CustomerInfoActivity's bound fields and its click handler to the views under a root
 * view. The constructor looks up each required view by id and assigns it to the activity. It keeps
 * the three clickable layouts so it can attach debounced listeners that forward to target.click.
 * unbind undoes all of this and may run only once.
 */
package com.calvalia.tuitui.ui.chat.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.MJTitleBar;

public class CustomerInfoActivity_ViewBinding implements Unbinder {
  private CustomerInfoActivity target;

  private View nickLayoutView;

  private View recommendLayoutView;

  private View deleteLayoutView;

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target) {
    // This overload uses the window's decor view as the root, so it only works after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoActivity_ViewBinding(final CustomerInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // string names the field in that error message.
    target.next1 = Utils.findRequiredViewAsType(source, R.id.next1, "field 'next1'", TextView.class);
    target.next2 = Utils.findRequiredViewAsType(source, R.id.next2, "field 'next2'", TextView.class);
    target.contactSwitch = Utils.findRequiredViewAsType(source, R.id.contact_switch, "field 'contactSwitch'", Switch.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.noteName = Utils.findRequiredViewAsType(source, R.id.note_name, "field 'noteName'", TextView.class);
    target.topSwitch = Utils.findRequiredViewAsType(source, R.id.top_switch, "field 'topSwitch'", Switch.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MJTitleBar.class);
    target.botherSwitch = Utils.findRequiredViewAsType(source, R.id.bother_switch, "field 'botherSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.nick_layout, "method 'click'");
    nickLayoutView = view;
    // The debouncing listener drops clicks that come in quick succession. All three layouts call
    // the same click method, which picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_layout, "method 'click'");
    recommendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_layout, "method 'click'");
    deleteLayoutView = view;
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
    CustomerInfoActivity target = this.target;
    // target is cleared before anything else, so a second call fails here and does nothing more.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next1 = null;
    target.next2 = null;
    target.contactSwitch = null;
    target.headImg = null;
    target.nickName = null;
    target.noteName = null;
    target.topSwitch = null;
    target.titleBar = null;
    target.botherSwitch = null;

    // Removing the listeners stops the views from keeping the activity reachable through target.
    nickLayoutView.setOnClickListener(null);
    nickLayoutView = null;
    recommendLayoutView.setOnClickListener(null);
    recommendLayoutView = null;
    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
  }
}
