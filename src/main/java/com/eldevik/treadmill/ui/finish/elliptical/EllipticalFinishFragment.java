/*
 * Shows the finish page for an elliptical session. It loads the stored record by the timestamp in
 * the launching intent and fills the user card, the pace card and, for plan_type 52 only, the
 * trained body parts card. Results from the view model come back through the LiveData observers
 * and are drawn by the matching methods. initObservers must run before initViews, because it loads
 * the record that initViews reads. The share button fetches share details, which arrive through an
 * observer that opens the share dialog.
 */
package com.eldevik.treadmill.ui.finish.elliptical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordBean;
import com.eldevik.treadmill.data.db.elliptical.EllipticalRecordDBUtils;
import com.eldevik.treadmill.data.entity.course.videoCourse.elliptical.EllipticalVideoCourseIntroBean;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.data.entity.record.ShareDetailData;
import com.eldevik.treadmill.databinding.FragmentEllipticalFinishBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.ui.finish.common.FinishPaceCard;
import com.eldevik.treadmill.ui.finish.common.FinishRowUserCard;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.DecimalFormat;

public class EllipticalFinishFragment extends BaseMVVMFragment<FragmentEllipticalFinishBinding, EllipticalFinishViewModel> {
    /**
     * The share dialog is created on first use and then reused, with fresh data set before each
     * show.
     */
    public EllipticalShareDialog shareDialog;
    /**
     * The record stays null when no row matches the intent's timestamp.
     */
    public EllipticalRecordBean record;
    /**
     * The pattern "0.0" keeps one decimal place, so 3.46 is shown as "3.5".
     */
    public DecimalFormat distanceFormat = new DecimalFormat("0.0");

    public static EllipticalFinishFragment newInstance() {
        return new EllipticalFinishFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_elliptical_finish;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The observers load the record first, and initViews depends on it.
        initObservers();
        initViews();
    }

    @Override
    public EllipticalFinishViewModel createViewModel() {
        return provideViewModel(this, EllipticalFinishViewModel.class);
    }

    private void setBodyParts(EllipticalVideoCourseIntroBean ellipticalVideoCourseIntroBean){
        binding.finishTrainPointCard.setData(ellipticalVideoCourseIntroBean.body_parts);
    }

    public final void initObservers() {
        // The observers are registered before any load starts, so every result has a receiver.
        viewModel.courseIntroLiveData.observe(this, courseIntro -> setBodyParts(courseIntro));
        viewModel.shareDetailLiveData.observe(this, data -> showShareDialog(data));
        viewModel.distanceNodesLiveData.observe(this, node -> showPaceCard(node));


        // Missing extras fall back to false and to a timestamp of -1.
        boolean isFromHistory = activity.getIntent().getBooleanExtra("jump_constants_record_is_history", false);
        int timeStamp = activity.getIntent().getIntExtra("jump_constants_record_timestamp", -1);
        record = EllipticalRecordDBUtils.loadByTimeStamp(timeStamp);
        // finish() only schedules the activity to close, so the rest of this method still runs
        // after a missing record, including uploadRecord.
        if(record == null){
            ToastUtils.showShort("数据异常！");
            activity.finish();
        }else if(record.plan_type == 52){
            viewModel.loadCourseIntro(record.plan_id);
        }

        // A history view fetches its distance nodes from the server. A session that has just ended
        // takes them straight from the intent extras instead.
        if(isFromHistory){
            viewModel.loadDistanceNodes(timeStamp);
        }else if(record != null){
            // The extra under this key is cast directly, so it must hold a DistanceNodeList.
            DistanceNodeList nodes = (DistanceNodeList)activity.getIntent().getExtras()
                    .get("jump_constants_sport_distance_list");
            binding.finishPaceCard.setVisibility(View.VISIBLE);
            // The cast truncates the distance, so 2.9 becomes 2.
            binding.finishPaceCard.setPaceData(nodes, (int)record.distance, record.duration);
        }

        // An upload is started every time this fragment builds its view.
        viewModel.uploadRecord();
    }

    private void showPaceCard(DistanceNodeList nodes){
        binding.finishPaceCard.setVisibility(View.VISIBLE);
        // This draws the pace card the same way the live path does, using nodes from the server.
        binding.finishPaceCard.setPaceData(nodes, (int) record.distance, record.duration);
    }

    public final void showShareDialog(ShareDetailData data){
        // The dialog is created once and then only has its data replaced.
        if(shareDialog == null){
            shareDialog = EllipticalShareDialog.newInstance();

        }
        shareDialog.setData(data, record);
        DialogUtil.showDialogFragment(shareDialog, activity, shareDialog.getTag());
    }

    public final void initViews() {
        binding.topBar.addLeftImageButton(R.drawable.icon_back_gray, R.id.finishBackImage)
                .setOnClickListener(v -> onBackClick(v));

        Button shareText = binding.topBar.addRightTextButton(AppHolder.getContext()
                        .getString(R.string.share_text), R.id.topShareText);
        shareText.setTextColor(ContextCompat.getColor(activity, R.color.royal_blue));
        shareText.setTextSize(14);
        shareText.setOnClickListener(v -> onShareClick(v));

        // Without a record the top bar buttons still work, but the cards are left unfilled.
        if(record == null){
            return;
        }

        // heat is divided by 1000 and formatted to one decimal place, so 12345 is shown as 12.3.
        binding.finishUserCard.setRowData(record.plan_name,
                CalendarUtils.formatTimestampDate(record.timestamp),
                distanceFormat.format(record.distance),
                CalendarUtils.formatSecondsClock(record.duration),
                NumberUtils.format(record.heat/1000f, 1));

        if(record.plan_type != 52){
            binding.finishTrainPointCard.setVisibility(View.GONE);
        }
    }

    private void onShareClick(View view) {
        // Tapping share requests the details only. The dialog opens later, when
        // shareDetailLiveData emits.
        viewModel.loadShareDetail(record.timestamp);
    }

    private void onBackClick(View view) {
        activity.finish();
    }
}
