/*
 * Loads finished run-together sessions page by page for a list view. refresh throws away the page
 * state by creating a new data manager and asks for the first page. loadMore asks the current data
 * manager for the next timestamp and offset. Each response is parsed by that manager, and the
 * append flag decides whether the page replaces the list or extends it. release detaches the view,
 * after which responses are still parsed but not shown.
 */
package com.eldevik.treadmill.presenter.lab;

import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.lab.BaseRunTogetherData;
import com.eldevik.treadmill.data.entity.lab.RunTogetherFinishData;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.data.oldnet.runTogether.RunTogetherFinishNet;
import com.eldevik.treadmill.data.process.lab.RunTogetherDataManager;
import com.eldevik.treadmill.utils.CoreUtils;

import java.util.List;

/**
 * Desc: 已结束的一起跑，分页加载。The data manager keeps the offset and timestamp of the last page,
 * so loadMore continues where the previous page ended.
 */

public class RunTogetherFinishPresenter implements RunTogetherView.Presenter {

    public RunTogetherView.View view;
    public RunTogetherDataManager<RunTogetherFinishData> dataManager = new RunTogetherDataManager<>();

    public RunTogetherFinishPresenter(RunTogetherView.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void refresh() {
        // Timestamp and offset 0 ask for the first page.
        dataManager = new RunTogetherDataManager<>();
        loadPage(0, 0, false);
    }

    @Override
    public void loadMore() {
        loadPage(dataManager.getTimestamp(), dataManager.getOffset(), true);
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * append is false only for refresh. A first page that parses to a list, even an empty one,
     * replaces the whole list. An appended page with items extends it. An empty appended page ends
     * the load-more state.
     */
    public final void loadPage(int timestamp, int offset, final boolean append) {
        RunTogetherFinishNet finishNet = new RunTogetherFinishNet(new IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                List<BaseRunTogetherData> list = dataManager.parseList(response, RunTogetherFinishData.class);
                if (view == null) {
                    return;
                }
                if (!append && list != null) {
                    view.showData(list);
                } else if (!CoreUtils.isListEmpty(list)) {
                    view.appendData(list);
                } else {
                    // 没有更多数据
                    view.showLoadMoreFinished(false);
                }
            }

            @Override
            public void onFailure() {
                // A failure also ends the load-more state, so the list leaves its loading state
                // even when nothing arrived.
                if (view != null) {
                    view.showLoadMoreFinished(false);
                }
            }
        });
        AppRequest.addRequest(finishNet.createFinishRequest(timestamp, offset));
    }
}
