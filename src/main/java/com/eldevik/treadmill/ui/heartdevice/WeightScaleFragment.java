/*
 * Intro screen for the weight-fat scale: a back arrow in the top bar returns to the previous
 * destination, and tapping the start area moves on to the scale usage screen.
 */
package com.eldevik.treadmill.ui.heartdevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.navigation.Navigation;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.ui.base.NavFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * A simple {@link Fragment} subclass.
 */
public class WeightScaleFragment extends NavFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weight_scale, container, false);
        initView(view);
        return view;
    }

    /**
     * Called from onCreateView with the freshly inflated view; the back listener captures that
     * view to find its nav controller, so navigateUp acts on the graph hosting this fragment.
     */
    public final void initView(View view) {
        QMUITopBar topBar = view.findViewById(R.id.topBar);
        topBar.addLeftImageButton(R.drawable.icon_back_black, R.id.topbar_left_back)
                .setOnClickListener(v -> Navigation.findNavController(view).navigateUp());

        RelativeLayout startScaleRL = view.findViewById(R.id.rl_start_scale);
        startScaleRL.setOnClickListener(this::onStartScaleClicked);
    }

    /**
     * Navigates by an action defined on the weight scale destination, so it only succeeds while
     * this fragment is the current destination.
     */
    private void onStartScaleClicked(View view) {// 跳转到 WeightDevice
        getNavController().navigate(R.id.action_weightScale_to_weightScaleUse);
    }
}
