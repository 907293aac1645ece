/*
 * Presents a four-option question from answerContent and keeps the id of the checked answer. On
 * submit it stores that id as the run frequency in the plan model and moves to the next page.
 * refreshViews attaches the group listener only after confirming content exists, then labels the
 * buttons. onCheckedChanged turns button positions into answer ids.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.CoreUtils;

public class RunFrequencyFragment extends BasePlanFragment implements RadioGroup.OnCheckedChangeListener {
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
    @BindView(R.id.radiogroup2)
    public RadioGroup radioGroup;

    /**
     * Holds 0 until a button is checked; submitAnswer writes the value unchanged.
     */
    public int selectedAnswerId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_run_frequency;
    }

    @Override
    public boolean isAnswered() {
        // A plain check with no call to updateNextButton. On this page the button refresh comes
        // only from onCheckedChanged.
        boolean select = radioButton1.isChecked()
                || radioButton2.isChecked()
                || radioButton3.isChecked()
                || radioButton4.isChecked();

        return select;
    }

    @Override
    public void refreshViews() {
        super.refreshViews();

        if (answerContent == null) return;

        // Attached after the null return, so onCheckedChanged, which reads answerContent without a
        // check, runs only once content was present.
        radioGroup.setOnCheckedChangeListener(this);

        problemTitleTextView.setText(answerContent.getQuestion());

        // Needs four answers; a shorter list throws at get(3).
        radioButton1.setText(answerContent.getAnswers().get(0).getValue());
        radioButton2.setText(answerContent.getAnswers().get(1).getValue());
        radioButton3.setText(answerContent.getAnswers().get(2).getValue());
        radioButton4.setText(answerContent.getAnswers().get(3).getValue());

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking radioButton4 stores answers.get(3).getId(). A -1 from clearing the group leaves
        // the previous id in place.
        if (checkedId == R.id.radioButton1) {
            selectedAnswerId = answerContent.getAnswers().get(0).getId();
            updateNextButton();
        } else if (checkedId == R.id.radioButton2) {
            selectedAnswerId = answerContent.getAnswers().get(1).getId();
            updateNextButton();
        } else if (checkedId == R.id.radioButton3) {
            selectedAnswerId = answerContent.getAnswers().get(2).getId();
            updateNextButton();
        } else if (checkedId == R.id.radioButton4) {
            selectedAnswerId = answerContent.getAnswers().get(3).getId();
            updateNextButton();
        }
    }

    @Override
    public void submitAnswer() {
        // If the activity cannot be used, this returns without storing or navigating.
        if (CoreUtils.isActivityUnusable(activity)) return;

        activity.getPlanModel().setRunFrequency(selectedAnswerId);
        activity.showNextPage();

    }
}
