/*
 * Lists workout history for the machine type read from AppMachinePreference. RecordViewModel loads
 * pages, and each delivered list is appended to historyItems, the list given to RecordAdapter.
 * Pull-to-refresh clears and reloads, and load-more fetches the next page keyed on the last item.
 * A tap opens the detail screen for the machine type, and a long press on a treadmill record asks
 * to delete it. clickHistoryItem holds the long-pressed item, so the delete request and the delete
 * result act on the same item.
 */
package com.eldevik.treadmill.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.record.HistoryItem;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.oss.BaseOSSAsyncTask;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.eldevik.treadmill.databinding.ActivityRecordSummaryBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.viewmodels.RecordViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordSummaryActivity extends BaseMVVMActivity<ActivityRecordSummaryBinding, RecordViewModel> {

    /**
     * Handed to recordAdapter; every change here is followed by notifyDataSetChanged.
     */
    public List<HistoryItem> historyItems = new ArrayList<HistoryItem>();
    public int machineType;
    /**
     * Set by a long press and read by deleteRecord and onItemDeleted; each later long press
     * replaces it.
     */
    public HistoryItem clickHistoryItem;
    public RecordAdapter recordAdapter;

    @Override
    public RecordViewModel createViewModel() {
        return provideViewModel(this, RecordViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_summary;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Read first, because loadData (called from observeViewModel) and initViews both branch on
        // it.
        machineType = AppMachinePreference.getAppStatusType();

        // observeViewModel starts the first load, and onHistoryLoaded then uses the recordAdapter
        // that initViews creates.
        observeViewModel();

        initViews();
    }

    private void onBackClicked(View view) {

        finish();
    }

    public final void initViews() {

        binding.topBar.addLeftImageButton(R.drawable.img_back, R.id.view_leftImg).setOnClickListener(this::onBackClicked);

        // Only type 0 gets the statistics button; types outside 0–2 get no title from this switch.
        switch (machineType) {

            case 0: {

                binding.topBar.setTitle(getString(R.string.title_treadmill_record));

                Button statisticsButton = binding.topBar.addRightTextButton(AppHolder.getContext().getString(R.string.history_statistics), R.id.view_rightTv);
                statisticsButton.setOnClickListener(this::openStatistics);
                statisticsButton.setTextSize(14);

                break;
            }

            case 1: {

                binding.topBar.setTitle(getString(R.string.machine_boat));

                break;
            }

            case 2: {

                binding.topBar.setTitle(getString(R.string.machine_elliptical));

                break;
            }
        }

        // Hidden again in onHistoryLoaded when a result arrives.
        showLoading();

        binding.swipeRefreshRecord.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorSport));
        binding.swipeRefreshRecord.setOnRefreshListener(this::reloadHistory);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recordAdapter = new RecordAdapter(historyItems);

        recordAdapter.setOnItemClickListener(this::onItemClick);

        recordAdapter.setOnItemLongClickListener(this::onItemLongClick);

        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);

        binding.recyclerView.setAdapter(recordAdapter);
    }

    private void openStatistics(View view) {

        Intent intent = new Intent(this, RecordStatisticsActivity.class);
        startActivity(intent);
    }

    private void reloadHistory() {

        // Emptied before reloading, because onHistoryLoaded appends rather than replaces.
        historyItems.clear();
        recordAdapter.notifyDataSetChanged();

        viewModel.loadHistoryByMachine(machineType);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        HistoryItem item = historyItems.get(position);

        // Types 1 and 2 open their own finish screens, with the timestamp divided by 1000. All
        // other types, including 0, go through openRecord.
        switch (machineType) {

            default: {
                openRecord(item);
                break;
            }

            case 1: {

                CoreUtils.launchRowFinish(this, null,
                        item.recordId, item.timeStamp / 1000, true, 0);
                break;
            }

            case 2: {

                CoreUtils.launchSportFinish(this, item.recordId,
                        (int) (item.timeStamp / 1000), true);
                break;
            }
        }
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        clickHistoryItem = historyItems.get(position);

        confirmDelete();
        // Returning true reports the long press as handled.
        return true;
    }

    public final void observeViewModel() {

        // Both history sources feed the same handler, so treadmill and other machine results are
        // appended the same way.
        viewModel.getTreadmillHistory().observe(this, this::onHistoryLoaded);

        viewModel.getCountResult().observe(this, integer -> {

        });

        viewModel.getNonTreadmillHistory().observe(this, this::onHistoryLoaded);

        viewModel.getDeleteResult().observe(this, this::onItemDeleted);

        // Runs after the observers are registered, so the first request's results reach
        // onHistoryLoaded and onItemDeleted.
        loadData();
    }

    private void onItemDeleted(Integer integer) {

        // Removes, by object match, the item saved by the last long press.
        historyItems.remove(clickHistoryItem);
        recordAdapter.notifyDataSetChanged();
    }

    public final void onHistoryLoaded(List<HistoryItem> items) {

        // An empty page tells the load-more module that no further pages exist; loadMoreComplete
        // still runs to end the current loading state.
        if (items.size() == 0)
            recordAdapter.getLoadMoreModule().loadMoreEnd(true);

        recordAdapter.getLoadMoreModule().loadMoreComplete();

        hideLoading();

        binding.swipeRefreshRecord.setRefreshing(false);

        historyItems.addAll(items);
        recordAdapter.notifyDataSetChanged();
    }

    public final boolean hasMapImage(long timeStamp) {

        // The file name uses the timestamp divided by 1000, e.g. 1234567 gives map_1234.png; a
        // zero-length file counts as absent.
        File file = new File(FileConstants.MAP_IMAGE_PATH + "/map_" + timeStamp / 1000 + ".png");

        return (file.exists() && file.length() > 0);
    }

    public final void loadData() {

        viewModel.loadHistoryByMachine(machineType);

        // Besides loading, asks the view model to upload records for this machine type.
        viewModel.uploadRecord(machineType);
    }

    public final void confirmDelete() {

        // Only type 0 offers deletion; for other types a long press only stores the item.
        if (machineType == 0) {

            DialogUtil.createConfirmDialog(this, AppHolder.getInstance().getString(R.string.title_want_delete),
                    AppHolder.getInstance().getString(R.string.msg_delete_record), this::deleteRecord, null).show();
        }
    }

    private void deleteRecord(View view) {

        viewModel.deleteTreadmillRecord(clickHistoryItem);
    }

    /**
     * Does nothing while no item is loaded, since get() on an empty list throws
     * IndexOutOfBoundsException. Paging keys off the last item's timestamp, and rowing and
     * elliptical also pass the first recordId and the current count.
     */
    public final void loadMore() {

        if (historyItems.isEmpty())
            return;

        if (machineType == 0) {

            viewModel.loadTreadmillHistoryByTime(historyItems.get(historyItems.size() - 1).timeStamp);
        }
        else if (machineType == 1) {

            viewModel.loadMoreRowingHistory(historyItems.get(historyItems.size() - 1).timeStamp,
                    historyItems.get(0).recordId, historyItems.size());
        }
        else if (machineType == 2) {

            viewModel.loadMoreEllipticalHistory(historyItems.get(historyItems.size() - 1).timeStamp,
                    historyItems.get(0).recordId, historyItems.size());
        }
    }

    public final void openRecord(HistoryItem item) {

        // Outdoor records need a map image. If it is already on disk the detail screen opens at
        // once; otherwise the map is downloaded first while the loading indicator shows.
        if (item.isOutdoor == 1) {

            if (hasMapImage(item.timeStamp)) {

                CoreUtils.launchHistoryFinish(this, item);
            }
            else {

                showLoading();

                OssDownloadManager.downloadRecordMap(UserInfoManager.getUserid(),
                        String.valueOf(item.timeStamp / 1000), new BaseOSSAsyncTask.OssDownloadInterface() {

                    // Success and failure both hide the loading indicator and open the detail
                    // screen, so the record still opens when the download fails.
                    @Override
                    public void onSuccess() {

                        hideLoading();

                        CoreUtils.launchHistoryFinish(RecordSummaryActivity.this, item);
                    }

                    @Override
                    public void onFailure() {

                        hideLoading();

                        CoreUtils.launchHistoryFinish(RecordSummaryActivity.this, item);
                    }
                });
            }
        }
        else {

            // Indoor records open by timestamp divided by 1000 and cast to int.
            CoreUtils.launchFinishFromHistory(this, (int) (item.timeStamp / 1000));
        }
    }
}
