package com.example.loveamall;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {

    @Test
    public void startShowsHomeThenMeTab() {
        start("sess-wang", "王建国", "2");
        RecyclerView crop = view(R.id.crop_seed_recycler_view);
        waitFor("crop seeds", () -> crop.getAdapter() != null && crop.getChildCount() == 3);
        assertEquals(View.VISIBLE, view(R.id.swipe).getVisibility());
        view(R.id.tab_me).performClick();
        waitForRequest("POST /client/countorders110");
    }
}
