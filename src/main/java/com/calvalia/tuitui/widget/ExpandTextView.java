/*
 * Builds a content TextView and a toggle TextView in code. setText shows the toggle only for text
 * over 100 characters, and setExpand sets the line limit and the toggle label from that. A tap on
 * the toggle flips the state and reports the new state to the listener.
 */
package com.calvalia.tuitui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalia.tuitui.R;

/**
 * Text that shows at most a few lines while collapsed, with a "全文"/"收起" switch below it.
 */
public class ExpandTextView extends LinearLayout {

    public static final int MAX_LINES = 6;

    private TextView contentText;
    private TextView textPlus;
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(getResources().getColor(R.color.font_333333));
        contentText.setTextSize(15);
        textPlus = new TextView(context);
        textPlus.setTextColor(getResources().getColor(R.color.font_4e6390));
        textPlus.setTextSize(14);
        addView(contentText);
        addView(textPlus);
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called after the flip, so true means the text is now expanded.
                setExpand(!isExpand);
                if (expandStatusListener != null) {
                    expandStatusListener.statusChange(isExpand);
                }
            }
        });
    }

    public void setText(CharSequence content) {
        contentText.setText(content);
        // Long text gets the switch; short text always shows whole.
        textPlus.setVisibility(content != null && content.length() > 100 ? View.VISIBLE : View.GONE);
        // Reapplies the current state, because the line limit depends on the toggle visibility set
        // just above.
        setExpand(isExpand);
    }

    public CharSequence getText() {
        return contentText.getText();
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // The 6-line cap applies only when collapsed with the toggle visible. A 50-character text
        // always shows in full; a 300-character one is cut to 6 lines until expanded.
        contentText.setMaxLines(isExpand || textPlus.getVisibility() != View.VISIBLE ? Integer.MAX_VALUE : MAX_LINES);
        textPlus.setText(isExpand ? "收起" : "全文");
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
