package com.eldevik.treadmill.data.netRetrofit.service;

import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.BaseResultData;
import com.eldevik.treadmill.data.entity.BaseStringResult;
import com.eldevik.treadmill.data.entity.advertisement.Advertisement;
import com.eldevik.treadmill.data.entity.course.videoCourse.AliPayOrderInfoBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.BrowseVideoListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.PurchaseListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VideoRunDetailBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipInfoListBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.course.videoCourse.WeChatBindBean;
import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.entity.device.UploadTreadmillModel;
import com.eldevik.treadmill.data.entity.finish.AppConfigLookupBean;
import com.eldevik.treadmill.data.entity.finish.VideoLessonConfigBean;
import com.eldevik.treadmill.data.entity.home.AppStatusResponseBean;
import com.eldevik.treadmill.data.entity.home.HomeData;
import com.eldevik.treadmill.data.entity.message.CreateFeedBackResponseBean;
import com.eldevik.treadmill.data.entity.message.FeedBackCommentResponseBean;
import com.eldevik.treadmill.data.entity.message.MessageGroupEntity;
import com.eldevik.treadmill.data.entity.message.MessageListResponseBean;
import com.eldevik.treadmill.data.entity.message.NewMessageCountResponseBean;
import com.eldevik.treadmill.data.entity.plan.FreeRunIntervalPlan;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.entity.record.ShareDetailData;
import com.eldevik.treadmill.data.entity.record.SportJournalDetailResponse;
import com.eldevik.treadmill.data.entity.record.TreadmillRecordResponseBean;
import com.eldevik.treadmill.data.entity.setting.WalletInfoBean;
import com.eldevik.treadmill.data.entity.setting.WalletJournalBean;
import com.eldevik.treadmill.data.entity.setting.WalletWithdrawBean;
import com.eldevik.treadmill.data.entity.setting.WeChatStatusBean;
import com.eldevik.treadmill.data.entity.smallGoal.PayForSmallGoalOrderBean;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalContent;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalEnrollBean;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalListBean;
import com.eldevik.treadmill.data.entity.userinfo.LoginResponseBean;
import com.eldevik.treadmill.data.entity.userinfo.PhoneBindStateBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfo;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the main app's endpoints. Each method returns a cold RxJava Observable, so
 * nothing is sent until it is subscribed, and each new subscription sends the request again. The
 * Retrofit instance needs an RxJava 2 call adapter to produce these return types. Absolute URLs
 * bypass the base URL. Relative paths are resolved against it, so that base URL must end in '/'.
 */
public interface ApiService {

    /**
     * Server to lookup all app configurations
     * @return the app configuration
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/config/lookup")
    Observable<BaseResult<AppConfigLookupBean>> getAppConfigLookup();

    /**
     * get the run journal detail.
     * @param timeStamp the time of the run journal
     * @param userId the user id
     * @return
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/run_journal/detail")
    Observable<SportJournalDetailResponse> getSportJournalDetail(@Query("timestamp") int timeStamp,
                                                               @Query("userId") String userId);

    /**
     * The RequestBody is sent exactly as the caller built it, content type included. No converter
     * touches it, so the caller owns the JSON shape.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/run_journal/insert")
    Observable<BaseResult<String>> uploadRunJournals(@Body RequestBody jsonObj);

    /**
     * The id goes out as a query parameter on a GET. Because it is a primitive int, an unset id is
     * sent as 0 rather than left out.
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/run_record/delete")
    Observable<BaseResult<Integer>> deleteTreadmillRecord(@Query("id") int recordId);

    /**
     * This path is relative, so the host comes from the Retrofit base URL, unlike the absolute
     * URLs around it. Changing the base URL moves this call but not those.
     */
    @GET("gfit-app-inf/app/run_record/running-users-in-24h")
    Observable<BaseResult<Integer>> getRunningUsersIn24h();

    /**
     * This looks a record up by an int recordId. The elliptical share detail is keyed by timestamp
     * instead.
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/run_record/share_detail")
    Observable<BaseResult<ShareDetailData>> getShareDetail(@Query("userId") String userId,
                                                           @Query("lang") String lang,
                                                           @Query("recordId") int recordId);

    /**
     * Same URL and query parameters as getPassportStatus. The two send the same request and
     * differ only in how the result is typed. Here it is a raw BaseResult, so its data is not
     * bound to a specific type.
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/passport/verifycode_sign")
    Observable<BaseResult> requestVerificationCode(@Query("passport") String passport,
                                               @Query("platform") String platformName,
                                               @Query("sign") String sign);

    /**
     * The data field of the response is parsed as an Integer here. The request is identical to
     * requestVerificationCode.
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/passport/verifycode_sign")
    Observable<BaseResult<Integer>> getPassportStatus(@Query("passport") String passport,
                                                    @Query("platform") String platformName,
                                                    @Query("sign") String sign);

    //pagination
    @GET("https://fitness-api.example/gfit-app-inf/app/home/my_record")
    Observable<BaseResult<List<TreadmillRecordResponseBean>>> getTreadmillRecords(@Query("userId") String userId,
                                                                           @Query("lang") String lang,
                                                                           @Query("timestamp") int timeStamp,
                                                                           @Query("offset") int offset,
                                                                           @Query("pageSize") int pageSize);

    /**
     * Relative path, resolved against the base URL.
     */
    @GET("gfit-app-inf/app/home/list")
    Observable<BaseResult<HomeData>> getHomeData();

    /**
     * userId is an int here, while most other endpoints take it as a String. Both end up as plain
     * text in the query string.
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/interval_running/info")
    Observable<BaseResult<FreeRunIntervalPlan>> getFreeRunIntervalPlan(@Query("userId") int userId,
                                                                       @Query("lang") String lang,
                                                                       @Query("code") int code);

    @POST("https://fitness-api.example/gfit-app-inf/app/status2")
    Observable<BaseResult<AppStatusResponseBean>> getAppStatus(@Body RequestBody jsonObj);

    /**
     * Search the treadmill model by the device mac address.
     * @param mac the device mac address
     * @return the treadmill model
     */
    @GET("gfit-app-inf/app/user/search-treadmill-model")
    Observable<BaseResult<UploadTreadmillModel>> getTreadmillModel(@Query("mac") String mac);

    /**
     * 获取登录信息
     * @param jsonObj
     * @return
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/passport/login")
    Observable<BaseResult<LoginResponseBean>> loginByPlatform(@Body RequestBody jsonObj);


    /**
     * 通过passport注册
     * @param jsonObj
     * @return
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/passport/register")
    Observable<BaseResult<LoginResponseBean>> loginByMail(@Body RequestBody jsonObj);

    /**
     * login with WeChat.
     * @param jsonObj    get request json
     * @return
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/passport/wechat/login")
    Observable<BaseResult<LoginResponseBean>> loginWithWechat(@Body RequestBody jsonObj);

    /**
     * A GET that returns a Boolean result. The userId is sent as a query parameter, and Retrofit
     * drops a null String query value entirely.
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/passport/wechat/migrate")
    Observable<BaseResult<Boolean>> getUserFlag(@Query("userId") String userId);

    @POST("https://fitness-api.example/gfit-app-inf/app/passport/resetpassword")
    Observable<BaseResult<Integer>> resetPassword(@Body RequestBody jsonObject);

    /**
     * The bluetooth save_* calls below all POST a caller-built JSON body and read back a
     * BaseResult<String>.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/bluetooth/save_running_status")
    Observable<BaseResult<String>> uploadRunData(@Body RequestBody jsonObj);
    /**
     * Same contract as the other bluetooth save calls.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/bluetooth/save_ins")
    Observable<BaseResult<String>> uploadControlCommand(@Body RequestBody jsonObj);

    /**
     * Same contract as the other bluetooth save calls.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/bluetooth/save_scan_result")
    Observable<BaseResult<String>> uploadScanResults(@Body RequestBody jsonObj);
    /**
     * Same contract as the other bluetooth save calls.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/bluetooth/save_failure")
    Observable<BaseResult<String>> uploadStepOperation(@Body RequestBody jsonObj);

    /**
     * The query keys are "user" and "device", not "userId". The server sees exactly these names.
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/bluetooth/check_state")
    Observable<BaseResult<String>> getDeviceStatistics(@Query("user") int userId, @Query("device") String device);

    /**
     * Same contract as the other bluetooth save calls.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/bluetooth/save_open")
    Observable<BaseResult<String>> uploadSwitchState(@Body RequestBody jsonObj);

    /**
     * Same contract as the other bluetooth save calls.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/bluetooth/save_operation")
    Observable<BaseResult<String>> uploadOperationLog(@Body RequestBody jsonObj);

    /**
     * Same contract as the other bluetooth save calls.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/bluetooth/save_bind")
    Observable<BaseResult<String>> updateBindState(@Body RequestBody jsonObj);

    /**
     * Same contract as the other bluetooth save calls.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/bluetooth/save_state")
    Observable<BaseResult<String>> uploadState(@Body RequestBody jsonObj);

    /**
     * The result is read as a String inside BaseResult.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/user/upload-treadmill-model")
    Observable<BaseResult<String>> registerDevice(@Body RequestBody jsonObj);

    /**
     * The response data is bound to UploadRecordResultBean inside the BaseResult wrapper. The
     * elliptical record upload returns that bean without a wrapper.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/run_record/insert")
    Observable<BaseResult<UploadRecordResultBean>> uploadTreadmillRecords(@Body RequestBody jsonObj);

    /**
     * Relative path under "app/". The query key is lesson_id, in snake case.
     */
    @GET("gfit-app-inf/app/video_lesson/detail")
    Observable<BaseResult<VideoLesson>> getVideoLessonDetail(@Query("lesson_id") int lesson_id);

    /**
     * Relative path under "web/" rather than "app/". Both resolve against the same base URL.
     */
    @GET("gfit-app-inf/web/video_lesson/intro")
    Observable<BaseResult<VideoRunDetailBean>> getVideoRunDetail(@Query("lesson_id") int lesson_id,
                                                                      @Query("image_type") String imageType);

    /**
     * 获取课程配置信息
     * @return
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/video_lesson/config")
    Observable<BaseResult<VideoLessonConfigBean>> getVideoLessonConfig();


    /**
     * @param imageType 图片类型
     * @param level 难度
     * @param duration 跑步时长
     * @param coachId 教练id
     * @param order 排序方式
     * @param startTimeStamp 上一页最后一项课程时间
     * @param startOffset 上一页最后一项课程在列表中的偏移值
     * @param pageSize 每页数量
     * @return
     */
    @GET("gfit-app-inf/app/video_lesson/browse")
    Observable<BaseResult<BrowseVideoListBean>> getBrowseVideoList(@Query("image_type") String imageType,
                                                                   @Query("level") int level,
                                                                   @Query("duration") int duration,
                                                                   @Query("coach") int coachId,
                                                                   @Query("order") int order,
                                                                   @Query("timestamp") int startTimeStamp,
                                                                   @Query("offset") int startOffset,
                                                                   @Query("size") int pageSize);

    /**
     * 获取用户视频课程购买列表
     * @param lessonId 课程id
     * @return
     */
    @GET("gfit-app-inf/web/video_lesson/purchase_list")
    Observable<BaseResult<PurchaseListBean>> getPurchaseList(@Query("lesson_id") int lessonId);

    /**
     * 支付宝下单
     * @param jsonObj 支付宝下单内容
     * @return
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/member/alipay-purchase")
    Observable<BaseResult<AliPayOrderInfoBean>> createAliPayOrder(@Body RequestBody jsonObj);


    /**
     * 获取支付会员购买状态
     * @return 获取当前用户会员状态信息
     */
    @GET("gfit-app-inf/app/member/status")
    Observable<BaseResult<VipUserInfoBean>> getVipUserInfo();


    /**
     * 获取支付会员价格套餐信息
     * @return 会员价格套餐信息
     */
    @GET("gfit-app-inf/app/member/pay-plans")
    Observable<BaseResult<VipInfoListBean>> getVipInfoList();

    /**
     * 绑定手机号
     * @param jsonObj    get request json
     * @return BaseResult return result.
     */
    @POST("gfit-app-inf/app/user/mobile-bind")
    Observable<BaseStringResult> bindPhone(@Body RequestBody jsonObj);

    /**
     * 强制绑定手机号
     * @param jsonObj    get request json
     * @return BaseResult return result.
     */
    @POST("gfit-app-inf/app/user/mobile-force-bind")
    Observable<BaseResult> replacePhoneNumber(@Body RequestBody jsonObj);

    /**
     * 获取手机号绑定状态
     * @return BaseResult return result.
     */
    @GET("gfit-app-inf/app/user/bound-mobile")
    Observable<BaseResult<PhoneBindStateBean>> getPhoneBindState();

    /**
     * Server to upload a feedback
     * @param jsonObj    feedback json
     * @return CreateFeedBackResponseBean the created feedback
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/notification/case-open")
    Observable<BaseResult<CreateFeedBackResponseBean>> createFeedBack(@Body RequestBody jsonObj);

    /**
     * Closing a case returns a MessageListResponseBean, not the bean that case-open returns.
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/notification/case-close")
    Observable<BaseResult<MessageListResponseBean>> submitFeedBackScore(@Body RequestBody jsonObj);

    /**
     * Server to upload a feedback comment
     * @param jsonObj    feedback comment json
     * @return FeedBackCommentResponseBean the uploaded comment
     */
    @POST("https://fitness-api.example/gfit-app-inf/app/notification/case-comment-upload")
    Observable<BaseResult<FeedBackCommentResponseBean>> addFeedBackComment(@Body RequestBody jsonObj);

    /**
     * Server to get case remind status
     * @param msgId
     * @param timestamp
     * @return BaseResultData the remind status
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/notification/case-remind")
    Observable<BaseResult<BaseResultData>> getMessageDetail(@Query("msg_id") int msgId,
                                                         @Query("timestamp") int timestamp);

    /**
     * Server to get case comments
     * @param msgId
     * @param lastCommentId
     * @param offset
     * @param size
     * @return FeedBackCommentResponseBean the comments
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/notification/case-comments")
    Observable<BaseResult<FeedBackCommentResponseBean>> getFeedBackComments(@Query("msg_id") int msgId,
                                                                        @Query("last_comment_id") int lastCommentId,
                                                                        @Query("offset") int offset,
                                                                        @Query("size") int size);

    /**
     * Relative path, resolved against the base URL.
     */
    @GET("gfit-app-inf/app/notification/msg-grps")
    Observable<BaseResult<MessageGroupEntity>> getMessageGroups();

    /**
     * Paged by offset and size only, with no timestamp cursor. The "grp" key carries the group id.
     */
    @GET("gfit-app-inf/app/notification/msg-list")
    Observable<BaseResult<MessageListResponseBean>> getMessageList(@Query("grp") int userGroup, @Query("offset") int offset, @Query("size") int pageSize);

    /**
     * Server to get the count of unread messages.
     * @param userGroup
     * @return
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/notification/unread-count")
    Observable<BaseResult<NewMessageCountResponseBean>> getUnreadMessageCount(@Query("grp") int userGroup);
    /**
     * Same URL as getUnreadMessageCount but with no "grp" parameter at all. The server receives the
     * request without a group.
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/notification/unread-count")
    Observable<BaseResult<NewMessageCountResponseBean>> getNewMessageCount();

    /**
     * Uses the gfit-frontend-inf service prefix, unlike the gfit-app-inf paths elsewhere in this
     * interface.
     */
    @POST("https://fitness-api.example/gfit-frontend-inf/explorer/home-ad-record")
    Observable<BaseResult> postAdAction(@Body RequestBody jsonObj);

    /**
     * The home-page advertisement, under the same gfit-frontend-inf prefix as postAdAction.
     */
    @GET("https://fitness-api.example/gfit-frontend-inf/explorer/home-ad")
    Observable<BaseResult<Advertisement>> getHomeAdvertisement();

    /**
     * The path segment is spelled "oauth_wechart". It must match the server's route exactly, as
     * must the two calls below.
     */
    @GET("gfit-app-inf/app/oauth_wechart/status")
    Observable<BaseResult<WeChatStatusBean>> getWeChatBindStatus();

    /**
     * A GET with no parameters. Every subscription to the returned Observable sends it again.
     */
    @GET("gfit-app-inf/app/oauth_wechart/del")
    Observable<BaseResult> unbindWeChat();

    /**
     * The response is parsed straight into WeChatBindBean with no BaseResult wrapper. Its fields
     * must match the top-level JSON.
     */
    @POST("gfit-app-inf/app/oauth_wechart/bind")
    Observable<WeChatBindBean> bindWeChat(@Body RequestBody jsonObj);

    /**
     * The speed-control calls here return a raw BaseResult, so their data field is not bound to a
     * specific type.
     */
    @GET("gfit-app-inf/app/speed-control/disclaimer")
    Observable<BaseResult> getFootControlContent();

    /**
     * Relative path, with no parameters.
     */
    @GET("gfit-app-inf/app/speed-control/activated")
    Observable<BaseResult> getSpeedControlActivated();

    /**
     * "state" is a primitive int, so it is always sent, 0 included.
     */
    @GET("gfit-app-inf/app/speed-control/active-journal")
    Observable<BaseResult> updateFootControlState(@Query("state") int state);

    /**
     * All three ints are always sent. There is no way to leave one out.
     */
    @GET("gfit-app-inf/app/speed-control/switch-journal")
    Observable<BaseResult> uploadFootControlSetting(@Query("state") int state, @Query("target") int target,
                                                     @Query("result") int result);

    /**
     * Server to get the small goal list.
     * @param lastEndTs the last end time.
     * @param lastOffset
     * @param pageSize
     * @return
     */
    @GET("gfit-app-inf/app/small_goal/list")
    Observable<SmallGoalListBean> getSmallGoalList(@Query("timestamp") int lastEndTs, @Query("offset") int lastOffset, @Query("pageSize") int pageSize);

    /**
     * enroll small goal
     * @param jsonObj enroll id
     * @return SmallGoalEnrollBean
     */
    @POST("gfit-app-inf/app/small_goal/enroll")
    Observable<BaseResult<SmallGoalEnrollBean>> enrollSmallGoal(@Body RequestBody jsonObj);

    /**
     * The query key is project_code, in snake case.
     */
    @GET("gfit-app-inf/app/small_goal/current")
    Observable<BaseResult<SmallGoalContent>> getSmallGoal(@Query("project_code") int projectCode);

    /**
     * Server to upload the zero speed journal.
     * @param resultType
     * @return
     */
    @GET("gfit-app-inf/app/speed-control/zero-journal")
    Observable<BaseResult> setPressureControlMode(@Query("result") int resultType);

    /**
     * The response maps directly to WalletInfoBean, with no BaseResult wrapper.
     */
    @GET("gfit-app-inf/app/wallet/info")
    Observable<WalletInfoBean> getWalletInfo();

    /**
     * Cursor paging: timestamp and offset locate the previous page and pageSize bounds this one.
     * The response is unwrapped, as with getWalletInfo.
     */
    @GET("gfit-app-inf/app/wallet/journal")
    Observable<WalletJournalBean> getWalletJournal(@Query("timestamp") int timestamp,
                                                   @Query("offset") int lastOffset,
                                                   @Query("pageSize") int pageSize);

    /**
     * The amount travels as an int query parameter on a GET. The result is an unwrapped
     * WalletWithdrawBean.
     */
    @GET("gfit-app-inf/app/withdraw")
    Observable<WalletWithdrawBean> withdrawWalletMoney(@Query("money") int amount);

    /**
     * The trade number is sent under the key "outtradeno". A null String is dropped from the query
     * by Retrofit.
     */
    @GET("gfit-app-inf/app/wx/pay/order_status")
    Observable<BaseResult<PayForSmallGoalOrderBean>> getPayOrderStatus(@Query("outtradeno") String outTradeNo);

    /**
     * The key is "userId" here, but "user_id" in getUserInfo. Each must match its endpoint.
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/home/my")
    Observable<BaseResult<UserInfoPage>> getUserPage(@Query("userId") String user_id, @Query("lang") String lang);

    /**
     * The query key is "user_id", not "userId".
     */
    @GET("https://fitness-api.example/gfit-app-inf/app/user/info")
    Observable<BaseResult<UserInfo>> getUserInfo(@Query("user_id") String user_id);


    /**
     * Server to upload a app user device
     * @param jsonObj  device json
     * @return add row or not
     */
    @POST("gfit-app-inf/app/device/insert")
    Observable<BaseResult> bindDevice(@Body RequestBody jsonObj);

    /**
     * Same request as getPayOrderStatus: after WeChat Pay returns, the small-goal order is
     * confirmed by its trade number.
     */
    @GET("gfit-app-inf/app/wx/pay/order_status")
    Observable<BaseResult<PayForSmallGoalOrderBean>> payForSmallGoalOrder(@Query("outtradeno") String outTradeNo);

    /**
     * Cancels the signed-in account (identified by the X-TOKEN header). Returns a raw BaseResult;
     * callers check the result code.
     */
    @POST("gfit-app-inf/app/passport/cancel")
    Observable<BaseResult> cancelAccount();
}
