/*
 * Paged list of small-goal records. onCreate binds the views and requests the first page.
 * showRecords appends each non-empty page to records, builds the adapter on the first such page,
 * and registers loadNextPage as its load-more listener. loadNextPage advances pageOffset by
 * pageSize and requests again. An empty page shows the no-record text if nothing was ever loaded,
 * and otherwise ends load-more.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalListBean;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmallGoalRecordActivity extends BuglyBaseActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.title_text_view)
    public TextView titleTextView;
    @BindView(R.id.no_record_text_view)
    public TextView noRecordTextView;

    /**
     * Offset of the page being requested. It moves in steps of pageSize (0, 10, 20) and steps back
     * when a later page fails.
     */
    public int pageOffset = 0;
    public int pageSize = 10;
    public SmallGoalRecordAdapter adapter;
    /**
     * Holds every page received so far. It is the list handed to the adapter, and later pages are
     * added to it before the adapter is notified.
     */
    public List<SmallGoalListBean.DataBean> records;

    public SmallGoalRecordActivity() {
        records = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.layout_small_goal_record);
        ButterKnife.bind(this);

        titleTextView.setText(getString(R.string.small_goal_record));
        loadRecords();
    }

    /**
     * Sends the current time in seconds, cast to int. Errors are reported, and a failed next page
     * is marked failed so it can be retried.
     */
    public final void loadRecords() {
        RetrofitClient.getInstance()
                .getApiService()
                .getSmallGoalList((int) (System.currentTimeMillis() / 1000), pageOffset, pageSize)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new Observer<SmallGoalListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SmallGoalListBean smallGoalListBean) {
                        // Each response's data list goes to showRecords, which decides between a
                        // first page, a later page and the end.
                        showRecords(smallGoalListBean.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CoreUtils.reportException(e);
                        // Only once the adapter exists is a request a next-page load. A failed
                        // first page leaves the screen empty and the offset at 0.
                        if (adapter != null) {
                            // Undoing the step from loadNextPage makes the retry ask for the same
                            // page. A failure at offset 20 returns it to 10, and the retry adds 10
                            // again to reach 20.
                            pageOffset -= pageSize;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public final void showRecords(List<SmallGoalListBean.DataBean> recordList) {
        // An empty response is how the end of the data, or the absence of any records, is
        // detected.
        if (CoreUtils.isListEmpty(recordList)) {
            if (CoreUtils.isListEmpty(records)) {
                noRecordTextView.setVisibility(View.VISIBLE);
            } else {
                // adapter is non-null here, because records is only filled right before the
                // adapter is created. This empty page ends load-more.
                adapter.getLoadMoreModule().loadMoreEnd(true);
                noRecordTextView.setVisibility(View.GONE);
            }
            return;
        }

        // Appending before the adapter check means the first adapter starts with the first page
        // and later pages extend the same list.
        records.addAll(recordList);

        if (adapter == null) {
            // The adapter and its load-more listener are created once, on the first non-empty
            // page. Later pages only refresh the rows and mark the load complete.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new SmallGoalRecordAdapter(records);
            recyclerView.setAdapter(adapter);

            adapter.getLoadMoreModule()
                    .setOnLoadMoreListener(this::loadNextPage);
        } else {
            adapter.notifyDataSetChanged();
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    private void loadNextPage() {
        // Runs as the adapter's load-more listener. The offset moves forward before the request,
        // and onError moves it back if that request fails.
        pageOffset += pageSize;
        loadRecords();
    }


    @OnClick(R.id.back_image_view)
    public void onViewClicked() {
        finish();
    }
}
