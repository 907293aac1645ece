/*
 * Period-length question: a picker from 2 to 14 with 5 preselected, whose value is parsed and
 * stored as the cycle duration before moving to the next page.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.widget.TextView;

import butterknife.BindView;

import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.view.picker.RecommendPickView;

import java.util.ArrayList;
import java.util.List;

public class MenstrualCycleDurationFragment extends BasePlanFragment {
    @BindView(2131297540)
    public RecommendPickView pickView;
    @BindView(2131297570)
    public TextView problemTitleTextView;

    @Override
    public int getLayoutId() {
        return 2131493154;
    }

    @Override
    public void refreshViews() {
        super.refreshViews();
        if (answerContent == null) {
            return;
        }
        problemTitleTextView.setText(answerContent.getQuestion());
        updateNextButton();

        List<String> cycleDurationList = new ArrayList<>();
        // The inclusive bounds give 13 entries.
        for (int i = 2; i <= 14; i++) {
            cycleDurationList.add(String.valueOf(i));
        }

        pickView.setData(cycleDurationList);
        pickView.setText(getString(2131820911));
        pickView.setSelectedValue("5");
    }

    @Override
    public void submitAnswer() {
        if (!CoreUtils.isActivityUnusable(activity)) {
            // isAnswered is not overridden, so this runs on every throttled next tap and stores
            // whatever the picker holds.
            activity.getPlanModel().setMenstrualCycleDuration(Integer.valueOf(pickView.getLastSelect()));
            activity.showNextPage();
        }
    }
}
