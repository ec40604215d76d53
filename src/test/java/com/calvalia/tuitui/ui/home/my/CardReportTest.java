/*
 * Checks the card report screen for two poster types, passed as a string extra. Type 0 loads two
 * posters, and the caption follows the pager; type 1 loads three. With storage permission granted,
 * saving writes one non-empty .jpg to external storage and shows a success toast.
 */
package com.calvalia.tuitui.ui.home.my;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.home.my.cardreport.CardReportActivity;
import com.calvalia.tuitui.widget.HackyViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CardReportTest extends AppTestBase {

    /** The posters of type 0 and type 1 load; saving writes the image and says so. */
    @Test
    public void postersLoadAndSave() throws Exception {
        loginAs("13800138000");
        CardReportActivity cards = launch(CardReportActivity.class, type("0"));
        waitUntil("card posters", () -> pages(cards) == 2);
        // viewGroup holds as many children as the pager has pages, here two.
        assertEquals(2, ((LinearLayout) cards.findViewById(R.id.viewGroup)).getChildCount());
        assertEquals("名片海报 · 简约蓝", text(cards, R.id.tv_content));
        ((HackyViewPager) cards.findViewById(R.id.photo_viewpager)).setCurrentItem(1);
        idle();
        assertEquals("名片海报 · 活力橙", text(cards, R.id.tv_content));

        CardReportActivity enrol = launch(CardReportActivity.class, type("1"));
        waitUntil("enrolment posters", () -> pages(enrol) == 3);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(enrol, R.id.tv_save);
        waitUntil("saved toast", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only .jpg files in the external storage root are counted, and exactly one non-empty file
        // must be there.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((d, n) -> n.endsWith(".jpg"));
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
    }

    private static Bundle type(String type) {
        Bundle b = new Bundle();
        b.putString("type", type);
        return b;
    }

    private static int pages(CardReportActivity activity) {
        HackyViewPager pager = activity.findViewById(R.id.photo_viewpager);
        // Returns 0 while no adapter is set, so the wait can poll before the posters arrive
        // without hitting a null adapter.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }
}
