/*
 * Lazy-loading fragment for pagers driven by setUserVisibleHint: onActivityCreated and
 * setUserVisibleHint each update one flag and call lazyLoad. loadData then runs only when the view
 * exists and the page is visible, once, unless a caller forces a reload.
 */
package com.eldevik.treadmill.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 基于setUserVisibleHint的懒加载Fragment：
 * 视图创建完成且对用户可见时才加载数据
 */
public abstract class BasePageFragment extends Fragment {

    public boolean isVisibleToUser;

    public boolean isViewCreated;//View是否已创建

    public boolean isDataLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 该方法中View已创建
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    /**
     * 是否可以加载数据
     * 可以加载数据的条件：
     * 1. 视图已经初始化；
     * 2. 视图对用户可见；
     */
    public boolean lazyLoad() {
        // Never forces, so once data is loaded, later visibility changes do nothing. E.g. a
        // visible hint before the view exists returns false, and onActivityCreated then loads.
        return loadDataIfNeeded(false);
    }

    /**
     * isViewCreated等于false时总是返回false
     */
    public boolean loadDataIfNeeded(boolean forceUpdate) {
        //未加载过或强制刷新时才加载
        if (isViewCreated && isVisibleToUser && (!isDataLoaded || forceUpdate)) {
            // isDataLoaded is set only after loadData returns, so if loadData throws, the flag
            // stays false and the next call tries again.
            loadData();
            isDataLoaded = true;
            return true;
        }
        return false;
    }

    /**
     * 当视图初始化并且对用户可见的时候去真正的加载数据
     */
    public abstract void loadData();
}
