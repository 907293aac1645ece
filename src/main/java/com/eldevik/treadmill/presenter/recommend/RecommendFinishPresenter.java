/*
 * Drives the screen that shows a recommended course. start shows the course and loads its picture.
 * Both confirm dialogs lead to a second-recommendation request. An accepted course, or a
 * successful request, posts CurrentCourseDataEvent and finishes the host activity. The view and
 * the Picasso target stay in fields until release, which cancels the image load and drops the
 * view. Several methods use view without a null check, so they must be called only between
 * construction and release.
 */
package com.eldevik.treadmill.presenter.recommend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.constant.CurrentCourseDataEvent;
import com.eldevik.treadmill.data.entity.course.courseListDetail.CourseContent;
import com.eldevik.treadmill.data.oldnet.recommend.SecondRecommendNet;
import com.eldevik.treadmill.dialog.MaterialDialog;
import com.eldevik.treadmill.utils.BitmapFilletUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.eldevik.treadmill.view.blur.Blurry;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Desc: 推荐课程结果界面的Presenter
 */

public class RecommendFinishPresenter implements RecommendFinishView.Presenter {

    public RecommendFinishView.View view;
    public CourseContent courseContent;
    /**
     * Picasso keeps only a weak reference to a Target, so the presenter holds it until release.
     */
    public Target imageTarget;

    public RecommendFinishPresenter(RecommendFinishView.View view, CourseContent courseContent) {
        this.view = view;
        this.courseContent = courseContent;
    }

    @Override
    public void start() {
        // loadCourseImage relies on this check, because it reads courseContent without one.
        if (courseContent == null) {
            return;
        }
        view.showCourseInfo(courseContent);
        loadCourseImage();
    }

    /**
     * 下载课程图片：圆角图显示在卡片上，模糊图作为背景
     */
    public final void loadCourseImage() {
        if (TextUtils.isEmpty(courseContent.getImageUrl())) {
            return;
        }
        imageTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The image can arrive after release or after the host activity has finished, so
                // both are checked before anything is drawn.
                if (view == null || CoreUtils.isActivityUnusable(view.getHostActivity())) {
                    return;
                }
                Activity activity = view.getHostActivity();
                // The card picture keeps the bitmap's own size with 6 dp corners, for example 18
                // px at a density of 3. Background color 0 leaves the corners transparent. The
                // full bitmap is also blurred into the background view.
                int roundPx = ScreenUtils.dp2px(activity, 6);
                view.showClipBitmap(BitmapFilletUtils.createRoundedBitmap(0, bitmap, roundPx,
                        bitmap.getWidth(), bitmap.getHeight()));
                Blurry.compose(activity).load(bitmap).into(view.getBlurView(), true);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        ImageUtils.loadUrlTarget(courseContent.getImageUrl(), imageTarget);
    }

    @Override
    public void finishCourse() {
        // 刷新首页的当前课程
        RxBus.getInstance().post(new CurrentCourseDataEvent());
        // The event is posted even when the view is gone, so the home screen still reloads its
        // current course.
        if (view != null) {
            view.getHostActivity().finish();
        }
    }

    @Override
    public void showExitPrompt() {
        showConfirmDialog(view.getHostActivity().getString(R.string.give_up_course));
    }

    @Override
    public void showPromptDialog() {
        showConfirmDialog(view.getHostActivity().getString(R.string.start_a_new_course));
    }

    /**
     * Both prompts share this dialog and differ only in their text. Confirming either one always
     * starts the second recommendation.
     */
    public final void showConfirmDialog(String text) {
        MaterialDialog dialog = new MaterialDialog(view.getHostActivity(), text,
                new MaterialDialog.MaterialDialogInterface() {
                    @Override
                    public void onConfirm() {
                        onSecondRecommend();
                    }
                });
        dialog.show();
    }

    @Override
    public void onSecondRecommend() {
        if (courseContent == null) {
            return;
        }
        SecondRecommendNet net = new SecondRecommendNet(new SecondRecommendNet.SecondRecommendInterface() {
            @Override
            public void onSuccess() {
                // Success finishes the course only while the host activity is usable. Failure
                // shows the retry toast whatever state the screen is in.
                if (view != null && !CoreUtils.isActivityUnusable(view.getHostActivity())) {
                    finishCourse();
                }
            }

            @Override
            public void onFailure() {
                AppToast.showToastById(R.string.error_try_again);
            }
        }, courseContent);
        // The recommendation source is read from the view when the request is built, so the view
        // must still be attached here.
        AppRequest.addRequest(net.buildRequest(view.getRecommendSource()));
    }

    @Override
    public void showHeartRateLayout() {
        view.getHeartRateLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHeartRateLayout() {
        view.getHeartRateLayout().setVisibility(View.GONE);
    }

    @Override
    public void release() {
        // Cancelling the request stops Picasso from delivering a bitmap later, and clearing the
        // field then lets the target be collected.
        if (imageTarget != null) {
            Picasso.get().cancelRequest(imageTarget);
            imageTarget = null;
        }
        view = null;
    }
}
