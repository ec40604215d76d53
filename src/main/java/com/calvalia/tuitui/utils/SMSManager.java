/*
 * Runs a 60-second resend countdown on a bound TextView, with one manager per context kept in a
 * WeakHashMap. Callers get the instance, call bindView with the button, then call start. Each tick
 * writes the remaining seconds, and finishing or cancel puts back the text saved at bind time and
 * re-enables the view. The view is held weakly, so once it is gone the updates are skipped.
 */
package com.calvalia.tuitui.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The 60 s wait before another SMS code may be requested, shown on the bound "get code" view.
 * Each screen (context) keeps its own countdown.
 */
public class SMSManager {

    private static final long TOTAL_MS = 60 * 1000;
    /**
     * Weak keys let an entry go once its context is no longer referenced elsewhere.
     */
    private static final Map<Context, SMSManager> instances = new WeakHashMap<>();

    private WeakReference<TextView> textView;
    private CharSequence normalText;
    private CountDownTimer timer;

    private SMSManager() {
    }

    public static SMSManager getInstance(Context context) {
        SMSManager instance = instances.get(context);
        if (instance == null) {
            instance = new SMSManager();
            instances.put(context, instance);
        }
        return instance;
    }

    /** Binds the view that shows the countdown, ending one that runs. */
    public void bindView(TextView view) {
        if (timer != null) {
            cancel();
        }
        textView = new WeakReference<>(view);
        // The text at bind time is what reset restores when the countdown ends or is cancelled.
        normalText = view.getText();
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        TextView bound = boundView();
        if (bound != null) {
            bound.setEnabled(false);
        }
        timer = new CountDownTimer(TOTAL_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView bound = boundView();
                if (bound != null) {
                    // Rounds up, so 59990 ms left shows "60s" and 400 ms left shows "1s" rather
                    // than "0s".
                    bound.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
                }
            }

            @Override
            public void onFinish() {
                // Cleared before reset, so a later cancel finds no timer and only resets the view.
                timer = null;
                reset();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        reset();
    }

    private void reset() {
        TextView bound = boundView();
        if (bound != null) {
            bound.setText(normalText);
            bound.setEnabled(true);
        }
    }

    private TextView boundView() {
        return textView != null ? textView.get() : null;
    }
}
