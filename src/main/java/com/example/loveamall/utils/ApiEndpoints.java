/*
 * Gathers two kinds of endpoint definitions: static URL strings for pages shown in web views, and
 * nested Retrofit service interfaces, one per backend request. The page URLs are built by joining
 * host constants with a path and either a fixed iswebview=1 query or an open query parameter that
 * callers finish by appending a value. Each interface method only declares the HTTP verb, a path
 * and how its arguments are encoded, as form fields, multipart parts, a converted body or path
 * segments. Retrofit generates the implementation when a Retrofit instance creates the interface,
 * and nothing is sent until a caller subscribes to the returned Observable or executes the
 * returned Call. The only shared state is the static strings, three of which are not final.
 */
package com.example.loveamall.utils;

import com.example.loveamall.bean.ADContentResult;
import com.example.loveamall.bean.AddCommentBean;
import com.example.loveamall.bean.AddCommentImgResult;
import com.example.loveamall.bean.AddDemonstrationFarmsResult;
import com.example.loveamall.bean.AddDemonstrationFarmsUploadImgResult;
import com.example.loveamall.bean.AddDemonstrationInfoResult;
import com.example.loveamall.bean.AddressListResult;
import com.example.loveamall.bean.AddressResult;
import com.example.loveamall.bean.AdvertsResult;
import com.example.loveamall.bean.AgriculturalDetailInfoResult;
import com.example.loveamall.bean.AgriculturalListResult;
import com.example.loveamall.bean.AppVersionResult;
import com.example.loveamall.bean.BannersResult;
import com.example.loveamall.bean.CartListResult;
import com.example.loveamall.bean.ChannelProductListResult;
import com.example.loveamall.bean.ChannelShopInfoResult;
import com.example.loveamall.bean.ClientPointListResult;
import com.example.loveamall.bean.CollectProductListResult;
import com.example.loveamall.bean.CollectShopListResult;
import com.example.loveamall.bean.CommentListResult;
import com.example.loveamall.bean.CommonResult;
import com.example.loveamall.bean.CompanyInfoResult;
import com.example.loveamall.bean.CountOrdersResult;
import com.example.loveamall.bean.CropListResult;
import com.example.loveamall.bean.CustomerQuestionListResult;
import com.example.loveamall.bean.DemonstrationFarmsDetailResult;
import com.example.loveamall.bean.DemonstrationFarmsListResult;
import com.example.loveamall.bean.DemonstrationFarmsPlantTectResult;
import com.example.loveamall.bean.DemonstrationInfoCommentResult;
import com.example.loveamall.bean.DemonstrationInfoResult;
import com.example.loveamall.bean.ExpertQuestionResult;
import com.example.loveamall.bean.FirstResult;
import com.example.loveamall.bean.FloorProductResult;
import com.example.loveamall.bean.FreightAndPromResult;
import com.example.loveamall.bean.FreightBean;
import com.example.loveamall.bean.GetAddressByIDResult;
import com.example.loveamall.bean.GetBrandListResult;
import com.example.loveamall.bean.GetPayNumberResult;
import com.example.loveamall.bean.GetShopsResult;
import com.example.loveamall.bean.GetTnResult;
import com.example.loveamall.bean.InformationResult;
import com.example.loveamall.bean.LocalCouponsResult;
import com.example.loveamall.bean.LocalShopListResult;
import com.example.loveamall.bean.LoginBDAddressResult;
import com.example.loveamall.bean.LoginResult;
import com.example.loveamall.bean.LoginvcodeResult;
import com.example.loveamall.bean.MyCouponsResult;
import com.example.loveamall.bean.OrderDetailsResult;
import com.example.loveamall.bean.OrderListResult;
import com.example.loveamall.bean.OrderRefundListResult;
import com.example.loveamall.bean.PlantPerformanceListResult;
import com.example.loveamall.bean.ProductListSearchResult;
import com.example.loveamall.bean.QuestionDetailInfoResult;
import com.example.loveamall.bean.RecommendItemsResult;
import com.example.loveamall.bean.RecommendShopsResult;
import com.example.loveamall.bean.RegisterResult;
import com.example.loveamall.bean.RequestSaveOrderBean;
import com.example.loveamall.bean.SaveOrderResult;
import com.example.loveamall.bean.SearchResult;
import com.example.loveamall.bean.SecondResult;
import com.example.loveamall.bean.ShopAllResult;
import com.example.loveamall.bean.ShopCouponListResult;
import com.example.loveamall.bean.ShopNewProductResult;
import com.example.loveamall.bean.ShopPromotiionResult;
import com.example.loveamall.bean.ShopPromotionProductResult;
import com.example.loveamall.bean.ShowCommentResult;
import com.example.loveamall.bean.ShowSkuResult;
import com.example.loveamall.bean.SkillhelpListResult;
import com.example.loveamall.bean.SystemMessageDetailResult;
import com.example.loveamall.bean.SystemMessageResult;
import com.example.loveamall.bean.TopNewsResult;
import com.example.loveamall.bean.TraceSearchResult;
import com.example.loveamall.bean.UpLoadImgResult;
import com.example.loveamall.bean.UserInfoResult;
import com.example.loveamall.bean.WeChatPayResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Holds the web page addresses opened in the app and the Retrofit service interfaces for the
 * backend. Relative paths such as "article200/articlelist" are resolved against the base URL of
 * whichever Retrofit instance creates the interface. That base URL must end in "/" for them to
 * append to it. A path starting with "/" would instead resolve from the host root. Interfaces
 * returning Observable need a matching call adapter factory registered on that Retrofit
 * instance. Those returning Call use Retrofit's built-in adapter.
 */
public class ApiEndpoints {

    // URLs
    public static final String traceAuthCompsUrl = "https://tsp.agrihub.example/api/trace/showinfo/authcomps";
    public static final String bxBaseUrl = "https://bx.agrihub.example";
    /**
     * The host constants are compile-time constants, and so are the URL strings concatenated from
     * them, so Java inlines their values into every class that reads them; after changing a host,
     * each class using a derived URL must be recompiled or it keeps the old text.
     */
    public static final String farmlandHost = "farmland.agrihub.example";
    public static final String serviceHost = "service.agrihub.example";
    public static final String videoHost = "video.agrihub.example";
    public static final String liangHost = "liang.agrihub.example";
    /**
     * Holds the same text as serviceHost but is a separate constant, so editing one leaves the
     * other unchanged.
     */
    public static final String serviceDomain = "service.agrihub.example";

    /**
     * The iswebview=1 query is already present, so further parameters must be appended with "&",
     * not "?"; a second "?" would simply become part of the iswebview value, giving "1?a=b".
     */
    public static final String farmlandIndexUrl = "https://" + farmlandHost + "/index.html?iswebview=1";
    /**
     * The scheme is written into each URL rather than derived from the host: every URL built on
     * serviceHost uses http, while the farmland, video and liang pages use https.
     */
    public static final String serviceIndexUrl = "http://" + serviceHost + "/index.html?iswebview=1";
    public static final String newsDetailUrl = "http://" + serviceHost + "/news/detail?articleId=";
    public static final String newsListUrl = "http://" + serviceHost + "/news/list.html?id=";
    public static final String videoIndexUrl = "https://" + videoHost + "/index.html?iswebview=1";

    public static final String liangUrl = "https://" + liangHost + "/m?iswebview=1";
    public static final String weatherUrl = "http://" + serviceHost + "/weather/serv?iswebview=1";
    public static final String machineUrl = "http://" + serviceHost + "/machine/serv?iswebview=1";
    public static final String soilUrl = "http://" + serviceHost + "/soil/soilSer?iswebview=1";
    /**
     * Also ends in an open id parameter for the caller to complete; unlike expertServiceUrl just
     * below, it carries no iswebview flag.
     */
    public static final String expertDetailUrl = "http://" + serviceHost + "/expert/detail?id=";
    public static final String expertServiceUrl = "http://" + serviceHost + "/expert/serv?iswebview=1";
    /**
     * Declared without final, unlike the URLs above, so any code can reassign it at runtime and
     * every later reader sees the new value; for the same reason it is not inlined into other
     * classes at compile time.
     */
    public static String itemDetailUrl = "https://msi-mall.agrihub.example/agricultural200/itemdetail";// 商品介绍
    public static String itemAttrUrl = "https://msi-mall.agrihub.example/agricultural200/itemattr";// 规格参数
    /**
     * Same host as the two fields above but under the group path instead of agricultural200, and
     * likewise reassignable.
     */
    public static String groupIntroUrl = "https://msi-mall.agrihub.example/group/introductionnew";// 自动成团商品

    // APIs
    public interface ArticleListApi {// 文章列表
        @FormUrlEncoded
        @POST("article200/articlelist")
        Observable<InformationResult> getArticleList(
                @Field("category1") Integer category1, @Field("category2") Integer category2, @Field("pageNum") Integer pageNum, @Field("perpage") Integer perpage
        );
    }

    /**
     * Each subscription to an Observable returned by these interfaces issues a fresh HTTP request;
     * keeping the Observable and subscribing again repeats the call rather than replaying the
     * earlier response.
     */
    public interface SkillHelpListApi {// 技能帮助列表
        @POST("article200/skillhelplist")
        Observable<SkillhelpListResult> getSkillHelpList();
    }

    // 商品详情里的评论====开始====
    public interface CommentListApi {
        /**
         * Reads a page of comments but is sent as POST, so OkHttp's response cache, if the client
         * has one, will not store the result and every refresh goes to the network.
         */
        @FormUrlEncoded
        @POST("comment/list")
        Observable<CommentListResult> getCommentList(
                @Field("id") Integer id, @Field("pageNum") Integer pageNum, @Field("perpage") Integer perpage, @Field("status") Integer status
        );
    }

    public interface CommentImageUploadApi {
        /**
         * Parts are written in parameter order: the map entries first, in the map's own iteration
         * order, then id, itemId and type. Primitive int parts can never be null, so those three
         * are always present.
         */
        @Multipart
        @POST("comment/addImg")
        Observable<AddCommentImgResult> uploadCommentImages(
                @PartMap Map<String, RequestBody> map, @Part("id") int id, @Part("itemId") int itemId, @Part("type") int type
        );
    }

    public interface SaveCommentApi {
        @POST("comment/savecomment")
        Observable<CommonResult> saveComment(
                @Body AddCommentBean bean
        );
    }

    /**
     * Field types differ across these interfaces (orderId is a String here, id an Integer in
     * CommentListApi); form values go through string conversion, so Integer 15 and String "15"
     * produce the same body text, and only null handling matters.
     */
    public interface ShowCommentApi {
        @FormUrlEncoded
        @POST("comment/tocomment")
        Observable<ShowCommentResult> getShowComment(
                @Field("orderId") String orderId, @Field("type") Integer type
        );
    }

    //=======商品详情里的评论=====结束=====


    //=====app版本更新===开始===
    public interface AppVersionApi {
        /**
         * A null appId leaves the form with no fields at all; Retrofit still sends the POST, with
         * an empty form body.
         */
        @FormUrlEncoded
        @POST("common/getAppVersion")
        Observable<AppVersionResult> getAppVersion(
                @Field("appId") Integer appId);
    }
    //=====app版本更新===结束===

    // 专家留言列表
    public interface ExpertQuestionListApi {
        /**
         * The path carries a version suffix and is matched literally, including case:
         * listForExpert200 here is camel-cased, while listforclient200 in CustomerQuestionListApi
         * is all lower case, so copying one path to make the other must keep the case as written.
         */
        @FormUrlEncoded
        @POST("question/listForExpert200")
        Observable<ExpertQuestionResult> getExpertQuestionList(
                @Field("status") Integer status
                , @Field("pageNum") Integer pageNum
                , @Field("perpage") Integer perpage
        );
    }

    public interface AssessQuestionApi {// 客户 评价专家回复
        /**
         * The two free-text fields are percent-encoded by Retrofit, so "&" or "=" inside them
         * stays in its own field. Callers pass raw text; text that is already encoded would be
         * encoded twice, "%20" turning into "%2520".
         */
        @FormUrlEncoded
        @POST("question/assessQuestion")
        Observable<CommonResult> assessQuestion(
                @Field("assessment") String assessment, @Field("id") Integer id, @Field("replyAttitude") String replyAttitude
        );
    }

    // 专家 给客户留言 回复、编辑
    public interface AddOrUpdateAnswerApi {
        /**
         * One path serves both adding and editing; the form carries only the answer text and id,
         * so nothing else in the request separates the two cases.
         */
        @FormUrlEncoded
        @POST("question/addOrUpdateAnswer")
        Observable<CommonResult> addOrUpdateAnswer(
                @Field("answer") String answer
                , @Field("id") Integer id);
    }


    // 当地优惠券
    public interface LocalCouponsApi {
        /**
         * Paging here uses the pageNum and perpage field names; other interfaces in this class use
         * page, pageSize or pageNumber instead, and each endpoint's field names must be kept
         * exactly as written.
         */
        @FormUrlEncoded
        @POST("coupons/listlocalcoupons")
        Observable<LocalCouponsResult> getLocalCoupons(
                @Field("companyId") Integer companyId, @Field("pageNum") Integer pageNum, @Field("perpage") Integer perpage);
    }

    // 我的优惠券 列表
    public interface MyCouponsApi {
        @FormUrlEncoded
        @POST("coupons/mycoupons")
        Observable<MyCouponsResult> getMyCoupons(
                @Field("pageNum") Integer pageNum
                , @Field("perpage") Integer perpage
                , @Field("useStatus") Integer useStatus
        );
    }

    /**
     * The id is a String, so an order id that does not fit in an int can be passed through
     * unchanged.
     */
    public interface OrderDetailsApi {// 订单详情
        @FormUrlEncoded
        @POST("torder/shownew")
        Observable<OrderDetailsResult> getOrderDetails(@Field("id") String id);
    }

    // 样板田 模块
    public interface RemoveDemonstrationImgApi {// 移除示范田图片
        @FormUrlEncoded
        @POST("plotsInfo/removeImg")
        Observable<CommonResult> removeDemonstrationImg(@Field("url") String url);
    }

    public interface PlantPerformanceListApi {// 示范田生产表现列表
        /**
         * Sends the same four fields as DemonstrationPlantListApi, pageNum, perpage, plotsId and
         * type, but to plotsInfo/farm instead of plotsInfo/plant, and parses the reply into a
         * different result type.
         */
        @FormUrlEncoded
        @POST("plotsInfo/farm")
        Observable<PlantPerformanceListResult> getPlantPerformanceList(
                @Field("pageNum") Integer pageNum
                , @Field("perpage") Integer perpage
                , @Field("plotsId") Integer plotsId
                , @Field("type") Integer type
        );
    }

    /**
     * parentId is an Integer, so passing null omits it from the form entirely rather than sending
     * an empty value.
     */
    public interface AddDemonstrationCommentApi {// 添加示范田生产表现评论
        @FormUrlEncoded
        @POST("plotsInfo/addComment")
        Observable<CommonResult> addDemonstrationComment(
                @Field("content") String content
                , @Field("infoId") Integer infoId
                , @Field("parentId") Integer parentId
        );
    }

    public interface RemoveDemonstrationCommentApi {// 移除示范田生产表现 评论
        @FormUrlEncoded
        @POST("plotsInfo/removeComment")
        Observable<CommonResult> removeDemonstrationComment(@Field("id") Integer id);
    }

    /**
     * Pages with a single field named page and no page size, unlike most lists here that send
     * pageNum and perpage.
     */
    public interface DemonstrationCommentListApi {// 示范田施肥计划及农事报告 评论
        @FormUrlEncoded
        @POST("plotsInfo/listComment")
        Observable<DemonstrationInfoCommentResult> getDemonstrationComments(
                @Field("infoId") Integer infoId
                , @Field("page") Integer page
        );
    }

    /**
     * status is a String here, whereas the plots/ endpoints send status as an Integer; both reach
     * the form as text.
     */
    public interface UpdateDemonstrationOptionApi {// 更新示范田施肥计划及农事报告 点赞状态
        @FormUrlEncoded
        @POST("plotsInfo/option")
        Observable<CommonResult> updateDemonstrationOption(
                @Field("infoId") Integer infoId
                , @Field("status") String status
        );
    }

    /**
     * Same multipart shape as CommentImageUploadApi, a part map plus primitive int parts, so
     * infoId and plotsId are always present and cannot be dropped the way null form fields are.
     */
    public interface DemonstrationImageUploadApi {// 上传示范田生产表现 图片
        @Multipart
        @POST("plotsInfo/addImg")
        Observable<CommonResult> uploadDemonstrationImages(
                @PartMap Map<String, RequestBody> map, @Part("infoId") int infoId, @Part("plotsId") int plotsId
        );
    }

    public interface AddDemonstrationInfoApi {// 增加示范田信息
        @FormUrlEncoded
        @POST("plotsInfo/add")
        Observable<AddDemonstrationInfoResult> addDemonstrationInfo(
                @Field("infoId") String infoId
                , @Field("paramName") List<String> paramName
                , @Field("paramValue") List<String> paramValue
                , @Field("plotsId") Integer plotsId
                , @Field("status") Integer status
                , @Field("time") String time
                , @Field("type") Integer type
        );
    }

    public interface DemonstrationParamApi {// 查看示范田 规划简报、肥料配方、施肥方法
        @FormUrlEncoded
        @POST("plotsInfo/getParam")
        Observable<DemonstrationInfoResult> getDemonstrationParam(
                @Field("plotsId") Integer plotsId
                , @Field("type") Integer type
        );
    }

    public interface DemonstrationPlantListApi {// 示范田 作物列表
        @FormUrlEncoded
        @POST("plotsInfo/plant")
        Observable<DemonstrationFarmsPlantTectResult> getDemonstrationPlants(
                @Field("pageNum") Integer pageNum
                , @Field("perpage") Integer perpage
                , @Field("plotsId") Integer plotsId
                , @Field("type") Integer type
        );
    }

    public interface CloseDemonstrationPlotApi {// 关闭示范田
        @FormUrlEncoded
        @POST("plots/closeplot")
        Observable<CommonResult> closeDemonstrationPlot(
                @Field("description") String description
                , @Field("plotsId") Integer plotsId
                , @Field("yield") Integer yield
        );
    }

    /**
     * Posts to plots/option, while UpdateDemonstrationOptionApi uses plotsInfo/option; the names
     * are close but the paths and field types differ.
     */
    public interface UpdateDemonstrationFarmStatusApi {// 发布示范田/关闭示范田更新状态
        @FormUrlEncoded
        @POST("plots/option")
        Observable<CommonResult> updateDemonstrationFarmStatus(
                @Field("plotsId") Integer plotsId
                , @Field("status") Integer status
        );
    }

    public interface DemonstrationFarmDetailApi {// 示范田详情
        @FormUrlEncoded
        @POST("plots/detail")
        Observable<DemonstrationFarmsDetailResult> getDemonstrationFarmDetail(
                @Field("plotsId") Integer plotsId
                , @Field("type") Integer type
        );
    }

    /**
     * x and y are Strings, so whatever text the caller formats is sent unchanged apart from
     * percent-encoding; nothing here converts or rounds them.
     */
    public interface AddDemonstrationPositionApi {// 为示范田添加标记点
        @FormUrlEncoded
        @POST("plots/addposition")
        Observable<CommonResult> addDemonstrationPosition(
                @Field("id") Integer id
                , @Field("status") Integer status
                , @Field("x") String x
                , @Field("y") String y
        );
    }

    public interface DemonstrationFarmImageUploadApi {// 示范田 图片上传
        @Multipart
        @POST("plots/addImg")
        Observable<AddDemonstrationFarmsUploadImgResult> uploadDemonstrationFarmImage(
                @Part MultipartBody.Part file, @Part("id") int id
        );
    }

    /**
     * All ten values go as separate form fields, and each is omitted when null. plotsId is a
     * String here, while the other plots/ endpoints send it as an Integer; season and year stay
     * Integers.
     */
    public interface AddDemonstrationFarmApi {// 显示农监地邦第一步提交---创建种植计划
        @FormUrlEncoded
        @POST("plots/addplot")
        Observable<AddDemonstrationFarmsResult> addDemonstrationFarm(
                @Field("area") String area
                , @Field("climate") String climate
                , @Field("defaultx") String defaultx
                , @Field("defaulty") String defaulty
                , @Field("itemId") String itemId
                , @Field("plotsId") String plotsId
                , @Field("region") String region
                , @Field("season") Integer season
                , @Field("soil") String soil
                , @Field("year") Integer year
        );
    }

    /**
     * Filters by company name, crop and item name, with only pageNum for paging; leaving a filter
     * null drops that field from the form.
     */
    public interface FarmItemListApi {// 显示农监地邦第一步提交---创建种植计划//获取商品列表
        @FormUrlEncoded
        @POST("plots/getItems")
        Observable<GetBrandListResult> getFarmItems(
                @Field("companyName") String companyName
                , @Field("cropId") String cropId
                , @Field("name") String name
                , @Field("pageNum") Integer pageNum
        );
    }

    public interface AllCropsApi {// 显示农监地邦第一步提交---创建种植计划//获取作物列表
        @POST("plots/allcrops")
        Observable<CropListResult> getAllCrops();
    }

    public interface DemonstrationFarmListApi {// 显示农监地邦-示范田列表
        @FormUrlEncoded
        @POST("plots/listnew")
        Observable<DemonstrationFarmsListResult> getDemonstrationFarmList(
                @Field("pageNum") Integer pageNum
                , @Field("perpage") Integer perpage
                , @Field("type") Integer type
        );
    }

    // 消息模块
    public interface DeleteSystemMessageApi {// 系统消息 删除
        @FormUrlEncoded
        @POST("message/del")
        Observable<CommonResult> deleteSystemMessage(@Field("id") Integer id);
    }

    public interface SystemMessageDetailApi {// 系统消息 详情
        @FormUrlEncoded
        @POST("message/show")
        Observable<SystemMessageDetailResult> getSystemMessageDetail(@Field("id") Integer id);
    }

    /**
     * Sends pageNum and type but no page size.
     */
    public interface SystemMessageListApi {// 系统消息 列表
        @FormUrlEncoded
        @POST("message/list")
        Observable<SystemMessageResult> getSystemMessageList(
                @Field("pageNum") Integer pageNum
                , @Field("type") Integer type
        );
    }

    // 专家留言 模块
    public interface QuestionDetailApi {// 留言详情
        @FormUrlEncoded
        @POST("question/show")
        Observable<QuestionDetailInfoResult> getQuestionDetail(@Field("id") Integer id);
    }

    public interface CustomerQuestionListApi {// 我给专家留言 列表
        @FormUrlEncoded
        @POST("question/listforclient200")
        Observable<CustomerQuestionListResult> getCustomerQuestionList(
                @Field("pageNum") Integer pageNum
                , @Field("perpage") Integer perpage
                , @Field("status") Integer status
        );
    }

    // 农机 服务区
    public interface AgriculturalDetailApi {// 农机服务详情
        @FormUrlEncoded
        @POST("farmmachine/shownew")
        Observable<AgriculturalDetailInfoResult> getAgriculturalDetail(@Field("id") String id);
    }

    public interface AgriculturalListApi {// 农机服务列表
        @FormUrlEncoded
        @POST("farmmachine/listForClient")
        Observable<AgriculturalListResult> getAgriculturalList(
                @Field("pageNum") Integer pageNum, @Field("perpage") Integer perpage
        );
    }

    public interface IndexSearchApi {// 首页 搜索
        /**
         * keyword is percent-encoded, so a search for "a&b" reaches the server as one keyword
         * instead of splitting into a second field. This endpoint pages with page and pageSize,
         * not pageNum and perpage.
         */
        @FormUrlEncoded
        @POST("index/search")
        Observable<SearchResult> searchIndex(
                @Field("keyword") String keyword, @Field("page") Integer page, @Field("pageSize") Integer pageSize
        );
    }

    public interface RemoveOrderByIdApi {// 删除订单
        @FormUrlEncoded
        @POST("torder/removeById")
        Observable<CommonResult> removeOrderById(@Field("id") String id);
    }

    /**
     * The order goes under the key orderId here but under id in RemoveOrderByIdApi and
     * SignOrderApi; the key names differ per endpoint and must be kept as written.
     */
    public interface RefundOrderApi {// 订单退货申请
        @FormUrlEncoded
        @POST("torder/refund")
        Observable<CommonResult> refundOrder(@Field("orderId") String orderId);
    }

    public interface ShopPromotionApi {// 店铺有效促销活动
        @FormUrlEncoded
        @POST("company/promotion")
        Observable<ShopPromotiionResult> getShopPromotion(@Field("companyId") String companyId);
    }

    /**
     * Returns the same CartListResult type as CartListApi, so both responses are parsed by the
     * same converter into one shape, though this one is paged and filtered by companyId.
     */
    public interface ChannelCartListApi {// 专营店购物车列表
        @FormUrlEncoded
        @POST("channelshop/newpackages")
        Observable<CartListResult> getChannelCartList(
                @Field("companyId") String companyId, @Field("pageNum") Integer pageNum, @Field("perpage") Integer perpage);
    }

    public interface ReceiveCouponApi {// 领取优惠券 by id
        @FormUrlEncoded
        @POST("coupons/receivecouponbyid")
        Observable<CommonResult> receiveCouponById(@Field("companyId") String companyId, @Field("id") Integer id);
    }

    public interface ShopCouponListApi {// 店铺优惠券
        @FormUrlEncoded
        @POST("company/coupon")
        Observable<ShopCouponListResult> getShopCoupons(
                @Field("companyId") String companyId, @Field("pageNum") Integer pageNum, @Field("perpage") Integer perpage
        );
    }

    /**
     * companyId is an Integer here but a String in the company/ endpoints; a numeric id produces
     * the same text either way, while a null Integer is simply omitted.
     */
    public interface ChannelProductListApi {// 发现专营店推荐
        @FormUrlEncoded
        @POST("channelshop/getChannelCompanyItems")
        Observable<ChannelProductListResult> getChannelProducts(
                @Field("companyId") Integer companyId
                , @Field("orderby") String orderby
                , @Field("pageNum") Integer pageNum
                , @Field("perpage") Integer perpage
        );
    }

    public interface ChannelShopInfoApi {// 得到专营店详情
        @FormUrlEncoded
        @POST("channelshop/get")
        Observable<ChannelShopInfoResult> getChannelShopInfo(@Field("id") String id);
    }

    public interface LocalShopListApi {// 首页 本地分公司列表
        @FormUrlEncoded
        @POST("channelshop/listlocalshops")
        Observable<LocalShopListResult> getLocalShops(
                @Field("name") String name, @Field("pageNum") Integer pageNum, @Field("perpage") Integer perpage
        );
    }

    public interface TraceSearchApi {// 商品溯源查询
        @FormUrlEncoded
        @POST("https://tsp.agrihub.example/api/trace/showinfo")
        Observable<TraceSearchResult> searchTrace(
                @Field("client") String client
                , @Field("url") String url
                , @Field("x") String x
                , @Field("y") String y
                , @Field("token") String token
                , @Field("sign") String sign
        );
    }

    /**
     * The request carries no parameters, so nothing in this method identifies which user is being
     * signed out.
     */
    public interface LogoutApi {// 注销用户
        @POST("sso/userout")
        Observable<CommonResult> logout();
    }

    // 我的收藏
    public interface FollowedShopListApi {// 关注的店铺列表
        /**
         * Paged by pageNum alone; the page size is not sent.
         */
        @FormUrlEncoded
        @POST("client/showFollowComanys")
        Observable<CollectShopListResult> getFollowedShops(@Field("pageNum") Integer pageNum);
    }

    public interface FollowedProductListApi {// 关注品列表
        @FormUrlEncoded
        @POST("client/showFoItems")
        Observable<CollectProductListResult> getFollowedProducts(@Field("pageNum") Integer pageNum);
    }

    // 农资商品列表页
    public interface AgriculturalSearchApi {// 搜索
        /**
         * orderby is a free string sent as-is; the set of values it may take is not defined in
         * this class.
         */
        @FormUrlEncoded
        @POST("agricultural/searchItems")
        Observable<ProductListSearchResult> searchAgriculturalItems(
                @Field("categoryId") String categoryId, @Field("orderby") String orderby, @Field("pageNum") Integer pageNum
        );
    }

    // 店铺
    public interface ShopAllItemsApi {// 店内全部分类商品列表
        /**
         * The three String fields and two Integer fields are each dropped from the form when null,
         * so a call can leave out, for example, categoryId to send only the other four.
         */
        @FormUrlEncoded
        @POST("company/allitem")
        Observable<ShopAllResult> getShopAllItems(
                @Field("categoryId") String categoryId
                , @Field("companyId") String companyId
                , @Field("orderby") String orderby
                , @Field("pageNum") Integer pageNum
                , @Field("perpage") Integer perpage
        );
    }

    public interface ShopPromotionItemsApi {// 店内促销活动
        @FormUrlEncoded
        @POST("company/promotionitem")
        Observable<ShopPromotionProductResult> getShopPromotionItems(@Field("companyId") String companyId);
    }

    public interface ShopRecommendItemsApi {// 店内推荐商品
        @FormUrlEncoded
        @POST("company/recomitem")
        Observable<ShopNewProductResult> getShopRecommendItems(
                @Field("companyId") String companyId, @Field("perpage") Integer perpage);
    }

    /**
     * Identical parameters and result type to ShopRecommendItemsApi; only the path, newitem versus
     * recomitem, tells the two requests apart.
     */
    public interface ShopNewItemsApi {// 店内新品
        @FormUrlEncoded
        @POST("company/newitem")
        Observable<ShopNewProductResult> getShopNewItems(
                @Field("companyId") String companyId, @Field("perpage") Integer perpage);
    }

    /**
     * One endpoint serves both follow and unfollow, selected by the type string, whereas items use
     * two separate endpoints, FollowItemApi and UnfollowItemApi.
     */
    public interface FollowShopApi {// 关注、取消关注品店铺
        @FormUrlEncoded
        @POST("company/follower")
        Observable<CommonResult> followShop(
                @Field("companyId") String companyId, @Field("type") String type);
    }

    public interface CompanyInfoApi {// 店铺详情
        @FormUrlEncoded
        @POST("company/compinfo")
        Observable<CompanyInfoResult> getCompanyInfo(@Field("companyId") String companyId);
    }

    // 我的
    public interface AuthClientApi {// 头像 身份 用户认证
        @FormUrlEncoded
        @POST("client/auth")
        Observable<CommonResult> authClient(
                @Field("idNum") String idNum, @Field("name") String name, @Field("vcode") String vcode
        );
    }

    public interface RequestAuthVcodeApi {// 请求获取用户认证验证码
        @POST("client/getvcodeforauth")
        Observable<CommonResult> requestAuthVcode();
    }

    /**
     * The caller builds the whole part, including its field name and file name; this method adds
     * no other parts to the body.
     */
    public interface ClientImageUploadApi {// 头像图片上传
        @Multipart
        @POST("client/uploadImg")
        Observable<UpLoadImgResult> uploadClientImage(@Part MultipartBody.Part file);
    }

    /**
     * Paths are case-sensitive, so the capitalised AClientPointList segment must be kept exactly
     * as written.
     */
    public interface ClientPointListApi {// 我的 用户积分信息
        @FormUrlEncoded
        @POST("client/AClientPointList")
        Observable<ClientPointListResult> getClientPointList(
                @Field("pageNum") Integer pageNum
        );
    }

    public interface SavePasswordApi {// 保存账户密码修改结果
        @FormUrlEncoded
        @POST("client/savepwd")
        Observable<CommonResult> savePassword(
                @Field("newPwd") String newPwd, @Field("vcode") String vcode
        );
    }

    public interface RequestModifyPasswordVcodeApi {// 请求修改密码 获取验证码
        @POST("client/getvcodeformodifypwd")
        Observable<CommonResult> requestModifyPasswordVcode();
    }

    public interface SaveAccountApi {// 保存账户修改结果
        @FormUrlEncoded
        @POST("client/saveac")
        Observable<CommonResult> saveAccount(
                @Field("account") String account, @Field("newvcode") String newvcode, @Field("oldvcode") String oldvcode
        );
    }

    /**
     * Form-encoded because it carries the new account, unlike RequestAuthVcodeApi and
     * RequestModifyPasswordVcodeApi, which take no arguments and send an empty POST.
     */
    public interface RequestModifyAccountVcodeApi {// 请求 更换账户验证
        @FormUrlEncoded
        @POST("client/getvcodeformodifyaccount")
        Observable<CommonResult> requestModifyAccountVcode(@Field("newaccount") String newaccount);
    }

    public interface SaveClientApi {// 保存用户地址
        @FormUrlEncoded
        @POST("client/save")
        Observable<CommonResult> saveClient(@Field("address") String address);
    }

    public interface UserInfoApi {// 我的 用户信息
        @POST("client/show")
        Observable<UserInfoResult> getUserInfo();
    }

    public interface CountOrdersApi {// 我的 订单
        @POST("client/countorders110")
        Observable<CountOrdersResult> countOrders();
    }

    /**
     * price and qty are Strings, so no numeric formatting happens here; the caller's text is
     * exactly what is sent.
     */
    public interface SaveAgriculturalMiApi {// 发送农机服务
        @FormUrlEncoded
        @POST("agricultural/savemi")
        Observable<CommonResult> saveAgriculturalMi(
                @Field("area") String area
                , @Field("companyId") String companyId
                , @Field("mob") String mob
                , @Field("name") String name
                , @Field("price") String price
                , @Field("qty") String qty
        );
    }

    public interface WeChatPayApi {// 微信付款
        @FormUrlEncoded
        @POST("order/wxpay")
        Observable<WeChatPayResult> payWithWeChat(@Field("payNumber") String payNumber);
    }

    public interface PayNumberApi {// 付款单数据
        @FormUrlEncoded
        @POST("order110/getPayinfoIdByOrderId")
        Observable<GetPayNumberResult> getPayNumber(
                @Field("orderId") String orderId, @Field("payMode") String payMode);
    }

    public interface SignOrderApi {// 签收
        @FormUrlEncoded
        @POST("torder/signById")
        Observable<CommonResult> signOrder(@Field("id") String id);
    }

    public interface OrderRefundListApi {// 退货 列表
        @FormUrlEncoded
        @POST("rorder/listnew")
        Observable<OrderRefundListResult> getOrderRefundList(
                @Field("orderId") String orderId, @Field("pageNum") Integer pageNum
        );
    }

    /**
     * perpage is a String while pageNum, sdate and status are Integers; all reach the form as
     * text, so String "10" and Integer 10 look identical on the wire.
     */
    public interface OrderListApi {// 我的订单列表
        @FormUrlEncoded
        @POST("torder110/list200")
        Observable<OrderListResult> getOrderList(
                @Field("id") String id
                , @Field("pageNum") Integer pageNum
                , @Field("perpage") String perpage
                , @Field("sdate") Integer sdate
                , @Field("status") Integer status
        );
    }

    /**
     * Every field here, pageNum included, is a String, so paging values must be converted to text
     * by the caller before the call.
     */
    public interface ShopsApi {// 店铺分页数据
        @FormUrlEncoded
        @POST("mall/getshops")
        Observable<GetShopsResult> getShops(
                @Field("categoryId") String categoryId
                , @Field("pageNum") String pageNum
                , @Field("perpage") String perpage
        );
    }

    public interface TnApi {// 通过支付信息获取验签参数
        /**
         * amount is a Double, so unless a converter factory supplies its own string conversion its
         * text comes from Double.toString: 12.5 is sent as "12.5", 100 as "100.0", and 12345678.0
         * as "1.2345678E7", because values of ten million or more switch to exponent form.
         */
        @FormUrlEncoded
        @POST("acp/gettn")
        Observable<GetTnResult> getTn(
                @Field("amount") Double amount, @Field("payNumber") String payNumber);
    }

    public interface SaveOrderApi {// 保存订单
        @POST("order/saveorder")
        Observable<SaveOrderResult> saveOrder(
                @Body RequestSaveOrderBean bean
        );
    }

    /**
     * The map is handed whole to the converter and written as the request body; a null map makes
     * Retrofit throw before anything is sent.
     */
    public interface FreightAndPromotionApi {// 保存订单 前的运费和可用优惠券
        @POST("order/freightAndprom")
        Observable<FreightAndPromResult> getFreightAndPromotion(
                @Body Map<String, FreightBean> map
        );
    }

    public interface DeleteAddressApi {// 删除地址
        @FormUrlEncoded
        @POST("address/delete")
        Observable<CommonResult> deleteAddress(@Field("id") Integer id);
    }

    public interface AddressByIdApi {// 编辑地址
        @FormUrlEncoded
        @POST("address/getbyId")
        Observable<GetAddressByIDResult> getAddressById(@Field("id") Integer id);
    }

    /**
     * Same fields as AddAddressApi plus id, which is a String here but an Integer in
     * DeleteAddressApi and AddressByIdApi. A null field is dropped from the form rather than sent
     * empty.
     */
    public interface UpdateAddressApi {// 地址更新
        @FormUrlEncoded
        @POST("address/update")
        Observable<CommonResult> updateAddress(
                @Field("address") String address
                , @Field("consignee") String consignee
                , @Field("id") String id
                , @Field("isDefault") Integer isDefault
                , @Field("mob") String mob
                , @Field("region") String region
                , @Field("tel") String tel
        );
    }

    public interface AddAddressApi {// 新增地址
        @FormUrlEncoded
        @POST("address/add")
        Observable<CommonResult> addAddress(
                @Field("address") String address
                , @Field("consignee") String consignee
                , @Field("isDefault") Integer isDefault
                , @Field("mob") String mob
                , @Field("region") String region
                , @Field("tel") String tel
        );
    }

    /**
     * Pages with pageNumber, a name used by no other endpoint in this class.
     */
    public interface AddressListApi {// 地址列表数据
        @FormUrlEncoded
        @POST("address/list")
        Observable<AddressListResult> getAddressList(
                @Field("pageNumber") Integer pageNumber
                , @Field("perpage") Integer perpage
        );
    }

    /**
     * Every target travels in the single companyIdSkuIds string; how several are joined inside it
     * is up to the caller, since Retrofit sends the string as one field.
     */
    public interface DeleteCartsApi {// 删除购物车
        @FormUrlEncoded
        @POST("shopping/bacthdelcarts")
        Observable<CommonResult> deleteCarts(@Field("companyIdSkuIds") String companyIdSkuIds);
    }

    public interface CartListApi {// 购物车进入数据
        @POST("shopping/showcarts")
        Observable<CartListResult> getCarts();
    }

    /**
     * qty is an Integer, so a null qty drops the field and the request carries only
     * companyIdSkuId.
     */
    public interface AddOrUpdateCartApi {// 添加或更新购物车
        @FormUrlEncoded
        @POST("shopping/addOrUpdateCarts")
        Observable<CommonResult> addOrUpdateCart(
                @Field("companyIdSkuId") String companyIdSkuId, @Field("qty") Integer qty);
    }

    public interface ShowSkuApi {// 商品详情
        @FormUrlEncoded
        @POST("agricultural200/showsku")
        Observable<ShowSkuResult> getShowSku(
                @Field("itemId") String itemId, @Field("skuId") String skuId);
    }

    public interface UnfollowItemApi {// 取消关注品
        @FormUrlEncoded
        @POST("agricultural200/unfollowitem")
        Observable<CommonResult> unfollowItem(@Field("itemId") String itemId);
    }

    public interface FollowItemApi {// 关注品
        @FormUrlEncoded
        @POST("agricultural200/followitem")
        Observable<CommonResult> followItem(@Field("itemId") String itemId);
    }

    public interface SaveForgetPasswordApi {// 保存忘记密码
        @FormUrlEncoded
        @POST("client/saveforgetpwd")
        Observable<CommonResult> saveForgetPassword(
                @Field("account") String account, @Field("pwd") String pwd, @Field("vcode") String vcode
        );
    }

    public interface ValidateCodeApi {// 认证验证码
        @FormUrlEncoded
        @POST("client/validcode")
        Observable<CommonResult> validateCode(
                @Field("account") String account, @Field("vcode") String vcode
        );
    }

    public interface RequestForgetPasswordVcodeApi {// 请求忘记密码验证码
        @FormUrlEncoded
        @POST("client/getvcodeforforgetpwd")
        Observable<CommonResult> requestForgetPasswordVcode(@Field("account") String account);
    }

    public interface RegisterApi {// 注册用户
        @FormUrlEncoded
        @POST("client/registe110")
        Observable<RegisterResult> register(
                @Field("account") String account
                , @Field("address") String address
                , @Field("mobcode") String mobcode
                , @Field("name") String name
                , @Field("plantArea") String plantArea
                , @Field("pwd") String pwd
                , @Field("region") String region
        );
    }

    public interface RegionChildrenApi {// 注册 需要地区向下列表
        @FormUrlEncoded
        @POST("common/region/getChildren")
        Observable<AddressResult> getRegionChildren(@Field("id") String id);
    }

    public interface LoginVcodeApi {// 短信验证码
        /**
         * An absolute URL, so, like TraceSearchApi, this bypasses the base URL; the login calls
         * below use relative sso/ paths on the base URL, so the code request and the login can go
         * to different hosts.
         */
        @FormUrlEncoded
        @POST("https://passport.agrihub.example/getloginvcode")
        Observable<LoginvcodeResult> getLoginVcode(@Field("account") String account);
    }

    public interface LoginWithVcodeApi {// 验证登陆
        @FormUrlEncoded
        @POST("sso/loginvcode")
        Observable<LoginResult> loginWithVcode(
                @Field("account") String account
                , @Field("mobcode") String mobcode
                , @Field("vcode") String vcode
                , @Field("x") String x
                , @Field("y") String y
        );
    }

    public interface SaveCurrentRegionApi {// 百度定位后 保存t_region的code
        /**
         * Returns a Call rather than an Observable, so the caller picks execute(), which blocks
         * the current thread and on Android must not run on the main thread, or enqueue(), which
         * calls back asynchronously. A Call runs only once; a retry needs clone().
         */
        @FormUrlEncoded
        @POST("common/saveCurrentRegion")
        Call<LoginBDAddressResult> saveCurrentRegion(
                @Field("bdcode") String bdcode, @Field("x") String x, @Field("y") String y);
    }

    /**
     * Same path and fields as LoginWithPasswordApi; only the return type differs, so both need a
     * converter for LoginResult, but only the Observable variant needs the Rx call adapter.
     */
    public interface LoginWithPasswordCallApi {// 密码登陆 同步方法
        @FormUrlEncoded
        @POST("sso/loginapi")
        Call<LoginResult> loginWithPasswordCall(
                @Field("account") String account
                , @Field("pwd") String pwd
                , @Field("x") String x
                , @Field("y") String y
        );
    }

    public interface LoginWithPasswordApi {// 密码登陆
        /**
         * Observable variant of LoginWithPasswordCallApi. Keep its fields and path identical to
         * that interface.
         */
        @FormUrlEncoded
        @POST("sso/loginapi")
        Observable<LoginResult> loginWithPassword(
                @Field("account") String account
                , @Field("pwd") String pwd
                , @Field("x") String x
                , @Field("y") String y
        );
    }

    public interface SecondCategoryApi {// 二级分类列表
        @FormUrlEncoded
        @POST("category/second")
        Observable<SecondResult> getSecondCategories(@Field("parentId") String parentId);
    }

    public interface FirstCategoryApi {// 一级分类列表
        @POST("category/frist")
        Observable<FirstResult> getFirstCategories();
    }

    public interface AdvertsApi {// 配置广告
        /**
         * Both positionId and values are single String fields, so any list the caller wants to
         * send must already be joined into one string.
         */
        @FormUrlEncoded
        @POST("index/adverts")
        Observable<AdvertsResult> getAdverts(
                @Field("positionId") String positionId, @Field("values") String values);
    }

    public interface SaveWorkOrderApi {// 留下姓名电话，发送信息
        @FormUrlEncoded
        @POST("workorder/saveworkorder")
        Observable<CommonResult> saveWorkOrder(
                @Field("idea") String idea, @Field("mob") String mob, @Field("name") String name, @Field("type") Integer type
        );
    }

    public interface BannersApi {// 首页 banner
        /**
         * These home-page endpoints take perpage as a String, unlike the Integer perpage used by
         * most list endpoints above.
         */
        @FormUrlEncoded
        @POST("index/banners")
        Observable<BannersResult> getBanners(
                @Field("perpage") String perpage, @Field("type") String type);
    }

    public interface RecommendShopsApi {// 首页 优质商家
        @FormUrlEncoded
        @POST("index/recommendshops")
        Observable<RecommendShopsResult> getRecommendShops(@Field("perpage") String perpage);
    }

    public interface TopNewsApi {// 首页 置顶新闻
        @FormUrlEncoded
        @POST("index/topnews")
        Observable<TopNewsResult> getTopNews(@Field("perpage") String perpage);
    }

    public interface RecommendItemsApi {// 首页 获得推荐品
        @FormUrlEncoded
        @POST("index/recommenditems")
        Observable<RecommendItemsResult> getRecommendItems(@Field("perpage") String perpage);
    }

    /**
     * The path carries its own version suffix, items300, which is part of the literal path and
     * must be kept as written.
     */
    public interface FloorProductsApi {// 首页 楼层品接口
        @FormUrlEncoded
        @POST("index/items300")
        Observable<FloorProductResult> getFloorProducts(
                @Field("categoryId") String categoryId, @Field("perpage") String perpage);
    }

    // 投放渠道
    public interface AdClickReportApi {// 广告点击反馈
        @GET("https://" + "ad.agrihub.example" + "/mproxy/{adId}/{phoneName}/app:com.example.loveamall")
        Observable<CommonResult> reportAdClick(
                @Path("adId") String adId
                , @Path("phoneName") String phoneName
        );
    }

    public interface AdContentApi {// 广告内容
        @GET("https://" + "ad.agrihub.example" + "/mget/{adTypeId}")
        Observable<ADContentResult> getAdContent(@Path("adTypeId") String adTypeId);
    }

}
