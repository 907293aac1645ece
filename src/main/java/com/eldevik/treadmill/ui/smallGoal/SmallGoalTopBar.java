/*
 * Top bar of the small goal screen, with a back control and a "my record" control. ButterKnife
 * binds the two views and the click handler in onFinishInflate, after the framework has inflated
 * this bar from XML. Back is forwarded to the activity given through setActivity. The record
 * control opens the small goal record screen.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.CoreUtils;

import java.lang.ref.WeakReference;

/**
 * 小目标页面顶部控件
 */

public class SmallGoalTopBar extends ConstraintLayout {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.my_record_text_view)
    public TextView myRecordTextView;

    /**
     * The weak reference keeps the bar from holding the activity alive. It stays null until
     * setActivity is called, and back does nothing in that case.
     */
    public WeakReference<Activity> activityRef;

    public SmallGoalTopBar(Context context) {
        super(context);
        initView(context);
    }

    public SmallGoalTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_small_goal_top_bar, this, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // bind looks up SmallGoalTopBar_ViewBinding, which fills the fields and routes clicks to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.my_record_text_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The back press is forwarded only when an activity was set and CoreUtils still
                // reports it usable.
                if (activityRef != null && !CoreUtils.isActivityUnusable(activityRef.get()))
                    activityRef.get().onBackPressed();
                break;
            case R.id.my_record_text_view:
                CoreUtils.launchSmallGoalRecord(getContext());
                break;
        }
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
