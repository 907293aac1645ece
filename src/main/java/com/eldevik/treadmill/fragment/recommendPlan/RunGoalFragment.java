/*
 * Asks why the user runs, with four choices, and enables the next step as soon as any is checked.
 * On submit it turns the checked button's answer id into a string, stores it as the run goal and
 * moves on. refreshViews caches the answer list in a field, so submitAnswer reads ids from the
 * same list the labels came from. Unlike the sibling pages, no selected id is tracked while
 * checking; the checked state is read back at submit time.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.recommend.Answer;
import com.eldevik.treadmill.utils.CoreUtils;

import java.util.List;

public class RunGoalFragment extends BasePlanFragment
        implements
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.problem_title_TextView)
    public TextView problemTitleTextView;
    @BindView(R.id.radioButton1)
    public RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    public RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    public RadioButton radioButton3;
    @BindView(R.id.radioButton4)
    public RadioButton radioButton4;
    @BindView(R.id.radiogroup_why_run)
    public RadioGroup whyRunRadioGroup;
    /**
     * Set by refreshViews from answerContent; it stays null if content was never present.
     */
    public List<Answer> answers;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_why_run;
    }

    @Override
    public boolean isAnswered() {

        // A plain check with no side effects, unlike the pages that also refresh the next button
        // here.
        boolean select = radioButton1.isChecked()
                || radioButton2.isChecked()
                || radioButton3.isChecked()
                || radioButton4.isChecked();

        if (select) {
            return true;
        }
        return false;
    }

    @Override
    public void refreshViews() {
        super.refreshViews();

        // Called on this page in addition to the base refresh; the other question pages shown do
        // not call it.
        super.showLastButtonIcon();

        if (answerContent == null) return;

        answers = answerContent.getAnswers();

        problemTitleTextView.setText(answerContent.getQuestion());

        // Labels are set only when there are at least four answers. A shorter list leaves the
        // layout's own text, though the listener below is still attached.
        if (answers.size() >= 4) {
            radioButton1.setText(answers.get(0).getValue());
            radioButton2.setText(answers.get(1).getValue());
            radioButton3.setText(answers.get(2).getValue());
            radioButton4.setText(answers.get(3).getValue());
        }

        whyRunRadioGroup.setOnCheckedChangeListener(this);

    }

    @Override
    public void submitAnswer() {

        // With fewer than four answers nothing is stored and showNextPage is not called.
        if (answers.size() < 4) return;
        if (CoreUtils.isActivityUnusable(activity)) return;

        // If no button is checked, no goal is stored, yet showNextPage still runs.
        if (radioButton1.isChecked()) {
            // The numeric id is stored as text, so an id of 7 becomes "7".
            activity.getPlanModel().setRunGoal(String.valueOf(answers.get(0).getId()));
        } else if (radioButton2.isChecked()) {
            activity.getPlanModel().setRunGoal(String.valueOf(answers.get(1).getId()));
        } else if (radioButton3.isChecked()) {
            activity.getPlanModel().setRunGoal(String.valueOf(answers.get(2).getId()));
        } else if (radioButton4.isChecked()) {
            activity.getPlanModel().setRunGoal(String.valueOf(answers.get(3).getId()));
        }

        activity.showNextPage();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any of the four ids enables progress; the chosen answer itself is resolved later in
        // submitAnswer.
        if (checkedId == R.id.radioButton1
        || checkedId == R.id.radioButton2
        || checkedId == R.id.radioButton3
        || checkedId == R.id.radioButton4) {
            updateNextButton();
        }
    }

}
