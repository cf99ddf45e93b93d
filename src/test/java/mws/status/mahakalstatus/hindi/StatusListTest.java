/*
 * Exercises the status tabs: a titled toolbar, a two-page pager kept in step with two tabs, and
 * one grid per language filled from the local server. Tapping an entry opens the Status screen
 * with the tapped text, and each tab shows a toast when its list can't be loaded.
 */
package mws.status.mahakalstatus.hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusListTest {
    @BeforeClass
    public static void serve() throws Exception {
        App.serveData();
    }

    private static Main2Activity statusTabs() {
        // Reached as a user would: home, then the Status button, then the first caption among the
        // categories.
        Catagory catagory = App.categories();
        catagory.findViewById(R.id.text1).performClick();
        return App.follow(catagory);
    }

    /** Waits for the grid to list the served statuses, taps the first and returns what it opened. */
    private static Status openFirst(Main2Activity tabs, int gridId, int textId, String expected) {
        GridView grid = tabs.findViewById(gridId);
        // Grid rows appear only after the request returns, so the main looper is run until the
        // first row exists.
        App.waitFor(() -> grid.getChildCount() > 0);
        // Each served list holds three entries, and the tapped text reaches Status in the extra
        // named Image.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(expected, ((TextView) grid.getChildAt(0).findViewById(textId)).getText().toString());
        grid.getChildAt(0).performClick();
        Status status = App.follow(tabs);
        assertEquals(expected, status.getIntent().getStringExtra("Image"));
        return status;
    }

    @Test
    public void tabsAndPagerFollowEachOtherAndBackLeaves() {
        Main2Activity tabs = statusTabs();
        assertEquals("Mahakal Status", ((Toolbar) tabs.findViewById(R.id.tool)).getTitle().toString());
        ViewPager pager = tabs.findViewById(R.id.container);
        TabLayout tabLayout = tabs.findViewById(R.id.tabs);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, tabLayout.getTabCount());

        // Selecting a tab moves the pager, and moving the pager selects the tab; both directions
        // are checked.
        tabLayout.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabLayout.getSelectedTabPosition());

        App.click(tabs, "Back");
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void hindiTabLoadsTheServedStatusesAndOpensOne() {
        Main2Activity tabs = statusTabs();
        // The dialog is captured before the list loads, and it must be gone once the grid has been
        // filled.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("STATUS LOADING....", shadowOf((ProgressDialog) loading).getMessage().toString());
        openFirst(tabs, R.id.list, R.id.Hindilist,
                "\u091c\u092f \u092e\u0939\u093e\u0915\u093e\u0932! \u0939\u0930 \u0939\u0930 \u092e\u0939\u093e\u0926\u0947\u0935\u0964");
        assertFalse(loading.isShowing());
    }

    @Test
    public void englishTabLoadsTheServedStatusesAndOpensOne() {
        Main2Activity tabs = statusTabs();
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(1).select();
        openFirst(tabs, R.id.englishg, R.id.text, "Jai Mahakal! Har Har Mahadev.");
    }

    @Test
    public void tabsReportAFailedOrRefusedListAndCloseTheirDialogs() {
        App.withoutData(() -> {
            int toasts = ShadowToast.shownToastCount();
            Main2Activity tabs = Robolectric.buildActivity(Main2Activity.class).setup().get();
            // Both tabs request their lists when the screen opens, so the test waits for one new
            // toast from each.
            App.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
            assertEquals("Could not load status. Please try again.", ShadowToast.getTextOfLatestToast());
            // No dialog shown during this test may still be up.
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            assertNull(((GridView) tabs.findViewById(R.id.list)).getAdapter());
            assertNull(((GridView) tabs.findViewById(R.id.englishg)).getAdapter());
        });
    }
}
