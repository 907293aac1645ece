/*
 * Shows the results screen after a run and wires its cards to a view model. The view model is
 * built first. initView then sets up the top bar, scroll and feedback listeners, and
 * observeViewModel registers observers on the view model's live data before feeding it the intent
 * extras, so each card is filled as its data arrives. planType is shared state: showFinishData
 * sets it from the finish data, and showDistanceNodes reads it to decide whether the pace card
 * shows. Sharing is a round trip: the share button asks the view model, and the dialog only opens
 * when shareDataLive emits.
 */
package com.eldevik.treadmill.ui.finish.treadmill;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.constant.CurrentCourseDataEvent;
import com.eldevik.treadmill.data.constant.NetConstants;
import com.eldevik.treadmill.data.constant.RefreshHomePageDataEvent;
import com.eldevik.treadmill.data.entity.device.UploadRecordResultBean;
import com.eldevik.treadmill.data.entity.finish.FinishActionDataBean;
import com.eldevik.treadmill.data.entity.finish.TreadmillFinishData;
import com.eldevik.treadmill.data.entity.finish.VideoLessonConfigBean;
import com.eldevik.treadmill.data.entity.ranking.DistanceNodeList;
import com.eldevik.treadmill.data.entity.recommend.ShareDialogData;
import com.eldevik.treadmill.data.oldnet.record.OnShareRecordNet;
import com.eldevik.treadmill.data.process.sport.RecordUtils;
import com.eldevik.treadmill.databinding.ActivityRunningFinishBinding;
import com.eldevik.treadmill.dialog.ShareDialog;
import com.eldevik.treadmill.ui.base.BaseMVVMActivity;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.eldevik.treadmill.utils.share.ShareDialogUtil;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;
import java.util.Locale;

public class TreadmillNewFinishActivity extends BaseMVVMActivity<ActivityRunningFinishBinding, TreadmillFinishViewModel> {

    /**
     * Plan type of the finished session, copied from the finish data in showFinishData; it stays 0
     * until that runs.
     */
    public int planType;
    /**
     * Intent extras kept for later reads such as the outdoor background file name; it stays null
     * when the intent carried no extras.
     */
    public Bundle intentExtras;

    @Override
    public int getLayoutId() {
        return R.layout.activity_running_finish;
    }

    @Override
    public TreadmillFinishViewModel createViewModel() {
        return provideViewModel(TreadmillNewFinishActivity.this, TreadmillFinishViewModel.class);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setupListeners();
        observeViewModel();
    }

    // 观察ViewModel的数据
    public final void observeViewModel() {
        //RxBus通知页面数据刷新
        RxBus.getInstance().post(new CurrentCourseDataEvent());
        // Both refresh events are posted before any observer is registered, so other screens hear
        // them as soon as this page opens.
        RxBus.getInstance().post(new RefreshHomePageDataEvent());

        // 观察评价区域显示状态
        viewModel.isNewRecordLe.observe(this, this::showEvaluationLayout);

        // 观察教练数据
        viewModel.coachDataLive.observe(this, this::showCoachData);

        // 观察训练课程数据
        viewModel.finishActionsLive.observe(this, this::showActionList);

        // 观察完成课程数据
        viewModel.finishDataLive.observe(this, this::showFinishData);

        // 观察分享数据
        viewModel.shareDataLive.observe(this, this::showShareDialog);

        // 观察上传记录结果
        viewModel.uploadResultLive.observe(this, this::handleUploadRecord);

        // 观察距离节点数据
        viewModel.distanceNodesLive.observe(this, this::showDistanceNodes);

        // 从Intent中获取Bundle并初始化ViewModel
        if (getIntent().getExtras() != null) {
            // initFromBundle runs after every observer is registered, so whatever it publishes
            // already has a card waiting for it.
            intentExtras = getIntent().getExtras();
            viewModel.initFromBundle(intentExtras);
        }
    }

    // 处理评价区域的显示
    private void showEvaluationLayout(Boolean isNewRecord) {
        binding.cardDifficulty.setEvaluationLayoutIsVisible(isNewRecord);
    }

    // 处理教练数据的显示
    private void showCoachData(VideoLessonConfigBean.CoachDataBean coachData) {
        binding.cardDifficulty.setCoachData(coachData);
    }

    // 处理上传记录结果
    private void handleUploadRecord(UploadRecordResultBean result) {
        // The upload result is not shown directly; it is handed back to the view model to update
        // the data used for sharing.
        viewModel.updateShareData(result);
    }

    // 显示距离节点数据
    public final void showDistanceNodes(DistanceNodeList nodeList) {
        List<?> list = nodeList.getDistanceNodeList();
        // The pace card needs at least one distance node and is kept hidden for plan type 10, even
        // when nodes exist.
        if (list.size() > 0 && planType != 10) {
            binding.cardPace.setVisibility(View.VISIBLE);
            // Besides the nodes, the pace card receives total distance and duration from the view
            // model's record info.
            binding.cardPace.setPaceData(nodeList, viewModel.getRecordInfo().distance, viewModel.getRecordInfo().duration);
        } else {
            binding.cardPace.setVisibility(View.GONE);
        }
    }

    // 显示训练课程数据
    public final void showActionList(List<FinishActionDataBean> list) {
        //head card action list
        if (list.size() == 0) {
            //无动作列表
            binding.cardCourseDetail.setVisibility(View.GONE);
        } else {
            //显示动作列表信息
            binding.cardCourseDetail.setVisibility(View.VISIBLE);
            binding.cardCourseDetail.setListData(list);
        }
    }

    // 显示完成课程数据
    public final void showFinishData(TreadmillFinishData data) {
        planType = data.planType;
        if (RecordUtils.isOutdoorPlanType(planType)) {
            //户外跑
            binding.cardRunTop.setOutDoorBg(intentExtras.getString("fileName"));
            //户外跑不显示评价
            binding.cardDifficulty.setEvaluationLayoutIsVisible(false);
        } else if (data.planType == 10) {
            // Plan type 10 forces the course card visible even if showActionList hid it for an
            // empty list, so the course title can show.
            binding.cardCourseDetail.setVisibility(View.VISIBLE);
            binding.cardCourseDetail.setCourseTitle(data.planName);
        } else if (data.planType == 4) {
            binding.cardCourseDetail.setCourseTitle(data.planName);
            binding.cardRunTop.setBadgeImageVisible(true);
        }

        if (RecordUtils.isOutdoorPlanType(data.planType)) {
            // Outdoor runs pass speed as the third stat, while all other plans get formatted
            // duration and distance strings and an empty third stat.
            binding.cardRunTop.setPlanInfo("户外跑", "", "");
            //户外跑
            binding.cardRunTop.setRunStats(data.duration, data.distanceString, data.avgSpeed);
        } else {
            if (data.planType == 10 || data.planType == 4) {
                //这两类计划不显示课程级别数据
                binding.cardRunTop.setPlanInfo(data.planName, "", "");
            } else {
                // planOrder is zero-based and shown one-based, e.g. planOrder 2 fills the weekly
                // lesson string with 3.
                binding.cardRunTop.setPlanInfo(data.planName, data.courseLevelName,
                        String.format(getString(R.string.left_weekly_lesson), data.planOrder + 1));
            }
            binding.cardRunTop.setRunStats(String.format(AppHolder.getContext().getString(R.string.running_finish_kcal),
                    data.duration), String.format(AppHolder.getContext().getString(R.string.running_finish_distance),
                    data.distanceString), "");

            //课程完成后的显示
            if (data.isCourseFinished) {
                binding.cardRunTop.showHint();
            }
            //教练课程显示教练背景
            if (data.planType == 10) {
                // Plan type 10 also gets a background chosen by the coach id.
                binding.cardRunTop.setCoachBg(data.coachId);
            }
        }

        // The extra-calorie card shows only when both extraHeat and proportion are non-zero; the
        // heat is divided by 1000 before formatting and the proportion gets a percent sign.
        if (data.extraHeat != 0 && data.proportion != 0) {
            binding.cardExtraKcal.setVisibility(View.VISIBLE);
            binding.cardExtraKcal.setKcalAndMetabolism(String.format(AppHolder.getContext().getString(R.string.running_consume_increase),
                    String.valueOf(data.extraHeat / 1000)), data.proportion + "%");
        } else {
            //没有多消耗数据
            binding.cardExtraKcal.setVisibility(View.GONE);
        }

        //设置用户完成数据显示
        binding.cardRunUser.setFinishData(data);
        String userCount = String.valueOf(data.runningUserIn24h);
        String contentString = String.format(Locale.CHINA,
                "已经有%s人跟你一起提高了基础代谢，更好身材不是梦！",
                userCount);
        SpannableString spanString = new SpannableString(contentString);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(AppHolder.getContext(), R.color.colorMainTheme));
        // The highlight starts at index 3 because the user count follows a three-character prefix;
        // with runningUserIn24h = 128 the span covers indices 3 to 6, exactly "128".
        spanString.setSpan(span, 3, 3 + userCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置基础代谢数据
        binding.cardExtraKcal.setMetabolismDesc(spanString);
        //设置教练评语
        binding.cardDifficulty.setCoachMessage(data.coachComment);
    }

    // 处理返回按钮点击事件
    private void onBackClick(View v) {
        finish();
    }

    // 处理分享按钮点击事件
    private void onShareClick(View v) {
        viewModel.prepareShareData();
    }

    // 处理页面滚动变化
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At the very top the bar gets a flat app-background colour; once scrolled at all it
        // switches to the rounded black drawable.
        if (scrollY == 0) {
            binding.topBar.setBackgroundColor(ContextCompat.getColor(TreadmillNewFinishActivity.this, R.color.colorAppBackground));
        } else {
            binding.topBar.setBackground(ContextCompat.getDrawable(TreadmillNewFinishActivity.this, R.drawable.bg_corners_4_solid_black));
        }
    }

    // 处理反馈按钮点击事件
    private void onFeedbackClick(View v) {
        showFeedbackDialog();
    }

    // 显示反馈对话框
    public final void showFeedbackDialog() {
        final Dialog dialog = new Dialog(TreadmillNewFinishActivity.this);
        dialog.setContentView(R.layout.dialog_running_feedback);
        // Taps outside the dialog do not close it, so the cancel and done buttons are the ways to
        // close it by touch.
        dialog.setCanceledOnTouchOutside(false);

        QMUILinearLayout customView = dialog.findViewById(R.id.layout_dialog_content);
        customView.setRadius(12);

        EditText feedbackContent = dialog.findViewById(R.id.feedback_content);

        // 取消按钮
        View cancelAction = dialog.findViewById(R.id.forget_account);
        cancelAction.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        // 完成按钮
        View doneAction = dialog.findViewById(R.id.feedback_done);
        // Done goes through onFeedbackSubmit, which checks the text before closing.
        doneAction.setOnClickListener(v -> onFeedbackSubmit(feedbackContent, dialog, v));

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    // 处理反馈提交
    private void onFeedbackSubmit(EditText feedbackContent, Dialog dialog, View v) {
        // Whitespace-only input counts as empty: it shows a toast and leaves the dialog open so
        // the user can keep typing.
        if (TextUtils.isEmpty(feedbackContent.getText().toString().trim())) {
            AppToast.showLongToast(getString(R.string.feedback_content_required));
        } else {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public final void setupListeners() {
        // 返回按钮
        binding.topBar.addLeftImageButton(R.drawable.ic_arrow_black, R.id.id_left_btn).setOnClickListener(this::onBackClick);
        // 分享按钮
        Button shareButton = binding.topBar.addRightTextButton(AppHolder.getContext().getString(R.string.share), R.id.share);
        // The share button is added with a fixed white colour and 14 size text; tapping it only
        // asks the view model, and the dialog appears later through shareDataLive.
        shareButton.setTextColor(ContextCompat.getColor(TreadmillNewFinishActivity.this, R.color.colorWhiteRGB));
        shareButton.setTextSize(14);
        shareButton.setOnClickListener(this::onShareClick);

        // 滚动监听
        binding.scrollViewContent.setOnScrollChangeListener(this::onScrollChanged);

        // 反馈按钮
        binding.cardDifficulty.setFeedBackOnclick(this::onFeedbackClick);
    }

    public void showShareDialog(ShareDialogData data) {
        // Outdoor plan types share a bitmap rendered from the scroll content; all other plans use
        // ShareDialog bound to the share data.
        if (RecordUtils.isOutdoorPlanType(data.getPlanType())) {
            Bitmap bitmap = TreadmillFinishUtils.createShareBitmap(TreadmillNewFinishActivity.this, binding.scrollViewContent);
            //户外跑单独处理
            ShareDialogUtil shareDialogUtil = new ShareDialogUtil(new ShareDialogUtil.shareDialogUtilInterface() {
                @Override
                public void onShareToMoments() {
                    // Each share callback enqueues a share-record request with the record time, a
                    // channel code (1 here, 2 for friends) and a constant 1.
                    AppRequest.addRequest(new OnShareRecordNet().createShareRequest(data.getTime(), 1, 1));
                }

                @Override
                public void onShareToFriends() {
                    AppRequest.addRequest(new OnShareRecordNet().createShareRequest(data.getTime(), 2, 1));
                }

                @Override
                public void onShareOther() {

                }
            });
            shareDialogUtil.showShareDialog(TreadmillNewFinishActivity.this, NetConstants.getWeChatAppId(), bitmap);
        } else {
            //普通跑步分享数据
            ShareDialog shareDialog = new ShareDialog(TreadmillNewFinishActivity.this, R.style.CommonDialog);
            shareDialog.show();
            // The dialog is shown first and then bound to the data and its heat reference id.
            shareDialog.bindData(data, data.getHeatReferenceId());
        }
    }
}
