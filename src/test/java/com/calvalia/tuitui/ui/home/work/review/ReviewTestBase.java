/*
 * Helpers for the review-page tests. They build the student page's start extras and reach the
 * RecyclerView behind an id. They also force a row to be bound so its views can be read, and read
 * or press TextViews by their shown text. item lays the list out on the main looper until a
 * ViewHolder exists. texts and find walk the view tree depth-first, child by child, looking only
 * at shown TextViews, so tests can check dialogs and popups without ids.
 */
package com.calvalia.tuitui.ui.home.work.review;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvalia.tuitui.AppTestBase;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the photo and student-page tests. */
public abstract class ReviewTestBase extends AppTestBase {

    /** The extras the student lists start the student page with. */
    protected static Bundle student(String childId, String spbid) {
        Bundle b = new Bundle();
        b.putString("childId", childId);
        b.putString("spbid", spbid);
        return b;
    }

    /**
     * A SuperRecyclerView wraps its list, so its inner RecyclerView is returned; any other view
     * with this id is cast as it is.
     */
    protected static RecyclerView list(View parent, int id) {
        View v = parent.findViewById(id);
        return v instanceof SuperRecyclerView ? ((SuperRecyclerView) v).getRecyclerView() : (RecyclerView) v;
    }

    protected static int rows(View parent, int id) {
        RecyclerView rv = list(parent, id);
        // Gives 0 while no adapter is set, so a test may ask before the list has loaded.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at this adapter position, scrolled into view. */
    protected static View item(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = null;
        // Runs up to 20 passes, each advancing the main looper by 50 ms (1 s in all). Each pass
        // scrolls, then measures and lays out at the current size so the RecyclerView binds the
        // row. The loop stops once a holder exists; if none ever does, the assertion fails the
        // test.
        for (int i = 0; i < 20 && holder == null; i++) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Presses the shown view with this text inside root (dialogs and popups have no ids of ours). */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        idle();
    }

    /** All the texts shown under root, one per line. */
    protected static String texts(View view) {
        // A shown TextView gives its own text and a newline, and hidden views add nothing, so a
        // row showing 王小明 and 未绑定 reads "王小明\n未绑定\n".
        if (view instanceof TextView && view.isShown()) return text(view) + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    protected static View find(View view, String text) {
        // Returns the first match in depth-first order, compared by exact text, or null.
        if (view instanceof TextView && text.equals(text(view)) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
