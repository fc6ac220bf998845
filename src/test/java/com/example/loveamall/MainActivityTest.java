/*
 * Drives MainActivity through its two tabs. main_content holds the home page as child 0 and the me
 * page as child 1, and each tab click shows one page and hides the other. The me page reads the
 * user name again each time it is shown, so a changed stored name appears on the next switch. The
 * static updateCartCount sets the count badge on the home tab.
 */
package com.example.loveamall;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.loveamall.activity.MainActivity;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {

    /** Visibility of home and me pages, e.g. "0 8". */
    private String pages() {
        ViewGroup content = view(R.id.main_content);
        return content.getChildAt(0).getVisibility() + " " + content.getChildAt(1).getVisibility();
    }

    private String name() {
        return ((TextView) view(R.id.user_phone_text_view)).getText().toString();
    }

    @Test
    public void startShowsHomeFirstMeHidden() {
        start("sess-wang", "王建国", "2");
        RecyclerView crop = view(R.id.crop_seed_recycler_view);
        // The three crop seed rows show that the home page has loaded before its visibility is
        // checked.
        waitFor("crop seeds", () -> crop.getAdapter() != null && crop.getChildCount() == 3);
        assertEquals(VISIBLE + " " + GONE, pages());
        assertTrue(view(R.id.tab_home).isSelected());
        // Empty because the me page has not been shown yet, and its name is only filled in when it
        // is.
        assertEquals("", name());
    }

    @Test
    public void tabsSwitchPagesAndMeReloadsEachTimeShown() {
        start("sess-wang", "王建国", "2");
        view(R.id.tab_me).performClick();
        assertEquals(GONE + " " + VISIBLE, pages());
        assertTrue(view(R.id.tab_me).isSelected());
        assertEquals("王建国", name());
        view(R.id.tab_home).performClick();
        assertEquals(VISIBLE + " " + GONE, pages());
        assertTrue(view(R.id.tab_home).isSelected());
        // commit() writes at once, so the next me click must pick up the new name; a page that
        // loaded only once would still show 王建国.
        prefs().putString("name", "王小明").commit();
        view(R.id.tab_me).performClick();
        assertEquals("王小明", name());
    }

    @Test
    public void updateCartCountBadgesHomeTab() {
        start(null, null, null);
        View home = view(R.id.tab_home);
        MainActivity.updateCartCount(activity, 7);
        assertEquals("7", badge(home));
        MainActivity.updateCartCount(activity, 0);
        assertEquals("", badge(home));
    }
}
