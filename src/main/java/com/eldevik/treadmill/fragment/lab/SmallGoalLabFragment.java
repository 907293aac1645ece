/*
 * Lab card for the small-goal feature. After binding, it applies the lab state to the button and,
 * on a throttled tap, opens the small-goal screen if the activity is still usable.
 */
package com.eldevik.treadmill.fragment.lab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.utils.CoreUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class SmallGoalLabFragment extends BaseLabFragment {


    /**
     * Hides the base field of the same name. The binding sets both fields to the same view, and
     * the base updateExperienceView uses the base one.
     */
    @BindView(2131296875)
    public TextView experienceTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493166, container, false);
        unbinder = ButterKnife.bind(this, view);
        refreshViews();
        return view;
    }

    @Override
    public void refreshViews() {
        super.refreshViews();
        RxView.clicks(experienceTextView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    onExperienceClicked(aVoid);
                }
        );
    }

    private void onExperienceClicked(Void aVoid) {
        if (!CoreUtils.isActivityUnusable(getActivity())) {
            CoreUtils.launchSmallGoal(getActivity());
        }
    }

}
