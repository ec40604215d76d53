/*
 * Shows a list of comments as one TextView per row in a vertical LinearLayout, and rebuilds every
 * row each time setDatas is called. Names are tinted with the name colour through spans. Each row
 * reports its index to an optional click or long-click listener. Listeners are read at tap time,
 * so they may be set before or after the data.
 */
package com.calvalia.tuitui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;

import java.util.List;

/**
 * The comments of a post, one row each: "name: content", or "name 回复 other: content" for a reply.
 */
public class CommentListView extends LinearLayout {

    /**
     * The list last passed to setDatas, kept by reference and returned by getDatas.
     */
    private List<CourseReviewListBean.CommentAndLikeVOBean.CommentListBean> mDatas;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public List<CourseReviewListBean.CommentAndLikeVOBean.CommentListBean> getDatas() {
        return mDatas;
    }

    public void setDatas(List<CourseReviewListBean.CommentAndLikeVOBean.CommentListBean> datas) {
        mDatas = datas;
        // Old rows are removed first, so a null list leaves the view empty.
        removeAllViews();
        if (datas == null) {
            return;
        }
        int nameColor = getResources().getColor(R.color.font_4e6390);
        for (int i = 0; i < datas.size(); i++) {
            CourseReviewListBean.CommentAndLikeVOBean.CommentListBean bean = datas.get(i);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // With name "A", reply name "B" and content "hi", the row reads "A 回复 B: hi" with A
            // and B tinted. Without a reply name it reads "A: hi".
            appendName(builder, bean.getName(), nameColor);
            if (!TextUtils.isEmpty(bean.getReplyPidName())) {
                builder.append(" 回复 ");
                appendName(builder, bean.getReplyPidName(), nameColor);
            }
            builder.append(": ").append(bean.getContent() == null ? "" : bean.getContent());
            TextView textView = new TextView(getContext());
            textView.setText(builder);
            textView.setTextColor(getResources().getColor(R.color.font_333333));
            // Padding values here are raw pixels, not dp.
            textView.setPadding(0, 4, 0, 4);
            // Copied to a final local so each row's listener reports its own index.
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            textView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position);
                        // True only when a listener handled the long press; otherwise the press is
                        // left unconsumed.
                        return true;
                    }
                    return false;
                }
            });
            addView(textView);
        }
    }

    private static void appendName(SpannableStringBuilder builder, String name, int color) {
        // start records where the name begins, so the colour span covers only the name.
        int start = builder.length();
        builder.append(name == null ? "" : name);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Receives the row's index in the list last passed to setDatas.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
