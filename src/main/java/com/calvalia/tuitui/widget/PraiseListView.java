/*
 * Shows a heart followed by the names from a like list, comma separated, with each name as its own
 * clickable span that reports its list index to a single listener. Every call to setDatas rebuilds
 * the whole text, and the LinkMovementMethod set in the constructor is what lets those spans
 * receive taps.
 */
package com.calvalia.tuitui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;

import java.util.List;

/**
 * The names of the users who liked a post, comma separated; each name is clickable.
 */
public class PraiseListView extends TextView {

    /**
     * This is the list passed to setDatas itself, so getDatas returns that same reference, and
     * later edits to it do not rebuild the text.
     */
    private List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> datas;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain TextView never calls ClickableSpan.onClick without this movement method.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> datas) {
        this.datas = datas;
        // The text always starts with the heart and a space, so null or empty data still shows
        // that prefix.
        SpannableStringBuilder builder = new SpannableStringBuilder("♡ ");
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                // The span captures this copy of i, so each name reports its own index.
                final int position = i;
                // For names "A" and "B": the prefix has length 2, A spans 2..3, ", " follows, and
                // B spans 5..6.
                int start = builder.length();
                String name = datas.get(i).getName();
                // A null name appends nothing.
                builder.append(name == null ? "" : name);
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The listener is read at click time, so one set after setDatas still gets
                        // the clicks.
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(position);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The colour is read from resources on each draw, and the underline that
                        // links get by default is turned off.
                        ds.setColor(getResources().getColor(R.color.font_4e6390));
                        ds.setUnderlineText(false);
                    }
                }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
