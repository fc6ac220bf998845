/*
 * Builds and fills a shop's home tab. createView inflates the layout and wires the shortcut tiles,
 * pagers and lists. initData then starts separate network requests for the ad carousel, news
 * ticker, advert strip, recommended items, recommended shops and three product floors, plus the
 * cart count when a user is logged in. Each request runs on the RxJava IO scheduler and delivers
 * its result on the Android main thread, where a handler builds a new adapter for its own view,
 * and every Subscription is added to the inherited subscriptions collection. Among these loads,
 * only loadAdContent moves the loading layout out of its initial status. A floor item's cart
 * button chains checkLogin, loadProductDetail and addItemToCart, and the badge is then refreshed
 * through loadCartCount and MainActivity.updateCartCount.
 */
package com.example.loveamall.pager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.f.b.j;
import com.bumptech.glide.l;
import com.jakewharton.rxbinding.view.RxView;
import com.example.loveamall.R;
import com.example.loveamall.activity.BrandsActivity;
import com.example.loveamall.activity.LoginActivity;
import com.example.loveamall.activity.MainActivity;
import com.example.loveamall.activity.PlantGuideActivity;
import com.example.loveamall.activity.ProductInfoActivtiy;
import com.example.loveamall.activity.ShopDetailInfoActivity;
import com.example.loveamall.base.BasePage;
import com.example.loveamall.bean.ADContentResult;
import com.example.loveamall.bean.AdvertsResult;
import com.example.loveamall.bean.BannersResult;
import com.example.loveamall.bean.CartListResult;
import com.example.loveamall.bean.CommonResult;
import com.example.loveamall.bean.FloorProductResult;
import com.example.loveamall.bean.RecommendItemsResult;
import com.example.loveamall.bean.RecommendShopsResult;
import com.example.loveamall.bean.ShowItemsResult;
import com.example.loveamall.bean.ShowSkuResult;
import com.example.loveamall.bean.TopNewsResult;
import com.example.loveamall.dialog.LoadingDialog;
import com.example.loveamall.fragment.ProductInfoDetailsFragment;
import com.example.loveamall.utils.ApiClient;
import com.example.loveamall.utils.ApiEndpoints;
import com.example.loveamall.utils.DisplayUtils;
import com.example.loveamall.utils.PriceUtils;
import com.example.loveamall.utils.SpaceItemDecoration;
import com.example.loveamall.utils.ToastUtils;
import com.example.loveamall.utils.UserInfo;
import com.example.loveamall.view.MarqueeView;
import com.example.loveamall.view.VerticalRollScrollView;
import com.example.loveamall.view.VpSwipeRefreshLayout;
import com.example.loveamall.x5webview.TencentBrowserActivity;
import com.example.loveamall.zxing.CaptureActivity;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.weavey.loading.lib.LoadingLayout;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A page object rather than a view: the host activity goes to the BasePage constructor, createView
 * supplies the root view and initData fills it. The adapters below are inner classes, so they can
 * use activity, launch screens and call page methods such as loadProductDetail and checkLogin.
 */
public class HomePager extends BasePage {

    /**
     * Pull-to-refresh container; its listener, set in initViews, re-runs every section load except
     * the cart count.
     */
    @SuppressWarnings("all")
    private VpSwipeRefreshLayout refreshLayout;
    /**
     * Status holder for the whole page. It is set to 4 in initData and loadProductDetail, to 0 or
     * 2 by the ad-content response, to 1 when a product is not sold in the region, and its reload
     * button calls initData again.
     */
    private LoadingLayout loadingLayout;

    private ImageView topImage;
    private LinearLayout bottomBarLayout;
    private LinearLayout demonstrationLayout;
    private LinearLayout antiCounterfeitingLayout;
    private LinearLayout agricultureFinancialLayout;
    private ImageView secondImage;
    private MarqueeView marqueeView;
    private ImageView bottomImage;
    private RecyclerView cropSeedRecycler;
    private RecyclerView fertilizersRecycler;
    private RecyclerView chemicalRecycler;
    private TextView titleText;
    private LinearLayout bottomLayout;
    private LinearLayout scrollLayout;
    /**
     * Top carousel, filled by loadAdContent with an ADPagerAdapter; each response replaces both
     * the adapter and the click listener.
     */
    private RollPagerView topPager;
    /**
     * Second carousel, filled by loadAdverts. It is hidden when that request returns no adverts.
     */
    private RollPagerView advertPager;

    private RelativeLayout todayMoreLayout;

    private RecyclerView todayRecommendRecycler;
    private TextView brandMoreText;
    private RecyclerView recommendBrandRecycler;

    private List<RecommendShopsResult.DataBean> shopList = new ArrayList<>();

    private VerticalRollScrollView rollScrollView;
    private RelativeLayout relativeLayout;
    private LinearLayout extraLayout;

    /**
     * Page size sent as a string with every floor request, so each floor asks for "10" items.
     */
    public static final int pageSize = 10;
    private FloorProductResult.DataBean floorProduct;

    /**
     * Product fetched by loadProductDetail. It is assigned just before addItemToCart reads it, so
     * addItemToCart must only run after that assignment.
     */
    private ShowItemsResult.DataBean showItem;
    private ShowItemsResult.DataBean.ItemSkusBean itemSku;
    private ShowSkuResult.DataBean showSku;


    private float headerHeight;

    /**
     * Badge total rebuilt from zero inside each cart-list response, so repeated loads never add to
     * an older value.
     */
    private int cartCount;
    private LinearLayout mainLayout;
    private ImageView iconImage;
    private ImageView brandImage;

    public HomePager(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        // The layout is inflated without a parent, and initViews must run before initData because
        // every load handler writes into the views it assigns.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_page, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void initData() {
        super.initData();
        // Status 4 is set before the requests go out. The ad-content handler later replaces it
        // with 0 on success or 2 on failure.
        loadingLayout.setStatus(4);
        loadAdContent();
        loadTopNews();
        loadAdverts();
        loadRecommendItems();
        loadRecommendShops();
        // The three floors share one loader. The first argument picks the floor on the server
        // side, and the recycler passed with it receives that floor's adapter, so swapping a pair
        // here moves a floor to another section.
        loadFloorProducts("21", cropSeedRecycler, String.valueOf(pageSize));
        loadFloorProducts("22", chemicalRecycler, String.valueOf(pageSize));
        loadFloorProducts("23", fertilizersRecycler, String.valueOf(pageSize));
        // A logged-in user gets a real count from the cart request; otherwise the badge is set to
        // 0 without any network call.
        if (UserInfo.GETINSTANCE.isLogin()) {

            loadCartCount();
        } else {

            MainActivity.updateCartCount(activity, 0);
        }

        initialized = false;
    }

    /**
     * Fetches one product floor, using params as the floor selector and onePage as the page size,
     * and installs a new FloorProductAdapter on the recycler it was given. Errors are dropped, so
     * a failed floor keeps whatever adapter it had before, or none at first load.
     */
    private void loadFloorProducts(String params, final RecyclerView mRecyclerView, String onePage) {
        // The session from UserInfo is passed to ApiClient.create, so the request goes out with
        // the current login state at call time.
        Subscription subscribe = ApiClient.create(ApiEndpoints.FloorProductsApi.class, UserInfo.GETINSTANCE.getSession())
                .getFloorProducts(params, onePage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FloorProductResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FloorProductResult result) {
                        applyFloorProducts(result);
                    }

                    public void applyFloorProducts(FloorProductResult floorProductResult) {
                        // A new adapter is created on every response rather than updating the old
                        // list, so pull-to-refresh fully replaces the floor's contents.
                        mRecyclerView.setAdapter(new FloorProductAdapter(floorProductResult.getData()));
                        mRecyclerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                });
        // Kept with the page's other subscriptions, so every request this page starts ends up in
        // one place.
        subscriptions.add(subscribe);
    }

    /**
     * Reloads only the top ad carousel, which also resets the loading layout to 0 or 2; the news,
     * adverts, recommendations and floors are left as they are.
     */
    public void reload() {
        loadAdContent();
    }

    /**
     * Reads two independent flags. If the user is neither logged in nor marked as un-logged-in,
     * the login screen is started. In every other case the un-login mark is cleared. The method
     * does not wait for the login screen, so callers re-check isLogin themselves afterwards.
     */
    private void checkLogin() {

        final boolean isLogin = UserInfo.GETINSTANCE.isLogin();
        final boolean isLogout = UserInfo.GETINSTANCE.isUnLogin();
        if (!isLogin && !isLogout) {
            Intent intent = LoginActivity.createIntent(HomePager.this.activity);
            activity.startActivity(intent);
        } else {

            UserInfo.GETINSTANCE.setUnLogin(false);
        }

    }


    /**
     * Adds the product in showItem to the cart. Precondition: showItem is set and has at least one
     * SKU, since the first SKU is read without a check. Validation failures end with a toast and
     * no request.
     */
    private void addItemToCart() {
        //商品验证
        int minQty = 1;
        String errorMessage = "";
        // Only one message is shown, and the checks run in order. For example, an item with
        // isOnline 1 that is also outside the sales region only gets the display-only message.
        if (showItem.getIsOnline() == 1) {

            errorMessage = "该商品暂时只展示不能购买";
        } else if (showItem.getIsRegionSale() == 0) {

            errorMessage = "该商品不在本地区销售";
        }


        // A non-empty message means a check failed. The method returns here, so no cart request is
        // made and no dialog is touched.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.show(activity, errorMessage);
            return;
        }

        // add to cart
        ApiEndpoints.AddOrUpdateCartApi addOrUpdateCartApi = ApiClient.create(ApiEndpoints.AddOrUpdateCartApi.class, UserInfo.GETINSTANCE.getSession());

        // Only the first SKU is ever added. The cart key joins the company id and SKU id with an
        // underscore, for example company 7 and SKU 42 give "7_42". The quantity is the SKU's
        // minimum order if positive, else 1, so an moq of 0 sends 1 and an moq of 5 sends 5.
        final ShowItemsResult.DataBean.ItemSkusBean firstSku = showItem.getItemSkus().get(0);
        Subscription subscribe = addOrUpdateCartApi.addOrUpdateCart(showItem.getCompanyId() + "_" + firstSku.getId(), firstSku.getMoq() > 0 ? firstSku.getMoq() : minQty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the loading dialog is closed and nothing is shown to
                        // the user.
                        LoadingDialog.dismiss();

                    }

                    @Override
                    public void onNext(CommonResult result) {

                        applyCartResult(result);

                    }

                    // The server's message is shown as a toast whatever the result code. The badge
                    // is then recounted if the user is still logged in, or set to 0 if not.
                    public void applyCartResult(CommonResult o) {
                        LoadingDialog.dismiss();
                        if ("200".equals(o.getResult().getCode())) {
                        }

                        ToastUtils.show(activity, o.getResult().getMessage());
                        if (UserInfo.GETINSTANCE.isLogin()) {

                            loadCartCount();
                        } else {

                            MainActivity.updateCartCount(activity, 0);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }


    /**
     * Fetches the whole cart and posts the total quantity to MainActivity's badge. The loading
     * dialog is dismissed on both success and error, so this also closes a dialog left open by
     * addItemToCart.
     */
    private void loadCartCount() {
        Subscription subscribe = ApiClient.create(ApiEndpoints.CartListApi.class, UserInfo.GETINSTANCE.getSession())
                .getCarts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CartListResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.dismiss();

                    }

                    @Override
                    public void onNext(CartListResult result) {

                        applyCartList(result);

                    }

                    public void applyCartList(CartListResult o) {
                        LoadingDialog.dismiss();
                        // Resetting here means a non-200 response posts 0 rather than a stale
                        // total.
                        cartCount = 0;
                        String code = o.getResult().getCode();
                        if ("200".equals(code)) {

                            List<CartListResult.DataBean> data = o.getData();
                            //循环第一步
                            for (int i = 0; i < data.size(); i++) {

                                CartListResult.DataBean dataBean = data.get(i);
                                //循环第二步
                                List<CartListResult.DataBean.MyCartsBean> myCarts = dataBean.getMyCarts();
                                for (int j = 0; j < myCarts.size(); j++) {

                                    CartListResult.DataBean.MyCartsBean myCartsBean = myCarts.get(j);
                                    //循环第三步
                                    List<CartListResult.DataBean.MyCartsBean.ItemsBean> items = myCartsBean.getItems();
                                    for (int k = 0; k < items.size(); k++) {

                                        CartListResult.DataBean.MyCartsBean.ItemsBean itemsBean = items.get(k);

                                        cartCount += itemsBean.getQty();
                                    }
                                }

                            }
                            MainActivity.updateCartCount(activity, cartCount);

                        } else {

                            // Any code other than "200" still updates the badge, with the 0 set
                            // above.
                            MainActivity.updateCartCount(activity, cartCount);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * Loads one product's details by id, turned into a string by prefixing an empty string, and on
     * success hands the product to addItemToCart. This is the path behind a floor item's cart
     * button.
     */
    public void loadProductDetail(int pid) {

        // Uses the page's own loading layout, so the whole home page shows status 4 while the
        // detail loads and keeps the status set by the response.
        loadingLayout.setStatus(4);
        Subscription subscription = ApiClient.create(ProductInfoDetailsFragment.ProductDetailApi.class, UserInfo.GETINSTANCE.getSession())
                .getProductDetail("" + pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShowItemsResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingLayout.setStatus(2);
                    }

                    @Override
                    public void onNext(ShowItemsResult result) {
                        applyProductDetail(result);
                    }

                    public void applyProductDetail(ShowItemsResult o) {

                        String code = o.getResult().getCode();
                        if ("200".equals(code)) {

                            // An item not sold in the region sets status 1 with that text. The
                            // item is still stored and passed to addItemToCart, whose own check
                            // then shows the same message as a toast and returns before any
                            // request.
                            if (o.getData().getIsRegionSale() == 0) {

                                loadingLayout.setStatus(1);
                                loadingLayout.setEmptyText("该商品不在本地区销售");
                            } else {

                                loadingLayout.setStatus(0);
                            }


                            // Must be assigned before addItemToCart runs, because that method
                            // reads only this field.
                            showItem = o.getData();

                            addItemToCart();


                        } else {

                            // A non-200 response shows the server's message as error text and
                            // skips the cart step.
                            loadingLayout.setStatus(2);
                            loadingLayout.setErrorText(o.getResult().getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Adapter for one product floor. It keeps the list it was given, not a copy, and getItemCount
     * reads its size directly.
     */
    class FloorProductAdapter extends RecyclerView.Adapter {
        private List<FloorProductResult.DataBean> products;

        public FloorProductAdapter(List<FloorProductResult.DataBean> floorProduct) {

            products = floorProduct;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createProductHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            bindProduct((ViewHolder) holder, position);
        }

        public ViewHolder createProductHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item layout's own root layout parameters are not
            // applied by the inflater.
            View rootView = LayoutInflater.from(HomePager.this.activity).inflate(R.layout.fragment_home_crop_seed_recycler_view_item, null);
            return new ViewHolder(rootView);
        }

        /**
         * Fills one product cell: name, price or placeholder, product image, optional promotion
         * badge, optional specification, and two click targets. Every visibility is set in both
         * branches because holders are reused, and a reused holder would otherwise keep the
         * previous item's state.
         */
        public void bindProduct(ViewHolder holder, int position) {
            final FloorProductResult.DataBean item = products.get(position);
            holder.nameText.setText(item.getOnlineTitle());

            // A price of zero or below shows the "price to be decided" placeholder and hides the
            // small text beside the price; otherwise PriceUtils formats the price and the small
            // text is shown again.
            if (item.getMinPrice() <= 0) {

                holder.priceText.setText("价格待定");
                holder.smallText.setVisibility(View.GONE);
            } else {

                holder.priceText.setText(PriceUtils.format(HomePager.this.activity, item.getMinPrice(), 11));
                holder.smallText.setVisibility(View.VISIBLE);

            }

            // A non-empty image path gets a size suffix built from the part after its first dot.
            // For example, "p/a.jpg" becomes the image host plus "p/a.jpg.400x400.jpg". An empty
            // path is appended as is.
            String defaultImage = item.getDefaultImg();
            String imageUrl = "";

            if (!TextUtils.isEmpty(defaultImage)) {

                String[] split = defaultImage.split("\\.");
                imageUrl = "https://img.agrishop.example/" + defaultImage + ".400x400." + split[1];

            } else {

                imageUrl = "https://img.agrishop.example/" + defaultImage;
            }
            l.a(HomePager.this.activity).a(imageUrl).f().a(holder.imageView);
            String promotionIcon = item.getPromotionIcon();
            if (TextUtils.isEmpty(promotionIcon)) {

                holder.actionImage.setVisibility(View.GONE);

            } else {

                holder.actionImage.setVisibility(View.VISIBLE);

                l.a(HomePager.this.activity)
                        .a("https://img.agrishop.example/" + promotionIcon)
                        .f()
                        .a(holder.actionImage);

            }

            // throttleFirst lets only the first tap in each 600 ms window through, so a quick
            // double tap opens the product screen once.
            RxView.clicks(holder.itemView)
                    .throttleFirst(600, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void click) {

                            Intent intent = ProductInfoActivtiy.createIntent(HomePager.this.activity, "" + item.getId());
                            HomePager.this.activity.startActivity(intent);

                        }
                    });


            // The cart icon first runs checkLogin, which may open the login screen. Only a user
            // who is already logged in at that moment continues to the detail request and, through
            // it, to addItemToCart.
            holder.cartAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    checkLogin();

                    if (UserInfo.GETINSTANCE.isLogin()) {

                        loadProductDetail(item.getId());
                    }
                }
            });

            // A null or empty specification hides both the specification text and the tag next to
            // it.
            if (item.getNorm() == null || item.getNorm().equals("")) {

                holder.specifications.setVisibility(View.GONE);
                holder.tagText.setVisibility(View.GONE);
            } else {

                holder.specifications.setVisibility(View.VISIBLE);
                holder.tagText.setVisibility(View.VISIBLE);
                holder.specifications.setText(item.getNorm());
            }

        }


        @Override
        public int getItemCount() {
            return products.size();
        }

        /**
         * Looks up each cell view once per holder, so binding does no view searches.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private final ImageView cartAdd;
            private ImageView imageView;
            private TextView nameText;
            private TextView priceText;
            private TextView smallText;
            private ImageView actionImage;
            private TextView specifications;
            private TextView tagText;

            public ViewHolder(View itemView) {
                super(itemView);


                imageView = (ImageView) itemView.findViewById(R.id.image_view);
                nameText = (TextView) itemView.findViewById(R.id.name_text_view);
                priceText = (TextView) itemView.findViewById(R.id.price_text_view);
                smallText = (TextView) itemView.findViewById(R.id.small_text_view);
                actionImage = (ImageView) itemView.findViewById(R.id.action_image_view);
                cartAdd = (ImageView) itemView.findViewById(R.id.cart_add);
                specifications = (TextView) itemView.findViewById(R.id.specifications);
                tagText = (TextView) itemView.findViewById(R.id.tt);
            }
        }
    }

    /**
     * Fetches recommended items with a null argument and installs a new RecommendItemsAdapter on
     * the three-column grid; errors are ignored.
     */
    private void loadRecommendItems() {
        Subscription subscription = ApiClient.create(ApiEndpoints.RecommendItemsApi.class, UserInfo.GETINSTANCE.getSession())
                .getRecommendItems(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendItemsResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RecommendItemsResult result) {

                        applyRecommendItems(result);

                    }

                    public void applyRecommendItems(RecommendItemsResult recommendItemsResult) {

                        List<RecommendItemsResult.DataBean> recommendItems = recommendItemsResult.getData();
                        todayRecommendRecycler.setAdapter(new RecommendItemsAdapter(recommendItems));


                    }
                });
        subscriptions.add(subscription);

    }

    /**
     * Fills the news ticker. Titles are copied in the same order as newsItems, so the position the
     * ticker reports on a click indexes straight back into newsItems. For example, clicking the
     * third title opens the article whose id is in newsItems.get(2).
     */
    private void loadTopNews() {
        Subscription subscription = ApiClient.create(ApiEndpoints.TopNewsApi.class, UserInfo.GETINSTANCE.getSession())
                .getTopNews(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopNewsResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TopNewsResult result) {

                        applyTopNews(result);
                    }

                    public void applyTopNews(TopNewsResult topNewsResult) {

                        final List<TopNewsResult.DataBean> newsItems = topNewsResult.getData();

                        ArrayList<String> title = new ArrayList<>();
                        for (TopNewsResult.DataBean item : newsItems) {


                            title.add(item.getTitle());
                        }

                        // The click listener captures this response's list, so a later refresh
                        // installs a new listener together with the new titles.
                        marqueeView.setData(title);
                        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, LinearLayout layout) {


                                // The article id is appended as a query parameter, and the host
                                // name is passed as the browser screen's extra argument.
                                Intent intent = TencentBrowserActivity.createIntent(HomePager.this.activity, "http://service.agrishop.example/news/detail?articleId=" + newsItems.get(position).getId() + "&iswebview=1", "service.agrishop.example");
                                HomePager.this.activity.startActivity(intent);
                            }
                        });
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Fills the second carousel. A null or empty list hides the pager; any other list shows it
     * with a new looping adapter and a click router.
     */
    private void loadAdverts() {
        Subscription subscription = ApiClient.create(ApiEndpoints.AdvertsApi.class, UserInfo.GETINSTANCE.getSession())
                .getAdverts("1", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdvertsResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AdvertsResult result) {

                        applyAdverts(result);

                    }

                    public void applyAdverts(AdvertsResult adsResult) {

                        final List<AdvertsResult.DataBean> adverts = adsResult.getData();
                        if (adverts != null && adverts.size() > 0) {

                            advertPager.setVisibility(View.VISIBLE);
                            advertPager.setAdapter(new AdvertsPagerAdapter(advertPager, adverts));

                            // With exactly one advert the hint dots are removed. advertPager.pause()
                            // is called only in this case as well.
                            if (adverts.size() == 1) {
                                advertPager.pause();
                                advertPager.setHintView(null);
                            }

                            advertPager.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                    // The advert url field holds "type,value". Type 1 opens a
                                    // shop, type 2 a product and type 3 a web page, each with the
                                    // value. For example, "2,315" opens product "315". Type 0, any
                                    // other type, or a string without a comma does nothing.
                                    String url = adverts.get(position).getUrl();

                                    String[] split = url.split(",");
                                    if (split.length > 1 && !split[0].equals("0")) {

                                        if (split[0].equals("1")) {

                                            Intent intent = ShopDetailInfoActivity.createIntent(HomePager.this.activity, split[1]);
                                            HomePager.this.activity.startActivity(intent);

                                        } else if (split[0].equals("2")) {

                                            Intent intent = ProductInfoActivtiy.createIntent(HomePager.this.activity, split[1]);
                                            HomePager.this.activity.startActivity(intent);


                                        } else if (split[0].equals("3")) {
                                            // For web pages the value is the address itself, and a
                                            // fixed string is passed as the browser screen's
                                            // second argument.
                                            Intent intent = TencentBrowserActivity.createIntent(HomePager.this.activity, split[1], "wuyong");
                                            HomePager.this.activity.startActivity(intent);


                                        }

                                    }

                                }
                            });
                        } else {

                            advertPager.setVisibility(View.GONE);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Fetches recommended shops with a null argument and replaces the brand list's adapter; errors
     * are ignored.
     */
    private void loadRecommendShops() {
        Subscription subscription = ApiClient.create(ApiEndpoints.RecommendShopsApi.class, UserInfo.GETINSTANCE.getSession())
                .getRecommendShops(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendShopsResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RecommendShopsResult result) {

                        applyRecommendShops(result);

                    }

                    public void applyRecommendShops(RecommendShopsResult shopsResult) {

                        List<RecommendShopsResult.DataBean> shopList = shopsResult.getData();
                        RecommendShopsAdapter recommendShopsAdapter = new RecommendShopsAdapter(shopList);
                        recommendBrandRecycler.setAdapter(recommendShopsAdapter);


                    }
                });
        subscriptions.add(subscription);
    }

    private void notifyRecommendShopsChanged(List<RecommendShopsResult.DataBean> shopList) {

        recommendBrandRecycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Adapter for the horizontal brand strip. Each cell shows a shop logo and opens that shop's
     * detail screen.
     */
    class RecommendShopsAdapter extends RecyclerView.Adapter {
        private List<RecommendShopsResult.DataBean> items;

        public RecommendShopsAdapter(List<RecommendShopsResult.DataBean> shopList) {
            this.items = shopList;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return createShopHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            bindShop((ViewHolder) holder, position);
        }

        public ViewHolder createShopHolder(ViewGroup parent, int viewType) {
            // Unlike the other item layouts, this one is inflated against the parent without
            // attaching, so its root layout parameters are kept.
            View rootView = LayoutInflater.from(HomePager.this.activity).inflate(R.layout.fragment_home_recommend_brand_recycler_view_item, parent, false);
            return new ViewHolder(rootView);
        }

        public void loadBackground(Context context, Object model, final View target) {

            l.c(context)
                    .a(model)
                    .b(new j<com.bumptech.glide.load.resource.b.b_2>() {
                        @Override
                        public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                            target.setBackgroundDrawable(resource);
                        }
                    });
        }

        public void bindShop(ViewHolder holder, int position) {
            // The logo path is appended to the image host as it comes, with no size suffix.
            final RecommendShopsResult.DataBean item = items.get(position);


            l.a(HomePager.this.activity)
                    .a("https://img.agrishop.example/" + item.getLogo())
                    .f()
                    .a(holder.imageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The shop is opened by company id, turned into a string by prefixing an empty
                    // string.
                    Intent intent = ShopDetailInfoActivity.createIntent(HomePager.this.activity, "" + item.getCompanyId());

                    HomePager.this.activity.startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView imageView;


            public ViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.image_view);

            }
        }
    }



    /**
     * Looping pager adapter for the advert strip. getRealCount reports the true number of adverts,
     * and each page is a full-size, center-cropped ImageView built from the advert's content path
     * on the image host.
     */
    class AdvertsPagerAdapter extends LoopPagerAdapter {
        private List<AdvertsResult.DataBean> adverts;

        public AdvertsPagerAdapter(RollPagerView viewPager, List<AdvertsResult.DataBean> adverts) {
            super(viewPager);
            this.adverts = adverts;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // A new ImageView is created for each page request; nothing here reuses views.
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            l.a(HomePager.this.activity)
                    .a("https://img.agrishop.example/" + adverts.get(position).getContent())
                    .f()
                    .a(view);
            return view;
        }

        @Override
        public int getRealCount() {

            return adverts.size();
        }
    }

    /**
     * Adapter for the "today's recommendations" grid: image, title, optional promotion badge,
     * price with a "from" suffix, and a throttled tap that opens the product.
     */
    class RecommendItemsAdapter extends RecyclerView.Adapter {

        private List<RecommendItemsResult.DataBean> items;

        public RecommendItemsAdapter(List<RecommendItemsResult.DataBean> recommendItems) {

            items = recommendItems;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            bindItem((ViewHolder) holder, position);
        }

        public void bindItem(ViewHolder holder, int position) {

            final RecommendItemsResult.DataBean item = items.get(position);

            String defaultImage = item.getDefaultImg();
            String imageUrl = "";
            // Same image rule as the floor cells: a non-empty path gets ".400x400." plus the part
            // after its first dot.
            if (!TextUtils.isEmpty(defaultImage)) {

                String[] split = defaultImage.split("\\.");
                imageUrl = "https://img.agrishop.example/" + defaultImage + ".400x400." + split[1];

            } else {

                imageUrl = "https://img.agrishop.example/" + defaultImage;

            }
            holder.nameText.setText(item.getOnlineTitle());
            l.a(HomePager.this.activity)
                    .a(imageUrl)
                    .f()
                    .a(holder.imageView);
            // Taps are throttled to one per 600 ms, as in the floor cells, so a double tap
            // launches one product screen.
            RxView.clicks(holder.itemView)
                    .throttleFirst(600, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void click) {
                            Intent intent = ProductInfoActivtiy.createIntent(HomePager.this.activity, "" + item.getId());
                            HomePager.this.activity.startActivity(intent);
                        }
                    });

            String promotionIcon = item.getPromotionIcon();
            // Shown or hidden on every bind, because a reused holder may still show the previous
            // item's badge.
            if (TextUtils.isEmpty(promotionIcon)) {
                holder.actionImage.setVisibility(View.GONE);
            } else {
                holder.actionImage.setVisibility(View.VISIBLE);
                l.a(HomePager.this.activity)
                        .a("https://img.agrishop.example/" + promotionIcon)
                        .f()
                        .a(holder.actionImage);
            }
            // The price is joined as it comes with no formatting. For example, a minimum price of
            // 12.5 shows as "¥12.5 起".
            holder.priceText.setText("¥" + item.getMinPrice() + " 起");
        }

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {

            // Inflated with a null parent, like the floor cells.
            View rootView = LayoutInflater.from(HomePager.this.activity).inflate(R.layout.fragment_home_today_recommend_recycler_view_item, null);
            return new ViewHolder(rootView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private TextView nameText;
            private ImageView actionImage;
            private TextView priceText;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.image_view);
                nameText = (TextView) itemView.findViewById(R.id.text_view);
                actionImage = (ImageView) itemView.findViewById(R.id.action_image_view);
                priceText = (TextView) itemView.findViewById(R.id.qian);
            }
        }
    }

    private void loadBanners() {

        Subscription subscription = ApiClient.create(ApiEndpoints.BannersApi.class, UserInfo.GETINSTANCE.getSession())
                .getBanners(null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BannersResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingLayout.setStatus(2);
                    }

                    @Override
                    public void onNext(BannersResult result) {
                        applyBanners(result);
                    }

                    public void applyBanners(BannersResult o) {

                        if (200 == o.getResult().getCode()) {

                            loadingLayout.setStatus(0);
                            final List<BannersResult.DataBean> banners = o.getData();
                            topPager.setAdapter(new BannersPagerAdapter(topPager, banners));
                            // With exactly one banner the hint dots are removed. topPager.pause() is
                            // called only in this case.
                            if (banners.size() == 1) {
                                topPager.pause();
                                topPager.setHintView(null);
                            }

                            topPager.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    String url = banners.get(position).getUrl();
                                    String[] split = url.split(",");
                                    if (split.length > 1 && !split[0].equals("0")) {

                                        if (split[0].equals("1")) {

                                            Intent intent = ShopDetailInfoActivity.createIntent(HomePager.this.activity, split[1]);
                                            HomePager.this.activity.startActivity(intent);

                                        } else if (split[0].equals("2")) {

                                            Intent intent = ProductInfoActivtiy.createIntent(HomePager.this.activity, split[1]);
                                            HomePager.this.activity.startActivity(intent);


                                        } else if (split[0].equals("3")) {

                                            Intent intent = TencentBrowserActivity.createIntent(HomePager.this.activity, split[1], "wuyong");
                                            HomePager.this.activity.startActivity(intent);
                                        }

                                    }
                                }
                            });

                        } else {

                            //错误状态
                            loadingLayout.setStatus(2);
                            loadingLayout.setErrorText(o.getResult().getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Loads the top carousel and is the only section request that sets the page's loading layout.
     * It checks getStatus() against 200, where other handlers compare a string code, and on an
     * error or failure status the layout's reload button brings the user back through initData.
     */
    private void loadAdContent() {
        Subscription subscription = ApiClient.create(ApiEndpoints.AdContentApi.class, UserInfo.GETINSTANCE.getSession())
                .getAdContent("69")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ADContentResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingLayout.setStatus(2);
                    }

                    @Override
                    public void onNext(ADContentResult result) {
                        applyAdContent(result);

                    }

                    public void applyAdContent(ADContentResult adContentResult) {
                        int code = adContentResult.getResult().getStatus();

                        // Status 200 shows the page (status 0) and installs a new adapter and
                        // click listener built from this response's list.
                        if (200 == code) {

                            loadingLayout.setStatus(0);
                            final List<ADContentResult.DataBean> adContents = adContentResult.getData();
                            topPager.setAdapter(new ADPagerAdapter(topPager, adContents));
                            topPager.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                    // Set only when one of the three url types actually launched a
                                    // screen. Type 0, unknown types and comma-less urls send no
                                    // report.
                                    boolean clickHandled = false;
                                    String url = adContents.get(position).getUrl();
                                    // Same "type,value" format as the advert strip. For example,
                                    // "1,88" opens shop "88", and "3," followed by an address
                                    // opens that address in the browser screen.
                                    String[] split = url.split(",");
                                    if (split.length > 1 && !split[0].equals("0")) {

                                        if (split[0].equals("1")) {

                                            Intent intent = ShopDetailInfoActivity.createIntent(HomePager.this.activity, split[1]);
                                            HomePager.this.activity.startActivity(intent);
                                            clickHandled = true;

                                        } else if (split[0].equals("2")) {

                                            Intent intent = ProductInfoActivtiy.createIntent(HomePager.this.activity, split[1]);
                                            HomePager.this.activity.startActivity(intent);
                                            clickHandled = true;

                                        } else if (split[0].equals("3")) {
                                            Intent intent = TencentBrowserActivity.createIntent(HomePager.this.activity, split[1], "wuyong");
                                            HomePager.this.activity.startActivity(intent);
                                            clickHandled = true;

                                        }

                                    }

                                    if (clickHandled) {

                                        // The device manufacturer string is sent as the device id,
                                        // and "android" is used when it is empty.
                                        String adDeviceId = Build.MANUFACTURER;
                                        if (TextUtils.isEmpty(adDeviceId)) {
                                            adDeviceId = "android";
                                        }

                                        // The click report's response is ignored and its errors
                                        // are swallowed. Its subscription is still stored with the
                                        // page's others.
                                        Subscription adReportSubscription = ApiClient.create(ApiEndpoints.AdClickReportApi.class, UserInfo.GETINSTANCE.getSession())
                                                .reportAdClick(adContents.get(position).getAdId(), adDeviceId)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<CommonResult>() {
                                                    @Override
                                                    public void onCompleted() {
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                    }

                                                    @Override
                                                    public void onNext(CommonResult result) {

                                                        applyAdClickReport(result);
                                                    }

                                                    public void applyAdClickReport(CommonResult commonResult) {


                                                    }
                                                });
                                        subscriptions.add(adReportSubscription);
                                    }
                                }
                            });
                        } else {

                            loadingLayout.setStatus(2);
                            loadingLayout.setErrorText(adContentResult.getResult().getMessage());
                        }

                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Looping adapter for the top carousel. Unlike the other pagers, each item's image address is
     * used as returned, with no image-host prefix.
     */
    class ADPagerAdapter extends LoopPagerAdapter {

        private List<ADContentResult.DataBean> adItems;

        public ADPagerAdapter(RollPagerView viewPager, List<ADContentResult.DataBean> adItems) {
            super(viewPager);
            this.adItems = adItems;
        }

        @Override
        public View getView(ViewGroup container, int position) {

            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            l.a(HomePager.this.activity)
                    .a(adItems.get(position).getImg())
                    .d(R.drawable.error)
                    .g()
                    .f()
                    .a(view);
            return view;
        }

        /**
         * The actual number of ad slides, which the looping base adapter uses as the real page
         * count.
         */
        @Override
        public int getRealCount() {

            return adItems.size();
        }


    }

    /**
     * An empty or null title leaves the current title text in place.
     */
    public void setTitle(String title) {

        if (!TextUtils.isEmpty(title)) {

            titleText.setText(title);
        }
        onViewsReady();
    }


    /**
     * Opens the store listing for packageName through a market URI. The new-task flag is added
     * before starting, and any exception from startActivity, such as no app handling the URI,
     * turns into a toast saying no app market is installed.
     */
    public static void openMarket(Activity activity, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "您没有安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up and configures every view. The refresh listener reads the recycler fields only when
     * a refresh happens, which is after this method has assigned them further down.
     */
    private void initViews(View rootView) {
        initShortcuts(rootView);
        titleText = (TextView) rootView.findViewById(R.id.title_text);

        refreshLayout = (VpSwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        // Re-runs the same section loads as initData, but not the cart count and not the initial
        // loading status.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAdContent();
                loadTopNews();
                loadAdverts();
                loadRecommendItems();
                loadRecommendShops();
                loadFloorProducts("21", cropSeedRecycler, String.valueOf(pageSize));
                loadFloorProducts("22", chemicalRecycler, String.valueOf(pageSize));
                loadFloorProducts("23", fertilizersRecycler, String.valueOf(pageSize));
                // Called right after the requests are started, not when they finish, so the
                // spinner disappears before new data arrives.
                refreshLayout.setRefreshing(false);
            }
        });

        headerHeight = DisplayUtils.dpToPx(activity, 135);
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loading_layout);
        // The reload button repeats the full initData, including status 4 and the cart count.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        });
        onViewsReady();

        topPager = (RollPagerView) rootView.findViewById(R.id.top_view_pager);
        // The hint dots set here are removed again by the advert and banner handlers when only one
        // slide arrives.
        topPager.setHintView(new ColorPointHintView(activity, Color.parseColor("#27a746"), Color.parseColor("#d2d1d6")));
        secondImage = (ImageView) rootView.findViewById(R.id.imageView2);

        marqueeView = (MarqueeView) rootView.findViewById(R.id.marquee_view);


        advertPager = (RollPagerView) rootView.findViewById(R.id.advertisement_view_pager);
        advertPager.setHintView(new ColorPointHintView(activity, Color.parseColor("#27a746"), Color.parseColor("#d2d1d6")));


        todayMoreLayout = (RelativeLayout) rootView.findViewById(R.id.today_more_layout);
        todayRecommendRecycler = (RecyclerView) rootView.findViewById(R.id.today_recommend_recycler_view);

        // Item spacing of 5 dp; the second argument matches the grid's span count of 3.
        todayRecommendRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(activity, 5), 3));
        todayRecommendRecycler.setLayoutManager(new GridLayoutManager(activity, 3));

        brandMoreText = (TextView) rootView.findViewById(R.id.brand_more_layout);
        brandMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, BrandsActivity.class);
                activity.startActivity(intent);

            }
        });
        recommendBrandRecycler = (RecyclerView) rootView.findViewById(R.id.recommend_brand_recycler_view);

        // The brand strip uses the same 5 dp spacing with a second argument of 6 on a horizontal
        // linear list.
        recommendBrandRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(activity, 5), 6));

        LinearLayoutManager llManager = new LinearLayoutManager(activity);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recommendBrandRecycler.setLayoutManager(llManager);

        cropSeedRecycler = (RecyclerView) rootView.findViewById(R.id.crop_seed_recycler_view);

        // All three floor grids are set up the same way: 5 dp spacing and two columns, with 2
        // passed to the decoration too.
        cropSeedRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(activity, 5), 2));

        cropSeedRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        //化学

        chemicalRecycler = (RecyclerView) rootView.findViewById(R.id.chemical_recycler_view);

        chemicalRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(activity, 5), 2));

        chemicalRecycler.setLayoutManager(new GridLayoutManager(activity, 2));

        //化肥

        fertilizersRecycler = (RecyclerView) rootView.findViewById(R.id.fertilizers_recycler_view);

        fertilizersRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(activity, 5), 2));

        fertilizersRecycler.setLayoutManager(new GridLayoutManager(activity, 2));


    }

    /**
     * Wires the shortcut tiles. Most open a web page in TencentBrowserActivity, passing the
     * address and its host name. The financial tile opens an external viewer through ACTION_VIEW,
     * the technique tile opens PlantGuideActivity, and the anti-counterfeiting tile opens the
     * scanner after a camera permission check.
     */
    private void initShortcuts(View rootView) {
        demonstrationLayout = (LinearLayout) rootView.findViewById(R.id.demonstration_fields_layout);
        demonstrationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = TencentBrowserActivity.createIntent(HomePager.this.activity, "https://farmland.agrishop.example/index.html?iswebview=1", "farmland.agrishop.example");
                HomePager.this.activity.startActivity(intent);
            }
        });
        ((LinearLayout) rootView.findViewById(R.id.meteorological_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = TencentBrowserActivity.createIntent(HomePager.this.activity, "http://service.agrishop.example/weather/serv?iswebview=1", "service.agrishop.example");
                HomePager.this.activity.startActivity(intent);
            }
        });
        ((LinearLayout) rootView.findViewById(R.id.food_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = TencentBrowserActivity.createIntent(HomePager.this.activity, "https://liang.agrishop.example/m?iswebview=1", "liang.agrishop.example");

                HomePager.this.activity.startActivity(intent);
            }
        });
        antiCounterfeitingLayout = (LinearLayout) rootView.findViewById(R.id.anti_counterfeiting_query_layout);
        antiCounterfeitingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera permission is requested on every tap. A grant opens CaptureActivity,
                // and a refusal shows a toast asking the user to enable the camera in settings.
                new RxPermissions(HomePager.this.activity)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                applyCameraPermission(granted);
                            }

                            public void applyCameraPermission(Boolean isPermissionGranted) {
                                if (isPermissionGranted) {

                                    Intent intent = CaptureActivity.createIntent(HomePager.this.activity);
                                    HomePager.this.activity.startActivity(intent);

                                } else {

                                    ToastUtils.show(HomePager.this.activity, "请在权限设置中打开相机权限");
                                }
                            }
                        });


            }
        });

        agricultureFinancialLayout = (LinearLayout) rootView.findViewById(R.id.agriculture_financial_layout);
        agricultureFinancialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This tile leaves the app: an ACTION_VIEW intent with the address hands it to
                // whichever app handles web links, instead of the in-app browser screen.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("https://bx.agrishop.example");
                intent.setData(uri);
                HomePager.this.activity.startActivity(intent);

            }
        });
        ((LinearLayout) rootView.findViewById(R.id.agricultural_technique_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(HomePager.this.activity, PlantGuideActivity.class);
                HomePager.this.activity.startActivity(intent);
            }
        });
        ((LinearLayout) rootView.findViewById(R.id.agricultural_machinery_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = TencentBrowserActivity.createIntent(HomePager.this.activity, "http://service.agrishop.example/machine/serv?iswebview=1", "service.agrishop.example");
                HomePager.this.activity.startActivity(intent);
            }
        });
        ((LinearLayout) rootView.findViewById(R.id.soil_testing_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = TencentBrowserActivity.createIntent(HomePager.this.activity, "http://service.agrishop.example/soil/soilSer?iswebview=1", "service.agrishop.example");
                HomePager.this.activity.startActivity(intent);

                Log.e("11111===111111", "测土配肥");
            }
        });
    }

    class BannersPagerAdapter extends LoopPagerAdapter {
        private List<BannersResult.DataBean> banners;

        public BannersPagerAdapter(RollPagerView viewpager, List<BannersResult.DataBean> banners) {
            super(viewpager);
            this.banners = banners;


        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

            l.a(HomePager.this.activity)
                    .a("https://img.agrishop.example/" + banners.get(position).getImg())
                    .f()
                    .a(view);

            return view;
        }

        @Override
        public int getRealCount() {
            return banners.size();
        }
    }

    private void onViewsReady() {


    }
}
