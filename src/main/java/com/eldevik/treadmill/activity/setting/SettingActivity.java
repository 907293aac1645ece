/*
 * Builds the settings screen for the signed-in user and sends each row to a child screen, a dialog
 * or a server call. initView creates the binding, the version-check and logout request objects and
 * the loading dialog, then wires the listeners and fills the views. onResume re-reads what child
 * screens can change: voice model, control labels, avatar and phone binding. Server responses fill
 * wechatBindStatus, phoneBindState and maskedPhone, and the click handlers read them later, so a
 * tap before a response arrives sees the initial values. Version check and logout go through
 * AppRequest with callbacks held in fields; WeChat and phone binding go through the Retrofit
 * client.
 */
package com.eldevik.treadmill.activity.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppFeatureManager;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.constant.JumpConstants;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.data.entity.setting.WeChatStatusBean;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.entity.userinfo.Menstruation;
import com.eldevik.treadmill.data.entity.userinfo.PhoneBindStateBean;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.version.VersionResponse;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxResultCompat;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.data.oldnet.checkupdate.RequestVersionApiNet;
import com.eldevik.treadmill.data.oldnet.login.gfit.LogoutGfitNet;
import com.eldevik.treadmill.data.oldnet.login.wechat.WeChatBindingManager;
import com.eldevik.treadmill.databinding.ActivitySettingBinding;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.eldevik.treadmill.dialog.UpdateDialog;
import com.eldevik.treadmill.utils.BitmapUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 系统设置界面
 */

public class SettingActivity extends BaseInformationActivity {

    /**
     * Assigned first in initView, and every other method reaches its views through it, so no
     * method here may run before initView.
     */
    public ActivitySettingBinding binding;

    /**
     * Copy of AppMachinePreference.getAppStatusType() taken in refreshMachineSettings; setupViews
     * reads the preference again rather than this field.
     */
    public int machineType;

    //网络请求
    public RequestVersionApiNet versionApi;
    /**
     * Both keep the callbacks built in initView for the life of the screen; the click handlers
     * only build a request from them and enqueue it, and the outcome comes back through those
     * callbacks.
     */
    public LogoutGfitNet logoutApi;

    /**
     * Value 1 is treated as bound by handleWechatClick and by the label in loadWechatBindStatus;
     * it starts at 0, so a tap before the status loads takes the bind path.
     */
    public int wechatBindStatus;
    /**
     * Stays -1 until loadPhoneBindState answers, then becomes 0 or 1; openPhoneBinding treats
     * every value except 1 as unbound, so -1 opens the bind flow.
     */
    public int phoneBindState = -1; // 初始状态下为 -1
    /**
     * Masked number from the last response that had a bound number; it stays null until one
     * arrives and is passed to the change-number screen.
     */
    public String maskedPhone;

    /**
     * Built once in initView and only shown or cancelled through showLoading and hideLoading.
     */
    public com.qmuiteam.qmui.widget.dialog.QMUITipDialog loadingDialog;

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        // 初始化数据绑定
        binding = DataBindingUtil.setContentView
                (this, R.layout.activity_setting);

        // 初始化网络请求
        versionApi = new RequestVersionApiNet(new RequestVersionApiNet.RequestVersionApiNetInterface() {
            @Override
            public void onVersionReceived(VersionResponse versionResponse) {
                try {
                    // Any exception while building the dialog is reported rather than thrown, so
                    // it does not escape the request callback.
                    showUpdateDialog(versionResponse);
                } catch (Exception e) {
                    CoreUtils.reportException(e);
                }
            }

            @Override
            public void onFailure(String warnInfo) {
                // 版本检查失败时不做特殊处理
            }
        });

        logoutApi = new LogoutGfitNet(new LogoutGfitNet.LogoutNetInterface() {
            // Success and error end the same way: the screen closes with RESULT_LOGOUT_SUCCESS, so
            // the caller sees a logout whether or not the server call succeeded.
            @Override
            public void onLogoutSuccess() {
                // The loading dialog was opened by onLogoutConfirm before the request, so it is
                // cancelled here before the screen closes.
                hideLoading();
                setResult(JumpConstants.RESULT_LOGOUT_SUCCESS);
                finish();
            }

            @Override
            public void onError(String warnInfo) {
                hideLoading();
                setResult(JumpConstants.RESULT_LOGOUT_SUCCESS);
                finish();
            }
        });

        // 初始化加载中对话框
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(getString(R.string.loading));
        // The dialog is only built here; onLogoutConfirm shows it, and only on the online path.
        loadingDialog = builder.create();

        // 设置监听器
        setupListeners();

        // 更新入口视图
        setupUpdateEntry();

        setupLoginPlatformIcon();

        // WeChat status is fetched once per creation, while the phone state is fetched again on
        // every onResume.
        loadWechatBindStatus();

        // Runs after the listeners and entries are set, and adds the title, back button and
        // developer row on top of them.
        setupViews();
    }

    public final void setupViews() {
        // 1. 标题栏配置
        binding.topBar.setTitle(getString(R.string.setting));
        binding.topBar.addLeftImageButton(R.drawable.fitnessgo_back_icon, R.id.topbar_left_button)
                .setOnClickListener(this::onBackClick);
        // 状态栏深浅色（深色模式）
        setStatusBarDarkMode(getWindow(), true);

        // 开发人员选项
        if (AppMachinePreference.getAppStatusType() == 1){
            // The developer row shows only for status type 1, the same value for which
            // refreshMachineSettings hides the voice and heart rows.
            binding.developOptionsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.developOptionsLayout.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume re-reads the stored settings each time the screen comes back to the front, so
        // changes made in child screens appear; this call also replaces the placeholder voice text
        // set in setupListeners.
        refreshVoiceModel();

        // 语音控制
        if (AppPreferenceManager.isVoiceControlOpen()) {
            binding.voiceControlText.setText(R.string.open);
        } else {
            binding.voiceControlText.setText(R.string.close);
        }
        // 心率控制
        if (AppFeatureManager.isHeartRateWhiteList()) {
            binding.heartControlText.setText(R.string.open);
        } else {
            binding.heartControlText.setText(R.string.close);
        }
        // refreshAvatar re-reads the stored sex as well, so the menstruation row follows its
        // current value.
        refreshAvatar();
        // The label and phoneBindState change only when the response arrives, so a number bound in
        // the binding screen appears shortly after returning.
        loadPhoneBindState();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void setupLoginPlatformIcon() {
        // Phone and mail logins show the account text instead of a platform name; an unknown
        // platform hits default and keeps whatever icon and label the layout set.
        switch (UserInfoManager.getLoginPlatForm()) {
            case "qq":
                binding.loginPlatformImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.qq_small));
                binding.loginContentTextView.setText(getString(R.string.qq));
                break;
            case "wechat":
                binding.loginPlatformImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.wechat_small));
                binding.loginContentTextView.setText(getString(R.string.wechat));
                break;
            case "weibo":
                binding.loginPlatformImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.weibo_small));
                binding.loginContentTextView.setText(getString(R.string.weibo));
                break;
            case "phone":
                binding.loginPlatformImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.phone_small));
                binding.loginContentTextView.setText(UserInfoManager.getAccount());
                break;
            case "mail":
                binding.loginPlatformImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.mail_small));
                binding.loginContentTextView.setText(UserInfoManager.getAccount());
                break;
            case "facebook":
                binding.loginPlatformImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.facebook_small));
                binding.loginContentTextView.setText(getString(R.string.facebook));
                break;
            case "instagram":
                binding.loginPlatformImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.instgram_small));
                binding.loginContentTextView.setText(getString(R.string.instgram));
                break;
            default:
                break;
        }
    }

    @Override
    public void handleItemType(int itemType) {

    }

    public final void setupUpdateEntry() {
        // setupListeners runs before this in initView, so this listener replaces the one set
        // there; both enqueue the same version request.
        binding.checkUpdateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRequest.addRequest(versionApi.createVersionRequest());
            }
        });

        // The label comes from a stored flag, not a fresh check; showUpdateDialog reads the same
        // flag to decide whether to show anything.
        boolean isNeedUpdate = AppPreferences.getBoolean("isAndroidUpdateNeeded", false);
        if (isNeedUpdate) {
            binding.tvUpdate.setText(R.string.third_new);
        } else {
            binding.tvUpdate.setText(getString(R.string.checkUpdate));
        }
    }

    public final void refreshAvatar() {
        // 刷新头像
        final String previewIconPath = FileConstants.PREVIEW_PORTRAIT_PATH +
                UserInfoManager.getUserid();
        // If no preview file exists for this user id, the image view keeps its current image; the
        // male or female default is used only when the file exists but decodes to null.
        if (new File(previewIconPath).exists()) {
            Bitmap bitmap = BitmapUtils.decodeFile(new File(previewIconPath));
            if (bitmap != null) {
                binding.circleImageView.setImageBitmap(bitmap);
            } else if (UserInfoManager.getSex() == UserInfoManager.SEX_MALE) {
                binding.circleImageView.setImageResource(R.drawable.man);
            } else {
                binding.circleImageView.setImageResource(R.drawable.woman);
            }
        }
        // Only SEX_FEMALE gets the menstruation row; every other value hides it.
        if (UserInfoManager.getSex() == UserInfoManager.SEX_FEMALE) {
            binding.treadmillLayoutMenstruation.setVisibility(View.VISIBLE);
            refreshMenstruationStatus();
        } else {
            binding.treadmillLayoutMenstruation.setVisibility(View.GONE);
        }
    }

    public final void refreshMenstruationStatus() {
        // A null record leaves the label as it was, and so does any status outside the five
        // handled cases, since the switch has no default.
        Menstruation menstruation = AppPreferenceManager.getMenstruation();
        if (menstruation != null) {
            switch (menstruation.getStatus()) {
                case Menstruation.RESPONSE_STATUS_NO_INFO:
                    // NO_INFO shows menopause above 45, e.g. at 46, and no menstruation at 45 or
                    // below.
                    if (UserInfoManager.getAge() > 45) {
                        binding.tvTypeMenstruation.setText(getString(R.string.menopause));
                    } else {
                        binding.tvTypeMenstruation.setText(getString(R.string.nomenstruation));
                    }

                    break;
                case Menstruation.RESPONSE_STATUS_NOT_COME:
                    binding.tvTypeMenstruation.setText(getString(R.string.pregnancy));
                    break;
                case Menstruation.RESPONSE_STATUS_IN_MENSTRUATION:
                    binding.tvTypeMenstruation.setText(getString(R.string.reproductive));
                    break;
                case Menstruation.RESPONSE_STATUS_PREGNANT:
                    binding.tvTypeMenstruation.setText(getString(R.string.normalperiod));
                    break;
                case Menstruation.RESPONSE_STATUS_NO_MENSTRUATION:
                    binding.tvTypeMenstruation.setText(getString(R.string.menopause));
                    break;
            }
        }
    }

    /**
     * Called once from initView; it applies the machine-type visibility before any listener is
     * attached.
     */
    public final void setupListeners() {

        // 刷新跑步机
        refreshMachineSettings();

        // 账号信息
        binding.accountLayout.setOnClickListener(this::openPersonalInfo);

        // 退出登录
        binding.logoutLayout.setOnClickListener(this::onLogoutClick);

        //关于
        binding.aboutLayout.setOnClickListener(this::openAbout);

        //语音控制
        binding.voiceControlLayout.setOnClickListener(this::openVoiceControl);

        //语音包
        binding.treadmillLayoutVoice.setOnClickListener(this::openVoiceDownload);

        // 开发人员选项
        binding.developOptionsLayout.setOnClickListener(this::openDebugSwitch);

        // 月经
        binding.treadmillLayoutMenstruation.setOnClickListener(this::onMenstruationItemClick);

        //解绑微信
        binding.treadmillLayoutBindingWeChat.setOnClickListener(this::onUnbindWechatClick);

        //绑定手机
        binding.treadmillLayoutBindingPhone.setOnClickListener(this::onBindPhoneClick);

        //检测更新
        binding.checkUpdateLayout.setOnClickListener(this::onCheckUpdateClick);

        // The binding rows are adjusted only for the Chinese locale; otherwise they keep the
        // layout's visibility. A WeChat login shows only phone binding, a phone login shows only
        // WeChat binding, and any other login shows both.
        if (LanguageUtils.isChinese()) {
            if ("wechat".equals(UserInfoManager.getLoginPlatForm())) {
                binding.treadmillLayoutBindingWeChat.setVisibility(View.GONE);
                binding.treadmillLayoutBindingPhone.setVisibility(View.VISIBLE);
            } else if ("phone".equals(UserInfoManager.getLoginPlatForm())) {
                binding.treadmillLayoutBindingWeChat.setVisibility(View.VISIBLE);
                binding.treadmillLayoutBindingPhone.setVisibility(View.GONE);
            } else {
                binding.treadmillLayoutBindingPhone.setVisibility(View.VISIBLE);
                binding.treadmillLayoutBindingWeChat.setVisibility(View.VISIBLE);
            }
        }

        // Placeholder text only; refreshVoiceModel in onResume replaces it with the name of the
        // stored model.
        binding.voiceText.setText(getString(R.string.setting_voice_model_custom));

        // The new-item dot follows a stored flag; onUpdateIconClick clears it, so the dot stays
        // hidden on later visits.
        boolean isShowIcon = AppPreferences.getPreferences()
                .getBoolean("KEY_UPDATE_ICON_IS_SHOW", false);
        if (isShowIcon) {
            binding.ivNews.setVisibility(View.VISIBLE);
        } else {
            binding.ivNews.setVisibility(View.INVISIBLE);
        }

        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap opens the voice download screen once.
        RxView.clicks(binding.ivNews).throttleFirst
                (1, TimeUnit.SECONDS)
                .subscribe(this::onUpdateIconClick);

        // 心率控制点击
        RxView.clicks(binding.heartControlLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onHeartControlClick);
    }

    private void openPersonalInfo(View v) {
        Intent personInintent = new Intent(this, PersonalInformationActivity.class);
        // The result comes back in onActivityResult, which refreshes the avatar only for the
        // select-picture request and result codes.
        startActivityForResult(personInintent, JumpConstants.ACT_REQUEST_SELECT_PICTURE);
    }

    private void onLogoutClick(View v) {
        showLogoutDialog();
    }

    private void openAbout(View v) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    private void openVoiceControl(View v) {
        startActivity(new Intent(this, VoiceControlSettingActivity.class));
    }

    private void openVoiceDownload(View v) {
        startActivity(new Intent(this, VoiceDownloadActivity.class));
    }

    private void openDebugSwitch(View v) {
        startActivity(new Intent(this, UserDebugSwitchActivity.class));
    }

    private void onMenstruationItemClick(View v) {
        handleMenstruationClick();
    }

    private void onUnbindWechatClick(View v) {
        handleWechatClick();
    }

    private void onBindPhoneClick(View v) {
        openPhoneBinding();
    }

    private void onCheckUpdateClick(View v) {
        AppRequest.addRequest(versionApi.createVersionRequest());
    }

    private void onUpdateIconClick(Void unused) {
        // Logs an analytics event before opening the voice download screen.
        MobclickAgent.onEvent(this, "umeng_1_4_2_23");
        startActivity(new Intent(this, VoiceDownloadActivity.class));
        // Hides the dot at once and clears the stored flag, so the next run of setupListeners
        // keeps it invisible.
        binding.ivNews.setVisibility(View.INVISIBLE);
        AppPreferences.getPreferences()
                .edit()
                .putBoolean("KEY_UPDATE_ICON_IS_SHOW", false)
                .apply();
    }

    private void onHeartControlClick(Void unused) {
        startActivity(new Intent(this, HeartControlActivity.class));
    }

    public final void refreshMachineSettings() {
        // The stored status type chooses the rows. 1 hides voice control, heart control and voice
        // pack. 2 shows only voice control, labelled voice_settings. Any other value shows all
        // three, with voice control labelled voice_model_setting.
        machineType = AppMachinePreference.getAppStatusType();
        switch (machineType) {
            case 1:
                binding.voiceControlLayout.setVisibility(View.GONE);
                binding.heartControlLayout.setVisibility(View.GONE);
                binding.treadmillLayoutVoice.setVisibility(View.GONE);
                break;
            case 2:
                binding.voiceControlLayout.setVisibility(View.VISIBLE);
                binding.tvVoiceControl.setText(R.string.voice_settings);
                binding.heartControlLayout.setVisibility(View.GONE);
                binding.treadmillLayoutVoice.setVisibility(View.GONE);
                break;
            default:
                binding.voiceControlLayout.setVisibility(View.VISIBLE);
                binding.tvVoiceControl.setText(R.string.voice_model_setting);
                binding.heartControlLayout.setVisibility(View.VISIBLE);
                binding.treadmillLayoutVoice.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void openPhoneBinding() {
        // Bound (1) opens the change-number flow with the masked number; 0 or the initial -1 opens
        // the bind flow with an empty string.
        if (phoneBindState == 1) {
            // 已绑定手机
            CoreUtils.launchBindingPhone(this, "change_phone_number", maskedPhone);
        } else {
            // 未绑定手机
            CoreUtils.launchBindingPhone(this, "setting_to_bind_phone", "");
        }
    }

    public final void showLogoutDialog() {
        View.OnClickListener listener = this::onLogoutConfirm;
        // The pop window is anchored to tvTypeMenstruation; the cancel action gets null, so
        // cancelling runs nothing beyond closing.
        DialogUtil.createConfirmPopWindow(binding.tvTypeMenstruation, this,
                getString(R.string.Logout), getString(R.string.LogoutAccount),
                getString(R.string.Ok), listener,
                getString(R.string.Cancel),null);
    }

    private void onLogoutConfirm(View v) {
        // The treadmill is disconnected before either branch, so the connection drops even when
        // the device is offline.
        TreadmillControlHolder.getInstance().disconnect();
        // When offline there is no server call and no loading dialog: the screen finishes at once
        // with the same result code the logout callbacks return.
        if (NetworkUtils.isConnected(this)) {
            showLoading();
            CookieRequest request = logoutApi.createLogoutRequest();
            AppRequest.addRequest(request);
        } else {
            // 直接退出登录
            setResult(JumpConstants.RESULT_LOGOUT_SUCCESS);
            finish();
        }
    }

    public final void handleWechatClick() {
        // Bound (1) asks for confirmation and then unbinds through onUntieWechatConfirm; any other
        // value starts the WeChat bind flow.
        if (wechatBindStatus == 1) {
            TwoBottomDialogFragment untiedWeChatDialogFragment =
                    TwoBottomDialogFragment.createDialog(getString(R.string.untied_wechat_account1)
                            , getString(R.string.untied_wechat_account2),
                            getString(R.string.ok), getString(R.string.Cancel)
                            , this::onUntieWechatConfirm, null);
            DialogUtil.showDialogFragment(untiedWeChatDialogFragment, this,
                    untiedWeChatDialogFragment.getClass().getName());
        } else {
            WeChatBindingManager.bindWeChat(SettingActivity.this, new IHttpCallback() {
                @Override
                public void onSuccess(String responseString) {
                    // A response of "0" offers to switch account, and confirming that opens the
                    // logout dialog; any other response reloads the status so the label and
                    // wechatBindStatus follow the server.
                    if (responseString.equals("0")) {
                        TwoBottomDialogFragment switchAccountDialogFragment =
                                TwoBottomDialogFragment.createDialog(getString(R.string.switch_account1)
                                        , getString(R.string.switch_account2),
                                        getString(R.string.Logout), getString(R.string.Cancel)
                                        , this::onSwitchAccountConfirm, null);
                        DialogUtil.showDialogFragment(switchAccountDialogFragment, SettingActivity.this,
                                switchAccountDialogFragment.getClass().getName());
                    } else {
                        loadWechatBindStatus();
                    }
                }

                // A method of the anonymous callback, so the this::onSwitchAccountConfirm
                // reference above points at the callback, not at the activity.
                private void onSwitchAccountConfirm(View v) {
                    showLogoutDialog();
                }

                @Override
                public void onFailure() {
                    // On failure only the label changes; wechatBindStatus keeps its previous
                    // value.
                    binding.bindingTypeTextView
                            .setText(R.string.untied_wechat_account);
                }
            });
        }
    }

    private void onUntieWechatConfirm(View v) {
        unbindWechat();
    }

    public final void unbindWechat() {
        RetrofitClient.getInstance().getApiService().unbindWeChat()
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // Only result code "000000" counts as success. It reloads the status so
                        // the label and wechatBindStatus flip; any other code, or an error, shows
                        // the failure toast and leaves the status as it was.
                        if ("000000".equals(baseResult.getResultCode())) {
                            // 刷新微信绑定状态
                            loadWechatBindStatus();
                            AppToast.showToastById((R.string.untying_wx_success));
                        } else {
                            AppToast.showToastById((R.string.untying_wx_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppToast.showToastById((R.string.untying_wx_fail));
                        CoreUtils.reportException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void loadWechatBindStatus() {
        RetrofitClient.getInstance().getApiService().getWeChatBindStatus()
                .compose(RxResultCompat.transformResult())
                .subscribe(new BaseResultCallBack<WeChatStatusBean>() {
                    @Override
                    public void handleResult(WeChatStatusBean value) {
                        // Stored for handleWechatClick. 1 shows the untie label; any other value
                        // shows the bind label.
                        wechatBindStatus = value.bind_status;
                        if (wechatBindStatus == 1) {
                            binding.bindingTypeTextView.setText(R.string.untied_wechat_account);
                        } else {
                            binding.bindingTypeTextView.setText(R.string.binding_wechat);
                        }
                    }
                });
    }

    public final void loadPhoneBindState() {
        RetrofitClient.getInstance().getApiService().getPhoneBindState()
                .compose(RxResultCompat.transformResult())
                .subscribe(new BaseResultCallBack<PhoneBindStateBean>() {
                    @Override
                    public void handleResult(PhoneBindStateBean value) {

                        // 提取绑定信息
                        String bindInfo = value.getBind();
                        // An empty bind string means unbound: the state becomes 0 and maskedPhone
                        // keeps its previous value.
                        if (CoreUtils.isTextEmpty(bindInfo)) {
                            // 如果手机号为空，显示未绑定状态
                            binding.bindingPhoneTypeTextView.setText(R.string.binding_wechat);
                            phoneBindState = 0; // 未绑定
                        } else {
                            // 如果手机号不为空，显示脱敏手机号
                            maskedPhone = bindInfo.replaceAll(
                                    "(\\d{3})\\d{4}(\\d{4})",
                                    "$1****$2"
                            );
                            binding.bindingPhoneTypeTextView.setText(maskedPhone);
                            phoneBindState = 1; // 已绑定
                        }
                    }
                });
    }

    public final void handleMenstruationClick() {
        Menstruation menstruation = AppPreferenceManager.getMenstruation();
        // With no stored record the tap does nothing.
        if (menstruation == null) return;
        int status = menstruation.getStatus();
        // NO_INFO asks whether to open plan recommendation; other statuses go to the menstruation
        // settings screen.
        if (status == Menstruation.RESPONSE_STATUS_NO_INFO) {
            showMenstruationDialog();
        } else {
            Intent personInintent = new Intent(this, MenstruationSettingActivity.class);
            startActivity(personInintent);

        }
    }

    private void onMenstruationConfirm(View v) {
        CoreUtils.launchRecommendPlan(this, true);
    }

    public final void showMenstruationDialog() {
        View.OnClickListener listener = this::onMenstruationConfirm;
        // Anchored to the menstruation row; cancel passes null, so only confirm runs code.
        DialogUtil.createConfirmPopWindow(binding.treadmillLayoutMenstruation, this,
                getString(R.string.menstruation_reminder), getString(R.string.no_plan_confirm),
                getString(R.string.yes), listener, getString(R.string.Cancel), null);
    }

    /**
     * 显示加载动画
     */
    private void showLoadingDialog() {
        loadingDialog.show();
    }

    // 显示加载弹窗
    public final void showLoading() {
        // Posting to the UI thread lets showLoading and hideLoading be called from request
        // callbacks whatever thread they run on.
        runOnUiThread(this::showLoadingDialog);
    }

    // 隐藏加载弹窗
    public final void hideLoading() {
        runOnUiThread(this::cancelLoadingDialog);
    }

    /**
     * 隐藏加载动画
     */
    private void cancelLoadingDialog() {
        // The isShowing check keeps hideLoading harmless when the dialog is not open.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }


    /**
     * 处理版本更新
     */
    public final void showUpdateDialog(VersionResponse response) {
        // The decision uses the stored flag, not the received response, so a response with the
        // flag false shows nothing; the language picks the Chinese or English change text.
        boolean isNeedUpdate = AppPreferences.getBoolean("isAndroidUpdateNeeded", false);
        if (isNeedUpdate) {
            String ucContent;
            if (LanguageUtils.isChinese()) {
                ucContent = response.android_version_content_cn;
            } else {
                ucContent = response.android_version_content_en;
            }
            UpdateDialog dialog = new UpdateDialog(this, R.style.update_dialog,
                    ucContent, this::openAppSettings);
            dialog.show();
        }
    }

    private void openAppSettings() {
        CoreUtils.openMarket(this, getPackageName(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be the select-picture ones; other results leave the
        // avatar to the refresh in onResume.
        if (requestCode == JumpConstants.ACT_REQUEST_SELECT_PICTURE
                && resultCode == JumpConstants.ACT_RESULT_SELECT_PICTURE) {
            // Re-reads the preview file and stored sex, so a new picture and the menstruation row
            // update without waiting for onResume.
            refreshAvatar();
        }
    }

    public final void refreshVoiceModel() {
        // Default 1002 has no case in getVoiceModelName, so an unset preference shows the custom
        // label, as does any value other than 1001, 1003, 1004 or 1005.
        int model = AppPreferences.getInt("voice_model_name2", 1002);
        binding.voiceText.setText(getVoiceModelName(model));
    }

    public final String getVoiceModelName(int model) {
        switch (model) {
            case 1001:
                return getString(R.string.setting_voice_model_realtime_guide_before);
            case 1003:
                return getString(R.string.setting_voice_model_workout_completed_report5);
            case 1004:
                return getString(R.string.setting_voice_model_realtime_report3);
            case 1005:
                return getString(R.string.setting_voice_model_default2);
            default:
                return getString(R.string.setting_voice_model_custom);
        }
    }

}
