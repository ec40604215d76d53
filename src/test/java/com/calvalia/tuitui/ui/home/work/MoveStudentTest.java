/*
 * This Robolectric test moves an unrecognised face to an existing student. It launches the move
 * screen with a face id, picks a student and confirms the dialog. It then checks both the EventBus
 * event the screen posts and the face's childId on the stub server. Catcher records every
 * MessageEvent posted while it is registered, so data() can look one up by code after the screen
 * has finished.
 */
package com.calvalia.tuitui.ui.home.work;

import android.app.Dialog;
import android.os.Bundle;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.work.review.move.MoveStudentActivity;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calvalia.tuitui.ui.home.work.WorkViews.row;
import static com.calvalia.tuitui.ui.home.work.WorkViews.rows;
import static org.junit.Assert.assertEquals;

/** Moving an unrecognised face, as the publish screen's 移动 opens it, to an existing student. */
@Config(qualifiers = "w360dp-h800dp")
public class MoveStudentTest extends AppTestBase {

    /** Keeps what the screens post for the publish screen. */
    public static class Catcher {
        /**
         * Holds the events in posting order.
         */
        final List<MessageEvent> events = new ArrayList<>();

        /**
         * Under EventBus's default posting thread mode, the event is recorded on the thread that
         * posted it.
         */
        @Subscribe
        public void on(MessageEvent event) {
            events.add(event);
        }

        /**
         * Returns the payload of the earliest event with that code, or fails the test with
         * AssertionError if none was caught.
         */
        Object data(int code) {
            for (MessageEvent e : events) {
                if (e.getCode() == code) return e.getData();
            }
            throw new AssertionError("no event " + code);
        }
    }

    @Test
    public void moveFaceToStudent() throws Exception {
        loginAs("13800138000");
        Catcher catcher = new Catcher();
        // Registered before launch so that no event from the screen is missed.
        EventBus.getDefault().register(catcher);
        Bundle extras = new Bundle();
        extras.putString("faceId", "5101");
        extras.putString("headUrl", "");
        MoveStudentActivity move = launch(MoveStudentActivity.class, extras);
        waitUntil("students", () -> rows(move, R.id.recycle_view).size() == 7);
        row(move, R.id.recycle_view, "李朵朵").performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("移动后将在李朵朵主页展示为该照片,确定移动吗？", WorkViews.text(dialog.findViewById(R.id.tv_content)));
        dialog.findViewById(R.id.tv_ok).performClick();
        waitUntil("moved and closed", move::isFinishing);
        // Event 70 carries the chosen student bean, and childId 3002 belongs to the tapped row.
        assertEquals("3002", ((StudentListBean.ChildBuBidListSpbApiArrBean) catcher.data(70)).getChildId());
        // Only the face with faceId 5101 is checked, and if no such face exists nothing is
        // asserted.
        for (JsonElement f : server.data("work").getAsJsonArray("faces")) {
            if ("5101".equals(f.getAsJsonObject().get("faceId").getAsString())) {
                assertEquals("3002", f.getAsJsonObject().get("childId").getAsString());
            }
        }
    }
}
