/*
 * Fills the fields of an AddCardActivity with views looked up by id under a source view, and
 * routes taps on 21 of those views to the activity's single click(View) handler through debounced
 * listeners. The constructor does all lookups and wiring in one pass. It keeps its own reference
 * to each clickable view, so unbind() can later detach every listener even after the activity's
 * fields are cleared. The constructor must run on the UI thread after the layout is inflated.
 * unbind() may be called only once.
 */
package com.calvalia.tuitui.ui.home.account.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.calvalia.tuitui.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class AddCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a second unbind() call
   * is detected.
   */
  private AddCardActivity target;

  /**
   * This field and the other …View fields below hold only the views that get a click listener, so
   * unbind() can remove exactly those listeners.
   */
  private View backLayoutView;

  private View tvRightBtnView;

  private View ivPlayView;

  private View ivDelView;

  private View rlAddLayoutView;

  private View rlVoiceLayoutView;

  private View tvRecordingView;

  private View tvSaveView;

  private View tvGoCardView;

  private View rlAddTagLayoutView;

  private View tvValue1View;

  private View tvValue2View;

  private View tvValue3View;

  private View tvValue4View;

  private View tvValue5View;

  private View tvValue6View;

  private View passLayoutView;

  private View tvPreviewView;

  private View tvDelView;

  private View rlHeadLayoutView;

  /**
   * Convenience form for an activity: the window's decor view is the root of the whole content, so
   * every id in the activity layout can be found under it.
   */
  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // getWindow() is only usable once the activity exists, and the ids are only present once
    // setContentView has run, so this must be called after that point.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Core constructor: it takes an explicit root view, so lookups can be limited to any inflated
   * hierarchy that contains all the ids below.
   */
  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field assignment and a click
    // listener.
    View view;
    // findRequiredView fails with an exception if the id is absent under source. The quoted text
    // names the field and method, so that message identifies which binding broke.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'click'");
    // castView fails if the found view is not a LinearLayout, rather than leaving a wrongly typed
    // field.
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run click()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same click(v), so the activity must tell
        // the sources apart by v.getId(); adding a clickable id here means adding a case there.
        target.click(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step.
    // No extra reference is kept because there is no listener to remove later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'click'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'ivRight'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.tvAudioLength = Utils.findRequiredViewAsType(source, R.id.tv_audio_length, "field 'tvAudioLength'", TextView.class);
    // This RecyclerView is only bound here; its adapter and layout manager must be set by the
    // activity.
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'click'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'click'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_layout, "field 'rlAddLayout' and method 'click'");
    target.rlAddLayout = Utils.castView(view, R.id.rl_add_layout, "field 'rlAddLayout'", RelativeLayout.class);
    rlAddLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvNoAudio = Utils.findRequiredViewAsType(source, R.id.tv_no_audio, "field 'tvNoAudio'", TextView.class);
    // rlVoiceLayout and tvRecording are each both a stored field and a click source, handled the
    // same way as backLayout.
    view = Utils.findRequiredView(source, R.id.rl_voice_layout, "field 'rlVoiceLayout' and method 'click'");
    target.rlVoiceLayout = Utils.castView(view, R.id.rl_voice_layout, "field 'rlVoiceLayout'", RelativeLayout.class);
    rlVoiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recording, "field 'tvRecording' and method 'click'");
    target.tvRecording = Utils.castView(view, R.id.tv_recording, "field 'tvRecording'", TextView.class);
    tvRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // DragFlowLayout is a third-party widget from the imported library; this code only binds it.
    target.dragFlowLayout = Utils.findRequiredViewAsType(source, R.id.drag_flowLayout, "field 'dragFlowLayout'", DragFlowLayout.class);
    // imgHead and ivHead (further down) are two separate RadiusImageView ids; neither has a click
    // listener.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RadiusImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Each of the eight EditText fields from etName to etIntroduction is bound without listeners,
    // so any text watching must be set up by the activity.
    target.etWchat = Utils.findRequiredViewAsType(source, R.id.et_wchat, "field 'etWchat'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etCareer = Utils.findRequiredViewAsType(source, R.id.et_career, "field 'etCareer'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'click'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_card, "field 'tvGoCard' and method 'click'");
    target.tvGoCard = Utils.castView(view, R.id.tv_go_card, "field 'tvGoCard'", TextView.class);
    tvGoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.tvTagCount = Utils.findRequiredViewAsType(source, R.id.tv_tag_count, "field 'tvTagCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_tag_layout, "field 'rlAddTagLayout' and method 'click'");
    target.rlAddTagLayout = Utils.castView(view, R.id.rl_add_tag_layout, "field 'rlAddTagLayout'", RelativeLayout.class);
    rlAddTagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // tvValue1 to tvValue6 are six separate ids, each with its own listener and saved reference;
    // all six reach the same click(v).
    view = Utils.findRequiredView(source, R.id.tv_value1, "field 'tvValue1' and method 'click'");
    target.tvValue1 = Utils.castView(view, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    tvValue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_value2, "field 'tvValue2' and method 'click'");
    target.tvValue2 = Utils.castView(view, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    tvValue2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_value3, "field 'tvValue3' and method 'click'");
    target.tvValue3 = Utils.castView(view, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    tvValue3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_value4, "field 'tvValue4' and method 'click'");
    target.tvValue4 = Utils.castView(view, R.id.tv_value4, "field 'tvValue4'", TextView.class);
    tvValue4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_value5, "field 'tvValue5' and method 'click'");
    target.tvValue5 = Utils.castView(view, R.id.tv_value5, "field 'tvValue5'", TextView.class);
    tvValue5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_value6, "field 'tvValue6' and method 'click'");
    target.tvValue6 = Utils.castView(view, R.id.tv_value6, "field 'tvValue6'", TextView.class);
    tvValue6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_layout, "field 'passLayout' and method 'click'");
    target.passLayout = Utils.castView(view, R.id.pass_layout, "field 'passLayout'", LinearLayout.class);
    passLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RadiusImageView.class);
    target.ivAddTag = Utils.findRequiredViewAsType(source, R.id.iv_add_tag, "field 'ivAddTag'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'click'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'click'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // llImgLayout and flVideoLayout are plain containers bound for visibility or content changes,
    // with no click handling.
    target.llImgLayout = Utils.findRequiredViewAsType(source, R.id.ll_img_layout, "field 'llImgLayout'", LinearLayout.class);
    target.flVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_layout, "field 'flVideoLayout'", FrameLayout.class);
    // rl_head_layout is bound for its click only: the activity has no field for it, so
    // rlHeadLayoutView is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.rl_head_layout, "method 'click'");
    rlHeadLayoutView = view;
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
    AddCardActivity target = this.target;
    // A second call fails fast instead of throwing a NullPointerException on already-cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields below be cleared on the activity while this binding already
    // reads as unbound.
    this.target = null;

    // Nulling the activity's view fields lets the old hierarchy be collected, and later use of a
    // field shows up as a null access rather than touching a dead view.
    target.backLayout = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivRight = null;
    target.ivCover = null;
    target.tvImgCount = null;
    target.tvAudioLength = null;
    target.rvPics = null;
    target.ivPlay = null;
    target.ivDel = null;
    target.rlAddLayout = null;
    target.tvNoAudio = null;
    target.rlVoiceLayout = null;
    target.tvRecording = null;
    target.dragFlowLayout = null;
    target.imgHead = null;
    target.etName = null;
    target.etPhone = null;
    target.etWchat = null;
    target.etEmail = null;
    target.etCompany = null;
    target.etCareer = null;
    target.etAddress = null;
    target.etIntroduction = null;
    target.tvSave = null;
    target.tvGoCard = null;
    target.ivVoice = null;
    target.tvContentCount = null;
    target.tvTagCount = null;
    target.rlAddTagLayout = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
    target.tvValue4 = null;
    target.tvValue5 = null;
    target.tvValue6 = null;
    target.passLayout = null;
    target.ivHead = null;
    target.ivAddTag = null;
    target.tvAdd = null;
    target.tvPreview = null;
    target.tvDel = null;
    target.llImgLayout = null;
    target.flVideoLayout = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, since each anonymous
    // listener captured target.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    rlAddLayoutView.setOnClickListener(null);
    rlAddLayoutView = null;
    rlVoiceLayoutView.setOnClickListener(null);
    rlVoiceLayoutView = null;
    tvRecordingView.setOnClickListener(null);
    tvRecordingView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvGoCardView.setOnClickListener(null);
    tvGoCardView = null;
    rlAddTagLayoutView.setOnClickListener(null);
    rlAddTagLayoutView = null;
    tvValue1View.setOnClickListener(null);
    tvValue1View = null;
    tvValue2View.setOnClickListener(null);
    tvValue2View = null;
    tvValue3View.setOnClickListener(null);
    tvValue3View = null;
    tvValue4View.setOnClickListener(null);
    tvValue4View = null;
    tvValue5View.setOnClickListener(null);
    tvValue5View = null;
    tvValue6View.setOnClickListener(null);
    tvValue6View = null;
    passLayoutView.setOnClickListener(null);
    passLayoutView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    // rl_head_layout has no activity field, so it is cleaned up only through this saved reference.
    rlHeadLayoutView.setOnClickListener(null);
    rlHeadLayoutView = null;
  }
}
