/*
 * Hosts the three-tab home screen and reacts to events that arrive while it is open. onCreate
 * builds the ViewModels and NFC helper, then sets up the pager, starts the LiveData observers and
 * RxBus subscriptions, and prepares BLE control. LiveData results from HomePageViewModel and
 * HomeViewModel decide which dialogs appear: advertisement, bind phone, account upgrade, update
 * and robot. Results and intents returning to the activity are routed through the fragments cached
 * in the fragments array. Rx subscriptions live in rxObservers until onDestroy, and the EventBus
 * registration lasts only from onStart to onStop.
 */
package com.eldevik.treadmill.ui.home;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.AppPushManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppUserPreference;
import com.eldevik.treadmill.ble.statistics.TreadmillBleStatisticsManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ctble.common.BleControlManager;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.constant.CurrentCourseDataEvent;
import com.eldevik.treadmill.data.constant.JumpConstants;
import com.eldevik.treadmill.data.constant.RefreshHomePageDataEvent;
import com.eldevik.treadmill.data.constant.UserInfoChangeDataEvent;
import com.eldevik.treadmill.data.constant.VipChangeDataEvent;
import com.eldevik.treadmill.data.entity.advertisement.Advertisement;
import com.eldevik.treadmill.data.entity.event.ReceivePushMessageDataEvent;
import com.eldevik.treadmill.data.entity.event.TreadmillStartEvent;
import com.eldevik.treadmill.data.entity.push.PushAction;
import com.eldevik.treadmill.data.entity.userinfo.LastRecord;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoPage;
import com.eldevik.treadmill.data.netRetrofit.ApiDisposableObserver;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.data.oldnet.userinfo.UploadUserInfoNet;
import com.eldevik.treadmill.dialog.AccountUpgradeDialog;
import com.eldevik.treadmill.dialog.AdvertiseDialogFragment;
import com.eldevik.treadmill.dialog.RobotSingleBottomDialogFragment;
import com.eldevik.treadmill.dialog.SingleBottomDialogFragment;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.eldevik.treadmill.dialog.UpdateDialog;
import com.eldevik.treadmill.harmony.HarmonyUtils;
import com.eldevik.treadmill.harmony.HiHealthService;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.ui.find.FindFragment;
import com.eldevik.treadmill.ui.startHome.StartFragment;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.NFCUtils;
import com.eldevik.treadmill.utils.TabLayoutMediator;
import com.eldevik.treadmill.utils.app.PermissionUtil;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.eldevik.treadmill.viewmodels.home.HomePageViewModel;
import com.eldevik.treadmill.viewmodels.home.HomeViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.soundcloud.android.crop.Crop;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;

public class HomepageActivity extends BuglyBaseActivity {
    public static final String TAG = HomepageActivity.class.getSimpleName();

    // ViewModels
    public HomePageViewModel homePageViewModel;
    /**
     * Both ViewModels are scoped to this activity through ViewModelProvider, so they survive
     * configuration changes while the activity is alive.
     */
    public HomeViewModel homeViewModel;

    // Utils & Managers
    public NFCUtils nfcUtils;

    // UI Components
    public TwoBottomDialogFragment locationDialog;
    /**
     * Built once on first need and reused by showRobotDialog; robotDialogShown stops it being
     * shown a second time during this activity's life.
     */
    public RobotSingleBottomDialogFragment robotDialog;
    public boolean robotDialogShown = false;

    // Tab Configuration
    public Integer[] tabIcons = {R.drawable.tab_start, R.drawable.tab_find, R.drawable.tab_my};
    /**
     * Resolved through the application context when the field is initialised, so the titles use
     * the locale in effect when the activity was created; the order must match tabIcons and the
     * positions in createFragment.
     */
    public String[] tabTitles = {AppHolder.getContext().getString(R.string.start),
            AppHolder.getContext().getString(R.string.find),
            AppHolder.getContext().getString(R.string.mine)};

    /**
     * Maps each pager position to the fragment built for it. onActivityResult and
     * handleSettingResult read it to forward results, and it only holds a position after the
     * adapter has created that page.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Collects every RxBus subscriber passed through track, so that onDestroy can end them all
     * with one dispose call.
     */
    private final CompositeDisposable rxObservers = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);

        // Initialize ViewModels
        homePageViewModel = new ViewModelProvider(this).get(HomePageViewModel.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // Initialize components
        nfcUtils = new NFCUtils();
        // The NFC helper is created before onResume runs, because onResume calls enableForeground
        // on it.
        nfcUtils.init(this);

        // The order matters: the pager must exist before the observers run, because observer
        // callbacks may show dialogs and results are routed to the cached fragments.
        initViewPager();
        observeViewModels();
        registerRxBusEvents();
        startHiHealthService();

        initBleControl();
    }

    // ==================== Initialization Methods ====================

    public final void startHiHealthService() {
        // The service is started only when HarmonyUtils reports a matching OS; on any other system
        // this method does nothing.
        if (HarmonyUtils.isHarmonyOs()) {
            Intent intent = new Intent(this, HiHealthService.class);
            startService(intent);
        }
    }

    public final void initViewPager() {
        // Configure status bar
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        RelativeLayout relativeLayout = findViewById(R.id.con_home_tab);
        // With the status bar translucent, the content is drawn underneath it. Padding the tab
        // container by the status bar height keeps the tabs below the bar.
        relativeLayout.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
                ViewPager2 mViewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tab);
        // Set adapter to view pager
        mViewPager.setUserInputEnabled(false);
        // With three pages, a limit of 3 covers every other page, so each tab stays loaded after
        // it has been created.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Pages are looked up in the cache first, so a repeat call for a position returns
                // the same instance, and onActivityResult forwards to the fragment that is
                // actually shown.
                Fragment fragment = fragments.get(position);
                if (fragment == null) {
                    switch (position) {
                        case 0:
                            fragment = new StartFragment();
                            break;
                        case 1:
                            fragment = new FindFragment();
                            break;
                        case 2:
                            fragment = new SettingSummaryFragment();
                            break;
                    }
                    fragments.put(position, fragment);
                }
                return fragment;
            }

            @Override
            public int getItemCount() {
                // The page count follows tabTitles, so adding a tab means extending tabTitles,
                // tabIcons and the switch above together.
                return tabTitles.length;
            }
        });

        // 绑定 ViewPager2 和 TabLayout
        new TabLayoutMediator(tabLayout, mViewPager, (tab, position) -> {
            setupTab(tab,position);
        }).attach();

    }

    /**
     * Configures a tab with custom view
     * @param tab The TabLayout.Tab to configure
     * @param position The position of the tab
     */
    private void setupTab(TabLayout.Tab tab, int position) {
        // Inflate custom tab view
        View tabView = View.inflate(this, R.layout.item_home, null);

        // Initialize tab components
        TextView textView = tabView.findViewById(R.id.tab_title);
        // The tab's text and icon come from the same index, so tabTitles and tabIcons must be the
        // same length and in the same order.
        ImageView imageView = tabView.findViewById(R.id.tabweightImageview);

        // Set tab content
        textView.setText(tabTitles[position]);
        imageView.setImageResource(tabIcons[position]);

        // Apply custom view to tab
        tab.setCustomView(tabView);
    }

    // ==================== ViewModel Observation ====================

    public final void observeViewModels() {
        // Observe advertisement
        homePageViewModel.getAdvertisement().observe(this, this::showAdvertisement);

        // Observe bind phone status
        homePageViewModel.getBindPhoneState().observe(this, this::handleBindState);

        // Observe upgrade account
        homePageViewModel.getUpgradeAccount().observe(this, this::showUpgradeAccountDialog);

        // Check version with delay
        if (homePageViewModel.hasNewVersion()) {
            // The update dialog is scheduled only when the ViewModel already reports a new
            // version. The content it shows is read from preferences when the delay ends.
            scheduleVersionCheck();
        }

        // Initialize user info
        homePageViewModel.initUserInfo();

        // Observe user info page
        homeViewModel.getUserInfoPage().observe(this, this::handleLastRecord);

        // Observe home data
        homeViewModel.getHomeData().observe(this, homeData -> {
            if (homeData != null) {
                // Only a member value of exactly 1 marks the user as VIP; any other value clears
                // the flag, so the stored flag follows each new home-data result.
                if (homeData.person.userinfo.member == 1) {
                    AppUserPreference.setVip(true);
                }else {
                    AppUserPreference.setVip(false);
                }
            }
        });

        // Request initial data
        requestHomeData();
    }

    private void handleBindState(Boolean aBoolean) {
        // A false value means no phone is bound, so the bind prompt opens; a true value does
        // nothing.
        if (!aBoolean) {
            showBindPhoneDialog();
        }
    }

    private void handleLastRecord(UserInfoPage userInfoPage) {
        LastRecord lastRecord = userInfoPage.last_record;
        if (lastRecord != null) {
            long timestamp = lastRecord.getTimestamp();
            // The timestamp is narrowed to int before the day count. For example, a last record 16
            // days ago gives 16 > 15 and opens the robot dialog, while 15 days does not.
            int timeBetweenDay = CalendarUtils.getDaysSince((int) timestamp);
            if (timeBetweenDay > 15) {
                showRobotDialog();
            }
        }
    }

    public final void requestHomeData() {
        homePageViewModel.requestAdvertisement();
        homePageViewModel.requestBindPhoneState();
        homePageViewModel.requestAccountUpgrade();
        // The home-data load is driven by the stored app status type, the same value that gates
        // the BLE and robot-dialog logic.
        homeViewModel.loadHomeData(AppMachinePreference.getAppStatusType());
    }

    // ==================== RxBus Event Registration ====================

    public final void registerRxBusEvents() {
        // Current course data event
        RxBus.getInstance().observeType(CurrentCourseDataEvent.class)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(track(new ApiDisposableObserver<CurrentCourseDataEvent>() {
                    @Override
                    public void onResult(CurrentCourseDataEvent currentCourseDataEvent) {
                        // Course changes and the explicit refresh event below both reload the home
                        // data for the current status type.
                        homeViewModel.refreshHomeData(AppMachinePreference.getAppStatusType());
                    }
                }));

        // User info change event
        RxBus.getInstance().observeType(UserInfoChangeDataEvent.class)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(track(new ApiDisposableObserver<UserInfoChangeDataEvent>() {
                    @Override
                    public void onResult(UserInfoChangeDataEvent userInfoChangeDataEvent) {
                        // User-info changes and VIP changes both reload user info; a reload can
                        // refresh the VIP flag through the home-data observer.
                        homeViewModel.refreshUserInfo();
                    }
                }));

        // VIP change event
        RxBus.getInstance().observeType(VipChangeDataEvent.class)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(track(new ApiDisposableObserver<VipChangeDataEvent>() {
                    @Override
                    public void onResult(VipChangeDataEvent vipChangeDataEvent) {
                        homeViewModel.refreshUserInfo();
                    }
                }));

        // Refresh home page event
        RxBus.getInstance().observeType(RefreshHomePageDataEvent.class)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(track(new ApiDisposableObserver<RefreshHomePageDataEvent>() {
                    @Override
                    public void onResult(RefreshHomePageDataEvent refreshHomePageDataEvent) {
                        homeViewModel.refreshHomeData(AppMachinePreference.getAppStatusType());
                    }
                }));
    }

    /**
     * Wraps a subscriber so that it is registered in rxObservers before subscribe returns it. Any
     * subscription that skips this call would outlive the activity.
     */
    private <T extends ApiDisposableObserver<?>> T track(T observer) {
        rxObservers.add(observer);
        return observer;
    }

    // ==================== Lifecycle Methods ====================

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets handlePushIntent in the next onResume read push extras
        // from this new intent.
        setIntent(intent);

        // NFC handling
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            try {
                String nfcResult = NFCUtils.getNdefText(intent);
                // Only text that contains the expected marker, read while the connected model is
                // HW, is treated as carrying a lock key.
                if (nfcResult.contains("huawei") &&
                        TreadmillControlHolder.getInstance().getTreadmillModel() == BleConstants.TREAD_MILL_MODEL.HW) {
                    int index = nfcResult.indexOf("&k");
                    // The key is the six characters that begin three positions after the "&k"
                    // marker. For example, a marker at index 10 gives substring(13, 19).
                    String lockKey = nfcResult.substring(index + 3, index + 9);
                    if (TreadmillControlHolder.getInstance().getConnectedDevice() != null) {
                        // The key is stored under the MAC of the connected device, so a tag read
                        // while nothing is connected is ignored.
                        AppPreferenceManager.setHwLockKey(TreadmillControlHolder.getInstance().getConnectedDevice().getMac(), lockKey);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus delivery to onEventMainThread is active only between onStart and onStop,
        // matching the unregister call in onStop.
        EventBus.getDefault().register(this);
        // This runs on every start, so Bluetooth state and location are checked again each time
        // the screen comes back.
        checkBluetoothAndPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        checkUserSex();
        // This runs after setIntent in onNewIntent, so a push that arrives while the activity
        // already exists is handled on the following resume.
        handlePushIntent();
        // NFC foreground dispatch is enabled here and disabled in onPause, so tags are delivered
        // to this activity only while it is resumed.
        nfcUtils.enableForeground(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        nfcUtils.disableForeground(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Every tracked RxBus subscription ends here, before super, so no event handler can run
        // against an activity that is being destroyed.
        rxObservers.dispose();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The bind-device and personal-information requests are handled here. The camera, crop and
        // pick requests go to the settings tab, and any other code goes to the start tab at
        // position 0.
        switch (requestCode) {
            case JumpConstants.ACT_REQUEST_CODE_BIND_DEVICE:
                // Handle treadmill refresh
                handleTreadmillResult(resultCode);
                break;

            case JumpConstants.ACT_REQUEST_CODE_PERSONAL_INFORMATION:
                // Handle user info change
                handleUserInfoResult(resultCode);
                break;

            case JumpConstants.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:
            case Crop.REQUEST_CROP:
            case Crop.REQUEST_PICK:
                // Delegate to settings fragment
                handleSettingResult(requestCode, resultCode, data);
                break;

            default:
                if (fragments.get(0) != null) {
                    fragments.get(0).onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    // ==================== Helper Methods ====================

    public final void initBleControl() {
        // A status type of 0 uploads the pending statistics session, selects BLE plan 2 and
        // reconnects the previous treadmill; any other value only selects plan 1.
        if (AppMachinePreference.getAppStatusType() == 0) {
            TreadmillBleStatisticsManager.getInstance().uploadSession();
            BleControlManager.getInstance().setBlePlan(2);
            TreadmillControlHolder.getInstance().connectPrevious();
        }else {
            BleControlManager.getInstance().setBlePlan(1);
        }
    }

    public final void showBindPhoneDialog() {
        TwoBottomDialogFragment bindPhoneDialog = TwoBottomDialogFragment.createDialog(
                getString(R.string.dialog_skill_hint),
                getString(R.string.corp_info_unwrapped),
                getString(R.string.email_not_now),
                getString(R.string.common_remove),
                view -> onBindPhoneClick(view),
                null
        );
        // A new dialog instance is created on each call, tagged with its class name.
        DialogUtil.showDialogFragment(bindPhoneDialog, this, bindPhoneDialog.getClass().getSimpleName());
    }

    private void onBindPhoneClick(View v) {
        CoreUtils.launchBindingPhone(this, "setting_to_bind_phone", "");
    }

    public final void handlePushIntent() {
        Bundle bundle = getIntent().getExtras();
        // If there are no extras or no KEY_PUSH_DATA entry, jsonStr stays null and the empty-text
        // check skips parsing.
        String jsonStr = null;
        if (bundle != null) {
            jsonStr = bundle.getString("KEY_PUSH_DATA");
        }
        if (!CoreUtils.isTextEmpty(jsonStr)) {
            try {
                Gson gson = new Gson();
                PushAction pushAction = gson.fromJson(jsonStr, PushAction.class);
                AppPushManager.dispatchPushAction(this, pushAction);
            } catch (Exception e) {
                // Malformed JSON or a failed dispatch is reported rather than thrown, so a bad
                // push cannot crash the resume.
                CoreUtils.reportException(e);
            }
        }
        // The intent is always replaced with an empty one, so the same push is not dispatched
        // again on the next resume.
        setIntent(new Intent());
    }

    /**
     * EventBus invokes this by its method name on the main thread. The activity check skips
     * dispatch when the screen can no longer show anything.
     */
    public void onEventMainThread(ReceivePushMessageDataEvent event) {
        if (!CoreUtils.isActivityUnusable(this)) {
            AppPushManager.dispatchPushAction(this, event.getPushAction());
        }
    }

    public void handleUserInfoResult(int resultCode) {
        // RESULT_LOGOUT_SUCCESS logs the user out and closes the home screen. Any other result
        // re-uploads user info.
        if (resultCode == JumpConstants.RESULT_LOGOUT_SUCCESS) {
            finishAndExit();
        } else {
            // A null argument with buildRequest(false) is queued through AppRequest, so the upload
            // runs outside this method.
            AppRequest.addRequest(new UploadUserInfoNet(null).buildRequest(false));
        }
    }

    public final void handleTreadmillResult(int resultCode) {
        // Only RESULT_OK is acted on. A live connection is reported as the connect step, and
        // otherwise a TreadmillStartEvent asks listeners to show the bind dialog.
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (TreadmillControlHolder.getInstance().isConnected()) {
                TreadmillBleStatisticsManager.getInstance().reportOperationStep("connect",0);
            } else {
                EventBus.getDefault().post(new TreadmillStartEvent(TreadmillStartEvent.Event.ShowBindDialog));
            }
        }
    }

    public final void handleSettingResult(int requestCode, int resultCode, Intent data) {
        // instanceof is also false when position 2 has never been created, so results that arrive
        // before the settings tab was opened are dropped.
        if (fragments.get(2) instanceof SettingSummaryFragment) {
            fragments.get(2).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here and never reaches the default handling that would
            // close the activity.
            onExitPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void checkBluetoothAndPermission() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Three cases: adapter present but off asks the user to enable it; no adapter is reported
        // as an error note; adapter on reports an open status of 1.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            CoreUtils.requestBluetoothEnable(this);
        } else if (bluetoothAdapter == null) {
            TreadmillBleStatisticsManager.getInstance().reportOperationNote("open ble error","");
        }else {
            TreadmillBleStatisticsManager.getInstance().reportOpenStatus(1);
        }

        // The location check runs regardless of the Bluetooth outcome, and the dialog text ties
        // location to Bluetooth use.
        if (!PermissionUtil.isLocationEnabled(this)) {
            showLocationDialog();
        }
    }

    public final void finishAndExit() {
        // The logout runs before finish so the user is signed out while this activity still exists
        // as the context.
        CoreUtils.logoutUser(this);
        finish();
    }

    // ==================== Dialog Methods ====================

    public void showUpgradeAccountDialog(boolean upgradeAccount) {
        // The upgrade dialog is skipped when the flag is false or the activity is finishing or
        // destroyed, which guards against results that arrive late.
        if (upgradeAccount && !isFinishing() && !isDestroyed()) {
            AccountUpgradeDialog dialog = new AccountUpgradeDialog();
            DialogUtil.showDialogFragment(dialog, this, AccountUpgradeDialog.class.getName());
        }
    }

    private void showUpdateDialogFromPrefs() {
        String newVersionContent = AppPreferences.getString("new_version_content", "");
        showUpdateDialog(newVersionContent);
    }

    /**
     * Schedules version update check with delay
     */
    public void scheduleVersionCheck() {
        // The Handler is bound to the calling thread's looper, the main thread here, and the
        // runnable fires about two seconds after the observers are set up.
        new Handler().postDelayed(this::showUpdateDialogFromPrefs, 2000);
    }
    public void showAdvertisement(Advertisement advertisement) {
        // When no id is stored, 1000 is used. An advertisement is shown only if its id differs
        // from the stored one, so an id equal to the stored value is never shown.
        int advertisementId = AppPreferences.getInt("KEY_ADVERTISEMENT", 1000);
        if (null != advertisement && (advertisementId != advertisement.getId())) {
            Bundle extras = new Bundle();
            extras.putParcelable("ADVERTISEMENT", advertisement);

            AdvertiseDialogFragment advertiseDialogFragment = new AdvertiseDialogFragment();
            advertiseDialogFragment.setArguments(extras);
            DialogUtil.showDialogFragment(advertiseDialogFragment, this, AdvertiseDialogFragment.class.getName());
        }
    }

    public final void showUpdateDialog(final String appUpdateInformation) {
        // No update dialog is built once the activity is finishing. Its confirm action opens the
        // market page for this package.
        if (!isFinishing()) {
            UpdateDialog updateDialog = new UpdateDialog(this, R.style.MyDialog, appUpdateInformation,
                    () -> openPackageSettings());
            updateDialog.show();
        }
    }

    private void openPackageSettings() {
        CoreUtils.openMarket(this, getPackageName(), "");
    }

    public final void showRobotDialog() {
        // The flag is set before the status-type check. A first call made while the type is not 0
        // therefore still blocks later attempts for this activity instance.
        if (!robotDialogShown) {
            robotDialogShown = true;
            if (AppMachinePreference.getAppStatusType() == 0) {
                if (null == robotDialog) {
                    robotDialog = RobotSingleBottomDialogFragment.newInstance(
                            getString(R.string.line_no_connect),
                            getString(R.string.connect_machine_later),
                            getString(R.string.bind_to_connect));
                }
                DialogUtil.showDialogFragment(robotDialog, this, robotDialog.getTag());
            }
        }
    }

    public final void showLocationDialog() {
        // The dialog is created once and reused. Because onStart calls this method each time, the
        // showing check stops a second copy from stacking.
        if (locationDialog == null) {
            locationDialog = TwoBottomDialogFragment.createOkDialog(
                    getString(R.string.dialog_skill_hint),
                    "系统检测到定位功能未开启，为保证蓝牙功能，需打开定位！",
                    getString(R.string.dialog_okbtn),
                    getString(R.string.common_remove),
                    view -> onLocationDialogClick(view)
            );
        }
        if (!DialogUtil.isFragmentDialogShowing(locationDialog)) {
            DialogUtil.showDialogFragment(locationDialog, this, locationDialog.getClass().getSimpleName());
        }
    }

    private void onLocationDialogClick(View v) {
        CoreUtils.requestLocationSettings(this);
    }

    // ==================== User Sex Check ====================

    public final void checkUserSex() {
        // A sex of SEX_UNKNOW prompts the user to fill in their information, and this check repeats
        // on every resume.
        if (UserInfoManager.getSex() == UserInfoManager.SEX_UNKNOW) showUploadErrorDialog();
    }

    public final void showUploadErrorDialog() {
        if (!isFinishing()) {
            SingleBottomDialogFragment singleBottomDialogFragment = SingleBottomDialogFragment.create(
                    getString(R.string.dialog_skill_hint),
                    getString(R.string.toast_upload_information),
                    getString(R.string.dialog_okbtn),
                    view -> onUploadErrorClick(view)
            );
            // The activity's TAG is used as the fragment tag, so one instance can be found for
            // each resume that triggers it.
            DialogUtil.showDialogFragment(singleBottomDialogFragment, this, TAG);
        }
    }

    private void onUploadErrorClick(View v) {
        CoreUtils.launchSetInformation(this);
    }
}
