/*
 * Static helpers let the work tests read list rows by their visible name, tap them and fake a
 * vertical drag. A row's name comes from tv_name, or from tv_nickname when the row has no tv_name.
 * row() returns the row's rl_student or ll_layout when one exists. Only attached child views are
 * read, so a row that is not laid out is absent.
 */
package com.calvalia.tuitui.ui.home.work;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calvalia.tuitui.R;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Reading and touching the work tab's lists as a user sees them. */
final class WorkViews {

    private WorkViews() {
    }

    /** Names shown by the list's rows (tv_name or tv_nickname), in order. */
    static List<String> rows(Activity activity, int listId) {
        // Searches the whole window's decor view, so the list id has to resolve to the intended
        // list there.
        return rows(activity.getWindow().getDecorView(), listId);
    }

    static List<String> rows(View root, int listId) {
        List<String> out = new ArrayList<>();
        RecyclerView list = root.findViewById(listId);
        // An absent list yields an empty result, so polling callers keep waiting instead of
        // throwing.
        if (list == null) return out;
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row with neither name view makes this throw NullPointerException.
            out.add(name(list.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** The tappable part of the row showing that name. */
    static View row(Activity activity, int listId, String name) {
        return row(activity.getWindow().getDecorView(), listId, name);
    }

    /**
     * Matches the first attached row whose name is equal, checking rl_student before ll_layout and
     * falling back to the row itself. Unlike rows, it throws AssertionError when no row matches
     * and NullPointerException when the list is absent.
     */
    static View row(View root, int listId, String name) {
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(name(child).getText().toString())) {
                for (int id : new int[]{R.id.rl_student, R.id.ll_layout}) {
                    if (child.findViewById(id) != null) return child.findViewById(id);
                }
                return child;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static TextView name(View row) {
        TextView tv = row.findViewById(R.id.tv_name);
        return tv != null ? tv : (TextView) row.findViewById(R.id.tv_nickname);
    }

    /** A finger drag of dy pixels over the view. */
    static void swipe(View view, int dy) {
        // All events share the down time t. Each of the five moves, 10 ms apart, adds a fifth of
        // dy; for example, dy of -300 gives offsets of -60, -120, -180, -240 and -300, and the up
        // lands at y + dy at t + 60.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idling the main looper runs any work the gesture posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
