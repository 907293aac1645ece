/*
 * Shows the rowing-machine finish screen for one record and opens its share dialog on request.
 * initView builds the toolbar first, then parseIntent reads the intent extras, loads the record by
 * timestamp and fills the summary, pace and body-part sections, and then setupObservers connects
 * the LiveData sources. For a fresh workout the record is uploaded and the pace data comes from
 * the extras. For a history record the share button is hidden and the distance nodes are loaded by
 * timestamp. Tapping share asks RowFinishViewModel for the share details, whose arrival opens
 * RowShareDialog.
 */
package com.eldevik.treadmill.ui.finish.rowing;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.data.db.row.RowRecordBean;
import com.eldevik.treadmill.data.db.row.RowRecordDBUtils;
import com.eldevik.treadmill.data.entity.course.videoCourse.row.RowVideoCourseIntroBean;
import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.entity.ranking.DistanceNode;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.data.entity.record.RowingShareDetail;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.repository.rowing.RowingRecordRepository;
import com.eldevik.treadmill.databinding.ActivityRowFinishBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMActivity;
import com.eldevik.treadmill.ui.video.detail.rowing.RowingVideoDetailViewModel;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.viewmodels.RecordViewModel;
import com.blankj.utilcode.util.NumberUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 划船机结束训练页面的UI界面.
 *
 */

public class RowFinishActivity extends BaseMVVMActivity<ActivityRowFinishBinding, RowFinishViewModel> {
    /**
     * recordBean stays null when there are no extras or no record matches the timestamp, and
     * showShareDialog then shows no dialog.
     */
    public RowingVideoDetailViewModel videoDetailViewModel;
    /**
     * One decimal place, applied to the raw recordBean.distance, so 1234 is shown as "1234.0".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.0");
    public Button shareButton;
    /**
     * Created from the first share result and reused afterwards, so later results do not rebuild
     * it with new details.
     */
    public RowShareDialog shareDialog;
    /**
     * True hides the share button and loads the distance nodes by timestamp, instead of reading
     * them from the extras and uploading the record.
     */
    public boolean isHistory;
    /**
     * Passed to loadShareDetail; it stays 0 when the extra is absent.
     */
    public int recordId;
    public RowRecordBean recordBean;
    public RecordViewModel recordViewModel;

    @Override
    public RowFinishViewModel createViewModel() {
        return provideViewModel(this, RowFinishViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_row_finish;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recordViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        videoDetailViewModel = new ViewModelProvider(this).get(RowingVideoDetailViewModel.class);
        // initToolbar must run before parseIntent, because the history branch there hides
        // shareButton, which initToolbar creates.
        initToolbar();
        parseIntent();
        setupObservers();
    }

    public final void setupObservers() {
        viewModel.getShareDetail().observe(this, this::showShareDialog);
        videoDetailViewModel.introLiveData().observe(this, this::showVideoIntro);
        // 取消重连
        RowingMachineControlHolder.getInstance().disableReconnect();

        recordViewModel.getDistanceNodes().observe(this, this::showDistanceNodes);
        recordViewModel.getUploadResult().observe(this, this::showRowingDays);

        // Only a fresh workout is uploaded; its result reaches showRowingDays through the
        // getUploadResult observer registered above.
        if (!isHistory) {
            recordViewModel.uploadRowingRecord();
        }
    }

    private void showVideoIntro(RowVideoCourseIntroBean rowVideoCourseIntroBean){
        binding.layoutFinishTrainPoint.setData(rowVideoCourseIntroBean.body_parts);
    }

    private void showRowingDays(UploadRecordResultBean result){
        binding.layoutFinishUser.setRowingDays(result.runDays);
    }

    public final void showShareDialog(RowingShareDetail result) {
        // Without a loaded record no dialog is shown, even when share details have arrived.
        if (recordBean == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = RowShareDialog.newInstance(result, recordBean);
        }
        DialogUtil.showDialogFragment(shareDialog, this, shareDialog.getTag());
    }

    public final void showDistanceNodes(List<DistanceNode> distanceNodes) {
        binding.layoutFinishPace.setData(distanceNodes);
    }

    public final void parseIntent() {
        int videoId = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isHistory = bundle.getBoolean("jump_constants_record_is_history");
            recordId = bundle.getInt("jump_constants_record_id");
            videoId = bundle.getInt("jump_constants_record_video_id");
            long timeStamp = bundle.getLong("jump_constants_record_timestamp", 0);

            // A missing timestamp extra gives 0. If no record matches, the method returns at once,
            // which also skips the videoId check at its end.
            RowRecordBean recordBean = RowRecordDBUtils.loadByTimeStamp(timeStamp);
            if (recordBean == null) {
                return;
            }
            this.recordBean = recordBean;

            if(!isHistory) {
                // Returning here skips the user summary, the pending-record upload and the
                // body-part and video handling below.
                DistanceNodeList nodeList = (DistanceNodeList) bundle.get("jump_constants_sport_distance_list");
                if (nodeList == null) {
                    return;
                }
                if (nodeList.getDistanceNodeList().size() > 0) {
                    binding.layoutFinishPace.setVisibility(View.VISIBLE);
                    binding.layoutFinishPace.setPaceData(nodeList, (int) recordBean.distance, recordBean.duration);
                } else {
                    binding.layoutFinishPace.setVisibility(View.GONE);
                }
            } else {
                //历史记录的分享按钮是隐藏的
                shareButton.setVisibility(View.GONE);
                recordViewModel.loadRowingDistanceNodes(timeStamp);
            }

            String duration = CalendarUtils.formatSecondsClock(recordBean.duration);
            // The timestamp is cast to int before formatting. Heat is shown in thousands with one
            // decimal, so 45678 becomes "45.7".
            binding.layoutFinishUser.setRowData(recordBean.plan_name, CalendarUtils.formatTimestampDate((int) recordBean.timestamp),
                    decimalFormat.format(recordBean.distance), duration,
                    NumberUtils.format(recordBean.heat / 1000f, 1));

            // Runs each time a record was found and neither early return above was taken.
            RowingRecordRepository.getInstance().uploadUnUploadedRecords();

            // 身体部位
            if (recordBean.plan_type == RowPlanModel.VIDEO_COURSE_ROWING_PLAN_TYPE) {
                binding.layoutFinishTrainPoint.setVisibility(View.VISIBLE);
            } else {
                binding.layoutFinishTrainPoint.setVisibility(View.GONE);
            }

        }

        // With no extras at all, videoId stays 0 and the section is hidden.
        if (videoId != 0) {
            videoDetailViewModel.loadIntro(videoId);
            binding.layoutFinishTrainPoint.setVisibility(View.VISIBLE);
        } else {
            // videoId为0不请求
            binding.layoutFinishTrainPoint.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void initToolbar() {
        binding.topBar.addLeftImageButton(R.drawable.ic_back, R.id.btn_left).setOnClickListener(this::onBackClick);

        shareButton = binding.topBar.addRightTextButton(AppHolder.getContext().getString(R.string.btn_share), R.id.btn_right);
        shareButton.setTextColor(getResources().getColor(2131034551));
        shareButton.setTextSize(14);
        shareButton.setOnClickListener(this::onShareButtonClick);
    }

    private void onShareButtonClick(View view) {
        // The result arrives through the share-detail LiveData, which setupObservers routes to
        // showShareDialog.
        viewModel.loadShareDetail(recordId);
    }
}
