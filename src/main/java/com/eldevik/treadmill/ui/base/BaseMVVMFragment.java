/*
 * Fragment base for MVVM screens: onAttach keeps the host activity and creates the ViewModel, and
 * onCreateView inflates the data-binding layout and calls initView. It also has a loading dialog
 * shown on the host activity and a lookup of the NavController that hosts this fragment.
 */
package com.eldevik.treadmill.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.eldevik.treadmill.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 基于MVVM
 */

public abstract class BaseMVVMFragment<V extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    public V binding;
    public VM viewModel;

    public FragmentActivity activity;
    public QMUITipDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (FragmentActivity) context;
        // Created in onAttach, which comes before onCreateView, so viewModel is ready when
        // initView runs.
        viewModel = createViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        initView(savedInstanceState);
        return binding.getRoot();
    }

    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract VM createViewModel();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Scoped to the given fragment, so the same class asked for through the same fragment yields
     * one shared instance.
     */
    public VM provideViewModel(Fragment fragment, Class<VM> modelClass) {
        return new ViewModelProvider(fragment).get(modelClass);
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        if (loadingDialog == null) {
            // Uses the activity kept in onAttach and getString, so the fragment must be attached
            // before calling this.
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(activity);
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
        // Safe to call when no dialog was ever built or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取Navigation
     */
    public NavController getNavController() {
        // Walks up to the nearest NavHostFragment containing this fragment; the navigation library
        // throws IllegalStateException when there is none.
        return NavHostFragment.findNavController(this);
    }
}
