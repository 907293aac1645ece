/*
 * Handles message groups, message lists, feedback and complaints, feedback comments, message
 * details, feedback scores and unread counts. Reads pass their parameters straight through, while
 * writes build a JSON body and post it as application/json. Methods that return a bare payload run
 * the result transformer and then the scheduling transformer. addFeedBackComment, getMessageDetail
 * and submitFeedBackScore skip the result transformer and return the BaseResult envelope, so their
 * callers check the result themselves. Paged requests ask for pages of 10.
 */
package com.eldevik.treadmill.data.repository.app;

import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.BaseResultData;
import com.eldevik.treadmill.data.entity.message.CreateFeedBackResponseBean;
import com.eldevik.treadmill.data.entity.message.FeedBackCommentResponseBean;
import com.eldevik.treadmill.data.entity.message.MessageGroupEntity;
import com.eldevik.treadmill.data.entity.message.MessageListResponseBean;
import com.eldevik.treadmill.data.entity.message.NewMessageCountResponseBean;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SystemMessageRepository {

    public static SystemMessageRepository instance = null;

    public static SystemMessageRepository getInstance() {
        if (instance == null) {
            instance = new SystemMessageRepository();
        }
        return instance;
    }

    // 获取消息组
    public Observable<MessageGroupEntity> getMessageGroups() {
        return RetrofitClient.getInstance().getApiService()
                .getMessageGroups()
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    // 获取消息列表
    public Observable<MessageListResponseBean> getMessageList(int grp, int offset) {
        // The page size is fixed at 10; only the group and offset change from call to call.
        return RetrofitClient.getInstance().getApiService()
                .getMessageList(grp, offset,10)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    // 创建反馈
    public Observable<CreateFeedBackResponseBean> createFeedBack(int grp, int title, String desc) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("grp", grp);
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("desc", desc);
        // Seconds since the epoch as a long: 1700000000123 ms becomes 1700000000.
        jsonObject.addProperty("timestamp", System.currentTimeMillis()/1000);
        String jsonStr = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);
        return RetrofitClient.getInstance().getApiService()
                .createFeedBack(requestBody)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    // 创建投诉
    public Observable<CreateFeedBackResponseBean> createComplaint(int grp, int title, String desc, JsonObject data) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("grp", grp);
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("desc", desc);
        jsonObject.addProperty("timestamp", System.currentTimeMillis()/1000);
        // Complaints reuse the feedback endpoint and differ from createFeedBack only by the extra
        // complaint object. Gson stores a null data as a JSON null rather than leaving it out.
        jsonObject.add("complaint", data);
        String jsonStr = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);
        return RetrofitClient.getInstance().getApiService()
                .createFeedBack(requestBody)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    // 获取反馈评论列表
    public Observable<FeedBackCommentResponseBean> getFeedBackComments(int msg_id, int last_comment_id, int offset) {
        // Paging uses both last_comment_id and offset, with the page size fixed at 10.
        return  RetrofitClient.getInstance().getApiService()
                .getFeedBackComments(msg_id, last_comment_id, offset, 10)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    // 添加反馈评论
    public Observable<BaseResult<FeedBackCommentResponseBean>> addFeedBackComment(String comment, int msg_id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment", comment);
        jsonObject.addProperty("timestamp", System.currentTimeMillis()/1000);
        jsonObject.addProperty("msg_id", msg_id);
        String jsonStr = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);
        // There is no result transformer, so the envelope, including any server error code,
        // reaches the caller.
        return RetrofitClient.getInstance().getApiService()
                .addFeedBackComment(requestBody)
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    // 获取消息详情
    public Observable<BaseResult<BaseResultData>> getMessageDetail(int msg_id) {
        // Current time in seconds, narrowed to int and sent with the message id on every detail
        // request.
        int timestamp = (int) (System.currentTimeMillis() / 1000);
        return RetrofitClient.getInstance().getApiService()
                .getMessageDetail(msg_id, timestamp)
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    // 提交反馈评分
    public Observable<BaseResult<MessageListResponseBean>> submitFeedBackScore(int score, String comment, int close_type, int msg_id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("score", score);
        // A null comment is sent as a JSON null.
        jsonObject.addProperty("comment", comment);
        jsonObject.addProperty("close_type", close_type);
        jsonObject.addProperty("msg_id", msg_id);
        String jsonStr = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonStr);
        // Returns the raw BaseResult, as addFeedBackComment does.
        return RetrofitClient.getInstance().getApiService()
                .submitFeedBackScore(requestBody)
                .compose(RxSchedulerHelper.ioToMainThread());
    }

    // 获取未读消息数
    public Observable<NewMessageCountResponseBean> getUnreadMessageCount(int grp) {
        return RetrofitClient.getInstance().getApiService()
                .getUnreadMessageCount(grp)
                .compose(RxResultCompat.transformResult())
                .compose(RxSchedulerHelper.ioToMainThread());
    }
}
