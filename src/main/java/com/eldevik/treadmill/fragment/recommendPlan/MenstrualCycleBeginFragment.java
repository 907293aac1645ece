/*
 * Question asking when the last period began, answered with linked month and day pickers built
 * from a MenstrualCycleModel. Users older than 45 or younger than 14 also see a checkbox. Ticking
 * it records setIsMenstruation(1) and submits the whole plan instead of moving to the next page.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.process.recommend.MenstrualCycleModel;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.view.picker.RecommendPickView;

import java.util.Date;

public class MenstrualCycleBeginFragment extends BasePlanFragment {

    @BindView(2131297542)
    public RecommendPickView pickViewMonth;
    @BindView(2131297541)
    public RecommendPickView pickViewDay;
    @BindView(2131297570)
    public TextView problemTitleTextView;
    @BindView(2131297327)
    public CheckBox menstrualCheckBox;

    @Override
    public int getLayoutId() {
        return 2131493153;
    }

    @Override
    public void refreshViews() {
        super.refreshViews();
        // Runs before the question check, so the button state is set even when there is no
        // question.
        updateNextButton();
        // At position 1, the first page, the back button gets a different image.
        if (position == 1) {
            super.showLastButtonIcon();
        }

        if (answerContent == null) {
            return;
        }

        problemTitleTextView.setText(answerContent.getQuestion());

        //根据age显示对应界面
        int age = UserInfoManager.getAge();
        if (age > 45) {
            menstrualCheckBox.setText(getString(2131821408));
        } else if (age < 14) {
            menstrualCheckBox.setText(getString(2131821409));
        } else {
            // For ages 14 to 45 inclusive the checkbox is hidden and can't be ticked, so
            // submitAnswer always reads the pickers.
            menstrualCheckBox.setVisibility(View.GONE);
        }

        setupPickers();
    }

    @Override
    public void submitAnswer() {
        if (CoreUtils.isActivityUnusable(activity)) {
            return;
        }
        if (menstrualCheckBox.isChecked()) {
            activity.getPlanModel().setIsMenstruation(1);
            // Ends the questionnaire here, and the remaining pages are not shown.
            activity.submitPlan();
        } else {
            //获取用户的结果
            String monthString = pickViewMonth.getLastSelect();
            String dayString = pickViewDay.getLastSelect();

            // Both strings are parsed with Integer.valueOf, which throws on non-numeric text.
            activity.getPlanModel().setMenstrualCycleBegin(Integer.valueOf(monthString), Integer.valueOf(dayString));
            activity.showNextPage();
        }
    }

    public final void setupPickers() {
        final MenstrualCycleModel model = new MenstrualCycleModel();
        // The month listener below captures this model, so later day lists come from the same
        // range.
        model.buildCycleRange(new Date(), 100);
        //设置pickView的提示文字
        pickViewMonth.setText(getString(2131821473));
        pickViewDay.setText(getString(2131821216));

        //设置pickView的数据
        pickViewMonth.setData(model.getMonths());
        // The day list and both defaults all use offset -30; changing one without the others would
        // set up the pickers from different points of the model.
        pickViewDay.setData(model.getDaysOfOffset(-30));

        //设置pickView默认值
        pickViewMonth.setSelectedValue(model.getMonthOfOffset(-30));
        pickViewDay.setSelectedValue(model.getDayOfOffset(-30));

        //用接口回调,处理pickViewMonth和pickViewDay的联动
        pickViewMonth.setOnSelectListener(new RecommendPickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                //根据选中的月份更新日期
                pickViewDay.setData(model.getDaysOfMonth(text));
            }
        });
    }
}
