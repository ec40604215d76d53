/*
 * Binds the nine row views of a vote item to the fields of ClassManagerAdapter.MyViewHolder and
 * clears them again in unbind. Each lookup uses findRequiredViewAsType, which throws if the id is
 * missing under source or the view has another type. Any layout passed in must therefore contain
 * every id listed here. MyViewHolder's constructor creates this binding through ButterKnife.bind,
 * and unbind may run only once.
 */
package com.calvalia.tuitui.ui.home.work.cls;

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

public class ClassManagerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClassManagerAdapter.MyViewHolder target;

  @UiThread
  public ClassManagerAdapter$MyViewHolder_ViewBinding(ClassManagerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvVoteName = Utils.findRequiredViewAsType(source, R.id.tv_vote_name, "field 'tvVoteName'", TextView.class);
    // check_box is bound as an ImageView, not a CheckBox. The adapter draws its state by swapping
    // image resources.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
    target.tvVoteContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_content, "field 'tvVoteContent'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seekBar'", SeekBar.class);
    target.llVoteLayout = Utils.findRequiredViewAsType(source, R.id.ll_vote_layout, "field 'llVoteLayout'", LinearLayout.class);
    target.llProgressLayout = Utils.findRequiredViewAsType(source, R.id.ll_progress_layout, "field 'llProgressLayout'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // icon_vote_check is a TextView that the adapter renders with an icon font, so its text shows
    // as a glyph.
    target.iconVoteCheck = Utils.findRequiredViewAsType(source, R.id.icon_vote_check, "field 'iconVoteCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassManagerAdapter.MyViewHolder target = this.target;
    // target doubles as the bound flag. Null means unbind has already run, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
