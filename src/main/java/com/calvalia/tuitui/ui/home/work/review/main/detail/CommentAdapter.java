/*
 * Builds each comment row as one line of text: the author's name, then " 回复 " and the replied-to
 * name when there is a reply, then ": " and the content. Names get their style from
 * setClickableSpan. Tapping or long-pressing a line posts event 64 with the row's layout position,
 * but only when that row's CircleMovementMethod reports isPassToTv. CommentFragment receives that
 * event and looks up the comment by the same position.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.spannable.CircleMovementMethod;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<GetCommentListBean.CommentListBean, BaseViewHolder> {
    /**
     * Used by setClickableSpan to resolve the name colour each time a span draws.
     */
    private Context mContext;
    public CommentAdapter(Context mContext, @Nullable List<GetCommentListBean.CommentListBean> data) {
        // Every row inflates item_comment. The list passed in is the adapter's backing data, so
        // the owner can change it in place and call notifyDataSetChanged.
        super(R.layout.item_comment, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommentListBean.CommentListBean item) {
        TextView tvComment = (TextView) helper.getView(R.id.tv_comment);
        // A new instance is made on every bind and is read only by the two listeners below; both
        // colour arguments are the same resource.
        CircleMovementMethod circleMovementMethod = new CircleMovementMethod(R.color.font_999999, R.color.font_999999);

        String pname = item.getName();
        String ppid = item.getReplyPid();
        // Stays empty when the reply pid is empty, which skips the reply part below. Example: no
        // reply pid gives "Ann: hi"; a reply pid with name Bob gives "Ann 回复 Bob: hi".
        String cpname = "";
        if(!TextUtils.isEmpty(ppid)){
            cpname = item.getReplyPidName();
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(setClickableSpan(pname, item.getPid()));

        if(!TextUtils.isEmpty(cpname)){
            ssb.append(" 回复 ").append(setClickableSpan(cpname, ppid));
        }
        ssb.append(": ").append(item.getContent());
        tvComment.setText(ssb);
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time with getLayoutPosition, not captured at bind,
                // so it stays right after rows shift.
                if (circleMovementMethod.isPassToTv()) {
                    EventBusUtil.sendEvent(new MessageEvent(64, helper.getLayoutPosition()));
                }
            }
        });

        tvComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (circleMovementMethod.isPassToTv()) {
                    EventBusUtil.sendEvent(new MessageEvent(64, helper.getLayoutPosition()));
                    // Returning true consumes the long press; false lets it go on to normal
                    // handling.
                    return true;
                }
                return false;
            }
        });
    }

    @NonNull
    private SpannableString setClickableSpan(String name, String pid) {
        SpannableString spannableString = new SpannableString(name);
        // UnderlineSpan serves only as a hook into updateDrawState to set the name colour; the
        // underline itself is switched off.
        spannableString.setSpan(new UnderlineSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.font_4e6390));//设置文字颜色
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(),SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
