/*
 * Heart-rate question page: a picker offers 40 to 120 with 70 preselected, the next button stores
 * the picked value in the plan model, and a skip link stores 70 and moves on.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.widget.TextView;

import butterknife.BindView;

import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.view.picker.RecommendPickView;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class HeartRateFragment extends BasePlanFragment {

    @BindView(2131297570)
    public TextView problemTitleTextView;
    @BindView(2131296996)
    public RecommendPickView heartRatePickView;
    @BindView(2131297147)
    public TextView jumpOverTextView;

    @Override
    public int getLayoutId() {
        return 2131493152;
    }

    @Override
    public void refreshViews() {
        super.refreshViews();
        // Without a question only the base views are set up; the title, picker and skip link stay
        // unconfigured.
        if (answerContent == null) {
            return;
        }
        problemTitleTextView.setText(answerContent.getQuestion());
        updateNextButton();
        List<String> heartList = new ArrayList<>();
        // The inclusive range gives 81 entries, "40" through "120".
        for (int i = 40; i <= 120; i++) {
            heartList.add(String.valueOf(i));
        }
        heartRatePickView.setData(heartList);
        heartRatePickView.setSelectedValue("70");

        // Skipping bypasses isAnswered and submitAnswer and records the same 70 that the picker
        // preselects.
        RxView.clicks(jumpOverTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Report this event to Umeng.
                        MobclickAgent.onEvent(getActivity(), "umeng_1_1_1_63");

                        if (!CoreUtils.isActivityUnusable(activity)) {
                            activity.getPlanModel().setHeartRate(70);
                            activity.showNextPage();
                        }
                    }
                });
    }

    @Override
    public void submitAnswer() {
        if (!CoreUtils.isActivityUnusable(activity)) {
            // The picker's string is parsed with Integer.valueOf, which throws
            // NumberFormatException on non-numeric text.
            activity.getPlanModel().setHeartRate(Integer.valueOf(heartRatePickView.getLastSelect()));
            activity.showNextPage();
        }
    }
}
