/*
 * Runs the landing login screen inside LoginActivity, with a looping background video. The WeChat
 * login and "other login" buttons forward taps to the activity's LoginViewModel and LoginActivity.
 * Video setup runs before the listeners. A static background image covers the video until its
 * first frame renders, and playback stops when the view is destroyed. The locale picks which
 * third-party label is visible and which screen "other login" opens.
 */
package com.eldevik.treadmill.ui.login;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.FragmentLoginMainBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MainLoginFragment extends BaseDataBindingFragment<FragmentLoginMainBinding> {
    public LoginViewModel viewModel; // 用于读写 LoginActivity 的 ViewModel
    /**
     * Null when the host is not a LoginActivity, in which case the "other login" tap does nothing.
     */
    public LoginActivity loginActivity;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_login_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initVideo();
        setupListeners();
    }

    @Override
    public void onDestroyView() {
        // Stops the looping background video so playback does not continue after the fragment's
        // view is torn down.
        super.onDestroyView();
        // 停止视频播放
        binding.videoView.stopPlayback();
    }

    public void setupListeners() {
        if (activity instanceof LoginActivity) {
            loginActivity = (LoginActivity) activity;
            viewModel = ((LoginActivity) activity).getLoginViewModel();
        }

        // Only the label visibility depends on the language. The login button below calls
        // startWechatLogin in every locale.
        if (LanguageUtils.isChinese()) {
            binding.wechatTextView.setVisibility(View.VISIBLE);
            binding.facebookTextView.setVisibility(View.GONE);
        } else {
            binding.wechatTextView.setVisibility(View.GONE);
            binding.facebookTextView.setVisibility(View.VISIBLE);
        }

        // 微信登录，点击交给 LoginViewModel 处理
        RxView.clicks(binding.loginButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (viewModel != null) {
                            viewModel.startWechatLogin(activity);
                        }
                    }
                });

        // 其他登录方式
        RxView.clicks(binding.otherLoginTextView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Chinese locales go to phone login and all others to email login,
                        // matching the label choice above.
                        if (loginActivity != null) {
                            if (LanguageUtils.isChinese()) {
                                loginActivity.showPhoneLoginFragment(); // 展示手机号登录界面
                            } else {
                                loginActivity.showMailLoginFragment(); // 展示邮箱登录界面
                            }
                        }
                    }
                });
    }

    public final void initVideo() {
        try {
            // 构建视频路径
            String videoUri = "android.resource://" + getActivity().getPackageName() + "/" + R.raw.background_video;
            binding.videoView.setVideoURI(Uri.parse(videoUri));
            // start() is called before the prepared listener is attached. onVideoPrepared starts
            // the player again once it is ready and turns on looping, so the clip repeats for as
            // long as the screen is shown.
            binding.videoView.start(); // 开始播放

            // 设置视频播放准备监听器
            binding.videoView.setOnPreparedListener(this::onVideoPrepared);
        } catch (Exception e) {
            // Any failure while setting up the video is reported and swallowed. The static
            // background image then stays in place and the login buttons still work.
            CoreUtils.reportException(e);
        }
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        mediaPlayer.setLooping(true); // 设置视频循环播放

        // 视频播放信息监听器
        mediaPlayer.setOnInfoListener(this::onVideoInfo);
    }

    private boolean onVideoInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // The background image stays visible until the first video frame is drawn, so the screen
        // is never blank while the video loads.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            binding.backgroundImageView.setVisibility(View.GONE); // 隐藏背景图像
        }
        // Returning true marks every info event as handled, not only the rendering-start one.
        return true;
    }
}
