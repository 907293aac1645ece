/*
 * Shows one start button, and a tap starts a free elliptical workout through
 * StartEllipticalManager with a plan that carries only a type code.
 */
package com.eldevik.treadmill.ui.startHome.elliptical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.model.elliptical.EllipticalPlanModel;
import com.eldevik.treadmill.databinding.FragmentStartEllipticalFreeBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.ui.sport.elliptical.StartEllipticalManager;

public class StartEllipticalFreeFragment extends BaseDataBindingFragment<FragmentStartEllipticalFreeBinding> {
    public static StartEllipticalFreeFragment newInstance() {
        return new StartEllipticalFreeFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_start_elliptical_free;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupButton();
    }

    public final void setupButton() {
        binding.startButton.setButtonStyle(2);
        binding.startButton.setOnStartButtonClickListener(this::startFreePlan);
    }

    private void startFreePlan() {
        // The video tab passes 52 with the course's actions, id and name, but this free plan is
        // built from the type code 51 alone.
        EllipticalPlanModel planModel = new EllipticalPlanModel(51);
        StartEllipticalManager.getInstance().startElliptical(activity, planModel, false);
    }
}
