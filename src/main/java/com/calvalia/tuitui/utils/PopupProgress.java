/*
 * Full-screen, non-focusable popup over the activity's decor view, showing a tip and a 0-100
 * progress bar with a percent label. The caller creates it, shows it, pushes tips and progress,
 * then dismisses it. Show and dismiss check the popup's state, so repeated calls do nothing.
 */
package com.calvalia.tuitui.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvalia.tuitui.R;

/**
 * A centred popup with a tip and a progress bar, shown over the activity while a video is
 * prepared.
 */
public class PopupProgress {

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final View contentView;
    private final TextView tvTips;
    private final TextView tvPercent;
    private final ProgressBar progressBar;

    public PopupProgress(Activity activity) {
        this.activity = activity;
        // Inflated without a parent, because the PopupWindow becomes its container.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_progress, null);
        tvTips = contentView.findViewById(R.id.tv_progress_tips);
        tvPercent = contentView.findViewById(R.id.tv_progress_percent);
        progressBar = contentView.findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOutsideTouchable(false);
    }

    /** Colour of the area around the progress box. */
    public void setBackground(int colorRes) {
        // Takes a colour resource id, not a colour value.
        popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(colorRes)));
    }

    public void showPopupWindow() {
        // Skips showing over a finishing activity, whose window can no longer host the popup.
        if (!popupWindow.isShowing() && !activity.isFinishing()) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void setProgressTips(String tips) {
        tvTips.setText(tips);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The bar limits the value to 0..100, but the label shows the number exactly as passed.
        tvPercent.setText(progress + "%");
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
