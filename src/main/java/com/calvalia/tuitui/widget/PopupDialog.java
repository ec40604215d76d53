/*
 * create inflates the layout and fills in the title, message and both button texts. It wires each
 * button to dismiss the dialog first and then call its listener. An empty title hides the title
 * view, and singleButton hides the left button and its divider. show then sets the window to 80%
 * of the screen width.
 */
package com.calvalia.tuitui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.calvalia.tuitui.R;

/**
 * A confirmation dialog: optional title, a message and two buttons. Each button closes the dialog
 * and then runs its listener.
 */
public class PopupDialog extends Dialog {

    /**
     * Private, so dialogs come only from create and always use dialog_style.
     */
    private PopupDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    /**
     * @param cancelable             whether back closes the dialog
     * @param canceledOnTouchOutside whether a tap outside closes it
     * @param singleButton           whether only the right button shows
     */
    public static PopupDialog create(Context context, String title, String content,
                                     String leftText, View.OnClickListener leftListener,
                                     String rightText, View.OnClickListener rightListener,
                                     boolean cancelable, boolean canceledOnTouchOutside, boolean singleButton) {
        PopupDialog dialog = new PopupDialog(context);
        dialog.setContentView(R.layout.popup_dialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        TextView tvTitle = dialog.findViewById(R.id.dialog_title);
        TextView tvContent = dialog.findViewById(R.id.dialog_content);
        TextView tvLeft = dialog.findViewById(R.id.dialog_left);
        TextView tvRight = dialog.findViewById(R.id.dialog_right);
        tvTitle.setText(title);
        // A null or empty title collapses the title row instead of leaving blank space.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        if (singleButton) {
            tvLeft.setVisibility(View.GONE);
            dialog.findViewById(R.id.dialog_button_divider).setVisibility(View.GONE);
        }
        tvLeft.setOnClickListener(v -> {
            // Dismissed before the listener runs; with a null listener the button only closes the
            // dialog.
            dialog.dismiss();
            if (leftListener != null) {
                leftListener.onClick(v);
            }
        });
        tvRight.setOnClickListener(v -> {
            dialog.dismiss();
            if (rightListener != null) {
                rightListener.onClick(v);
            }
        });
        return dialog;
    }

    @Override
    public void show() {
        // The width is set after super.show, with the height wrapping the content; a
        // 1080-pixel-wide screen gives an 864-pixel dialog.
        super.show();
        Window window = getWindow();
        if (window != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
