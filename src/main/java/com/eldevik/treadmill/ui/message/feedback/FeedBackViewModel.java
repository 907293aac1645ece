/*
 * Exposes feedback and message operations to the UI as LiveData. Each public method starts one
 * repository request and subscribes with a BaseResultCallBack. On success, the callback posts
 * either the result or a true flag into that method's own MutableLiveData field. Because postValue
 * is used, results may arrive on any thread, and observers receive them on the main thread. The
 * methods share no state apart from these fields and may be called in any order. Only urgeMessage
 * overrides error handling; the other requests leave failures to BaseResultCallBack's own onError.
 */
package com.eldevik.treadmill.ui.message.feedback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.BaseResultData;
import com.eldevik.treadmill.data.entity.finish.AppConfigLookupBean;
import com.eldevik.treadmill.data.entity.message.CreateFeedBackResponseBean;
import com.eldevik.treadmill.data.entity.message.FeedBackCommentBean;
import com.eldevik.treadmill.data.entity.message.FeedBackCommentResponseBean;
import com.eldevik.treadmill.data.entity.message.MessageListResponseBean;
import com.eldevik.treadmill.data.entity.message.NewMessageCountResponseBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.ResponseThrowable;
import com.eldevik.treadmill.data.repository.AppRepository;
import com.eldevik.treadmill.data.repository.app.SystemMessageRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedBackViewModel extends ViewModel {

    /**
     * Holds only the page of comments returned by the latest loadComments call; each load replaces
     * the list rather than appending to it.
     */
    public MutableLiveData<List<FeedBackCommentBean>> comments = new MutableLiveData<>();
    public MutableLiveData<List<AppConfigLookupBean.NtfCaseTitle>> ntfCaseTitles = new MutableLiveData<>();
    public MutableLiveData<CreateFeedBackResponseBean> createFeedBackResult = new MutableLiveData<>();
    /**
     * Filled only by urgeMessage's onError, and only when the failure is a ResponseThrowable.
     */
    public MutableLiveData<ResponseThrowable> errorThrowable = new MutableLiveData<>();
    /**
     * The Boolean flags here are only ever posted as true and never reset to false, so an observer
     * that attaches later still receives the last true.
     */
    public MutableLiveData<Boolean> commentSubmitted = new MutableLiveData<>();
    public MutableLiveData<Boolean> urgeSucceeded = new MutableLiveData<>();
    public MutableLiveData<Boolean> feedbackSubmitted = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasNewMessages = new MutableLiveData<>();

    public void loadNtfCaseTitles() {
        AppRepository.getInstance().getAppConfigLookup().subscribe(new BaseResultCallBack<AppConfigLookupBean>() {
            @Override
            public void handleResult(AppConfigLookupBean appConfigLookupBean) {
                // Flattens the map's lists into one list in the order entrySet yields them; for
                // example, {1:[a,b], 2:[c]} gives [a,b,c]. An empty map still posts an empty list.
                List<AppConfigLookupBean.NtfCaseTitle> ntfCaseTitleList = new ArrayList<>();
                for(Map.Entry<Integer, List<AppConfigLookupBean.NtfCaseTitle>> integerListEntry : appConfigLookupBean.ntf_case_title.entrySet()) {
                    ntfCaseTitleList.addAll(integerListEntry.getValue());
                }
                ntfCaseTitles.postValue(ntfCaseTitleList);
            }
        });
    }

    public void createFeedBack(int grp, int title, String desc) {
        SystemMessageRepository.getInstance().createFeedBack(grp, title, desc).subscribe(new BaseResultCallBack<CreateFeedBackResponseBean>() {
            @Override
            public void handleResult(CreateFeedBackResponseBean createFeedBackResponseBean) {
                createFeedBackResult.postValue(createFeedBackResponseBean);
            }
        });
    }

    /**
     * The paging arguments go straight to the repository, and the posted list holds only the
     * returned page.
     */
    public void loadComments(int msg_id, int last_comment_id, int offset) {
        SystemMessageRepository.getInstance().getFeedBackComments(msg_id, last_comment_id, offset)
                .subscribe(new BaseResultCallBack<FeedBackCommentResponseBean>() {
            @Override
            public void handleResult(FeedBackCommentResponseBean feedBackCommentResponseBean) {
                comments.postValue(feedBackCommentResponseBean.comments);
            }
        });
    }

    public void submitComment(String comment, int msg_id) {
        SystemMessageRepository.getInstance().addFeedBackComment(comment, msg_id)
                .subscribe(new BaseResultCallBack<BaseResult<FeedBackCommentResponseBean>>() {
            @Override
            public void handleResult(BaseResult<FeedBackCommentResponseBean> feedBackCommentResponseBeanBaseResult) {
                // The response body is ignored; reaching handleResult is what counts as a
                // submitted comment.
                commentSubmitted.postValue(true);
            }
        });
    }

    /**
     * Requests the detail of msg_id and treats any success as a successful urge; the returned data
     * is never read.
     */
    public void urgeMessage(int msg_id) {
        SystemMessageRepository.getInstance().getMessageDetail(msg_id)
                .subscribe(new BaseResultCallBack<BaseResult<BaseResultData>>() {
            @Override
            public void handleResult(BaseResult<BaseResultData> baseResult) {
                urgeSucceeded.postValue(true);
            }

            @Override
            public void onError(Throwable t) {
                // Throwables of any other type are dropped without a LiveData update.
                if (t instanceof ResponseThrowable) {
                    ResponseThrowable responseThrowable = (ResponseThrowable)t;
                    errorThrowable.postValue(responseThrowable);
                }
            }
        });
    }

    public void submitFeedback(int score, String comment, int close_type, int msg_id) {
        SystemMessageRepository.getInstance().submitFeedBackScore(score, comment, close_type, msg_id)
                .subscribe(new BaseResultCallBack<BaseResult<MessageListResponseBean>>() {
            @Override
            public void handleResult(BaseResult<MessageListResponseBean> messageListResponseBeanBaseResult) {
                feedbackSubmitted.postValue(true);
            }
        });
    }

    public void checkNewMessageCount(int grp) {
        SystemMessageRepository.getInstance().getUnreadMessageCount(grp).subscribe(new BaseResultCallBack<NewMessageCountResponseBean>() {
            @Override
            public void handleResult(NewMessageCountResponseBean newMessageCountResponseBean) {
                // Only a count above zero posts; a zero count leaves hasNewMessages unchanged, so
                // an earlier true stays visible.
                if (newMessageCountResponseBean.count > 0) {
                    hasNewMessages.postValue(true);
                }
            }
        });
    }
}
