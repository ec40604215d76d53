/*
 * Handles touches on a TextView that holds ClickableSpans. On ACTION_DOWN it finds the character
 * under the finger. If a span covers it, it selects and tints that span and clears isPassToTv;
 * otherwise it gives the whole view the pressed background and sets isPassToTv. On ACTION_UP it
 * fires the span's onClick, and on UP or CANCEL it removes the tint and the selection.
 * onTouchEvent always returns false, so the TextView keeps processing the touch, and its own click
 * handler can read isPassToTv to skip touches that landed on a name.
 */
package com.calvalia.tuitui.spannable;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for comment text: a touch on a clickable name is handled here (highlighted with
 * the pressed colour); a touch elsewhere is left to the TextView's own click (isPassToTv).
 */
public class CircleMovementMethod extends LinkMovementMethod {

    private final int textViewBgColor;
    private final int clickableSpanBgColor;
    private boolean isPassToTv = true;
    private BackgroundColorSpan mBgSpan;
    private ClickableSpan[] mClickLinks;

    /**
     * @param textViewBgColor      colour resource of the whole text while pressed
     * @param clickableSpanBgColor colour resource of a pressed name
     */
    public CircleMovementMethod(int textViewBgColor, int clickableSpanBgColor) {
        this.textViewBgColor = textViewBgColor;
        this.clickableSpanBgColor = clickableSpanBgColor;
    }

    public boolean isPassToTv() {
        return isPassToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point into layout coordinates by removing padding and adding
            // scroll, so the offset lookup matches the laid-out text.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = widget.getLayout().getLineForVertical(y);
            int off = widget.getLayout().getOffsetForHorizontal(line, x);
            // A zero-length range returns the spans that contain off; only the first one is used.
            mClickLinks = buffer.getSpans(off, off, ClickableSpan.class);
            if (mClickLinks.length > 0) {
                isPassToTv = false;
                Selection.setSelection(buffer, buffer.getSpanStart(mClickLinks[0]), buffer.getSpanEnd(mClickLinks[0]));
                mBgSpan = new BackgroundColorSpan(widget.getResources().getColor(clickableSpanBgColor));
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mClickLinks[0]), buffer.getSpanEnd(mClickLinks[0]),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                isPassToTv = true;
                widget.setBackgroundResource(textViewBgColor);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The spans found at the last DOWN decide the click; CANCEL only clears the highlight.
            if (action == MotionEvent.ACTION_UP && mClickLinks != null && mClickLinks.length > 0) {
                mClickLinks[0].onClick(widget);
            }
            if (mBgSpan != null) {
                buffer.removeSpan(mBgSpan);
                mBgSpan = null;
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(android.R.color.transparent);
        }
        return false;
    }
}
