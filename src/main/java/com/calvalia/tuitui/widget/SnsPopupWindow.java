/*
 * Builds a small horizontal popup with one white text item per ActionItem, places it to the left
 * of an anchor view, and reports which item was tapped. The constructor creates one view per
 * initial ActionItem and tags it with its index. update copies the titles into those views, so a
 * caller who edits titles through getmActionItems must call update afterwards. A tap dismisses the
 * popup before the listener is called with the item and its index.
 */
package com.calvalia.tuitui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.ActionItem;

import java.util.ArrayList;

/**
 * The like/comment popup beside a feed row's action button. Item 0 is like (or undo), item 1 comment.
 */
public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Child i of this layout shows item i; both update and onClick rely on that order.
     */
    private final LinearLayout content;
    private final ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context) {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.font_4e6390));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside close the popup, and the
        // background drawable set below gives the window something to handle those touches with.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        mActionItems.add(new ActionItem("赞"));
        mActionItems.add(new ActionItem("评论"));
        for (int i = 0; i < mActionItems.size(); i++) {
            TextView item = new TextView(context);
            // The index tag is read back in onClick to find the tapped item.
            item.setTag(i);
            item.setPadding(32, 16, 32, 16);
            item.setTextColor(context.getResources().getColor(R.color.white));
            item.setOnClickListener(this);
            content.addView(item);
        }
        // This first update fills in the titles the views were created without.
        update();
    }

    public ArrayList<ActionItem> getmActionItems() {
        return mActionItems;
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /** Shows the current item titles. */
    @Override
    public void update() {
        for (int i = 0; i < mActionItems.size(); i++) {
            ((TextView) content.getChildAt(i)).setText(mActionItems.get(i).mTitle);
        }
        super.update();
    }

    /** Opens to the left of the anchor, or closes when already open. */
    public void showPopupWindow(View anchor) {
        // A second press on the anchor closes the popup instead of reopening it.
        if (isShowing()) {
            dismiss();
            return;
        }
        // The content is measured before showing so its width is known. With the anchor at x=500
        // and content 200 wide, the popup opens at x=300, level with the anchor's top.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - content.getMeasuredWidth(), location[1]);
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first, so the listener always sees it closed.
        dismiss();
        int position = (Integer) v.getTag();
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(mActionItems.get(position), position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
