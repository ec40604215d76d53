/*
 * These Robolectric tests cover the work tab in the main activity. openWorkTab logs in, opens the
 * tab and keeps its fragment view in work, since other tabs reuse some ids and a lookup from the
 * activity could hit the wrong view. The tests check the dashboard labels, filter the student grid
 * by tab and swipe to the graduates page. They also bulk delete through the select-mode popup bar
 * and confirm dialog, and search for a student. The seeded data holds five ungraduated students,
 * two of them bound to parents.
 */
package com.calvalia.tuitui.ui.home.work;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.MainActivity;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.work.cls.ClassManagerActivity;
import com.calvalia.tuitui.ui.home.work.review.main.StudentMainActivity;
import com.calvalia.tuitui.ui.home.work.review.search.StudentSearchActivity;
import com.calvalia.tuitui.utils.Preferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work tab: dashboard, student grid with its tabs, the graduates page, bulk delete, search. */
@Config(qualifiers = "w360dp-h800dp")
public class WorkTabTest extends AppTestBase {

    /**
     * Set by openWorkTab, which every test calls first.
     */
    private MainActivity main;
    /** The work tab's own views (other tabs reuse some ids). */
    private View work;

    private void openWorkTab() throws Exception {
        loginAs("13800138000");
        main = launch(MainActivity.class, null);
        click(main, R.id.tab_work);
        // The tab's fragment is looked up with the tab id's decimal string as its tag. Waiting for
        // five rows means the all tab has loaded.
        work = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_work)).getView();
        waitUntil("student grid", () -> WorkViews.rows(work, R.id.rv_student_list).size() == 5);
    }

    @Test
    public void dashboardGridTabsAndGraduatesPage() throws Exception {
        openWorkTab();
        // Only the label's format is checked, so any percentage passes.
        waitUntil("dashboard", () -> WorkViews.text(work, R.id.tv_card_percent).matches("名片完成度 \\d+%"));
        assertEquals("张晓明", WorkViews.text(work.findViewById(R.id.toolbar), R.id.tv_name));
        assertEquals("系统通知：寒假课程安排已发布", WorkViews.text(work, R.id.tv_notice));
        assertEquals("点评消息(4)", WorkViews.text(work, R.id.tv_review_msg));
        assertEquals("4条新消息", WorkViews.text(work, R.id.unread_text));
        // The tab labels carry counts: 5 in all, 2 bound and 3 unbound, and 2 plus 3 adds back to
        // 5.
        assertEquals("全部 5", WorkViews.text(work, R.id.rb_all));
        assertEquals("已绑定 2", WorkViews.text(work, R.id.rb_bind));
        assertEquals("未绑定 3", WorkViews.text(work, R.id.rb_unbind));

        clickIn(R.id.rb_bind);
        waitUntil("bound students", () -> WorkViews.rows(work, R.id.rv_student_list).equals(Arrays.asList("王小明", "李朵朵")));
        clickIn(R.id.rb_unbind);
        waitUntil("unbound students", () -> WorkViews.rows(work, R.id.rv_student_list).equals(Arrays.asList("张乐乐", "陈一一", "赵天天")));

        View container = work.findViewById(R.id.container);
        // Dragging up 300 px on the container shows the graduates page, hiding pageOne and showing
        // the graduate list's parent. Dragging down 300 px returns.
        WorkViews.swipe(container, -300);
        assertEquals(View.GONE, work.findViewById(R.id.pageOne).getVisibility());
        assertEquals(View.VISIBLE, ((View) work.findViewById(R.id.rv_graduate_list).getParent()).getVisibility());
        assertEquals(Arrays.asList("周安安", "吴小雨"), WorkViews.rows(work, R.id.rv_graduate_list));
        WorkViews.swipe(container, 300);
        assertEquals(View.VISIBLE, work.findViewById(R.id.pageOne).getVisibility());

        // The recent tab fills a separate grid whose cells mix group headers, each with a count,
        // with the names of the students in that group.
        clickIn(R.id.rb_recent);
        waitUntil("students by last activity", () -> cells(work).equals(Arrays.asList(
                "今天(1)", "王小明", "近7天(2)", "李朵朵", "张乐乐", "更早(1)", "赵天天", "未发送过(1)", "陈一一")));

        clickIn(R.id.tv_class_manager);
        follow(main, ClassManagerActivity.class);
    }

    /**
     * Clicks a view inside the work tab, then idles so the click's effects land before the next
     * step.
     */
    private void clickIn(int id) {
        work.findViewById(id).performClick();
        idle();
    }

    /** Group titles and student names of the recent-activity grid, in order. */
    private static List<String> cells(View work) {
        List<String> out = new ArrayList<>();
        RecyclerView grid = work.findViewById(R.id.iv_course_photo);
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            View title = cell.findViewById(R.id.tv_title);
            out.add(WorkViews.text(title != null ? title : cell.findViewById(R.id.tv_name)));
        }
        return out;
    }

    @Test
    public void bulkDeleteTwoStudents() throws Exception {
        openWorkTab();
        // tv_select enters select mode, and selecting rows shows the delete popup bar.
        clickIn(R.id.tv_select);
        WorkViews.row(work, R.id.rv_student_list, "张乐乐").performClick();
        WorkViews.row(work, R.id.rv_student_list, "陈一一").performClick();
        idle();
        // Robolectric's latest popup window is the delete bar, whose ll_del_layout opens the
        // confirm dialog.
        PopupWindow bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(bar.isShowing());
        bar.getContentView().findViewById(R.id.ll_del_layout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm text names the selected students in tap order and then gives their count.
        assertEquals("确定要删除张乐乐、陈一一等2位学生?", ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        // dialog_left is the button that confirms the deletion here.
        confirm.findViewById(R.id.dialog_left).performClick();
        waitUntil("list without them", () -> WorkViews.rows(work, R.id.rv_student_list).equals(Arrays.asList("王小明", "李朵朵", "赵天天")));
        // After the deletion the all count drops to 3 and unbound to 1, the select button reads 选择
        // again and the bar closes.
        assertEquals("全部 3", WorkViews.text(work, R.id.rb_all));
        assertEquals("未绑定 1", WorkViews.text(work, R.id.rb_unbind));
        assertEquals("选择", WorkViews.text(work, R.id.tv_select));
        assertTrue(!bar.isShowing());
        clickIn(R.id.tv_select); // select mode again at the first tap
        assertEquals("取消", WorkViews.text(work, R.id.tv_select));
    }

    /** Emptying the bound tab counts it as 0; a delete bar still up when a tab comes back empty just closes. */
    @Test
    public void emptiedBoundTabShowsZeroAndItsDeleteBarCloses() throws Exception {
        openWorkTab();
        // Deleting both bound students empties the bound tab, whose label must then read 0.
        clickIn(R.id.rb_bind);
        waitUntil("bound students", () -> WorkViews.rows(work, R.id.rv_student_list).size() == 2);
        clickIn(R.id.tv_select);
        WorkViews.row(work, R.id.rv_student_list, "王小明").performClick();
        WorkViews.row(work, R.id.rv_student_list, "李朵朵").performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_del_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        waitUntil("bound tab emptied", () -> WorkViews.rows(work, R.id.rv_student_list).isEmpty());
        assertEquals("已绑定 0", WorkViews.text(work, R.id.rb_bind));

        clickIn(R.id.rb_all);
        waitUntil("the rest", () -> WorkViews.rows(work, R.id.rv_student_list).size() == 3);
        clickIn(R.id.tv_select);
        WorkViews.row(work, R.id.rv_student_list, "张乐乐").performClick();
        idle();
        PopupWindow bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(bar.isShowing());
        // Switches to the empty bound tab while the bar opened on the all tab is still showing,
        // and tapping delete then must only close the bar.
        clickIn(R.id.rb_bind);
        waitUntil("empty bound tab", () -> WorkViews.rows(work, R.id.rv_student_list).isEmpty());
        bar.getContentView().findViewById(R.id.ll_del_layout).performClick();
        idle();
        assertFalse(bar.isShowing());
    }

    /** An empty filtered tab must not record "no students": the video publish screen reads that. */
    @Test
    public void emptyBoundTabKeepsTheStudentCount() throws Exception {
        // Clears every student's parents so the bound tab loads empty while the all count stays 5.
        for (JsonElement e : server.data("work").getAsJsonArray("students")) {
            e.getAsJsonObject().add("parents", new JsonArray());
        }
        openWorkTab();
        clickIn(R.id.rb_bind);
        waitUntil("empty bound tab", () -> WorkViews.rows(work, R.id.rv_student_list).isEmpty());
        // The stored ungraduated count keeps the full total of 5 instead of the empty tab's 0.
        assertEquals("5", Preferences.getString("ungraduate_student_count"));
    }

    @Test
    public void searchStudentOpensHisPage() throws Exception {
        openWorkTab();
        clickIn(R.id.tv_search_student);
        StudentSearchActivity search = follow(main, StudentSearchActivity.class);
        EditText et = search.findViewById(R.id.et_search);
        et.setText("朵");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("result", () -> WorkViews.rows(search, R.id.recycle_view).equals(Arrays.asList("李朵朵")));
        WorkViews.row(search, R.id.recycle_view, "李朵朵").performClick();
        // The search result opens the student's main page with that student's childId and spbid as
        // extras.
        StudentMainActivity page = follow(search, StudentMainActivity.class);
        assertEquals("3002", page.getIntent().getStringExtra("childId"));
        assertEquals("4002", page.getIntent().getStringExtra("spbid"));
    }
}
