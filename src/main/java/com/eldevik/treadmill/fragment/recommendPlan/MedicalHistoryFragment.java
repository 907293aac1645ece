/*
 * Medical-history question with five checkboxes labelled from the first five answers, where the
 * fifth box excludes the other four. Check listeners enforce that exclusion and refresh the next
 * button. isAnswered requires at least one ticked box, and submitAnswer joins the ids of the
 * ticked answers into a comma string, stores it in the plan model and moves to the next page.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.view.AlignTextView;

import java.util.ArrayList;
import java.util.List;

public class MedicalHistoryFragment extends BasePlanFragment {
    @BindView(2131297570)
    public AlignTextView problemTitleTextView;
    @BindView(2131296602)
    public CheckBox checkbox1;
    @BindView(2131296603)
    public CheckBox checkbox2;
    @BindView(2131296604)
    public CheckBox checkbox3;
    @BindView(2131296605)
    public CheckBox checkbox4;
    @BindView(2131296606)
    public CheckBox checkbox5;

    @Override
    public int getLayoutId() {
        return 2131493130;
    }

    @Override
    public boolean isAnswered() {
        return checkbox1.isChecked() || checkbox2.isChecked() || checkbox3.isChecked() ||
                checkbox4.isChecked() || checkbox5.isChecked();
    }

    @Override
    public void refreshViews() {
        super.refreshViews();
        if (answerContent == null) {
            return;
        }
        problemTitleTextView.setText(answerContent.getQuestion());
        // Needs at least five answers; with fewer, get throws IndexOutOfBoundsException.
        checkbox1.setText(answerContent.getAnswers().get(0).getValue());
        checkbox2.setText(answerContent.getAnswers().get(1).getValue());
        checkbox3.setText(answerContent.getAnswers().get(2).getValue());
        checkbox4.setText(answerContent.getAnswers().get(3).getValue());
        checkbox5.setText(answerContent.getAnswers().get(4).getValue());

        // Ticking the fifth box unticks the other four. Their listeners then fire with isChecked
        // false and do nothing, so the exchange doesn't loop.
        checkbox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkbox1.setChecked(false);
                    checkbox2.setChecked(false);
                    checkbox3.setChecked(false);
                    checkbox4.setChecked(false);
                    updateNextButton();
                }
            }
        });
        // Ticking any of boxes 1 to 4 unticks box 5; box 5's listener then sees false and leaves
        // the other boxes alone.
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateNextButton();
                    checkbox5.setChecked(false);
                }
            }
        });
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateNextButton();
                    checkbox5.setChecked(false);
                }
            }
        });
        checkbox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateNextButton();
                    checkbox5.setChecked(false);
                }
            }
        });
        checkbox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateNextButton();
                    checkbox5.setChecked(false);
                }
            }
        });
    }

    @Override
    public void submitAnswer() {
        StringBuilder result = new StringBuilder();
        // Ids are collected in box order, so the string lists them in the same order as the
        // answers.
        List<Integer> answerIds = new ArrayList<>();
        if (checkbox1.isChecked()) {
            answerIds.add(answerContent.getAnswers().get(0).getId());
        }
        if (checkbox2.isChecked()) {
            answerIds.add(answerContent.getAnswers().get(1).getId());
        }
        if (checkbox3.isChecked()) {
            answerIds.add(answerContent.getAnswers().get(2).getId());
        }
        if (checkbox4.isChecked()) {
            answerIds.add(answerContent.getAnswers().get(3).getId());
        }
        if (checkbox5.isChecked()) {
            answerIds.add(answerContent.getAnswers().get(4).getId());
        }
        //拟加结果字符串
        for (int i = 0; i < answerIds.size(); i++) {
            // Example: boxes 1 and 3 ticked, with answer ids 11 and 13, give "11,13,", because
            // every id is followed by a comma, the last one included.
            result.append(answerIds.get(i)).append(",");
        }

        // If the activity is unusable, the built string is dropped and nothing is stored.
        if (!CoreUtils.isActivityUnusable(activity)) {
            activity.getPlanModel().setMedicalHistory(result.toString());
            activity.showNextPage();
        }
    }
}
