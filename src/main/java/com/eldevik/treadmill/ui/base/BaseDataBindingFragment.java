/*
 * Fragment base on data binding: onAttach keeps the host activity, and onCreateView inflates the
 * layout from getLayoutId into binding, then calls initView. It returns the binding root as the
 * fragment's view.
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

/**
 * 基于DataBinding
 */

public abstract class BaseDataBindingFragment<V extends ViewDataBinding> extends Fragment {

    public V binding;

    public FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other context throws
        // ClassCastException.
        activity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attach false, since the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        initView(savedInstanceState);
        return binding.getRoot();
    }

    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    public abstract void initView(Bundle savedInstanceState);
}
