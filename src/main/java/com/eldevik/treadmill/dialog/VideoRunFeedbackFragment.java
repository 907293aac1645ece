/*
 * Lets the user pick one of three attitudes and submit it. Each of the three choice clicks stores
 * that attitude's state value in selectedAttitude, turns all three icons off, then turns the
 * chosen one on, so the last choice made is the one shown and sent. Commit passes the stored value
 * to the inherited callback. The views are bound by ButterKnife in onCreateView and released in
 * onDestroyView, so the listeners only work between those two calls.
 */
package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.feedback.LabFeedbackActivity;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.fragment.videoRun.BaseVideoFeedbackFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class VideoRunFeedbackFragment extends BaseVideoFeedbackFragment {

    public Unbinder unbinder;

    @BindView(R.id.love_layout)
    public LinearLayout loveLayout;

    @BindView(R.id.neutral_layout)
    public LinearLayout neutralLayout;

    @BindView(R.id.hate_layout)
    public LinearLayout hateLayout;

    @BindView(R.id.commit)
    public TextView commitView;

    @BindView(R.id.love_image_view)
    public ImageView loveImageView;

    @BindView(R.id.neutral_image_view)
    public ImageView neutralImageView;

    @BindView(R.id.hate_image_view)
    public ImageView hateImageView;

    /**
     * A value of -1 means no attitude has been chosen yet; a commit in that state shows a toast
     * and sends nothing.
     */
    public int selectedAttitude = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_run_feedback, container, false);
        // Binding must come before setupClickListeners, which reads the bound view fields. The
        // Unbinder is kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        setupClickListeners();
        return view;
    }

    public final void setupClickListeners() {
        // Within each one-second window only the first click is handled, and repeated taps in that
        // window are ignored.
        RxView.clicks(loveLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    selectedAttitude = LabFeedbackActivity.TYPE.ATTITUDE_LOVE.getState();
                    // Turning all icons off before turning one on keeps a single attitude shown as
                    // selected after any sequence of taps.
                    resetAttitudeImages();
                    loveImageView.setImageResource(R.drawable.love_btn_on);
                });

        RxView.clicks(neutralLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    selectedAttitude = LabFeedbackActivity.TYPE.ATTITUDE_NEUTRAL.getState();
                    resetAttitudeImages();
                    neutralImageView.setImageResource(R.drawable.normal_btn_on);
                });

        RxView.clicks(hateLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    selectedAttitude = LabFeedbackActivity.TYPE.ATTITUDE_HATE.getState();
                    resetAttitudeImages();
                    hateImageView.setImageResource(R.drawable.bad_btn_on);
                });

        RxView.clicks(commitView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Both conditions must hold. If the callback is missing or nothing has been
                    // chosen, the user sees the submit-failed toast instead.
                    if (callback != null && selectedAttitude != -1) {
                        callback.onFeedbackAction(selectedAttitude);
                    } else {
                        AppToast.showLongToast(getString(R.string.submit_failed));
                    }
                });
    }

    public final void resetAttitudeImages() {
        hateImageView.setImageResource(R.drawable.bad_btn_off);
        neutralImageView.setImageResource(R.drawable.normal_btn_off);
        loveImageView.setImageResource(R.drawable.love_btn_off);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields. A second call would throw, because the binding
        // keeps no target after the first.
        unbinder.unbind();
    }
}
