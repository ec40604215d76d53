/*
 * This Robolectric test covers the student picker. A sticky event with code 41 gives it the
 * publish screen's current rows. The test toggles select-all twice, checks one student by hand and
 * another through the search screen, then reads the list posted with code 49 when the right button
 * is tapped. checked() infers each row's childId from its position, so it relies on the seeded
 * students running from 3001 upward in list order.
 */
package com.calvalia.tuitui.ui.home.work;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.work.review.search.StudentSearchActivity;
import com.calvalia.tuitui.ui.home.work.review.select.SelectStudentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calvalia.tuitui.ui.home.work.WorkViews.row;
import static com.calvalia.tuitui.ui.home.work.WorkViews.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choosing the students a photo goes to, as the publish screen's 添加 opens it: all, by hand, by search. */
@Config(qualifiers = "w360dp-h800dp")
public class SelectStudentTest extends AppTestBase {

    @Test
    public void selectStudentsAllOrByHand() throws Exception {
        loginAs("13800138000");
        // The publish screen's rows: a recognised student, checked, and an unnamed face.
        StudentListBean.ChildBuBidListSpbApiArrBean known = new StudentListBean.ChildBuBidListSpbApiArrBean();
        known.setChildId("3001");
        known.setChecked(true);
        StudentListBean.ChildBuBidListSpbApiArrBean face = new StudentListBean.ChildBuBidListSpbApiArrBean();
        face.setFaceId("5102");
        face.setChecked(true);
        // Sent as a sticky event so the screen, created later, still receives it when it
        // registers.
        EventBusUtil.sendStickyEvent(new MessageEvent<>(41, new ArrayList<>(Arrays.asList(known, face))));
        MoveStudentTest.Catcher catcher = new MoveStudentTest.Catcher();
        EventBus.getDefault().register(catcher);

        SelectStudentActivity select = launch(SelectStudentActivity.class, null);
        waitUntil("students", () -> rows(select, R.id.recycle_view).size() == 7);
        // Only the recognised student starts checked; the face entry contributes no checked
        // childId.
        assertEquals(Arrays.asList("3001"), checked(select));

        // Select-all toggles: the first tap checks all 7 rows, and the second clears every one,
        // including the one that was preset.
        click(select, R.id.ll_select_all);
        assertEquals(7, checked(select).size());
        click(select, R.id.ll_select_all);
        assertEquals(0, checked(select).size());

        // With none checked, this tap and the later search pick should leave exactly two students
        // in the sent list.
        row(select, R.id.recycle_view, "李朵朵").performClick();
        click(select, R.id.rl_search_layout);
        StudentSearchActivity search = follow(select, StudentSearchActivity.class);
        EditText et = search.findViewById(R.id.et_search);
        et.setText("乐乐");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("search result", () -> rows(search, R.id.recycle_view).equals(Arrays.asList("张乐乐")));
        row(search, R.id.recycle_view, "张乐乐").performClick();
        idle();
        // Picking a search result checks that student in the picker and closes the search screen.
        assertTrue(search.isFinishing());

        click(select, R.id.tv_right_btn);
        assertTrue(select.isFinishing());
        List<String> sent = new ArrayList<>();
        // Unchecked cast of the event payload to the bean list. Only checked entries are
        // collected, in payload order, giving 3002 and 3003.
        for (StudentListBean.ChildBuBidListSpbApiArrBean s : (List<StudentListBean.ChildBuBidListSpbApiArrBean>) catcher.data(49)) {
            if (s.getChecked()) sent.add(s.getChildId());
        }
        assertEquals(Arrays.asList("3002", "3003"), sent);
    }

    /** childIds whose row shows the checked icon. */
    private static List<String> checked(SelectStudentActivity select) {
        List<String> out = new ArrayList<>();
        android.support.v7.widget.RecyclerView list = select.findViewById(R.id.recycle_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.ImageView box = list.getChildAt(i).findViewById(R.id.check_box);
            if (org.robolectric.Shadows.shadowOf(box.getDrawable()).getCreatedFromResId() == R.mipmap.check_icon) {
                out.add(String.valueOf(3001 + i));
            }
        }
        return out;
    }
}
