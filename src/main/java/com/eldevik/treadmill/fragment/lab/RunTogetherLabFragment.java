/*
 * Lab card for the run-together feature. After binding, it applies the lab state to the button and
 * opens the run-together screen when the button is tapped.
 */
package com.eldevik.treadmill.fragment.lab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.eldevik.treadmill.utils.CoreUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RunTogetherLabFragment extends BaseLabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493158, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        refreshViews();
        return view;
    }

    @Override
    public void refreshViews() {
        super.refreshViews();
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap launches once.
        RxView.clicks(experienceTextView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Skips the launch when the fragment is no longer attached to a context.
                if (getContext() != null) {
                    CoreUtils.launchRunTogether(getContext(), 0, true);
                }
            }
        });
    }

}
