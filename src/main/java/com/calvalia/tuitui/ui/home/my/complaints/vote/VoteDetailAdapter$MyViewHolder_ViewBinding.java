/*
 * Binds each view field of a VoteDetailAdapter.MyViewHolder to the view with the matching id
 * inside one item's root view, and clears those fields again later. The constructor looks up nine
 * views by id and class and stores them on the holder. unbind sets the same nine fields back to
 * null. A binding can be cleared only once; a second unbind throws IllegalStateException.
 */
package com.calvalia.tuitui.ui.home.my.complaints.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalia.tuitui.R;

public class VoteDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private VoteDetailAdapter.MyViewHolder target;

  @UiThread
  public VoteDetailAdapter$MyViewHolder_ViewBinding(VoteDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.tvVoteName = Utils.findRequiredViewAsType(source, R.id.tv_vote_name, "field 'tvVoteName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
    target.tvVoteContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_content, "field 'tvVoteContent'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seekBar'", SeekBar.class);
    target.llVoteLayout = Utils.findRequiredViewAsType(source, R.id.ll_vote_layout, "field 'llVoteLayout'", LinearLayout.class);
    target.llProgressLayout = Utils.findRequiredViewAsType(source, R.id.ll_progress_layout, "field 'llProgressLayout'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.iconVoteCheck = Utils.findRequiredViewAsType(source, R.id.icon_vote_check, "field 'iconVoteCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // has been reset.
    VoteDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the item's views.
    target.tvVoteName = null;
    target.checkBox = null;
    target.tvVoteContent = null;
    target.seekBar = null;
    target.llVoteLayout = null;
    target.llProgressLayout = null;
    target.tvCount = null;
    target.tvProgress = null;
    target.iconVoteCheck = null;
  }
}
