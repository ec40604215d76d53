package com.calvalia.tuitui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvalia.tuitui.R;

/**
 * The app's title bar: a back arrow and a centred title on the main colour. Its inner bar has the
 * id "toolbar", which ImmersionBar pads below the status bar. XML: app:title, app:mjShowBack.
 * Children given in XML are laid over the bar (e.g. a right-hand button).
 */
public class MJTitleBar extends FrameLayout {

    private final TextView tvTitle;

    public MJTitleBar(Context context) {
        this(context, null);
    }

    public MJTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mj_title_bar, this, true);
        tvTitle = findViewById(R.id.mj_title);
        View back = findViewById(R.id.mj_back);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MJTitleBar);
        tvTitle.setText(a.getString(R.styleable.MJTitleBar_title));
        back.setVisibility(a.getBoolean(R.styleable.MJTitleBar_mjShowBack, true) ? VISIBLE : GONE);
        a.recycle();
        back.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
