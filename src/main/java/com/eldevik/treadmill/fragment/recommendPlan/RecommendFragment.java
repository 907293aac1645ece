/*
 * Sets up the recommendation flow's top bar with two buttons. One is a back-arrow image button
 * that closes the hosting activity; the other is a text button with a fixed label in white.
 * initView forwards to initViews, which uses binding and activity, so both must be set before it
 * runs.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.FragmentRecommendBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;

public class RecommendFragment extends BaseDataBindingFragment<FragmentRecommendBinding> {

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    private void onBackClick(View v) {
        activity.finish();
    }


    public final void initViews() {
        // The arrow drawable goes into the right slot of the bar. It is the only button given a
        // click listener here.
        binding.topBar.addRightImageButton(R.drawable.vector_arrow_left_black,
                R.id.stepBackButton).setOnClickListener((v) -> onBackClick(v));

        binding.topBar.addLeftTextButton("上一题",
                R.id.stepButtonText).setTextColor(activity.getResources().getColor(R.color.white));

    }

}
