/*
 * Asks one multiple-choice question with four options taken from answerContent and tracks the id
 * of the chosen answer as buttons are checked. On submit it stores that id as the run distance in
 * the activity's plan model, then shows the next page. refreshViews labels the buttons and
 * registers this fragment as the group's listener. onCheckedChanged maps the checked button to the
 * answer at the same index.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.CoreUtils;

public class RunDistanceFragment extends BasePlanFragment implements RadioGroup.OnCheckedChangeListener {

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
     * Id of the last checked answer. It stays 0 until a button is checked, and submitAnswer stores
     * it as is.
     */
    public int selectedAnswerId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_run_distance;
    }

    @Override
    public boolean isAnswered() {
        // A true result also calls updateNextButton, so this check has a side effect.
        boolean select = radioButton1.isChecked()
                || radioButton2.isChecked()
                || radioButton3.isChecked()
                || radioButton4.isChecked();

        if (select) {
            updateNextButton();
            return true;
        }
        return false;
    }

    @Override
    public void refreshViews() {
        super.refreshViews();

        // Registered before the null check below, so check changes can arrive with no content
        // loaded; onCheckedChanged's guard covers that case.
        radioGroup.setOnCheckedChangeListener(this);

        if (answerContent == null) return;

        problemTitleTextView.setText(answerContent.getQuestion());

        // Assumes at least four answers; a shorter list makes get(3) throw
        // IndexOutOfBoundsException.
        radioButton1.setText(answerContent.getAnswers().get(0).getValue());
        radioButton2.setText(answerContent.getAnswers().get(1).getValue());
        radioButton3.setText(answerContent.getAnswers().get(2).getValue());
        radioButton4.setText(answerContent.getAnswers().get(3).getValue());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Guards against missing content or a missing answer list.
        if (answerContent == null || answerContent.getAnswers() == null) return;
        // Button position maps to list index, so checking radioButton2 stores the id of
        // answers.get(1). A cleared group reports -1, which matches no branch and leaves the
        // previous id.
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

        if (CoreUtils.isActivityUnusable(activity)) return;

        activity.getPlanModel().setRunDistance(selectedAnswerId);
        activity.showNextPage();
    }
}
