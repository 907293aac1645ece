/*
 * Asks a three-option question and records the id of the checked answer. On submit it writes that
 * id as the run duration into the activity's plan model and advances. The group listener is
 * registered at the end of refreshViews, after content is known to be present.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.CoreUtils;

public class RunDurationFragment extends BasePlanFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.problem_title_TextView)
    public TextView problemTitleTextView;
    @BindView(R.id.radiogroup2)
    public RadioGroup radioGroup;
    @BindView(R.id.radioButton1)
    public RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    public RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    public RadioButton radioButton3;

    /**
     * Stays 0 until a button is checked; submitAnswer writes whatever it holds.
     */
    public int selectedAnswerId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_run_duration;
    }

    @Override
    public boolean isAnswered() {

        // A true result also triggers updateNextButton.
        boolean select = radioButton1.isChecked()
                || radioButton2.isChecked()
                || radioButton3.isChecked();


        if (select) {
            updateNextButton();
            return true;
        }
        return false;
    }

    @Override
    public void refreshViews() {
        super.refreshViews();

        if (answerContent == null) return;

        problemTitleTextView.setText(answerContent.getQuestion());

        // Reads indices 0 to 2, so answerContent must supply at least three answers.
        radioButton1.setText(answerContent.getAnswers().get(0).getValue());
        radioButton2.setText(answerContent.getAnswers().get(1).getValue());
        radioButton3.setText(answerContent.getAnswers().get(2).getValue());

        // Because it comes after the null return, this listener is attached only once
        // answerContent was non-null. onCheckedChanged depends on that, since it reads
        // answerContent without a check.
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void submitAnswer() {
        if (CoreUtils.isActivityUnusable(activity)) return;

        activity.getPlanModel().setRunDuration(selectedAnswerId);
        activity.showNextPage();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Position maps to index, so checking radioButton3 stores answers.get(2).getId(). A -1
        // from a cleared group matches nothing and keeps the old id.
        if (checkedId == R.id.radioButton1) {
            selectedAnswerId = answerContent.getAnswers().get(0).getId();
            updateNextButton();
        } else if (checkedId == R.id.radioButton2) {
            selectedAnswerId = answerContent.getAnswers().get(1).getId();
            updateNextButton();
        } else if (checkedId == R.id.radioButton3) {
            selectedAnswerId = answerContent.getAnswers().get(2).getId();
            updateNextButton();
        }
    }
}
