/*
 * Single-choice question about how the period feels: four radio buttons take their labels from the
 * first four answers, and the group's check listener records the chosen answer's id. isAnswered
 * blocks the next tap until a button is checked, and submitAnswer then stores that id in the plan
 * model and moves to the next page.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.CoreUtils;

public class MenstrualCycleFeelingFragment extends BasePlanFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.menstrual_cycle_duration_title)
    public TextView problemTitleTextView;
    @BindView(R.id.menstrual_cycle_duration_group)
    public RadioGroup radioGroup;
    @BindView(2131297632)
    public RadioButton radioButton1;
    @BindView(2131297633)
    public RadioButton radioButton2;
    @BindView(2131297634)
    public RadioButton radioButton3;
    @BindView(2131297635)
    public RadioButton radioButton4;

    /**
     * Stays 0 until a button is checked; isAnswered keeps submitAnswer from running before then.
     */
    public int selectedAnswerId;

    @Override
    public int getLayoutId() {
        return 2131493155;
    }

    @Override
    public boolean isAnswered() {
        return radioButton1.isChecked() || radioButton2.isChecked() ||
                radioButton3.isChecked() || radioButton4.isChecked();
    }

    @Override
    public void refreshViews() {
        super.refreshViews();
        if (answerContent == null) {
            return;
        }
        problemTitleTextView.setText(answerContent.getQuestion());
        // Needs at least four answers, otherwise get throws.
        radioButton1.setText(answerContent.getAnswers().get(0).getValue());
        radioButton2.setText(answerContent.getAnswers().get(1).getValue());
        radioButton3.setText(answerContent.getAnswers().get(2).getValue());
        radioButton4.setText(answerContent.getAnswers().get(3).getValue());
        // The listener is attached after the labels are set, and the fragment itself is the
        // listener.
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void submitAnswer() {
        if (!CoreUtils.isActivityUnusable(activity)) {
            activity.getPlanModel().setMenstrualCycleFeeling(selectedAnswerId);
            activity.showNextPage();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button id to the answer at the same index, e.g. the third button stores the id
        // of answers.get(2). Any other id, such as -1 when the group is cleared, leaves the
        // previous choice in place.
        if (checkedId == 2131297632) {
            selectedAnswerId = answerContent.getAnswers().get(0).getId();
            updateNextButton();
        } else if (checkedId == 2131297633) {
            selectedAnswerId = answerContent.getAnswers().get(1).getId();
            updateNextButton();
        } else if (checkedId == 2131297634) {
            selectedAnswerId = answerContent.getAnswers().get(2).getId();
            updateNextButton();
        } else if (checkedId == 2131297635) {
            selectedAnswerId = answerContent.getAnswers().get(3).getId();
            updateNextButton();
        }
    }
}
