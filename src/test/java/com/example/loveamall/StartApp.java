/*
 * Starts MainActivity once, with the user named by -Dsession looked up in Backend.data for its
 * name and auth status. It waits for the home page's requests and views, then prints and
 * screenshots that page. It then switches to the me tab, waits for its order count request and
 * does the same. show() prints the visible view tree and draws the whole window into a PNG under
 * target/.
 */
package com.example.loveamall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import backend.Backend;

/**
 * The start, not part of the test run: MainActivity against the backend stand-in, logged out or, with
 * -Dsession=..., as that user. Prints what each tab shows and writes target/home.png and target/me.png.
 */
@Config(qualifiers = "w400dp-h1500dp")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        String session = System.getProperty("session");
        // An id missing from the data still goes to start() as the session, but with no name or
        // auth status.
        JsonObject user = session == null ? null : Backend.data.getAsJsonObject("users").getAsJsonObject(session);
        start(session, user == null ? null : user.get("name").getAsString(),
                user == null || user.get("authStatus").isJsonNull() ? null : user.get("authStatus").getAsString());
        int[] lists = {R.id.crop_seed_recycler_view, R.id.chemical_recycler_view, R.id.fertilizers_recycler_view,
                R.id.today_recommend_recycler_view, R.id.recommend_brand_recycler_view};
        // Done when Backend has logged at least 8 requests (one more with a session), the marquee
        // has items and all five lists have adapters.
        waitFor("home sections", () -> Backend.requests.size() >= (session == null ? 8 : 9)
                && ((ViewGroup) view(R.id.marquee_view)).getChildCount() > 0
                && java.util.Arrays.stream(lists).allMatch(id -> ((RecyclerView) view(id)).getAdapter() != null));
        settle();
        show("home");
        view(R.id.tab_me).performClick();
        waitForRequest("POST /client/countorders110");
        settle();
        show("me");
    }

    private void show(String tab) throws Exception {
        System.out.println("== " + tab + " tab" + (System.getProperty("session") == null ? "" : " of " + System.getProperty("session")));
        print(activity.findViewById(android.R.id.content), "");
        System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        View root = activity.getWindow().getDecorView();
        // The bitmap is as big as the laid-out window, and createBitmap throws for a zero size;
        // the tall w400dp-h1500dp screen in @Config lets more of each page fit.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + tab + ".png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/" + tab + ".png");
    }

    /** Prints the visible texts, list sizes and pager page counts, indented by depth. */
    private void print(View view, String indent) {
        // Gone or invisible views are skipped together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "[list of " + ((RecyclerView) view).getAdapter().getItemCount() + "]");
        } else if (view instanceof ViewPager) {
            // A pager prints its real page count, and its children are not walked.
            System.out.println(indent + "[pager of " + ((LoopPagerAdapter) ((ViewPager) view).getAdapter()).getRealCount() + "]");
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Only rows inside a list are indented further, two spaces per list level.
                print(((ViewGroup) view).getChildAt(i), indent + (view instanceof RecyclerView ? "  " : ""));
            }
        }
    }
}
