/*
 * Base activity built on data binding: onCreate inflates the layout from getLayoutId into binding,
 * then calls initView, then applies a translucent light status bar. A loading dialog is built on
 * first use, reused by later showLoading and hideLoading calls, and dismissed on destroy.
 */
package com.eldevik.treadmill.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 基于DataBinding
 */

public abstract class BaseDataBindingActivity<V extends ViewDataBinding> extends AppCompatActivity {
    public V binding;
    public QMUITipDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding is set before initView, so subclasses can use it there.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView(savedInstanceState);
        initStatusBar();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化StatusBar
     */
    public final void initStatusBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        // The dialog is built once and kept, so repeated calls never stack dialogs.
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
        // Dismissing before super.onDestroy keeps a showing dialog from outliving the window it
        // was shown on.
        hideLoading();
        super.onDestroy();
    }
}
