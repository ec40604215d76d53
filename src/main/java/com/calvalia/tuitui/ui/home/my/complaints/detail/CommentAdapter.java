/*
 * Binds each comment record to one row: the author's name, the avatar loaded through GlideUtils,
 * and the comment text. When the record names a replied-to user, the text starts with " 回复 ", then
 * that name in bold with a fixed colour, then ": ", then the content. Taps and long taps on the
 * text post event 64 with the row's layout position. DynamicDetailsActivity turns that event into
 * a click on the row.
 */
package com.calvalia.tuitui.ui.home.my.complaints.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.spannable.CircleMovementMethod;
import com.calvalia.tuitui.utils.GlideUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder> {
    /**
     * Used to load the avatar and to resolve the reply name's colour each time that span is drawn.
     */
    private Context mContext;

    public CommentAdapter(Context context, @Nullable List<CommentListBean.DataBean> data) {
        super(R.layout.item_comment_dynamic_details, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentListBean.DataBean bean) {
        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView tvNickname = helper.getView(R.id.tv_nickname);
        ImageView imgHead = helper.getView(R.id.img_head);
        // A new instance is made on every bind, and the two listeners below read its isPassToTv()
        // flag. Both colour arguments are the same resource.
        CircleMovementMethod circleMovementMethod = new CircleMovementMethod(R.color.font_999999, R.color.font_999999);
        final String nickName = bean.getName();
        String replyNickName = "";
        String replyPid = bean.getReplyPid();

        tvNickname.setText(nickName);
        // The reply name is read only when replyPid is non-empty. A record with replyPid "" and
        // replyPidName "A" therefore shows just its content, with no reply prefix.
        if (!TextUtils.isEmpty(replyPid)) {
            replyNickName = bean.getReplyPidName();
        }
        GlideUtils.loadImage(mContext, bean.getAvatarCosidUrl(), imgHead);
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // For replyPidName "B" and content "ok", the text becomes " 回复 B: ok", and only "B"
        // carries the spans from setClickableSpan.
        if (!TextUtils.isEmpty(replyNickName)) {
            ssb.append(" 回复 ");
            ssb.append(setClickableSpan(replyNickName, replyPid));
            ssb.append(": ");
        }
        ssb.append(bean.getContent());
        tvComment.setText(ssb);
        // The position is read when the click happens, not when the row is bound. A recycled row
        // therefore reports the row it currently shows.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (circleMovementMethod.isPassToTv()) {
                    EventBusUtil.sendEvent(new MessageEvent<>(64, helper.getLayoutPosition()));
                }
            }
        });
        tvComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (circleMovementMethod.isPassToTv()) {
                    EventBusUtil.sendEvent(new MessageEvent<>(64, helper.getLayoutPosition()));
                    // The long press is consumed only when the event was sent. Otherwise false
                    // lets normal long-press handling continue.
                    return true;
                }
                return false;
            }
        });
    }

    @NonNull
    private SpannableString setClickableSpan(String replyNickName, final String position) {
        SpannableString subjectSpanText = new SpannableString(replyNickName);
        subjectSpanText.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.font_4e6390));
                ds.setUnderlineText(false);
            }

        }, 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        subjectSpanText.setSpan(styleSpan, 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }

}
