/*
 * Card with 6 dp rounded corners that opens the small-goal screen when tapped.
 */
package com.eldevik.treadmill.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * 小目标课表
 */
public class SmallGoalCardView extends ConstraintLayout {

    public SmallGoalCardView(Context context) {
        this(context, null);
    }

    public SmallGoalCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallGoalCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_smallgoal_card_view, this, true);
        initViews(view);
    }

    public final void initViews(View view) {
        QMUIConstraintLayout layoutParent = view.findViewById(R.id.layout_smallgoal_parent);
        layoutParent.setRadius(ScreenUtils.dp2px(getContext(), 6));

        // With attachToRoot set to true, inflate returns this view itself, so the listener sits on
        // the whole card rather than only on the inner layout.
        view.setOnClickListener(this::onCardClick);
    }

    private void onCardClick(View view) {
        CoreUtils.launchSmallGoal(getContext());
    }
}
