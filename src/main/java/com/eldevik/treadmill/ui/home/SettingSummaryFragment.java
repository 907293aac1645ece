/*
 * Shows the signed-in user's profile summary: avatar, gender icon, totals, the most recent
 * record's distance, a membership card and a grid of entries that open other screens. initView
 * takes the HomeViewModel owned by the host HomepageActivity and observes its membership,
 * user-info and rowing-statistics LiveData, so each emission rebinds views through the bind
 * methods. It also subscribes to two RxBus event types: user-info changes refresh the view model
 * and avatar, and app-data events reapply the machine-type layout. The machine type read from
 * AppMachinePreference picks the sidebar icon, the labels and which entries are visible, and it is
 * reapplied at creation, on every resume and on each bus event. subscribeBusEvents must run before
 * onDestroyView, because onDestroyView disposes the two observers that subscribeBusEvents assigns.
 */
package com.eldevik.treadmill.ui.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.setting.LevelActivity;
import com.eldevik.treadmill.activity.setting.OriginalIconActivity;
import com.eldevik.treadmill.activity.setting.SettingActivity;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.elliptical.EllipticalControlHolder;
import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.constant.AppCurrentDataEvent;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.constant.JumpConstants;
import com.eldevik.treadmill.data.constant.UserInfoChangeDataEvent;
import com.eldevik.treadmill.data.entity.course.videoCourse.VipUserInfoBean;
import com.eldevik.treadmill.data.entity.record.RowingRecordStatisticsResponse;
import com.eldevik.treadmill.data.entity.userinfo.Menstruation;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.eldevik.treadmill.data.netRetrofit.ApiDisposableObserver;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.databinding.FragmentSettingSummaryBinding;
import com.eldevik.treadmill.dialog.TakePhotoDialog;
import com.eldevik.treadmill.ui.album.AlbumSubscribedActivity;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.ui.demo.TestActivity;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CameraUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.NumberUtils;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.eldevik.treadmill.viewmodels.home.HomeViewModel;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Relies on the base class for the inflated `binding` and the host `activity`. Every bind method
 * writes to `binding`, so it may only be used while the view exists.
 */
public class SettingSummaryFragment extends BaseDataBindingFragment<FragmentSettingSummaryBinding> {
    /**
     * Last value read from AppMachinePreference. 0 shows all six optional entries, 1 and 2 hide
     * them, and any other value leaves the views as they were.
     */
    public int appStatusType;
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it. Each openAvatarPage call that
     * finds no stored portrait replaces it with a new dialog.
     */
    public TakePhotoDialog takePhotoDialog;
    /**
     * Created in initViews with the avatar view as its target. The dialog callbacks and
     * onActivityResult both use it, so they need initViews to have run first.
     */
    public CameraUtils cameraUtils;
    public HomeViewModel homeViewModel;
    /**
     * Both bus observers are held only so onDestroyView can dispose them.
     */
    private ApiDisposableObserver<UserInfoChangeDataEvent> userInfoChangeObserver;
    private ApiDisposableObserver<AppCurrentDataEvent> appCurrentDataObserver;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting_summary;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast requires the host to be a HomepageActivity, otherwise it throws
        // ClassCastException. The fragment and its host share this same view model instance.
        homeViewModel = ((HomepageActivity) activity).homeViewModel;
        // Records an analytics event each time the view is set up.
        MobclickAgent.onEvent(activity, "umeng_1_4_1_21");
        updateMachineTypeView();
        initViews();
        observeViewModel();
        subscribeBusEvents();
    }

    public final void subscribeBusEvents() {
        // Events reach the observer through RxSchedulerHelper.ioToMainThread. The isAdded check
        // below drops events that arrive while the fragment is not attached.
        RxBus.getInstance().observeType(UserInfoChangeDataEvent.class).compose(RxSchedulerHelper.ioToMainThread()).subscribe(userInfoChangeObserver = new ApiDisposableObserver<UserInfoChangeDataEvent>() {
            @Override
            public void onResult(UserInfoChangeDataEvent userInfoChangeDataEvent) {
                if (isAdded()){
                    homeViewModel.refreshUserInfo();
                    refreshAvatar();
                }
            }
        });
        RxBus.getInstance().observeType(AppCurrentDataEvent.class).compose(RxSchedulerHelper.ioToMainThread()).subscribe(appCurrentDataObserver = new ApiDisposableObserver<AppCurrentDataEvent>() {
            @Override
            public void onResult(AppCurrentDataEvent appCurrentDataEvent) {
                // Reapplies the icon, labels and visibility for whatever machine type is stored
                // now.
                updateMachineTypeView();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing both subscriptions stops later bus events from writing to views that no longer
        // exist.
        userInfoChangeObserver.dispose();
        appCurrentDataObserver.dispose();
    }

    private void onVipInfoChanged(VipUserInfoBean vipUserInfoBean) {
        // The status picks the branch in bindVipStatus. The member type and expiration only matter
        // for statuses 1 and 2.
        bindVipStatus(vipUserInfoBean.status, vipUserInfoBean.member_type, vipUserInfoBean.expiration);
    }

    public final void observeViewModel() {
        // All three observers use the view lifecycle owner, so they stop with the view and are
        // added again when it is recreated.
        homeViewModel.getVipInfoLiveData().observe(getViewLifecycleOwner(), this::onVipInfoChanged);
        homeViewModel.getUserInfoPageLiveData().observe(getViewLifecycleOwner(), this::onUserInfoLoaded);
        // 监听器运动统计信息的变化
        homeViewModel.getRowingStatisticsLiveData().observe(getViewLifecycleOwner(), new Observer<RowingRecordStatisticsResponse>() {
            @Override
            public void onChanged(RowingRecordStatisticsResponse rowingRecordStatisticsResponse) {
                handleRowingStatistics(rowingRecordStatisticsResponse);
            }
        });
    }

    private void onUserInfoLoaded(UserInfoPage userInfoPage) {
        // A missing last record and a very short one are treated alike: the distance text is
        // cleared and its label hidden.
        if (userInfoPage.last_record != null) {
            // getDistance() is divided by 1000 for this check, so 80 gives 0.08 and hides the
            // value, while 2500 gives 2.5 and is shown.
            if (userInfoPage.last_record.getDistance() / 1000f < 0.1) {
                bindLastRunDistance(null, false);
            } else {
                // The raw distance goes through MileUtils.convertKilometer first, and
                // formatLastRunDistance then divides the result by 1000.
                SpannableString spannableString = formatLastRunDistance(MileUtils.getInstance().convertKilometer(userInfoPage.last_record.getDistance()));
                bindLastRunDistance(spannableString, true);
            }
        } else {
            bindLastRunDistance(null, false);
        }
        bindUserStatistics(userInfoPage);
        // This is saved even when bindUserStatistics returns early because the fragment is not
        // added.
        AppPreferenceManager.setUserInfoPage(userInfoPage);
        Menstruation menstruation = userInfoPage.menstruation;
        // The stored menstruation is only overwritten when the page has one, so a null keeps the
        // previous saved value.
        if (menstruation != null) {
            AppPreferenceManager.setMenstruation(menstruation);
        }
    }

    public final void handleRowingStatistics(RowingRecordStatisticsResponse rowingRecordStatisticsResponse) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any one of the three machine holders being connected is enough to show the connected
        // text.
        if (TreadmillControlHolder.getInstance().isConnected() || RowingMachineControlHolder.getInstance().isConnected()
                || EllipticalControlHolder.getInstance().isConnected()) {
            binding.deviceStatusTextView.setText(getString(R.string.md_device_connected));
        } else {
            binding.deviceStatusTextView.setText(getString(R.string.me_not_bind_device));
        }
        // Reapplied on every resume so the layout follows the stored machine type.
        updateMachineTypeView();
    }

    public final void initViews() {
        refreshAvatar();
        updateSexIcon();
        // The km label goes through MileUtils.replaceKmUnit, the same call formatLastRunDistance
        // uses for its unit.
        binding.distanceUnitTextView.setText(MileUtils.getInstance().replaceKmUnit(getString(R.string.md_km_unit)));
        // Targets the avatar view, which refreshAvatar also loads into.
        cameraUtils = new CameraUtils(getActivity(), null, binding.iconImageView);
        binding.vipSettingLayout.setVisibility(View.VISIBLE);
        binding.vipSettingLayout.setRadius(24, 3);
        // vip设置界面
        RxView.clicks(binding.vipSettingLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> onMemberClick(v));
        // 头像框点击
        RxView.clicks(binding.iconImageView).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> onAvatarClick(v));
        // 绑定设备
        RxView.clicks(binding.treadmillLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // throttleFirst passes the first click and drops further clicks for one second, so a
            // fast double tap starts only one screen. The member and avatar taps above use a
            // two-second window.
            onBindDeviceClick(v);
        });
        // 设置
        RxView.clicks(binding.settingLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            onSettingClick(v);
        });
        // 训练记录
        RxView.clicks(binding.recordsLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            onRecordsClick(v);
        });
        // Level
        RxView.clicks(binding.levelLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            onLevelClick(v);
        });
        // g点
        RxView.clicks(binding.gPointLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onGPointClick(v));
        // 心率带
        RxView.clicks(binding.bandLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onBandClick(v));
        // 奖牌
        RxView.clicks(binding.medalLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onMedalClick(v));
        // 健康跟踪
        RxView.clicks(binding.healthTrackingLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onHealthTrackingClick(v));
        // 排行榜
        RxView.clicks(binding.rankLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onRankClick(v));
        // 我的钱包
        RxView.clicks(binding.myWalletLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onWalletClick(v));
        // 专辑
        binding.albumLayout.setOnClickListener(this::onAlbumClick);
        // 测试界面
        binding.testLayout.setOnClickListener(this::onTestClick);
    }

    private void onMemberClick(Void aVoid) {
        CoreUtils.launchVipInfo(activity);
        // The analytics event is sent after the launch call, only for entries made from this
        // screen.
        MobclickAgent.onEvent(activity, "umeng_member_enter_by_mine");
    }

    private void onAvatarClick(Void aVoid) {
        openAvatarPage();
    }

    private void onBindDeviceClick(Void aVoid) {
        CoreUtils.launchBindDevice(activity);
    }

    private void onSettingClick(Void aVoid) {
        // getActivity() returns null once the fragment is detached, so a late click does nothing.
        if (getActivity() != null) {
            // This starts from the host activity, so the request returns to the activity's
            // onActivityResult, not to this fragment's.
            getActivity().startActivityForResult(new Intent(activity, SettingActivity.class),
                    JumpConstants.ACT_REQUEST_CODE_PERSONAL_INFORMATION);
        }
    }

    private void onRecordsClick(Void aVoid) {
        CoreUtils.launchRecordSummary(activity);
    }

    private void onLevelClick(Void aVoid) {
        openLevelPage();
    }

    private void onGPointClick(Void aVoid) {
        CoreUtils.launchGPoint(activity);
    }

    private void onBandClick(Void aVoid) {
        CoreUtils.launchHeartDevicePair(activity);
    }

    private void onMedalClick(Void aVoid) {
        CoreUtils.launchMedal(activity);
    }

    private void onHealthTrackingClick(Void aVoid) {
        CoreUtils.launchHealthTracking(activity);
    }

    private void onRankClick(Void aVoid) {
        CoreUtils.launchRank(activity);
    }

    private void onWalletClick(Void aVoid) {
        CoreUtils.launchWallet(activity);
    }

    /**
     * The album and test entries use plain click listeners with no throttle, so each tap starts
     * its own activity.
     */
    private void onAlbumClick(View view) {
        startActivity(new Intent(activity, AlbumSubscribedActivity.class));
    }

    private void onTestClick(View view) {
        startActivity(new Intent(activity, TestActivity.class));
    }

    public final void updateMachineTypeView() {
        // Each branch sets the same nine views. This lets a switch between types fully replace the
        // previous look, and type 0 makes the six hidden entries visible again.
        appStatusType = AppMachinePreference.getAppStatusType();
        if (appStatusType == 0) {
            binding.machineIconImageView.setImageResource(R.drawable.icon_tm_sidebar);
            binding.tvBindDevice.setText(R.string.me_bind_treadmill);
            binding.tvRecordTitle.setText(R.string.ss_running_records);
            binding.rankLayout.setVisibility(View.VISIBLE);
            binding.gPointLayout.setVisibility(View.VISIBLE);
            binding.medalLayout.setVisibility(View.VISIBLE);
            binding.levelLayout.setVisibility(View.VISIBLE);
            binding.bandLayout.setVisibility(View.VISIBLE);
            binding.albumLayout.setVisibility(View.VISIBLE);
        } else if (appStatusType == 1) {
            binding.machineIconImageView.setImageResource(R.drawable.icon_rm_sidebar);
            binding.tvBindDevice.setText(R.string.ms_bind_rm_m);
            binding.tvRecordTitle.setText(R.string.ss_bind_rm_records);
            binding.rankLayout.setVisibility(View.GONE);
            binding.gPointLayout.setVisibility(View.GONE);
            binding.medalLayout.setVisibility(View.GONE);
            binding.levelLayout.setVisibility(View.GONE);
            binding.bandLayout.setVisibility(View.GONE);
            binding.albumLayout.setVisibility(View.GONE);
        } else if (appStatusType == 2) {
            binding.machineIconImageView.setImageResource(R.drawable.icon_el_sidebar);
            binding.tvBindDevice.setText(R.string.ms_bind_ec_m);
            binding.tvRecordTitle.setText(R.string.ss_bind_ec_records);
            binding.rankLayout.setVisibility(View.GONE);
            binding.gPointLayout.setVisibility(View.GONE);
            binding.medalLayout.setVisibility(View.GONE);
            binding.levelLayout.setVisibility(View.GONE);
            binding.bandLayout.setVisibility(View.GONE);
            binding.albumLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Skips binding while the fragment is not attached, so a late LiveData emission cannot reach a
     * detached view. data.total_statistic must be non-null.
     */
    public void bindUserStatistics(UserInfoPage data) {
        if (!this.isAdded()) {
            return;
        }
        binding.totalDayTextView.setText(String.valueOf(data.total_statistic.getDays()));
        // The total distance is divided by 1000 before one-decimal formatting, so 12345 becomes
        // 12.345 before it is formatted.
        binding.totalDistanceTextView.setText(NumberUtils.oneDecimalFormat.format((data.total_statistic.getDistance() / 1000d)));
        binding.totalCountTextView.setText(String.valueOf(data.total_statistic.getCount()));
        // These values are placed into format resources through the application context rather
        // than the fragment's resources.
        binding.weightTextView.setText(String.format(AppHolder.getContext().getString(R.string.new_year_tips4), NumberUtils.oneDecimalFormat.format(data.weight)));
        binding.medalTextView.setText(String.format(AppHolder.getContext().getString(R.string.medal_count), data.medals_count));
        binding.levelTextView.setText(String.format(AppHolder.getContext().getString(R.string.top_level), data.level));
        binding.gPointTextView.setText(String.valueOf(data.point));
        binding.nicknameTextView.setText(data.nickname);
        binding.userIdTextView.setText(String.format(AppHolder.getContext().getString(R.string.me_id_format), data.uuid));
        binding.rankTextView.setText(String.valueOf(data.ranking));
    }

    /**
     * When isRequestDataSuccess is false, the passed string is ignored.
     */
    public void bindLastRunDistance(SpannableString lastRunDistance, boolean isRequestDataSuccess) {
        if (!this.isAdded()) {
            return;
        }

        if (isRequestDataSuccess) {
            binding.recordDistanceTextView.setText(lastRunDistance, TextView.BufferType.SPANNABLE);
            binding.lastTrainingTextView.setVisibility(View.VISIBLE);
        } else {
            binding.recordDistanceTextView.setText("");
            // INVISIBLE keeps the label's space in the layout, so the surrounding views do not
            // shift when there is no record.
            binding.lastTrainingTextView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Starts from the host activity, so the fragment receives no result from this screen.
     */
    public void openLevelPage() {
        Intent intent = new Intent(activity, LevelActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Called at setup and after each user-info bus event, so a changed avatar is reloaded into the
     * same view.
     */
    public final void refreshAvatar() {
        ImageUtils.loadUserAvatar(binding.iconImageView);
    }

    public void updateSexIcon() {
        // Only SEX_MALE selects the male icon. Every other value, including unset, shows the female icon.
        if (UserInfoManager.getSex() == UserInfoManager.SEX_MALE) {
            binding.genderImageView.setImageResource(R.drawable.icon_male_fill);
        } else {
            binding.genderImageView.setImageResource(R.drawable.icon_female_fill);
        }
    }


    public final void openAvatarPage() {
        // The portrait path is the preview directory prefix joined directly with the user id.
        File portraitFile = new File(FileConstants.PREVIEW_PORTRAIT_PATH + UserInfoManager.getUserid());
        // A missing or empty portrait file opens the photo dialog instead of the viewer.
        if (portraitFile.exists() && portraitFile.length() > 0) {
            Bundle bundle = new Bundle();
            // The viewer receives the user id under KEY_USER_ID.
            bundle.putString("KEY_USER_ID", UserInfoManager.getUserid());
            Intent intent = new Intent(activity, OriginalIconActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            takePhotoDialog = new TakePhotoDialog(activity, new TakePhotoDialog.TakePhotoDialogInterface() {
                @Override
                public void onAlbumClick() {
                    // The dialog is dismissed before cropping or the camera starts. Both paths go
                    // through cameraUtils, which was created with the avatar view.
                    takePhotoDialog.dismiss();
                    cameraUtils.startCrop();
                }

                @Override
                public void onCameraClick() {
                    takePhotoDialog.dismiss();
                    cameraUtils.openCamera();
                }
            });
            takePhotoDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to cameraUtils whatever the request code, so cameraUtils alone
        // decides which results it handles.
        cameraUtils.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Status 0, 1 and 2 each set the card background and the three texts. Any other status leaves
     * the card unchanged. Statuses 0 and 2 use the same raw color ids, and status 1 uses named
     * color resources.
     */
    public final void bindVipStatus(int statue, int memberType, int endExpiration) {
        switch (statue) {
            case 0:
                binding.vipSettingLayout.setBackgroundColor(getResources().getColor(2131034545));
                bindVipSettingViews(
                        getString(R.string.vip_privileges),
                        2131034548,
                        getString(R.string.vip_setting_content_grey),
                        2131034548,
                        getString(R.string.go_immediately),
                        R.color.new_record_tag
                );
                break;
            case 1:
                binding.vipSettingLayout.setBackgroundColor(getResources().getColor(R.color.vip_time_background));
                // Within status 1, member type 10 shows the continuous-purchase text. Any other
                // type shows the expiry date via formatTimestampChineseDate.
                if (memberType == 10) {
                    bindVipSettingViews(
                            getString(R.string.vip_setting_equity),
                            R.color.vip_privileges_content,
                            getString(R.string.continuous_purchase),
                            R.color.vip_privileges_content,
                            getString(R.string.go_renew),
                            R.color.vip_time_background
                    );
                } else {
                    bindVipSettingViews(
                            String.format(getResources().getString(R.string.vip_privileges_expired), CalendarUtils.formatTimestampChineseDate(endExpiration)),
                            R.color.vip_privileges_content,
                            getString(R.string.have_rights),
                            R.color.vip_privileges_content,
                            getString(R.string.go_renew),
                            R.color.vip_time_background
                    );
                }
                break;
            case 2:
                binding.vipSettingLayout.setBackgroundColor(getResources().getColor(2131034545));
                bindVipSettingViews(
                        getString(R.string.go_vip_join),
                        2131034548,
                        String.format(getResources().getString(R.string.vip_privileges_expired), CalendarUtils.formatTimestampDate(endExpiration)),
                        2131034548,
                        getString(R.string.go_Understand),
                        R.color.new_record_tag
                );
                break;
        }
    }

    /**
     * Each color argument is a resource id resolved through getResources().getColor, not a color
     * value.
     */
    public final void bindVipSettingViews(String vipSettingTitleText, int vipSettingTitleColor, String vipSettingContentText, int vipSettingContentColor, String vipJoinText, int vipJoinTextColor) {
        binding.vipSettingEquity.setText(vipSettingTitleText);
        binding.vipSettingEquity.setTextColor(getResources().getColor(vipSettingTitleColor));
        binding.vipSettingContent.setText(vipSettingContentText);
        binding.vipSettingContent.setTextColor(getResources().getColor(vipSettingContentColor));
        binding.tvJoin.setText(vipJoinText);
        binding.tvJoin.setTextColor(getResources().getColor(vipJoinTextColor));
    }

    public SpannableString formatLastRunDistance(double runDistance) {
        // 最近一次跑步统计：跑步距离字符串大小不同
        String recordDistance = NumberUtils.halfUpFormat.format(runDistance / 1000D);
        // The unit follows the number after one space and keeps the default style. Only the number
        // part, recordDistance.length() characters, is styled below.
        SpannableString runDistanceString = new SpannableString(recordDistance + " " + MileUtils.getInstance().replaceKmUnit(AppHolder.getContext().getString(R.string.total_kilometer)));
        // The size is in dp because of the true flag. For example, if recordDistance is "2.50",
        // characters 0 to 3 are 15dp and the unit keeps its default size. INCLUSIVE_EXCLUSIVE lets
        // text inserted at the start take this size.
        runDistanceString.setSpan(new AbsoluteSizeSpan(15, true), 0, recordDistance.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Text inserted at either edge does not take the bold style.
        runDistanceString.setSpan(boldSpan, 0, recordDistance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return runDistanceString;
    }
}
