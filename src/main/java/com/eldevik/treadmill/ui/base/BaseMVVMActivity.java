/*
 * Base activity for MVVM screens: onCreate asks the subclass for its ViewModel, inflates the
 * data-binding layout, calls initView and applies a translucent light status bar. It shares the
 * lazily built loading dialog pattern of the other bases. exitApp implements press-twice-to-exit
 * with a static flag that a Timer thread resets after two seconds.
 */
package com.eldevik.treadmill.ui.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppToast;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>
 * 基于MVVM
 */

public abstract class BaseMVVMActivity<V extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {

    public V binding;
    public VM viewModel;
    public QMUITipDialog loadingDialog;

    /**
     * Static, so one flag is shared by every instance of every subclass; volatile because the
     * Timer thread writes it while the main thread reads it.
     */
    public static volatile boolean isExiting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout, whose nav host attaches fragments that borrow it, and so
        // before initView, which can use both binding and viewModel.
        viewModel = createViewModel();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView(savedInstanceState);
        initStatusBar();
    }

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化StatusBar
     */
    public final void initStatusBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * ViewModelProvider scoped to the given activity returns the same instance for the same class
     * while that activity's store lives, including across configuration changes.
     */
    public VM provideViewModel(AppCompatActivity activity, Class<VM> modelClass) {
        return new ViewModelProvider(activity).get(modelClass);
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            builder.setTipWord(getString(R.string.loading));
            loadingDialog = builder.create();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the window.
        hideLoading();
        super.onDestroy();
    }

    /**
     * 退出App
     */
    public void exitApp() {
        // The first call sets the flag, shows a toast and schedules a reset; a second call within
        // 2000 ms sends the user home. E.g. presses at 0 s and 1.5 s go home, while a press at 2.5
        // s only shows the toast again.
        if (isExiting == false) {
            isExiting = true; //准备退出
            AppToast.showToastById(R.string.exit_msg);
            //2秒后重置退出状态
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() { //定时器
                @Override
                public void run() {
                    isExiting = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            // ACTION_MAIN with CATEGORY_HOME opens the home screen, moving the app to the
            // background without finishing this activity.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }
}
