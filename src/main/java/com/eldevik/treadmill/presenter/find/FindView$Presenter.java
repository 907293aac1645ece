package com.eldevik.treadmill.presenter.find;

import com.eldevik.treadmill.presenter.BasePresenter;

/**
 * Desc: 探索界面的MVP架构
 */

public interface FindView$Presenter extends BasePresenter {

    /**
     * 从服务器上加载数据
     */
    void loadData();
}
