/*
 * Checks the me page of MainActivity against the data Backend serves for a session. It covers
 * order, points and collection counts, the auth icon for each stored status, an unknown session,
 * reloading on resume, the screen each entry opens, and avatar reload from an RxBus event. Helpers
 * turn views into plain values that one assert can compare: counts() joins seven numbers, centre()
 * reads one pixel, and waitForHead() polls for a head colour. Tests that edit Backend.data hold
 * the Backend class lock, which Backend's synchronized answer() also takes, so an edit never
 * overlaps a request being answered.
 */
package com.example.loveamall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.loveamall.activity.*;
import com.example.loveamall.bean.ReloadIconBean;
import com.example.loveamall.pager.PersonalCenterPage;
import com.example.loveamall.utils.RxBus;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import q.rorbin.badgeview.QBadgeView;

public class PersonalCenterPageTest extends AppTestCase {
    /** The colours of the stand-in's head images head/wang.png and head/zhao.png. */
    private static final int WANG_HEAD = 0xFFE86FA0, ZHAO_HEAD = 0xFF7A4A2E;

    /** Badges of wait pay, wait deliver, wait consignee, integral, wait comment; then collected products and shops. */
    private String counts() {
        // E.g. "2 1 3 120 4 4 2" is wait pay 2, wait deliver 1, wait consignee 3, 120 points, wait
        // comment 4, then 4 collected products and 2 collected shops.
        String s = "";
        for (int id : new int[]{R.id.wait_pay_text_view, R.id.wait_deliver_goods_text_view, R.id.wait_consignee_text_view,
                R.id.integral_text_view, R.id.wait_comment_text_view}) {
            s += badge(view(id)) + " ";
        }
        return s + text(R.id.collect_product_text_view) + " " + text(R.id.collect_shop_text_view);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The colour at the centre of the bitmap the view shows (0 when it shows none). */
    private static int centre(ImageView view) {
        // 0 is fully transparent, so it never equals an opaque head colour such as WANG_HEAD and
        // fails the blur's alpha test; the wait keeps polling instead of throwing.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The avatar shows the head image in its ring, and the background a blur of it (its hue, faded at the round edges). */
    private void waitForHead(int colour) {
        ImageView avatar = view(R.id.user_icon_image_view), blur = view(R.id.gaosi_image_view);
        float[] want = new float[3], got = new float[3];
        Color.colorToHSV(colour, want);
        waitFor("head image and its blur", () -> {
            Color.colorToHSV(centre(blur), got);
            // The avatar centre must match exactly, while the blur only needs some opacity and a
            // hue within 3 of the head's on the 0 to 360 scale, since blurring and fading shift
            // saturation and brightness.
            return centre(avatar) == colour && Color.alpha(centre(blur)) > 0 && Math.abs(got[0] - want[0]) < 3;
        });
    }

    /**
     * The live object inside Backend.data, so changes to it alter what the next request is
     * answered with.
     */
    private JsonObject wang() {
        return Backend.data.getAsJsonObject("users").getAsJsonObject("sess-wang");
    }

    private void showMe() {
        // Going to home first makes each call a new showing of the me page, whichever tab was
        // selected before.
        view(R.id.tab_home).performClick();
        view(R.id.tab_me).performClick();
    }

    @Test
    public void resumeLoadsNameAuthOrdersCollectsAndAvatar() {
        synchronized (Backend.class) {
            for (int i = 0; i < 3; i++) {
                JsonObject order = new JsonObject();
                // Backend counts status "100" as done, which fills the wait comment badge; the one
                // such order in the data plus these three gives the 4 expected below.
                order.addProperty("status", 100);
                wang().getAsJsonArray("orders").add(order);
            }
        }
        start("sess-wang", "王建国", "2");
        showMe();
        waitFor("counts", () -> counts().equals("2 1 3 120 4 4 2"));
        assertEquals("王建国", text(R.id.user_phone_text_view));
        assertEquals(R.drawable.icyrz, shadowOf(((ImageView) view(R.id.my_approve)).getDrawable()).getCreatedFromResId());
        waitForHead(WANG_HEAD);
    }

    @Test
    public void authIconPerStatusHiddenOtherwise() {
        start("sess-li", "李秀英", null);
        ImageView icon = view(R.id.my_approve);
        // Each row is a stored auth status and its expected icon; 0 means the icon must be hidden,
        // both for no status and for the unlisted "3".
        Object[][] cases = {{null, 0}, {"0", R.drawable.icwrz}, {"1", R.drawable.icrzz}, {"2", R.drawable.icyrz}, {"3", 0}};
        for (Object[] c : cases) {
            // A null value removes the key, so the first case runs with no status stored.
            prefs().putString("authStatus", (String) c[0]).commit();
            showMe();
            int res = (Integer) c[1];
            assertEquals("status " + c[0], res == 0 ? View.GONE : View.VISIBLE, icon.getVisibility());
            if (res != 0) {
                assertEquals("status " + c[0], res, shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void unknownSessionToastsAndKeepsCounts() {
        start("sess-wang", "王建国", "2");
        showMe();
        waitFor("counts", () -> counts().equals("2 1 3 120 1 4 2"));
        // A session id missing from the data makes the order count request get Backend's 401,
        // whose message is the expected toast text.
        prefs().putString("session", "sess-none").commit();
        showMe();
        waitFor("toast", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2 1 3 120 1 4 2", counts());
    }

    @Test
    public void activityResumeLoadsCountsAgain() {
        start("sess-wang", "王建国", "2");
        showMe();
        waitFor("counts", () -> counts().startsWith("2 1 3 120 "));
        synchronized (Backend.class) {
            // Only the points change, from 120 to 121, so the new value can only come from a load
            // made by the resume below.
            wang().addProperty("points", 121);
        }
        controller.pause().resume();
        waitFor("new points", () -> counts().startsWith("2 1 3 121 "));
    }

    @Test
    public void entriesOpenTheirScreens() {
        start("sess-wang", "王建国", "2");
        showMe();
        // Columns are the clicked view, the activity it must start, the extra key to check (null
        // for none) and that extra's expected value; status values match Backend's order codes,
        // e.g. 201 for wait pay.
        Object[][] table = {
                {R.id.user_manager_relative_layout, AccountManagerActivity.class, null, null},
                {R.id.all_order_layout, OrderStatusActivity.class, "status", 0},
                {R.id.wait_pay_text_view, OrderStatusActivity.class, "status", 201},
                {R.id.wait_deliver_goods_text_view, OrderStatusActivity.class, "status", 30},
                {R.id.wait_consignee_text_view, OrderStatusActivity.class, "status", 40},
                {R.id.wait_comment_text_view, OrderStatusActivity.class, "status", 100},
                {R.id.after_sale_text_view, OrderStatusActivity.class, "status", 10086},
                {R.id.demonstration_fields_text_view, MyDemonstrationFarmsActivity.class, null, null},
                {R.id.agricultural_machinery_text_view, MyAgriculturalActivity.class, null, null},
                {R.id.dealer_text_view, LocalDealersActivity.class, null, null},
                {R.id.integral_text_view, MeIntegralActivity.class, null, null},
                {R.id.collect_product_layout, CollectProductActivity.class, null, null},
                {R.id.collect_shop_layout, CollectShopActivity.class, null, null},
                {R.id.browsing_history_layout, MyIssueActivity.class, null, null},
                {R.id.service_center_layout, MyCouponsActivity.class, null, null},
                {R.id.shipping_address_layout, ShippingAddressManagementActivity.class, "select", false},
                {R.id.message_center_layout, MessageCenterActivity.class, null, null},
                {R.id.kefu_layout, CustomerServicesActivity.class, "companyId", ""},
                {R.id.manager_image_view, SettingActivity.class, null, null}};
        for (Object[] row : table) {
            view((Integer) row[0]).performClick();
            Intent intent = nextStarted();
            // The view's resource name labels any failure with the row it came from.
            String at = activity.getResources().getResourceEntryName((Integer) row[0]);
            assertEquals(at, ((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            if (row[2] != null) {
                assertEquals(at, row[3], intent.getExtras().get((String) row[2]));
            }
        }
    }

    @Test
    public void reloadIconEventLoadsAvatarAndBackgroundFromEventUrl() {
        start("sess-wang", "王建国", "2");
        showMe();
        waitForHead(WANG_HEAD);
        // Backend serves this URL from images/img.store.example/head/zhao.png, so both views must
        // change to that image's colour.
        RxBus.getInstance().post(new ReloadIconBean("https://img.store.example/head/zhao.png"));
        waitForHead(ZHAO_HEAD);
    }

    @Test
    public void showBadgePutsNumberOverView() {
        start("sess-li", "李秀英", "0");
        PersonalCenterPage page = ReflectionHelpers.getField(activity, "personalCenterPage");
        View target = view(R.id.order_image_view);
        page.showBadge(activity, target, 7, 5);
        QBadgeView b = badgeOf(target);
        assertEquals("7", badge(target));
        // Padding 5 is in dp: it is scaled by the screen density and truncated, e.g. 5 at density
        // 1.5 gives 7 pixels.
        assertEquals((int) (5 * activity.getResources().getDisplayMetrics().density), b.getPaddingTop());
        assertEquals(activity.getColor(R.color.colorTextRed), ((GradientDrawable) b.getBackground()).getColor().getDefaultColor());
    }
}
