/*
 * Acts as the entry gate: it checks runtime permissions on each resume, then starts the deferred
 * services and asks MainViewModel to resolve the login state. The login-state LiveData then sends
 * the user to login, to information setup, or into the home flow. The home flow compares the
 * stored first-login flag and version code, runs the matching asynchronous data initialisation,
 * then launches the homepage and finishes. The permissionDenied and permanentlyDenied flags are
 * shared by requestPermissions and the permission dialog's click handler.
 */
package com.eldevik.treadmill.ui.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppInit;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.process.init.DataInitiator;
import com.eldevik.treadmill.databinding.ActivityMainBinding;
import com.eldevik.treadmill.dialog.SingleBottomDialogFragment;
import com.eldevik.treadmill.ui.base.BaseMVVMActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.VersionUtils;
import com.eldevik.treadmill.utils.app.PermissionUtil;
import com.eldevik.treadmill.viewmodels.MainViewModel;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainActivity extends BaseMVVMActivity<ActivityMainBinding, MainViewModel> {
    /**
     * Becomes true when a denied permission may not be asked for again. Nothing in this class
     * resets it, so once set, every later tap on the permission dialog opens app settings.
     */
    public boolean permanentlyDenied = false;
    /**
     * Collects denials across one request round, is read in onComplete, and is reset after each
     * round.
     */
    public boolean permissionDenied = false;
    public SingleBottomDialogFragment permissionDialog;
    public Disposable permissionDisposable;

    @Override
    public MainViewModel createViewModel() {
        return provideViewModel(this,MainViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 观察登录状态变化
        observeLoginState();

        // 已被带到前台时直接结束
        Intent intent = getIntent();
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * 观察登录状态 LiveData
     */
    public final void observeLoginState() {
        viewModel.getLoginState().observe(this, loginState -> {
            // 隐藏 loading
            hideLoading();

            // 根据登录状态进行页面跳转
            switch (loginState) {
                case TO_LOGIN:
                    // 跳转到登录页
                    navigateToLogin();
                    break;
                case TO_SETINFO:
                    // 跳转到设置信息页
                    CoreUtils.launchSetInformation(this);
                    break;
                case TO_HOME:
                    // 跳转到主页
                    navigateToHome(false);
                    break;
                case TO_HOME_WITH_BEGIN_GUILD:
                    // 跳转到主页（带引导）
                    navigateToHome(true);
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only API level 23 and above check runtime permissions. Lower levels go straight to service
        // init. This runs on every resume, so returning from the settings screen re-checks
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtil.hasPermissions(this, PermissionUtil.PERMISSIONS)) {
                showPermissionDialog();
            } else {
                // 权限已经准备完毕，继续进行软件所需要的基础权限初始化
                initAppServices();
            }

        } else {
            initAppServices();
        }
    }

    /**
     * 导航到登录页面
     */
    public final void navigateToLogin() {
        // 延迟500ms跳转
        new Handler().postDelayed(() -> {
            goToLoginScreen();
        }, 500);
    }

    private void goToLoginScreen() {
        CoreUtils.launchLogin(this);
        // Passing zero for both animations removes the transition animation when moving to the
        // login screen.
        overridePendingTransition(0, 0);
    }

    /**
     * 导航到主页
     * @param beginGuild 是否需要显示引导
     */
    public final void navigateToHome(boolean beginGuild) {
        // 检查App状态
        viewModel.checkAppStatus();

        //进入首页

        new Handler().postDelayed(() -> {
            dispatchToInit(beginGuild);
        }, 500);

        // 检查余额
        if (AppMachinePreference.getAppStatusType() == 0) {
            // The balance is checked only when the app status type is 0, which is the same
            // condition used elsewhere to gate treadmill-only behaviour.
            viewModel.checkBalance();
        }
    }


    private void dispatchToInit(boolean beginGuild) {
        checkFirstLoginAndVersion(beginGuild);
    }

    public final void checkFirstLoginAndVersion(final boolean beginGuild) {
        boolean firstLogin = AppPreferences.getBoolean("is_first_login", true);
        // If no version code is stored, 10000 is used as the baseline for the upgrade comparison
        // below.
        int localVersionCode = AppPreferences.getInt("saved_version_code", 10000);
        int nowVersionCode = VersionUtils.getVersionCode(this);

        // 保存版本到SharedPreference
        if (firstLogin || nowVersionCode <= localVersionCode) {
            // An upgrade (current code above the stored one on a later launch) is not saved here.
            // initDataOnUpgrade saves it only on success, so a failed upgrade init runs again next
            // launch. For example, stored 12 and current 13 skips this write.
            AppPreferences.putInt2("saved_version_code", nowVersionCode);
        }

        if (firstLogin) {
            // 第一次登陆
            initDataOnFirstLogin(beginGuild);
        } else {
            // App已经被覆盖升级
            if (nowVersionCode > localVersionCode) {
                initDataOnUpgrade();
            } else {
                // App正常启动
                CoreUtils.launchHomepage(this);
                finish();
            }
        }
    }

    public final void initDataOnFirstLogin(final boolean beginGuild) {
        // The first-login flag is cleared only in onSuccess. Because onFailure does nothing, a
        // failed init leaves this activity open and the first-login path runs again on the next
        // launch.
        DataInitiator.initAsync(this, new DataInitiator.InitDataInterface() {
            @Override
            public void onSuccess() {
                AppPreferences.putBoolean2("is_first_login", false);
                // The beginner guide opens only when guidance was requested and the status type is
                // 0; otherwise the homepage opens directly.
                if (beginGuild && AppMachinePreference.getAppStatusType() == 0) {
                    CoreUtils.launchBeginnerGuide(MainActivity.this);
                } else {
                    CoreUtils.launchHomepage(MainActivity.this);
                }
                finish();
            }

            @Override
            public void onFailure() {
                // No-op
            }
        });
    }

    public final void initDataOnUpgrade() {
        DataInitiator.initAsyncAlt(this, new DataInitiator.InitDataInterface() {
            @Override
            public void onSuccess() {
                // The new version code is stored only after the upgrade data is ready, which
                // completes the deferred write from checkFirstLoginAndVersion.
                AppPreferences.putInt2("saved_version_code", VersionUtils.getVersionCode(MainActivity.this));
                CoreUtils.launchHomepage(MainActivity.this);
                finish();
            }

            @Override
            public void onFailure() {
                // No-op
            }
        });
    }

    public final void requestPermissions() {
        PermissionUtil.requestPermissions(this, PermissionUtil.PERMISSIONS).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription handle is kept so that onError and onComplete can dispose it
                // once the round ends.
                permissionDisposable = d;
            }

            @Override
            public void onNext(Permission permission) {
                // 判断授权是否通过
                if (!permission.granted) {
                    // 用户拒绝授权
                    permissionDenied = true;
                    // A denial with no rationale to show is treated as permanent, which switches
                    // the dialog's button to open app settings.
                    if (!permission.shouldShowRequestPermissionRationale) {
                        // 用户永久拒绝权限
                        permanentlyDenied = true;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (permissionDisposable != null) {
                    permissionDisposable.dispose();
                }
            }

            @Override
            public void onComplete() {
                // The result is decided only after every permission has reported. Any denial shows
                // the dialog again; full approval dismisses it and continues startup.
                if (permissionDenied) {
                    showPermissionDialog();
                } else {
                    // 权限已经准备完毕，继续进行软件所需要的基础权限初始化
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                    initAppServices();
                }
                permissionDenied = false;
                if (permissionDisposable != null) {
                    permissionDisposable.dispose();
                }
            }
        });
    }

    /**
     * 初始化App服务
     */
    public final void initAppServices() {
        // 基础权限获取完毕
        showLoading();

        // The deferred services start only after the permission check has passed, or straight away
        // on API levels below 23.
        AppInit.initDeferredServices();

        // 根据登录状态跳转
        viewModel.navigateByLoginState();
    }

    public final void showPermissionDialog() {
        // The dialog is created once and reused on every resume that still lacks permissions, so
        // its click handler always sees the current flags.
        if (permissionDialog == null) {
            permissionDialog = SingleBottomDialogFragment.createWithGravity(
                    getString(R.string.permission_application),
                    getString(R.string.allow_permission),
                    getString(R.string.common_agree),
                    Gravity.START,
                    view -> onPermissionDialogClick(view)
            );
        }
        DialogUtil.showDialogFragment(permissionDialog, this, permissionDialog.getClass().getName());
    }

    private void onPermissionDialogClick(View v) {
        // After a permanent denial the system prompt would not appear again, so the user is sent
        // to app settings; otherwise a new request round starts.
        if (permanentlyDenied) {
            CoreUtils.openAppSettings(this);
        } else {
            requestPermissions();
        }
    }
}
