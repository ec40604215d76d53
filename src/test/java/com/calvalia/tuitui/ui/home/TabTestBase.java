package com.calvalia.tuitui.ui.home;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.server.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Row helpers for the list screens of the messages, contacts and radar tabs. */
public abstract class TabTestBase extends AppTestBase {

    /** Switches the main screen to the tab and returns the tab's own view. */
    protected static View tab(MainActivity main, int tabId) {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(tabId);
        idle();
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tabId)).getView();
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    protected static void clickRow(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Lets the 2-second pull/load delays of the list screens pass. */
    protected static void waitPull() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The stand-in's record of the customer (data/msg.json). */
    protected JsonObject contact(String cid) {
        for (JsonElement e : server.data("msg").getAsJsonArray("contacts")) {
            if (cid.equals(StubServer.str(e.getAsJsonObject(), "cid"))) return e.getAsJsonObject();
        }
        return null;
    }
}
