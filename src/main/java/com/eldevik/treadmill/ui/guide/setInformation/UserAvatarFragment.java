/*
 * Avatar step and last page of the setup flow. onCreateView binds the views, creates a CameraUtils
 * that fills the round image and reports icon upload results, builds a loading dialog, wires the
 * back arrow and hides the next arrow. The camera and album buttons start CameraUtils capture or
 * crop, and a successful icon upload swaps them for the start button. The start button uploads the
 * user info through AppRequest; on success, completeSetup asks the host to finish the guide. Each
 * time the page is shown, a preview file for the current user id is loaded into the image.
 */
package com.eldevik.treadmill.ui.guide.setInformation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.oss.OssUploadSync;
import com.eldevik.treadmill.data.oldnet.userinfo.UploadUserInfoNet;
import com.eldevik.treadmill.ui.guide.SetInformationActivity;
import com.eldevik.treadmill.utils.CameraUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 用户头像选择界面
 */
public class UserAvatarFragment extends BaseSetInformationFragment {


    @BindView(R.id.avatar_image)
    public CircleImageView imageView;
    @BindView(R.id.album_btn)
    public Button albumButton;
    @BindView(R.id.camera_btn)
    public Button cameraButton;
    @BindView(R.id.title_text)
    public TextView titleTextView;
    @BindView(R.id.start_btn)
    public Button startUseButton;

    public Unbinder unbinder;
    /**
     * onActivityResult below forwards every result to this instance, so camera and album results
     * come back through it.
     */
    public CameraUtils cameraUtils;

    public QMUITipDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View userAvatarView = inflater.inflate(R.layout.a_fragment_user_avatar
                , container, false);
        unbinder = ButterKnife.bind(this, userAvatarView);
        // Each callback posts its work through runOnUiThread, so the view changes run on the main
        // thread.
        cameraUtils = new CameraUtils(getActivity(), new OssUploadSync.OssUploadInterface() {
            @Override
            public void onIconAsyncUploadSuccess() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may be detached by the time the Runnable runs, and
                            // getString throws IllegalStateException on a detached fragment.
                            if (!isAdded()) {
                                return;
                            }
                            titleTextView.setText(getString(R.string.setting_info_icon_tip));
                            // A successful icon upload puts the page in its final state: tip
                            // title, start button shown, camera and album buttons hidden.
                            startUseButton.setVisibility(View.VISIBLE);
                            cameraButton.setVisibility(View.GONE);
                            albumButton.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onIconAsyncUploadFailure() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppToast.showToastById(R.string.setting_info_upload_icon_failure);
                        }
                    });
                }
            }
        }, imageView);

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(getString(R.string.uploading_avatar));
        // Created once per view; uploadAvatar shows it and onUploadResult dismisses it.
        loadingDialog = builder.create();

        super.bindBackButton(userAvatarView);
        super.bindNextButton(userAvatarView);
        // bindNextButton must run first because hiding needs the bound button; the page is
        // finished through the start button instead.
        super.hideNextButton();
        setupButtons();

        return userAvatarView;
    }

    /**
     * 设置照片以及相册的相关按钮。
     */
    public final void setupButtons() {
        // The camera button gets a listener only when the camera is not disabled; otherwise it is
        // hidden.
        titleTextView.setText(getString(R.string.personal_info_icon));
        if (!CoreUtils.isCameraDisabled(getActivity())) {
            RxView.clicks(cameraButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    cameraUtils.openCamera();
                }
            });
        } else {
            cameraButton.setVisibility(View.GONE);
        }
        // The album and start buttons are always wired and, like the camera button, pass at most
        // one click per second.
        RxView.clicks(albumButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                cameraUtils.startCrop();
            }
        });
        RxView.clicks(startUseButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadAvatar();
            }
        });
    }

    public final void uploadAvatar() {
        // The dialog stays up until onUploadResult runs from either callback.
        loadingDialog.show();
        AppRequest.addRequest(
                new UploadUserInfoNet(new UploadUserInfoNet.UploadAccount() {
                    @Override
                    public void onSuccess() {
                        onUploadResult(true);
                    }

                    @Override
                    public void onFailure() {
                        onUploadResult(false);
                    }
                }).buildRequest(true)
        );
    }



    /**
     * Synchronized on the fragment, so a success and a failure callback cannot run this at the
     * same time. After a failure the toast shows and the start button stays, so the user can try
     * again.
     */
    public final synchronized void onUploadResult(boolean isUploadSuccess) {
        loadingDialog.dismiss();
        if (isUploadSuccess) {
            completeSetup();
        } else {
            AppToast.showToastById(R.string.setUp_failed);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every request code, result code and intent unchanged to CameraUtils.
        cameraUtils.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty; the next arrow is hidden, so the base next listener never calls this.
     */
    @Override
    public void saveSelection() {

    }

    /**
     * 显示时加载头像预览。
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isAdded()) {
            // The path is PREVIEW_PORTRAIT_PATH with the user id appended, so each user id has its
            // own preview file.
            File file = new File(FileConstants.PREVIEW_PORTRAIT_PATH + UserInfoManager.getUserid());
            loadAvatarPreview(file);
            showStartUseIfAvatarReady(file);
        }
    }

    public final void completeSetup() {
        // With any other host type, the guide is not finished and no cast is attempted.
        if (getActivity() != null && getActivity() instanceof SetInformationActivity) {
            ((SetInformationActivity) getActivity()).finishGuide();
        }
    }

    public final void showStartUseIfAvatarReady(File avatarFile) {
        // Only a third-party login with a non-empty preview file skips straight to the start
        // state; other users reach it only after an icon upload succeeds.
        if (UserInfoManager.isThirdPartyLogin() && CoreUtils.isNonEmptyFile(avatarFile)) {
            startUseButton.setVisibility(View.VISIBLE);
            cameraButton.setVisibility(View.GONE);
            albumButton.setVisibility(View.GONE);
            titleTextView.setText(getString(R.string.setting_info_icon_tip));
            // This changes the image of the next arrow, which stays hidden.
            super.setNextButtonImage();
        }
    }

    public final void loadAvatarPreview(File file) {
        // A missing or empty file falls back to the default head_big image.
        if (!CoreUtils.isNonEmptyFile(file)) {
            imageView.setImageResource(R.mipmap.head_big);
        } else {
            Uri uri = Uri.fromFile(file);
            imageView.setImageURI(uri);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
