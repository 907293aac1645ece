/*
 * Panel for a small goal the user has not joined. It inflates the registration layout into itself.
 * setData fills in the bonus total and calendar title and picks the action text by comparing the
 * current time with deliver_time. Tapping the action passes the same content to onEnrollClick.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalContent;

public class SmallGoalNotRegisterView extends BaseSmallGoalRegisterView
{
    public TextView bonusTextView;
    public TextView calendarTitleTextView;
    public TextView actionTextView;

    public SmallGoalNotRegisterView(Context context)
    {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context)
    {
        // With a non-null root and no attach flag, inflate attaches the layout to this view and
        // returns this view, so the lookups search the panel's own children.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_small_goal_register, this);
        bonusTextView = root.findViewById(R.id.bonus_text_view);
        calendarTitleTextView = root.findViewById(R.id.calendar_title_text_view);
        actionTextView = root.findViewById(R.id.action_text_view);
    }

    public void setData(SmallGoalContent smallGoalContent)
    {
        //已经结束
        if (System.currentTimeMillis() / 1000 > smallGoalContent.deliver_time)
        {
            // deliver_time is compared in seconds, with the current milliseconds divided by 1000.
            // The end text is set only once the current second is past deliver_time, so at
            // equality the register text still shows.
            actionTextView.setText(getResources().getString(R.string.already_end));
        }
        //显示参加
        else
        {
            actionTextView.setText(getResources().getString(R.string.register));
        }

        // bonus is divided by 100f before formatting, so 10000 shows as 100.0.
        bonusTextView.setText(String.format(getResources().getString(R.string.small_goal_total_bonus), String.valueOf(smallGoalContent.bonus / 100f)));

        calendarTitleTextView.setText(smallGoalContent.calendar_title);

        // The listener captures this content object, and a later setData replaces it with a
        // listener holding the new content.
        actionTextView.setOnClickListener(view -> onRegisterClicked(smallGoalContent, view));
    }

    private void onRegisterClicked(SmallGoalContent smallGoalContent, View view)
    {
        onEnrollClick(smallGoalContent);
    }
}
