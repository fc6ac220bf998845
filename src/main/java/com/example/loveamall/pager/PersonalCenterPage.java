/*
 * Builds the personal center page. createView inflates the layout, and bindViews looks up its
 * views, wires each entry to start an activity, puts number badges on the order and points labels,
 * and subscribes to avatar reload events on RxBus. Each onResume shows the user name and an
 * auth-status icon from UserInfo, then requests order counts from the server. The response sets
 * the avatar, the blurred header background, the badge numbers and the two collection counts.
 * bindViews must run before onResume, because onResume writes to views and badges that bindViews
 * creates. Both Rx subscriptions go into the subscriptions collection inherited from BasePage.
 */
package com.example.loveamall.pager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.example.loveamall.R;
import com.example.loveamall.activity.AccountManagerActivity;
import com.example.loveamall.activity.CollectProductActivity;
import com.example.loveamall.activity.CollectShopActivity;
import com.example.loveamall.activity.CustomerServicesActivity;
import com.example.loveamall.activity.LocalDealersActivity;
import com.example.loveamall.activity.MeIntegralActivity;
import com.example.loveamall.activity.MessageCenterActivity;
import com.example.loveamall.activity.MyAgriculturalActivity;
import com.example.loveamall.activity.MyCouponsActivity;
import com.example.loveamall.activity.MyDemonstrationFarmsActivity;
import com.example.loveamall.activity.MyIssueActivity;
import com.example.loveamall.activity.OrderStatusActivity;
import com.example.loveamall.activity.SettingActivity;
import com.example.loveamall.activity.ShippingAddressManagementActivity;
import com.example.loveamall.base.BasePage;
import com.example.loveamall.bean.CountOrdersResult;
import com.example.loveamall.bean.ReloadIconBean;
import com.example.loveamall.dialog.LoadingDialog;
import com.example.loveamall.fragment.ProductInfoDetailsFragment;
import com.example.loveamall.utils.ApiClient;
import com.example.loveamall.utils.ApiEndpoints;
import com.example.loveamall.utils.BorderTransform;
import com.example.loveamall.utils.CircleCropTransform;
import com.example.loveamall.utils.ImageCachePath;
import com.example.loveamall.utils.RxBus;
import com.example.loveamall.utils.ToastUtils;
import com.example.loveamall.utils.UserInfo;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.BlurTransformation;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 我的页面
 */

public class PersonalCenterPage extends BasePage {


    /**
     * Shows one of three auth-status drawables, chosen in onResume. It is hidden when the status
     * is anything other than 0, 1 or 2.
     */
    private ImageView approveIcon;
    /**
     * Background behind the avatar. It gets a blurred, circle-cropped copy of the avatar, either
     * from the count-orders response or from an RxBus reload event.
     */
    private ImageView headBlurImage;
    private LinearLayout collectProductLayout;
    private LinearLayout collectShopLayout;
    private View divider;
    private LinearLayout browsingHistoryLayout;
    private LinearLayout couponLayout;
    private TextView integralText;
    private LinearLayout shippingAddressLayout;
    private LinearLayout messageCenterLayout;
    private ImageView advertisementImage;
    private RecyclerView recommendProductList;
    private ProductInfoDetailsFragment productInfoFragment;
    private RelativeLayout toolBarLayout;
    private LinearLayout messageLayout;
    private LinearLayout customerServiceLayout;
    private ImageView settingIcon;
    /**
     * Set from the follow item count in each successful count-orders response. collectShopCount is
     * set from the follow company count the same way.
     */
    private TextView collectProductCount;
    private TextView collectShopCount;
    /**
     * All five badges are created in bindViews with number 0 and drawn on the label they are bound
     * to. handleResult updates them from each successful response.
     */
    private Badge waitPayBadge, waitDeliverBadge, waitConsigneeBadge, waitCommentBadge, integralBadge;
    private RelativeLayout accountManagerLayout;
    private RelativeLayout allOrderLayout;
    private ImageView userIcon;
    private TextView userLevelText;
    private TextView userPhoneText;
    private TextView accountManageText;
    private ImageView orderImage;
    private TextView waitPayText;
    private TextView waitDeliverText;
    private TextView waitConsigneeText;
    private TextView waitCommentText;
    private TextView waitEvaluateText;
    private TextView afterSaleText;
    private RelativeLayout myServiceLayout;
    private ImageView myServiceIcon;
    private TextView demonstrationFarmsText;
    private TextView agriculturalMachineryText;
    private TextView dealerText;

    /**
     * The activity goes to BasePage and is used throughout this class as the context for views,
     * Glide loads and intents.
     */
    public PersonalCenterPage(Activity activity) {
        super(activity);
    }


    /**
     * Inflates the page layout with no parent and binds every view before returning it. onResume
     * relies on that binding having happened.
     */
    @Override
    public View createView() {
        View view = View.inflate(activity, R.layout.fragment_personal_center, null);

        bindViews(view);


        return view;
    }

    /**
     * Runs each time the page resumes. It starts the order-count request, then fills the name and
     * auth icon from UserInfo right away without waiting for the response.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCountOrders();

        userPhoneText.setText(UserInfo.GETINSTANCE.getName());

        // Appending to the empty string turns whatever getAuthStatus returns into its string form,
        // so the string comparisons below work for a numeric status too. For example, status 1
        // becomes "1" and selects the second drawable.
        String userAuthStatus = "";
        userAuthStatus = UserInfo.GETINSTANCE.getAuthStatus() + userAuthStatus;

        // The icon is made visible first so that an icon hidden on an earlier resume shows again
        // once the status becomes 0, 1 or 2. Any other value, such as "3", hides it.
        approveIcon.setVisibility(View.VISIBLE);
        if ("0".equals(userAuthStatus)) {
            approveIcon.setImageResource(R.drawable.icwrz);
        } else if ("1".equals(userAuthStatus)) {
            approveIcon.setImageResource(R.drawable.icrzz);
        } else if ("2".equals(userAuthStatus)) {
            approveIcon.setImageResource(R.drawable.icyrz);
        } else {
            approveIcon.setVisibility(View.GONE);
        }


        // Clears the needRefresh flag inherited from BasePage once the page has been refreshed.
        needRefresh = false;
    }

    /**
     * 加载订单数量
     */
    private void loadCountOrders() {


        // The dialog shown here is closed either in onError or at the start of handleResult.
        LoadingDialog.show(activity);
        // Builds the API client with the current session, runs the request on the io scheduler and
        // delivers the result on the main thread, where views may be changed.
        Subscription subscription = ApiClient.create(ApiEndpoints.CountOrdersApi.class, UserInfo.GETINSTANCE.getSession())
                .countOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CountOrdersResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    // An error only closes the dialog. Badges, counts and images keep the values
                    // they had before.
                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(CountOrdersResult result) {

                        handleResult(result);


                    }

                    // Only result code "200" updates the page. Any other code shows the server's
                    // message in a toast and leaves every view as it was.
                    public void handleResult(CountOrdersResult countOrdersResult) {
                        LoadingDialog.dismiss();
                        if ("200".equals(countOrdersResult.getResult().getCode())) {
                            CountOrdersResult.DataBean data = countOrdersResult.getData();

                            // With no head image, userIcon gets the local default drawable with a
                            // white border of width 2, and the blurred background is left
                            // untouched. Otherwise both images are loaded from the image host URL
                            // joined with the head image path.
                            if (TextUtils.isEmpty(data.getHeadImg())) {
                                Transformation transformation = new BorderTransform(activity, 2, activity.getResources().getColor(R.color.white));
                                Glide.with(activity)
                                        .load(R.drawable.head1)
                                        .a(transformation)
                                        .a(new com.bumptech.glide.g.d_2(ImageCachePath.getSignature(activity, "user_icon", "111")))
                                        .f()
                                        .into(userIcon);
                            } else {
                                // Same border as the default-image branch, so the avatar looks the
                                // same whether it comes from the server or from the local
                                // drawable.
                                Transformation transformation = new BorderTransform(activity, 2, activity.getResources().getColor(R.color.white));
                                Glide.with(activity)
                                        .load("https://img.store.example/" + data.getHeadImg())
                                        .a(transformation)
                                        .a(new com.bumptech.glide.g.d_2(ImageCachePath.getSignature(activity, "user_icon", "111")))
                                        .f()
                                        .into(userIcon);


                                // 头像模糊后作为背景
                                Glide.with(activity)
                                        .load("https://img.store.example/" + data.getHeadImg())
                                        .a(new CircleCropTransform(activity))
                                        .a(new com.bumptech.glide.g.d_2(ImageCachePath.getSignature(activity, "user_icon", "111")))
                                        .f()
                                        .a(new BlurTransformation(activity, 23, 4))
                                        .into(headBlurImage);
                            }

                            // The response fields map to badges as follows: consign to the
                            // waiting-for-delivery label, onpay to waiting-for-payment, delivery
                            // to waiting-for-receipt, points to the points label and done to the
                            // comment label.
                            waitDeliverBadge.setBadgeNumber(data.getConsign());
                            waitPayBadge.setBadgeNumber(data.getOnpay());
                            waitConsigneeBadge.setBadgeNumber(data.getDelivery());
                            integralBadge.setBadgeNumber(data.getPoints());
                            waitCommentBadge.setBadgeNumber(data.getDone());

                            // Concatenating with the empty string turns the numeric counts into
                            // text. For example, a count of 5 shows as "5".
                            collectProductCount.setText(data.getFollowitemcount() + "");
                            collectShopCount.setText(data.getFollowcompanycount() + "");

                        } else {
                            ToastUtils.show(activity, countOrdersResult.getResult().getMessage());
                        }
                    }
                });
        // Stored in the BasePage subscriptions collection next to the RxBus subscription made in
        // bindViews.
        subscriptions.add(subscription);
    }

    /**
     * 设置角标数目
     */
    public void showBadge(Context context, View view, int badge, int padding) {
        // Builds a badge the same way bindViews does for the order labels, but with the target
        // view, number and padding supplied by the caller.
        new QBadgeView(context).bindTarget(view).setBadgeNumber(badge).setBadgeBackgroundColor(context.getResources()
                .getColor(R.color.colorTextRed)).setBadgePadding(padding, true);
    }


    /**
     * Adds nothing to BasePage's own cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 在字符串后追加当前时间戳，为空时只返回时间戳
     */
    private String appendTimestamp(String time) {
        // A null input gives only the current millisecond count. Any other input is followed by
        // that count, so "img" gives "img" followed by the digits of System.currentTimeMillis().
        if (time == null) {
            return System.currentTimeMillis() + "";
        } else {
            String date = time + System.currentTimeMillis();
            return date;

        }


    }

    /**
     * Looks up each view once and installs its click listener. Badges are created here with number
     * 0, so onResume and the count callback can write to them directly.
     */
    private void bindViews(View view) {
        approveIcon = (ImageView) view.findViewById(R.id.my_approve);
        headBlurImage = (ImageView) view.findViewById(R.id.gaosi_image_view);
        accountManagerLayout = (RelativeLayout) view.findViewById(R.id.user_manager_relative_layout);
        // Opens account management through the activity's own intent factory.
        accountManagerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入账户管理页面
                Intent intent = AccountManagerActivity.newIntent(activity);
                activity.startActivity(intent);
            }
        });
        collectShopCount = (TextView) view.findViewById(R.id.collect_shop_text_view);
        collectProductCount = (TextView) view.findViewById(R.id.collect_product_text_view);
        userIcon = (ImageView) view.findViewById(R.id.user_icon_image_view);
        userLevelText = (TextView) view.findViewById(R.id.user_level_text_view);
        userPhoneText = (TextView) view.findViewById(R.id.user_phone_text_view);
        accountManageText = (TextView) view.findViewById(R.id.account_manage_text_view);
        allOrderLayout = (RelativeLayout) view.findViewById(R.id.all_order_layout);
        allOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each order entry opens OrderStatusActivity with its own status code: 0 here,
                // then 201, 30, 40, 100 and 10086 below. What each code means is decided in that
                // activity.
                Intent intent = OrderStatusActivity.newIntent(activity,0);
                activity.startActivity(intent);

            }
        });
        orderImage = (ImageView) view.findViewById(R.id.order_image_view);
        waitPayText = (TextView) view.findViewById(R.id.wait_pay_text_view);
        // Starts at 0 and is later set from the onpay field. Padding 15 is passed with true as the
        // second argument, the same as for the other four badges.
        waitPayBadge = new QBadgeView(activity)
                .bindTarget(waitPayText)
                .setBadgeNumber(0)
                .setBadgeBackgroundColor(activity.getResources()
                        .getColor(R.color.colorTextRed))
                .setBadgePadding(15, true);


        waitPayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入待付款订单的订单状态页面
                Intent intent = OrderStatusActivity.newIntent(activity, 201);
                activity.startActivity(intent);
            }
        });
        waitDeliverText = (TextView) view.findViewById(R.id.wait_deliver_goods_text_view);
        // Set from the consign field of the response.
        waitDeliverBadge = new QBadgeView(activity)
                .bindTarget(waitDeliverText)
                .setBadgeNumber(0)
                .setBadgeBackgroundColor(activity.getResources()
                        .getColor(R.color.colorTextRed))
                .setBadgePadding(15, true);
        waitDeliverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入待发货的订单状态页面

                Intent intent = OrderStatusActivity.newIntent(activity, 30);
                activity.startActivity(intent);

            }
        });
        waitConsigneeText = (TextView) view.findViewById(R.id.wait_consignee_text_view);
        // Set from the delivery field of the response.
        waitConsigneeBadge = new QBadgeView(activity)
                .bindTarget(waitConsigneeText)
                .setBadgeNumber(0)
                .setBadgeBackgroundColor(activity.getResources()
                        .getColor(R.color.colorTextRed))
                .setBadgePadding(15, true);
        waitConsigneeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //待收货
                Intent intent = OrderStatusActivity.newIntent(activity, 40);
                activity.startActivity(intent);

            }
        });
        waitCommentText = (TextView) view.findViewById(R.id.wait_comment_text_view);
        // The comment label opens order status with code 100, and its badge is created further
        // down.
        waitCommentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //待评价
                Intent intent = OrderStatusActivity.newIntent(activity, 100);
                activity.startActivity(intent);

            }
        });
        waitEvaluateText = (TextView) view.findViewById(R.id.wait_evaluate_text_view);
        afterSaleText = (TextView) view.findViewById(R.id.after_sale_text_view);
        // Opens order status with code 10086.
        afterSaleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //待处理
                Intent intent = OrderStatusActivity.newIntent(activity, 10086);
                activity.startActivity(intent);

            }
        });
        myServiceLayout = (RelativeLayout) view.findViewById(R.id.my_service_layout);
        myServiceIcon = (ImageView) view.findViewById(R.id.wodefuwu_image_view);
        demonstrationFarmsText = (TextView) view.findViewById(R.id.demonstration_fields_text_view);
        demonstrationFarmsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的试验田和示范场
                Intent intent = new Intent(activity, MyDemonstrationFarmsActivity.class);
                activity.startActivity(intent);

            }
        });
        agriculturalMachineryText = (TextView) view.findViewById(R.id.agricultural_machinery_text_view);
        agriculturalMachineryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的农机服务组织
                Intent intent = new Intent(activity, MyAgriculturalActivity.class);
                activity.startActivity(intent);

            }
        });
        dealerText = (TextView) view.findViewById(R.id.dealer_text_view);
        dealerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //代理商入口
                Intent intent = LocalDealersActivity.newIntent(activity);
                activity.startActivity(intent);

            }
        });
        integralText = (TextView) view.findViewById(R.id.integral_text_view);
        // Set from the points field of the response.
        integralBadge = new QBadgeView(activity)
                .bindTarget(integralText)
                .setBadgeNumber(0)
                .setBadgeBackgroundColor(activity.getResources()
                        .getColor(R.color.colorTextRed))
                .setBadgePadding(15, true);

        // Bound to waitCommentText and set from the done field of the response.
        waitCommentBadge = new QBadgeView(activity)
                .bindTarget(waitCommentText)
                .setBadgeNumber(0)
                .setBadgeBackgroundColor(activity.getResources()
                        .getColor(R.color.colorTextRed))
                .setBadgePadding(15, true);

        integralText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转积分
                Intent intent = new Intent(activity, MeIntegralActivity.class);
                activity.startActivity(intent);

            }
        });
        collectProductLayout = (LinearLayout) view.findViewById(R.id.collect_product_layout);
        // Opens the saved-products list. The count next to it comes from handleResult.
        collectProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击我的收藏做出的动作
                Intent intent = new Intent(activity, CollectProductActivity.class);
                activity.startActivity(intent);
            }
        });
        collectShopLayout = (LinearLayout) view.findViewById(R.id.collect_shop_layout);
        // Opens the followed-shops list. The count next to it comes from handleResult.
        collectShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CollectShopActivity.class);
                activity.startActivity(intent);

            }
        });
        divider = (View) view.findViewById(R.id.view);
        // Whatever the field name suggests, this entry opens MyIssueActivity.
        browsingHistoryLayout = (LinearLayout) view.findViewById(R.id.browsing_history_layout);
        browsingHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyIssueActivity.class);
                activity.startActivity(intent);

            }
        });
        // The layout id names a service center, but the click opens MyCouponsActivity.
        couponLayout = (LinearLayout) view.findViewById(R.id.service_center_layout);
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = MyCouponsActivity.newIntent(activity);
                activity.startActivity(intent);
            }
        });

        shippingAddressLayout = (LinearLayout) view.findViewById(R.id.shipping_address_layout);
        shippingAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes false as the second argument to the address screen's intent factory.
                Intent intent = ShippingAddressManagementActivity.newIntent(activity, false);
                activity.startActivity(intent);
            }
        });
        messageCenterLayout = (LinearLayout) view.findViewById(R.id.message_center_layout);
        messageCenterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = MessageCenterActivity.newIntent(activity);
                activity.startActivity(intent);

            }
        });
        advertisementImage = (ImageView) view.findViewById(R.id.advertisement_image_view);
        recommendProductList = (RecyclerView) view.findViewById(R.id.recommend_product_recycler_view);

        toolBarLayout = (RelativeLayout) view.findViewById(R.id.tool_bar_layout);
        messageLayout = (LinearLayout) view.findViewById(R.id.message_layout);
        customerServiceLayout = (LinearLayout) view.findViewById(R.id.kefu_layout);
        // Opens customer service with an empty string as the intent factory's second argument.
        customerServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用于联系卖家
                Intent intent = CustomerServicesActivity.newIntent(activity, "");
                activity.startActivity(intent);
            }
        });
        settingIcon = (ImageView) view.findViewById(R.id.manager_image_view);
        // The settings icon opens SettingActivity through its intent factory.
        settingIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = SettingActivity.newIntent(activity);
                activity.startActivity(intent);

            }
        });

        // 头像更换后重新加载头像和背景
        Subscription subscription =
                RxBus.getInstance().toObservable(ReloadIconBean.class)
                        .subscribe(new Action1<ReloadIconBean>() {
                            // Each ReloadIconBean event reloads both the avatar and the blurred
                            // background from the event's URL. It uses the same border, crop,
                            // signature and blur settings as the count-orders response, so both
                            // paths give the same look.
                            @Override
                            public void call(ReloadIconBean reloadIconBean) {
                                loadIcon(reloadIconBean);
                            }

                            public void loadIcon(ReloadIconBean reloadIconBean) {
                                Transformation transformation = new BorderTransform(activity, 2, activity.getResources().getColor(R.color.white));
                                Glide.with(activity)
                                        .load(reloadIconBean.getUrl())
                                        .a(transformation)
                                        .a(new com.bumptech.glide.g.d_2(ImageCachePath.getSignature(activity, "user_icon", "111")))
                                        .f()
                                        .into(userIcon);


                                Glide.with(activity)
                                        .load(reloadIconBean.getUrl())
                                        .a(new CircleCropTransform(activity))
                                        .a(new com.bumptech.glide.g.d_2(ImageCachePath.getSignature(activity, "user_icon", "111")))
                                        .f()
                                        .a(new BlurTransformation(activity, 23, 4))
                                        .into(headBlurImage);

                            }

                        });
        // One RxBus subscription is made per bindViews call, so each view created by createView
        // adds another one to the collection.
        subscriptions.add(subscription);

    }

}
