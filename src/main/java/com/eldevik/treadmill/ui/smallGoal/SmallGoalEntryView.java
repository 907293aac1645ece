/*
 * Inflates its entry layout into itself when constructed, binds the two text views in
 * onFinishInflate, and then setData copies a description bean's title and content into them. The
 * text view fields stay null until that binding has run, so setData depends on it.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalDescriptionBean;

public class SmallGoalEntryView extends LinearLayout
{
    @BindView(R.id.small_goal_status_text_view)
    public TextView smallGoalStatusTextView;
    @BindView(R.id.small_goal_title_text_view)
    public TextView smallGoalTitleTextView;

    public SmallGoalEntryView(Context context)
    {
        // Passes null attributes so that both constructors inflate the layout the same way.
        this(context, null);
    }

    public SmallGoalEntryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Inflating right after super puts the layout's children under this view, so they exist
        // when onFinishInflate looks them up by id.
        inflateLayout(context);
    }

    public final void inflateLayout(Context context)
    {
        // attachToRoot is true, so the inflated children become children of this LinearLayout and
        // not a separate tree.
        LayoutInflater.from(context).inflate(R.layout.layout_small_goal_entry, this, true);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setData(SmallGoalDescriptionBean smallGoalDescriptionBean)
    {
        // The title goes to the title view and the content goes to the status view. A null bean
        // throws here.
        smallGoalTitleTextView.setText(smallGoalDescriptionBean.title);
        smallGoalStatusTextView.setText(smallGoalDescriptionBean.content);
    }
}
