/*
 * Contract between the lab screen and its presenter. The presenter adds nothing to BasePresenter,
 * and the view adds one callback that receives the parsed lab projects.
 */
package com.eldevik.treadmill.presenter.lab;

import com.eldevik.treadmill.data.entity.lab.LabInfo;
import com.eldevik.treadmill.presenter.BasePresenter;
import com.eldevik.treadmill.presenter.BaseView;

public interface LabView {

    /**
     * Desc: 实验室界面的MVP架构
     */

    interface Presenter extends BasePresenter {
    }

    /**
     * Desc: 实验室界面视图
     */

    interface View extends BaseView<LabView.Presenter> {

        /**
         * 显示实验室项目
         *
         * @param labInfo 当前版本的实验室项目
         */
        void showLabInfo(LabInfo labInfo);
    }
}
