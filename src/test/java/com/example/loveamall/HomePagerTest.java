/*
 * Drives MainActivity's home screen under Robolectric against the Backend and checks several
 * things: that sections load, refresh and recover from errors; that taps on slides, adverts, news,
 * products, shops and shortcut tiles start the expected screens; and that adding to the cart
 * checks the item, sends the request and updates the home tab badge. Most tests start with open,
 * which waits until every section shows its expected number of rows. Results are then read from
 * the next started Intent, the latest toast or the Backend request log.
 */
package com.example.loveamall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.loveamall.activity.*;
import com.example.loveamall.pager.HomePager;
import com.example.loveamall.x5webview.TencentBrowserActivity;
import com.example.loveamall.zxing.CaptureActivity;
import com.google.gson.JsonArray;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import backend.Backend;

public class HomePagerTest extends AppTestCase {

    /**
     * A null session means logged out. The badge only becomes visible for a logged-in user, so its
     * wait is skipped otherwise. The counts 3, 2, 2, 3 and 3 match the lists that later assertions
     * expect.
     */
    private void open(String session) {
        start(session, session == null ? null : "王建国", "2");
        waitFor("sections", () -> count(R.id.crop_seed_recycler_view) == 3 && count(R.id.chemical_recycler_view) == 2
                && count(R.id.fertilizers_recycler_view) == 2 && count(R.id.today_recommend_recycler_view) == 3
                && count(R.id.recommend_brand_recycler_view) == 3 && ((ViewGroup) view(R.id.marquee_view)).getChildCount() == 3
                && pager(R.id.top_view_pager).getAdapter() != null && pager(R.id.advertisement_view_pager).getAdapter() != null
                && (session == null || badge().getVisibility() == View.VISIBLE));
    }

    /**
     * Counts the child views that have been laid out, not the adapter's items.
     */
    private int count(int recycler) {
        return ((RecyclerView) view(recycler)).getChildCount();
    }

    private View item(int recycler, int pos) {
        return ((RecyclerView) view(recycler)).getChildAt(pos);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private List<String> names(int recycler, int id) {
        RecyclerView r = view(recycler);
        return IntStream.range(0, r.getChildCount()).mapToObj(i -> text(r.getChildAt(i), id)).collect(Collectors.toList());
    }

    /**
     * The pager widgets keep their ViewPager as child 0.
     */
    private ViewPager pager(int id) {
        return (ViewPager) ((ViewGroup) view(id)).getChildAt(0);
    }

    /**
     * True once the list has a different adapter than before and has finished laying out one child
     * per item. Comparing adapters tells the refreshed list apart from the earlier one, which
     * shows the same names.
     */
    private boolean relaid(int recycler, RecyclerView.Adapter old) {
        RecyclerView r = view(recycler);
        return r.getAdapter() != old && !r.isLayoutRequested() && r.getChildCount() == r.getAdapter().getItemCount();
    }

    /**
     * Read by reflection from the activity's private field.
     */
    private HomePager home() {
        return ReflectionHelpers.getField(activity, "homePager");
    }

    private TextView badge() {
        return badgeOf(view(R.id.tab_home));
    }

    private long sent(String prefix) {
        return log(prefix).size();
    }

    /** Clicks the page of the given real position, as the pager lays it out. */
    private void clickPage(int pagerId, int pos) {
        ViewPager vp = pager(pagerId);
        // Looping adapters repeat the real pages, so the target is the start of the current cycle
        // plus pos. With 5 real pages, current item 12 and pos 1: 12 - 12 % 5 + 1 = 11.
        int cur = vp.getCurrentItem(), target = cur - cur % ((LoopPagerAdapter) vp.getAdapter()).getRealCount() + pos;
        vp.setCurrentItem(target, false);
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            // Matches the child by the private adapter position held in its
            // ViewPager.LayoutParams, since child order does not follow page order.
            if ((int) ReflectionHelpers.getField(page.getLayoutParams(), "position") == target) {
                page.performClick();
                return;
            }
        }
        fail("no page " + pos);
    }

    private void assertStarted(Class<?> target, String key, String value) {
        Intent i = nextStarted();
        assertNotNull("nothing started for " + target.getSimpleName(), i);
        assertEquals(target.getName(), i.getComponent().getClassName());
        // A null key skips the extra check and checks only the screen that was started.
        if (key != null) {
            assertEquals(value, i.getStringExtra(key));
        }
    }

    /** Pages 3 ("0,x") and 4 (no comma) open nothing; pages 0, 1, 2 open the shop, product and browser. */
    private void assertRoutes(int pagerId, String shop, String product, String url) {
        // The pages that open nothing are clicked first, so the null check catches any stray
        // Intent before the routed pages add their own.
        clickPage(pagerId, 3);
        clickPage(pagerId, 4);
        assertNull(nextStarted());
        clickPage(pagerId, 0);
        assertStarted(ShopDetailInfoActivity.class, "companyId", shop);
        clickPage(pagerId, 1);
        assertStarted(ProductInfoActivtiy.class, "id", product);
        clickPage(pagerId, 2);
        assertBrowser(url, "wuyong");
    }

    private void assertBrowser(String url, String title) {
        Intent i = nextStarted();
        assertEquals(TencentBrowserActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(url, i.getStringExtra("url"));
        assertEquals(title, i.getStringExtra("title"));
    }

    private String toastOf(Runnable action) {
        // Reset first, so a toast from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        action.run();
        waitFor("toast", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private void addToCart(int recycler, int pos) {
        item(recycler, pos).findViewById(R.id.cart_add).performClick();
    }

    @Test
    public void sectionsLoadOnStart() {
        open("sess-wang");
        assertEquals(Arrays.asList("郑单958玉米种子", "济麦22小麦种子", "南粳46水稻种子"), names(R.id.crop_seed_recycler_view, R.id.name_text_view));
        assertEquals(Arrays.asList("草甘膦除草剂", "吡虫啉杀虫剂"), names(R.id.chemical_recycler_view, R.id.name_text_view));
        assertEquals(Arrays.asList("45%硫酸钾复合肥", "生物有机肥"), names(R.id.fertilizers_recycler_view, R.id.name_text_view));
        assertEquals(Arrays.asList("郑单958玉米种子", "草甘膦除草剂", "45%硫酸钾复合肥"), names(R.id.today_recommend_recycler_view, R.id.text_view));
        assertEquals("¥45.5 起", text(item(R.id.today_recommend_recycler_view, 0), R.id.qian));
        ViewGroup marquee = view(R.id.marquee_view);
        // Child 1 is the second title's row, and its TextView sits at index 0, as MarqueeView
        // builds it.
        assertEquals("小麦赤霉病防治提醒", ((TextView) ((ViewGroup) marquee.getChildAt(1)).getChildAt(0)).getText().toString());
        assertEquals(5, ((LoopPagerAdapter) pager(R.id.advertisement_view_pager).getAdapter()).getRealCount());
        assertEquals(5, ((LoopPagerAdapter) pager(R.id.top_view_pager).getAdapter()).getRealCount());
        assertEquals(View.VISIBLE, view(R.id.swipe).getVisibility());
        // The adverts request carries positionId=1 in its form body.
        assertTrue(Backend.requests.contains("POST /index/adverts positionId=1"));
    }

    @Test
    public void floorItemsShowPricePendingNormAndPromotion() {
        open("sess-wang");
        View priced = item(R.id.crop_seed_recycler_view, 0), free = item(R.id.crop_seed_recycler_view, 1);
        assertEquals("¥45.50", text(priced, R.id.price_text_view));
        assertEquals(View.VISIBLE, priced.findViewById(R.id.small_text_view).getVisibility());
        // The second seed has no price, so it shows the pending-price text and its small_text_view
        // is gone.
        assertEquals("价格待定", text(free, R.id.price_text_view));
        assertEquals(View.GONE, free.findViewById(R.id.small_text_view).getVisibility());
        assertEquals("5kg/袋", text(priced, R.id.specifications));
        // The specification and promotion views follow the same rule: shown on the priced seed,
        // gone on the unpriced seed and on the second fertilizer.
        for (int id : new int[]{R.id.specifications, R.id.tt}) {
            assertEquals(View.VISIBLE, priced.findViewById(id).getVisibility());
            assertEquals(View.GONE, free.findViewById(id).getVisibility());
            assertEquals(View.GONE, item(R.id.fertilizers_recycler_view, 1).findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, priced.findViewById(R.id.action_image_view).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.action_image_view).getVisibility());
        assertEquals(View.VISIBLE, item(R.id.today_recommend_recycler_view, 1).findViewById(R.id.action_image_view).getVisibility());
        assertEquals(View.GONE, item(R.id.today_recommend_recycler_view, 2).findViewById(R.id.action_image_view).getVisibility());
    }

    @Test
    public void cartBadgeSumsQuantitiesWhenLoggedIn() {
        open("sess-wang");
        // The badge shows the summed quantity of the cart lines, not the number of lines.
        assertEquals("6", badge().getText().toString());
    }

    @Test
    public void cartBadgeIsZeroWithoutRequestWhenLoggedOut() {
        open(null);
        assertEquals("0", badge().getText().toString());
        assertEquals(View.GONE, badge().getVisibility());
        // With no session, no cart request is sent at all.
        assertEquals(0, sent("POST /shopping/showcarts"));
    }

    @Test
    public void pullToRefreshResendsSectionsAndEmptyAdvertsHidePager() {
        open("sess-wang");
        // Clearing the log lets the waits below see only requests caused by the refresh.
        Backend.requests.clear();
        // An empty adverts list makes the refresh hide the advert pager.
        Backend.data.add("adverts", new JsonArray());
        RecyclerView.Adapter chem = ((RecyclerView) view(R.id.chemical_recycler_view)).getAdapter();
        RecyclerView.Adapter fert = ((RecyclerView) view(R.id.fertilizers_recycler_view)).getAdapter();
        SwipeRefreshLayout swipe = view(R.id.swipe);
        // Refreshing is turned on by hand and the listener is called directly, as a pull would do.
        // The listener must clear the flag right away, before any reply comes in.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        assertFalse(swipe.isRefreshing());
        // Every section must be requested again, including one floor request for each of the
        // categories 21, 22 and 23.
        for (String r : new String[]{"GET /mget/69", "POST /index/topnews", "POST /index/recommenditems", "POST /index/recommendshops",
                "POST /index/items300 categoryId=21", "POST /index/items300 categoryId=22", "POST /index/items300 categoryId=23"}) {
            waitForRequest(r);
        }
        waitFor("advert pager hidden", () -> view(R.id.advertisement_view_pager).getVisibility() == View.GONE);
        waitFor("floors again", () -> relaid(R.id.chemical_recycler_view, chem) && relaid(R.id.fertilizers_recycler_view, fert));
        assertEquals(Arrays.asList("草甘膦除草剂", "吡虫啉杀虫剂"), names(R.id.chemical_recycler_view, R.id.name_text_view));
        assertEquals(Arrays.asList("45%硫酸钾复合肥", "生物有机肥"), names(R.id.fertilizers_recycler_view, R.id.name_text_view));
        // A refresh does not request the cart again.
        assertEquals(0, sent("POST /shopping/showcarts"));
    }

    @Test
    public void retryAfterErrorReloadsEverything() {
        // Every request under /mget/ fails, so the first load ends in the error view.
        Backend.failing.add("/mget/");
        start("sess-wang", "王建国", "2");
        LoadingLayout loading = view(R.id.loading_layout);
        // Child 2 of the LoadingLayout is its error view: child 0 holds the message and child 1
        // the retry button.
        ViewGroup error = (ViewGroup) loading.getChildAt(2);
        waitFor("error after a failed request", () -> error.getVisibility() == View.VISIBLE);
        Button retry = (Button) error.getChildAt(1);
        // Reset clears the failure. An empty adSlides list then makes the retry fail in a
        // different way, showing the no-such-ad-slot message instead of the content.
        Backend.reset();
        Backend.data.add("adSlides", new JsonArray());
        retry.performClick();
        waitFor("error", () -> ((TextView) error.getChildAt(0)).getText().toString().equals("没有该广告位"));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, view(R.id.swipe).getVisibility());
        assertEquals("重试", retry.getText().toString());
        // With default data, the second retry shows the content and sends every section request,
        // the cart request included.
        Backend.reset();
        retry.performClick();
        waitFor("content", () -> view(R.id.swipe).getVisibility() == View.VISIBLE && error.getVisibility() == View.GONE
                && pager(R.id.top_view_pager).getAdapter() != null);
        for (String r : new String[]{"POST /index/topnews", "POST /index/adverts", "POST /index/recommenditems", "POST /index/recommendshops",
                "POST /index/items300 categoryId=23", "POST /shopping/showcarts"}) {
            waitForRequest(r);
        }
    }

    @Test
    public void adSlideClicksRouteByTypeAndReportHandledOnes() {
        open("sess-wang");
        assertRoutes(R.id.top_view_pager, "11", "101", "https://farmland.agrihub.example/index.html?iswebview=1");
        // A report path ends with the app's package, and the segment before it is the
        // manufacturer, which is robolectric under this runner.
        String report = "/app:com.example.loveamall";
        for (int i = 1; i <= 3; i++) {
            waitForRequest("GET /mproxy/ad-" + i + "/robolectric" + report);
        }
        String manufacturer = Build.MANUFACTURER;
        // An empty manufacturer must be reported as android. The finally block puts the static
        // field back so later tests see the real value.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "");
        try {
            clickPage(R.id.top_view_pager, 0);
            waitForRequest("GET /mproxy/ad-1/android" + report);
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
        // Three reports come from the routed clicks and one from the repeated click; pages 3 and 4
        // send none.
        assertEquals(4, sent("GET /mproxy/"));
    }

    @Test
    public void failedSectionAndReportRequestsLeaveThePageRunning() throws InterruptedException {
        // These section and report requests fail, yet the page must neither show the error view
        // nor crash, and the floors and slides still load.
        Backend.failing.addAll(Arrays.asList("/index/topnews", "/index/recommenditems", "/index/recommendshops", "/mproxy/"));
        start("sess-wang", "王建国", "2");
        waitFor("floors and slides", () -> count(R.id.fertilizers_recycler_view) == 2 && pager(R.id.top_view_pager).getAdapter() != null);
        clickPage(R.id.top_view_pager, 0);
        assertStarted(ShopDetailInfoActivity.class, "companyId", "11");
        waitForRequest("GET /mproxy/ad-1");
        // Waits for the request log to go quiet so the failure count is final.
        settle();
        // Failures are logged with the suffix " failed": three section requests plus the one
        // report.
        assertEquals(4, log("").stream().filter(r -> r.endsWith(" failed")).count());
        assertEquals(View.VISIBLE, view(R.id.swipe).getVisibility());
        assertEquals(0, count(R.id.today_recommend_recycler_view) + count(R.id.recommend_brand_recycler_view));
    }

    @Test
    public void advertClicksRouteByType() {
        open("sess-wang");
        assertRoutes(R.id.advertisement_view_pager, "12", "301", "https://service.agrihub.example/news/list.html?id=7");
        // Advert clicks route the same way as slides but send no report.
        assertEquals(0, sent("GET /mproxy/"));
    }

    @Test
    public void newsTitleOpensArticle() {
        open("sess-wang");
        ((ViewGroup) view(R.id.marquee_view)).getChildAt(1).performClick();
        // The second news row opens its article, with the article's host as the browser title.
        assertBrowser("http://service.agrishop.example/news/detail?articleId=502&iswebview=1", "service.agrishop.example");
    }

    @Test
    public void productClickOpensProductInfo() {
        open("sess-wang");
        // The second chemical opens product 202, and the third recommendation opens product 301.
        item(R.id.chemical_recycler_view, 1).performClick();
        assertStarted(ProductInfoActivtiy.class, "id", "202");
        item(R.id.today_recommend_recycler_view, 2).performClick();
        assertStarted(ProductInfoActivtiy.class, "id", "301");
    }

    @Test
    public void shopLogoAndMoreBrandsOpenTheirScreens() {
        open("sess-wang");
        item(R.id.recommend_brand_recycler_view, 1).performClick();
        // The second brand logo opens shop 12.
        assertStarted(ShopDetailInfoActivity.class, "companyId", "12");
        view(R.id.brand_more_layout).performClick();
        assertStarted(BrandsActivity.class, null, null);
    }

    @Test
    public void shortcutTilesOpenTheirTargets() {
        open("sess-wang");
        String svc = "service.agrishop.example";
        // Most tiles open the in-app browser titled with the page's host. The financial tile
        // instead sends an ACTION_VIEW Intent to the system, and the technique tile opens a native
        // screen.
        view(R.id.demonstration_fields_layout).performClick();
        assertBrowser("https://farmland.agrishop.example/index.html?iswebview=1", "farmland.agrishop.example");
        view(R.id.meteorological_layout).performClick();
        assertBrowser("http://service.agrishop.example/weather/serv?iswebview=1", svc);
        view(R.id.food_layout).performClick();
        assertBrowser("https://liang.agrishop.example/m?iswebview=1", "liang.agrishop.example");
        view(R.id.agricultural_machinery_layout).performClick();
        assertBrowser("http://service.agrishop.example/machine/serv?iswebview=1", svc);
        view(R.id.soil_testing_layout).performClick();
        assertBrowser("http://service.agrishop.example/soil/soilSer?iswebview=1", svc);
        view(R.id.agriculture_financial_layout).performClick();
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://bx.agrishop.example", web.getDataString());
        view(R.id.agricultural_technique_layout).performClick();
        assertStarted(PlantGuideActivity.class, null, null);
    }

    @Test
    public void antiCounterfeitingTileAsksForCamera() {
        open("sess-wang");
        View tile = view(R.id.anti_counterfeiting_query_layout);
        // Without camera permission, a tap asks for it; resuming while it is still denied shows a
        // hint toast and starts nothing.
        assertEquals("请在权限设置中打开相机权限", toastOf(() -> {
            tile.performClick();
            assertAsksCamera();
            controller.pause().resume();
        }));
        assertNull(nextStarted());
        tile.performClick();
        // The permission is granted before the resume, so the second tap goes on to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        assertStarted(CaptureActivity.class, null, null);
    }

    private void assertAsksCamera() {
        Intent ask = nextStarted();
        // Robolectric records the permission request as a started Intent with this action and the
        // names extra.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }

    @Test
    public void cartAddChecksLoginFirst() {
        open(null);
        // With unLogin set, the first tap starts nothing and the second opens the login screen.
        prefs().putBoolean("unLogin", true).commit();
        addToCart(R.id.crop_seed_recycler_view, 0);
        assertNull(nextStarted());
        addToCart(R.id.crop_seed_recycler_view, 0);
        assertStarted(LoginActivity.class, null, null);
        home().reload();
        waitFor("reload", () -> sent("GET /mget/69") == 2);
        // Neither tap nor the reload sends a product check or a cart update.
        assertEquals(0, sent("POST /agricultural200/showitem") + sent("POST /shopping/addOrUpdateCarts"));
    }

    @Test
    public void cartAddValidatesAddsToastsAndRefreshesBadge() {
        open("sess-wang");
        String displayOnly = "该商品暂时只展示不能购买";
        // The third seed and the second fertilizer are display-only, and the first chemical is not
        // sold in the region; all three are refused before any cart request is sent.
        assertEquals(displayOnly, toastOf(() -> addToCart(R.id.crop_seed_recycler_view, 2)));
        assertEquals(displayOnly, toastOf(() -> addToCart(R.id.fertilizers_recycler_view, 1)));
        assertEquals("该商品不在本地区销售", toastOf(() -> addToCart(R.id.chemical_recycler_view, 0)));
        assertEquals(0, sent("POST /shopping/addOrUpdateCarts"));
        // Each successful add refreshes the badge: 6 + 1 = 7, then 7 + 5 = 12.
        assertEquals("加入购物车成功", toastOf(() -> addToCart(R.id.crop_seed_recycler_view, 1)));
        waitFor("badge 7", () -> badge().getText().toString().equals("7"));
        assertEquals("加入购物车成功", toastOf(() -> addToCart(R.id.chemical_recycler_view, 1)));
        waitFor("badge 12", () -> badge().getText().toString().equals("12"));
        // The form body joins the company and SKU ids with an underscore, and the two adds are
        // logged in click order.
        assertEquals(Arrays.asList("POST /shopping/addOrUpdateCarts companyIdSkuId=12_1021&qty=1",
                "POST /shopping/addOrUpdateCarts companyIdSkuId=13_2021&qty=5"),
                log("POST /shopping/addOrUpdateCarts"));
        // A session the server no longer knows: its refusal is toasted and the badge drops to 0.
        prefs().putString("session", "sess-gone").commit();
        assertEquals("请先登录", toastOf(() -> addToCart(R.id.crop_seed_recycler_view, 0)));
        waitFor("badge 0", () -> badge().getVisibility() == View.GONE && badge().getText().toString().equals("0"));
    }

    @Test
    public void reloadSetTitleAndOpenMarket() {
        open("sess-wang");
        // A reload sends the slide request again but not the news request, which stays at one.
        home().reload();
        waitFor("reload", () -> sent("GET /mget/69") == 2);
        assertEquals(1, sent("POST /index/topnews"));
        home().setTitle("农资商城");
        // An empty or null title leaves the last non-empty title in place.
        home().setTitle("");
        home().setTitle(null);
        assertEquals("农资商城", ((TextView) view(R.id.title_text)).getText().toString());
        // The market Intent carries FLAG_ACTIVITY_NEW_TASK, which lets it start from any Context.
        HomePager.openMarket(activity, "com.example.loveamall");
        Intent market = nextStarted();
        assertEquals("market://details?id=com.example.loveamall", market.getDataString());
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Once Robolectric checks for a matching activity and finds none, a toast reports that no
        // market app is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals("您没有安装应用市场", toastOf(() -> HomePager.openMarket(activity, "com.example.loveamall")));
    }
}
