/*
 * Shows one plan question whose answer is picked from a scrolling list of whole days. refreshViews
 * fills the title and the picker from answerContent. submitAnswer reads the picker back and writes
 * the chosen number into the activity's plan model, then moves to the next page.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.widget.TextView;

import butterknife.BindView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.view.picker.RecommendPickView;

import java.util.ArrayList;
import java.util.List;

public class MenstrualCyclePeriodFragment extends BasePlanFragment {
    @BindView(R.id.pick_view)
    public RecommendPickView pickView;
    @BindView(R.id.problem_title_TextView)
    public TextView problemTitleTextView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_menstrual_cycle;
    }

    @Override
    public void refreshViews() {
        super.refreshViews();

        if (answerContent == null) return;

        problemTitleTextView.setText(answerContent.getQuestion());

        updateNextButton();

        List<String> data = new ArrayList<>();
        // Builds 86 entries, "15" to "100" inclusive, as strings. The preselected "28" below lies
        // within this range.
        for (int i = 15; i <= 100; i++) {
            data.add(String.valueOf(i));
        }

        pickView.setData(data);
        pickView.setText(getString(R.string.unit_day));
        pickView.setSelectedValue("28");

    }

    @Override
    public void submitAnswer() {
        if (CoreUtils.isActivityUnusable(activity)) return;
        // Integer.valueOf parses the picker's text. The list holds only digit strings, so
        // selecting "30" stores 30.
        activity.getPlanModel().setMenstrualCyclePeriod(Integer.valueOf(pickView.getLastSelect()));
        activity.showNextPage();

    }
}
