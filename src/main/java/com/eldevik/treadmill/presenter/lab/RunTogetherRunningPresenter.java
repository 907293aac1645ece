/*
 * Keeps the list of ongoing run-together sessions current by polling on the main thread. refresh
 * cancels any pending poll and requests the full list. On each response it shows the list, turns
 * every runner's distance into a track position and schedules the next poll after
 * REFRESH_INTERVAL_MS. release cancels the pending poll and drops the view. A response that
 * arrives after that finds no view and schedules nothing, so polling stops.
 */
package com.eldevik.treadmill.presenter.lab;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.lab.BaseRunTogetherData;
import com.eldevik.treadmill.data.entity.lab.RunTogetherRunningData;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.data.oldnet.runTogether.RunTogetherRunningNet;
import com.eldevik.treadmill.data.process.lab.RunTogetherDataManager;
import com.eldevik.treadmill.fragment.lab.RunTogetherUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Desc: 进行中的一起跑：不分页加载，定时刷新，并把每个跑者的距离换算成跑道上的位置。
 */

public class RunTogetherRunningPresenter implements RunTogetherView.Presenter {

    /**
     * 刷新间隔（毫秒）
     */
    public static final long REFRESH_INTERVAL_MS = 10000;

    public RunTogetherView.View view;
    public final RunTogetherDataManager<RunTogetherRunningData> dataManager = new RunTogetherDataManager<>();
    /**
     * Bound to the main looper, so refreshTask, and with it each timed poll's request, starts on
     * the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Random random = new Random();
    /**
     * Each runner keeps the same lap shift and lane offset across refreshes, so the dots move
     * along the track instead of jumping. Keyed by user id, value {randX, randY}.
     */
    public final SparseArray<int[]> offsets = new SparseArray<>();

    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public RunTogetherRunningPresenter(RunTogetherView.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void refresh() {
        // Removing the pending task first keeps at most one poll queued when the user, or
        // loadMore, calls refresh between timed polls.
        handler.removeCallbacks(refreshTask);
        RunTogetherRunningNet runningNet = new RunTogetherRunningNet(new IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                List<BaseRunTogetherData> list = dataManager.parseList(response, RunTogetherRunningData.class);
                if (view == null) {
                    return;
                }
                // A null parse result is shown as an empty list, so the view clears instead of
                // keeping stale runners.
                if (list == null) {
                    list = new ArrayList<>();
                }
                view.showData(list);
                view.showPositions(buildPositions(list));
                scheduleRefresh();
            }

            @Override
            public void onFailure() {
                // A failed poll still schedules the next one while a view is attached, so a single
                // network error does not stop the updates.
                if (view != null) {
                    view.showLoadMoreFinished(false);
                    scheduleRefresh();
                }
            }
        });
        AppRequest.addRequest(runningNet.createRunningRequest());
    }

    /**
     * 进行中的列表不分页，加载更多即刷新
     */
    @Override
    public void loadMore() {
        refresh();
    }

    @Override
    public void release() {
        handler.removeCallbacks(refreshTask);
        view = null;
    }

    public final void scheduleRefresh() {
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
    }

    public final List<RunTogetherUtils.Position> buildPositions(List<BaseRunTogetherData> list) {
        List<RunTogetherUtils.Position> positions = new ArrayList<>();
        for (BaseRunTogetherData data : list) {
            // Example: a runner seen for the first time gets, say, {137, 42}. Every later refresh
            // reuses those two numbers, and only the distance changes. A negative distance is
            // passed on as 0.
            int[] offset = offsets.get(data.getUser_id());
            if (offset == null) {
                // randX: 0~399 m along the 400 m lap; randY: 0~100 percent of the lane width
                offset = new int[]{random.nextInt(400), random.nextInt(101)};
                offsets.put(data.getUser_id(), offset);
            }
            positions.add(RunTogetherUtils.getPosition(Math.max(0, data.getDistance()), offset[0], offset[1],
                    data.getUser_id()));
        }
        return positions;
    }
}
