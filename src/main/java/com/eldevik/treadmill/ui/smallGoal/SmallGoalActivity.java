/*
 * Hosts the small-goal screens: it makes the status bar translucent in light mode, then inflates
 * activity_small_goal, which supplies all of the content.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;

public class SmallGoalActivity extends BuglyBaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status-bar styling is applied before the layout is set.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        setContentView(R.layout.activity_small_goal);
    }
}
