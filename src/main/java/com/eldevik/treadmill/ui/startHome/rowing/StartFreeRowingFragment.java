/*
 * Shows the free rowing page: a light vertical gradient background and a start button. After
 * Bluetooth permission is granted through BlePermissionUtils, the button starts a free rowing
 * session through StartRowingManager.
 */
package com.eldevik.treadmill.ui.startHome.rowing;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.model.row.RowSportModel;
import com.eldevik.treadmill.databinding.FragmentStartFreeRowingBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.ui.sport.rowing.StartRowingManager;
import com.eldevik.treadmill.utils.BlePermissionUtils;

public class StartFreeRowingFragment extends BaseDataBindingFragment<FragmentStartFreeRowingBinding> {
    public static StartFreeRowingFragment newInstance() {
        return new StartFreeRowingFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_start_free_rowing;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupBackground();
        binding.startButton.setButtonStyle(2);
        binding.startButton.setOnStartButtonClickListener(this::startRowing);
    }

    public final void setupBackground() {
        // 构造两端渐变色的背景图
        int[] colors = {0xFFE5F1F8, 0xFFF8FCFE};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        // Dithering softens the color banding that a gradient between close colors can show.
        gradientDrawable.setDither(true);
        gradientDrawable.setColors(colors);
        binding.rootLayout.setBackground(gradientDrawable);
    }

    private void startRowing() {
        // The session starts only from onComplete; onFailed does nothing, so a refused permission
        // leaves the user on this page with no message.
        BlePermissionUtils.requestBlePermission(activity, new BlePermissionUtils.IBlePermissionGrantedCallback() {
            @Override
            public void onComplete() {
                // The plan carries only the FREE_ROWING type, with no course actions, id or name.
                StartRowingManager.getInstance().startRowing(
                        activity, new RowPlanModel(RowSportModel.FREE_ROWING)
                );
            }

            @Override
            public void onFailed() {

            }
        });
    }
}
