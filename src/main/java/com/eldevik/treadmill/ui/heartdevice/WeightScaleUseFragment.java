/*
 * Drives a weight-fat scale session: it registers one callback with the shared
 * WeightScaleControlHolder, switches the status area as the scale connects or fails, and shows and
 * uploads each reading it receives. The scale is started from initView, disconnected on every
 * pause and started again on the following resume, with a flag linking onPause to onResume. The
 * current user's avatar and nickname are shown beside the result.
 */
package com.eldevik.treadmill.ui.heartdevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.ble.extarDevice.WeightScaleControlHolder;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.entity.weight.WeightItem;
import com.eldevik.treadmill.data.oldnet.weight.UploadWeightNet;
import com.eldevik.treadmill.databinding.FragmentWeightScaleUseBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.utils.ImageUtils;

public class WeightScaleUseFragment extends BaseDataBindingFragment<FragmentWeightScaleUseBinding> {

    /**
     * Kept in a field so the same callback object is passed on every start; its methods write
     * straight into binding, so they assume the view binding still exists when the scale reports.
     */
    public WeightScaleControlHolder.WeightScaleInfoCallBack weightScaleCallback = new WeightScaleControlHolder.WeightScaleInfoCallBack() {
        @Override
        public void onWeightReceived(WeightItem weightItem) {
                // Each reading replaces the previous weight and body-fat text and is then queued
                // for upload; the upload callbacks leave the screen unchanged whether the upload
                // succeeds or fails.
                binding.weightValueText.setText(String.valueOf(weightItem.getWeight()));
                binding.bodyFatValueText.setText(String.valueOf(weightItem.getBfp()))        ;

                UploadWeightNet request = new UploadWeightNet(new UploadWeightNet.UploadWeightInterface() {
                    @Override
                    public void onSuccess(WeightItem value) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
                // buildRequest receives the same WeightItem that was just displayed, so the
                // uploaded values match what the user sees.
                AppRequest.addRequest(request.buildRequest(weightItem));

        }

        @Override
        public void onConnectSuccess() {
                // A connection shows the result area with the weighing image, while a failure
                // hides it again and restores the intro image and prompt, so the screen can switch
                // back and forth as the connection changes.
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.statusImage.setImageResource(R.drawable.picture_weighting); // 称重
                binding.statusText.setText(R.string.device_use_complete); // 使用完成
        }

        @Override
        public void onConnectFail() {
                binding.resultLayout.setVisibility(View.GONE);
                binding.statusImage.setImageResource(R.drawable.photo_smart);
                binding.statusText.setText(R.string.device_use_target);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return R.layout.fragment_weight_scale_use;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViews();
        // 初始化搜索连接
        scaleDisconnectedOnPause = false;
        bindWeightCallback();
    }

    public final void bindWeightCallback() {
        WeightScaleControlHolder.getInstance().start(weightScaleCallback);
    }

    /**
     * True only between an onPause disconnect and the next onResume; it tells onResume whether the
     * scale needs starting again.
     */
    private boolean scaleDisconnectedOnPause;

    @Override
    public void onResume() {
        super.onResume();
        if (scaleDisconnectedOnPause) {
            scaleDisconnectedOnPause = false;
            bindWeightCallback();
        }
    }

    @Override
    public void onPause() {
        // Disconnects on every pause. onResume starts the scale again unless initView already has.
        super.onPause();
        WeightScaleControlHolder.getInstance().disconnect();
        scaleDisconnectedOnPause = true;
    }

    private void onBackClicked(View view) {
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    /**
     * Sets up the parts of the screen that do not depend on the scale: the back arrow that
     * navigates up, the avatar and the nickname.
     */
    public final void initViews() {

        binding.topBar.addLeftImageButton(R.drawable.icon_back_black, R.id.topbar_left_back)
                .setOnClickListener(this::onBackClicked);

        ImageUtils.loadUserAvatar(binding.avatarImage);
        binding.nickNameText.setText(UserInfoManager.getNickName());


    }
}
