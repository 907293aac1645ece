/*
 * Contract shared by the finished and the ongoing run-together lists. Both
 * RunTogetherFinishPresenter and RunTogetherRunningPresenter call showData and
 * showLoadMoreFinished. Only the first calls appendData, and only the second calls showPositions.
 * Each presenter calls the view only while its view field is non-null, and release clears that
 * field.
 */
package com.eldevik.treadmill.presenter.lab;

import com.eldevik.treadmill.data.entity.lab.BaseRunTogetherData;
import com.eldevik.treadmill.fragment.lab.RunTogetherUtils;
import com.eldevik.treadmill.presenter.BasePresenter;

import java.util.List;

public interface RunTogetherView {

    /**
     * Desc: 一起跑列表（进行中/已结束）的MVP架构
     */

    interface Presenter extends BasePresenter {

        /**
         * 重新加载第一页
         */
        void refresh();

        /**
         * 加载下一页
         */
        void loadMore();

        /**
         * 界面销毁时停止加载
         */
        void release();
    }

    /**
     * Desc: 一起跑列表视图
     */

    interface View {

        /**
         * 显示列表（替换原有数据）
         */
        void showData(List<BaseRunTogetherData> info);

        /**
         * 在列表后追加数据
         */
        void appendData(List<BaseRunTogetherData> info);

        /**
         * 显示跑道上的跑者位置
         */
        void showPositions(List<RunTogetherUtils.Position> positions);

        /**
         * 加载结束
         *
         * @param refreshing 是否仍在加载
         */
        void showLoadMoreFinished(boolean refreshing);
    }
}
