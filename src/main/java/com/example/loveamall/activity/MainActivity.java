/*
 * Hosts HomePager and PersonalCenterPage stacked in one FrameLayout and switches between them by
 * visibility when either tab TextView is clicked, with meShown recording which page is up.
 * onCreate sets up UserInfo, the tabs and the cart badge, then builds both pages, shows home and
 * only then loads home data. The personal page gets onResume each time it is switched to and on
 * every activity resume while it is showing. Other code reaches the badge through the static
 * updateCartCount.
 */
package com.example.loveamall.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.loveamall.R;
import com.example.loveamall.pager.HomePager;
import com.example.loveamall.pager.PersonalCenterPage;
import com.example.loveamall.utils.UserInfo;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The start screen: the home and "me" pages as two tabs of a bottom bar, home first.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    private HomePager homePager;
    private PersonalCenterPage personalCenterPage;
    private TextView homeTab;
    private TextView meTab;
    private Badge cartBadge;
    /**
     * True while the personal centre page is visible; showPage is the only place that writes it.
     */
    private boolean meShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UserInfo methods read preferences, which stay null until init runs, so this comes before
        // anything that could ask about the login.
        UserInfo.GETINSTANCE.init(this);
        setContentView(R.layout.activity_main);
        homeTab = (TextView) findViewById(R.id.tab_home);
        meTab = (TextView) findViewById(R.id.tab_me);
        homeTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
        // Made before the home page loads, which sets the count.
        cartBadge = new QBadgeView(this)
                .bindTarget(homeTab)
                .setBadgeNumber(0)
                .setBadgeBackgroundColor(getResources().getColor(R.color.colorTextRed))
                .setBadgePadding(4, true);

        homePager = new HomePager(this);
        personalCenterPage = new PersonalCenterPage(this);
        FrameLayout content = (FrameLayout) findViewById(R.id.main_content);
        content.addView(homePager.getRootView());
        content.addView(personalCenterPage.getRootView());
        // Starts on the home tab: home visible, personal page hidden, and no personal-page
        // onResume call.
        showPage(false);
        // Runs last, once both views are attached and cartBadge exists for the count to land on.
        homePager.initData();
    }

    @Override
    public void onClick(View v) {
        // Only the two tabs have this listener, so any click not from tab_me is the home tab.
        boolean me = v.getId() == R.id.tab_me;
        // Tapping the tab already shown does nothing, so the personal page is not resumed again.
        if (me != meShown) {
            showPage(me);
        }
    }

    private void showPage(boolean me) {
        meShown = me;
        homePager.getRootView().setVisibility(me ? View.GONE : View.VISIBLE);
        personalCenterPage.getRootView().setVisibility(me ? View.VISIBLE : View.GONE);
        homeTab.setSelected(!me);
        meTab.setSelected(me);
        if (me) {
            // The personal page refreshes on every switch to it, not only when the activity
            // resumes.
            personalCenterPage.onResume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (meShown) {
            personalCenterPage.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        homePager.onDestroy();
        personalCenterPage.onDestroy();
        super.onDestroy();
    }

    /**
     * Lets code holding any Activity set the badge number; for any other kind of activity the call
     * does nothing.
     */
    public static void updateCartCount(Activity activity, int count) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).cartBadge.setBadgeNumber(count);
        }
    }
}
