/*
 * A pause dialog with a finish button and a resume button, plus a hint area that switches between
 * a "ready" state and a "not ready" state. Host code feeds state in through showHint, which may
 * run off the UI thread and posts its work to it. While the dialog is not ready, a one-second Rx
 * timer refreshes the network speed text. The ready flag decides whether a resume tap reaches the
 * callback or only shows a toast. The timer is disposed on either tap, on return to ready, and in
 * onDestroyView.
 */
package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.eldevik.treadmill.view.QMUILoadingView;
import com.jakewharton.rxbinding.view.RxView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 暂停对话框。
 */
public class PauseDialogFragment extends BaseDialogFragment {
    @BindView(R.id.finish_as_completion_image_view)
    public ImageView finishImageView;
    @BindView(R.id.resume_image_view)
    public ImageView resumeImageView;
    @BindView(R.id.id_pause_window_background)

    public RelativeLayout pauseWindowBackground;
    @BindView(R.id.loading)
    public QMUILoadingView loadingView;
    @BindView(R.id.network_state)
    public TextView networkHintText;
    @BindView(R.id.video_content_hint)
    public TextView videoHintText;
    @BindView(R.id.loading_layout)
    public LinearLayout hintLayout;

    public Unbinder unbinder;
    /**
     * Non-null only while a not-ready interval is running; disposeTimer resets it to null so a
     * later showHint can start a new one.
     */
    public Disposable timerSubscription;

    public PauseDialogCallback callback;

    /**
     * Starts true, is overwritten by showHint, and gates both the resume callback and the random
     * hint picked in onResume.
     */
    public boolean ready = true;

    /**
     * Resolved once, when the instance is constructed, through the application context, so the
     * texts follow the language in effect at that moment.
     */
    public String[] hintTexts = {
            AppHolder.getContext().getString(2131822268),
            AppHolder.getContext().getString(2131822269),
            AppHolder.getContext().getString(2131822270),
            AppHolder.getContext().getString(2131822271),
            AppHolder.getContext().getString(2131822272)};

    public Random random = new Random();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置窗口样式
        setStyle(STYLE_NORMAL, 2131886334);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAdded guards the bound views; the hint is only randomised in the ready state, so a
        // not-ready hint set by showHint is not overwritten on resume.
        if (isAdded() && LanguageUtils.isChinese() && ready) {
            // nextInt(length) returns 0 to length-1, which is 0..4 for the five entries, so the
            // index is always in range.
            int i = random.nextInt(hintTexts.length);
            videoHintText.setText(hintTexts[i]);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(2131493349, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        bindClicks(); // 绑定点击事件
        return view;
    }

    public final void bindClicks() {
        // throttleFirst lets the first click through and drops any further click within the next
        // second, so a double tap sends only one request.
        RxView.clicks(finishImageView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> onFinishClicked(aVoid));

        RxView.clicks(resumeImageView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> onResumeClicked(aVoid));
    }

    /**
     * Finish is forwarded whatever the ready state is; the timer is then stopped so it stops
     * updating the text.
     */
    private void onFinishClicked(Void aVoid) {
        if (callback != null) {
            callback.onFinishRequested();
        }
        disposeTimer();
    }

    private void onResumeClicked(Void aVoid) {
        // Resume reaches the callback only when one is set and the dialog is ready; otherwise a
        // toast is shown. The timer is disposed in both cases.
        if (callback != null && ready) {
            callback.onResumeRequested();
        } else {
            AppToast.showShortToast(AppHolder.getInstance().getResources().getString(2131820909));
        }
        disposeTimer();
    }

    public void setCallback(PauseDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * May be called from any thread; the isAdded and activity checks skip the call when there is
     * no usable activity to post to.
     */
    public void showHint(final String curHint, final boolean ready) {
        if (isAdded() && !CoreUtils.isActivityUnusable(getActivity())) {
            getActivity().runOnUiThread(() -> {
                /**
                 * 设置网络状态以及开始继续状态图片.
                 */
                this.ready = ready;
                // Ready: show the fixed ready text, hide the loading view and network text, set
                // the ready resume image, and stop polling.
                if (ready) {
                    videoHintText.setText(getResources().getText(2131820908));
                    loadingView.setVisibility(View.INVISIBLE);
                    resumeImageView.setImageResource(2131165283);
                    disposeTimer();
                    networkHintText.setVisibility(View.GONE);
                } else {
                    // Visibility is only changed when it differs, so repeated not-ready calls
                    // leave the views as they are.
                    if (loadingView.getVisibility() == View.INVISIBLE) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    if (networkHintText.getVisibility() == View.GONE) {
                        networkHintText.setVisibility(View.VISIBLE);
                    }
                    videoHintText.setText(curHint);
                    // The null check keeps a single timer alive; repeated not-ready calls only
                    // replace the hint text instead of stacking intervals.
                    if (timerSubscription == null) {
                        // interval(0, 1, SECONDS) emits at once and then every second, so the
                        // speed text fills without waiting a full second.
                        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                                .compose(RxSchedulerHelper.<Long>ioToMainThread()).subscribe(this::refreshNetworkHint);
                    }
                    resumeImageView.setImageResource(2131165284);
                }
            });
        }
    }

    private void refreshNetworkHint(Long aLong) throws Exception {
        // Ticks that arrive after the fragment is detached are skipped.
        if (isAdded()) {
            networkHintText.setText(NetworkUtils.getNetSpeed());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is disposed before unbind clears the view fields, so no tick runs against a
        // torn-down view.
        disposeTimer();
        unbinder.unbind();
    }

    /**
     * Calling it repeatedly does nothing extra; nulling the field is what lets showHint start a
     * fresh timer later.
     */
    public final void disposeTimer() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }

    /**
     * Implemented by the host and registered through setCallback; both taps check for null before
     * calling it.
     */
    public interface PauseDialogCallback {
        void onResumeRequested();

        void onFinishRequested();
    }
}
