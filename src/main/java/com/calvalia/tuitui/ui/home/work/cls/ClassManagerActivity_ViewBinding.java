/*
 * Binds the views of ClassManagerActivity's layout to its fields, routes clicks on four views to
 * its click method, and undoes both in unbind. The constructor looks up each id under a source
 * view and fails if a required view is missing or has the wrong type. It keeps the clickable views
 * in private fields so that unbind can detach their listeners. Both calls belong on the UI thread:
 * the constructor first, then unbind at most once.
 */
package com.calvalia.tuitui.ui.home.work.cls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null here is how a second unbind call is detected.
   */
  private ClassManagerActivity target;

  /**
   * Kept only so unbind can remove the listener. The same view is also stored in target.tvCommit.
   */
  private View tvCommitView;

  private View tvTextClickView;

  private View tvSendView;

  private View backLayoutView;

  @UiThread
  public ClassManagerActivity_ViewBinding(ClassManagerActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout. The activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassManagerActivity_ViewBinding(final ClassManagerActivity target, View source) {
    this.target = target;

    target.tvVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tvVoteTitle'", TextView.class);
    target.rvVote = Utils.findRequiredViewAsType(source, R.id.rv_vote, "field 'rvVote'", RecyclerView.class);
    View view;
    // Looked up as a plain View first because the same view serves as both a field and a click
    // source. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'click'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener suppresses rapid repeated clicks. Each of the four listeners passes
    // the clicked view to the same click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'click'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    tvTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
    target.llCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'llCommentLayout'", LinearLayout.class);
    // tv_send and back_layout have no field in the activity; only their listener is wired, so this
    // binding keeps the only reference to them.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'click'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    backLayoutView = view;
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
    ClassManagerActivity target = this.target;
    // A repeat call throws instead of passing silently, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected even while the activity object
    // itself is still referenced.
    target.tvVoteTitle = null;
    target.rvVote = null;
    target.tvCommit = null;
    target.tvCommentCount = null;
    target.rvComment = null;
    target.emptyLayout = null;
    target.tvText = null;
    target.refreshLayout = null;
    target.etProblem = null;
    target.llCommentLayout = null;

    // Each listener holds a reference to target, so it is removed before the stored view is
    // dropped.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvTextClickView.setOnClickListener(null);
    tvTextClickView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
