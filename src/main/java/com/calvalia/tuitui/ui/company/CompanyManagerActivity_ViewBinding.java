/*
 * Wires CompanyManagerActivity's two clickable rows to its click method and undoes that wiring on
 * unbind. The constructor finds both views under the given root and stores each one, so unbind can
 * later detach its listener. unbind may run only once, because it clears the target and throws on
 * a second call.
 */
package com.calvalia.tuitui.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class CompanyManagerActivity_ViewBinding implements Unbinder {
  private CompanyManagerActivity target;

  private View searchCompanyView;

  private View addCompanyView;

  @UiThread
  public CompanyManagerActivity_ViewBinding(CompanyManagerActivity target) {
    // The one-argument form searches the activity's window decor view, so the content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyManagerActivity_ViewBinding(final CompanyManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.ll_search_company, "method 'click'");
    searchCompanyView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it forwards the clicked view
    // to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_company, "method 'click'");
    addCompanyView = view;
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
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and nulling
    // the field drops the view itself.
    searchCompanyView.setOnClickListener(null);
    searchCompanyView = null;
    addCompanyView.setOnClickListener(null);
    addCompanyView = null;
  }
}
