/*
 * Binds the views of CardDetailActivity's layout into the activity's fields by resource id, using
 * ButterKnife's Utils helpers to look each view up and cast it to the field's type. Five views
 * (back layout, right button, share, voice layout, play icon) also get a debouncing click listener
 * that calls target.click. Those five are kept in this object's own fields so unbind can detach
 * their listeners later. unbind nulls every bound field and listener and may be called only once
 * per binding.
 */
package com.calvalia.tuitui.ui.home.account.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.calvalia.tuitui.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class CardDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and a null value marks the binding as already cleared.
   */
  private CardDetailActivity target;

  /**
   * References to the five clickable views, held only so unbind can remove their listeners.
   */
  private View backLayoutView;
  private View tvRightBtnView;
  private View tvShareView;
  private View rlVoiceLayoutView;
  private View ivPlayView;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message if no view with this id exists;
    // a failure here leaves fields assigned earlier in this constructor already set.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'click'");
    // castView throws if the view found for back_layout is not a LinearLayout.
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener drops rapid repeated clicks; all five clickable views call the same
    // click(View), so it must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'click'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'click'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCardCompletion = Utils.findRequiredViewAsType(source, R.id.tv_card_completion, "field 'tvCardCompletion'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RadiusImageView.class);
    target.ivAudioImg = Utils.findRequiredViewAsType(source, R.id.iv_audio_img, "field 'ivAudioImg'", RadiusImageView.class);
    // Bound as a plain View, so no type cast is checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.headImg2 = Utils.findRequiredViewAsType(source, R.id.head_img_2, "field 'headImg2'", RadiusImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.tvJob2 = Utils.findRequiredViewAsType(source, R.id.tv_job_2, "field 'tvJob2'", TextView.class);
    target.tvCompany2 = Utils.findRequiredViewAsType(source, R.id.tv_company_2, "field 'tvCompany2'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWchat = Utils.findRequiredViewAsType(source, R.id.tv_wchat, "field 'tvWchat'", TextView.class);
    target.rlOnlyCard = Utils.findRequiredViewAsType(source, R.id.rl_only_card, "field 'rlOnlyCard'", RelativeLayout.class);
    target.tvCompletionDesc = Utils.findRequiredViewAsType(source, R.id.tv_completion_desc, "field 'tvCompletionDesc'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.editIcon = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'editIcon'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RadiusImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAudioLength = Utils.findRequiredViewAsType(source, R.id.tv_audio_length, "field 'tvAudioLength'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvNoAudio = Utils.findRequiredViewAsType(source, R.id.tv_no_audio, "field 'tvNoAudio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_voice_layout, "field 'rlVoiceLayout' and method 'click'");
    target.rlVoiceLayout = Utils.castView(view, R.id.rl_voice_layout, "field 'rlVoiceLayout'", RelativeLayout.class);
    rlVoiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'click'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // DragFlowLayout comes from a third-party library, so the layout must use that exact class for
    // the cast to pass.
    target.dragFlowLayout = Utils.findRequiredViewAsType(source, R.id.drag_flowLayout, "field 'dragFlowLayout'", DragFlowLayout.class);
    target.rlNoImg = Utils.findRequiredViewAsType(source, R.id.rl_no_img, "field 'rlNoImg'", RelativeLayout.class);
    target.rlNoVideo = Utils.findRequiredViewAsType(source, R.id.rl_no_video, "field 'rlNoVideo'", RelativeLayout.class);
    target.llTopCard = Utils.findRequiredViewAsType(source, R.id.ll_top_card, "field 'llTopCard'", LinearLayout.class);
    // The seek field must be a SeekBar in the layout, or the cast throws.
    target.seek = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seek'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailActivity target = this.target;
    // A second unbind call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads a bound field gets null, so it must
    // not run after unbind.
    target.backLayout = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivRight = null;
    target.tvShare = null;
    target.tvCardCompletion = null;
    target.headImg = null;
    target.ivAudioImg = null;
    target.view = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.headImg2 = null;
    target.tvName2 = null;
    target.tvJob2 = null;
    target.tvCompany2 = null;
    target.tvPhone = null;
    target.tvWchat = null;
    target.rlOnlyCard = null;
    target.tvCompletionDesc = null;
    target.tvEdit = null;
    target.editIcon = null;
    target.ivCover = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvAudioLength = null;
    target.tvIntroduce = null;
    target.tvNoAudio = null;
    target.rlVoiceLayout = null;
    target.rvImg = null;
    target.ivPlay = null;
    target.ivVoice = null;
    target.dragFlowLayout = null;
    target.rlNoImg = null;
    target.rlNoVideo = null;
    target.llTopCard = null;
    target.seek = null;

    // The anonymous listeners capture the activity, so removing them breaks the views' references
    // back to it.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    rlVoiceLayoutView.setOnClickListener(null);
    rlVoiceLayoutView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
