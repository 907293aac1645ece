/*
 * Contract for the recommendation result screen. The presenter exposes the user actions and
 * lifecycle calls. The view hands back its widgets, its host activity and the recommendation
 * source, so the presenter can draw the images, toggle the heart-rate panel and build requests.
 */
package com.eldevik.treadmill.presenter.recommend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.presenter.BasePresenter;

public interface RecommendFinishView {

    /**
     * Desc: 推荐课程结果界面的MVP架构
     */

    interface Presenter extends BasePresenter {

        /**
         * 接受推荐课程，结束推荐流程
         */
        void finishCourse();

        /**
         * 提示放弃当前课程（从课程列表选择了其他课程）
         */
        void showExitPrompt();

        /**
         * 提示重新开始当前课程
         */
        void showPromptDialog();

        /**
         * 选择该课程（二次推荐）
         */
        void onSecondRecommend();

        /**
         * Sets the view's heart-rate layout to VISIBLE.
         */
        void showHeartRateLayout();

        /**
         * Sets the heart-rate layout to GONE, which removes it from layout instead of only hiding
         * it.
         */
        void hideHeartRateLayout();

        /**
         * Cancels the image load and detaches the view. Call it last, because calls that use the
         * view fail after it.
         */
        void release();
    }

    /**
     * Desc: 推荐课程结果视图
     */

    interface View {

        /**
         * Called once from start with the non-null course.
         */
        void showCourseInfo(CourseContent courseContent);

        /**
         * 显示裁剪后的课程图片
         */
        void showClipBitmap(Bitmap clipBitmap);

        /**
         * 模糊背景
         */
        ImageView getBlurView();

        /**
         * Used as a Context for dialogs, strings and pixel sizes, and also to finish the screen.
         */
        Activity getHostActivity();

        /**
         * The presenter only toggles this layout's visibility.
         */
        RelativeLayout getHeartRateLayout();

        /**
         * 二次推荐的来源
         */
        int getRecommendSource();
    }
}
