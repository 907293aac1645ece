/*
 * Participant summary block. showParticipants writes the participant and completion counts into a
 * text line. If there are participants, it also shows up to 21 avatars in a 7-column grid that
 * does not scroll vertically, which is at most three rows. The layout is inflated in both
 * constructors and the fields are bound in onFinishInflate. The one-argument constructor also
 * binds right after inflating.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalContent;
import com.eldevik.treadmill.utils.CoreUtils;

import java.util.List;

public class SmallGoalPeopleList extends ConstraintLayout
{
    @BindView(R.id.people_info_text)
    public TextView peopleInfoText;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public SmallGoalPeopleList(Context context)
    {
        super(context);
        inflateLayout(context);
        ButterKnife.bind(this);
    }

    public SmallGoalPeopleList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflateLayout(context);
    }

    public final void inflateLayout(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.layout_small_goal_people_list, this, true);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void showParticipants(FragmentActivity activity,
                                 int participantCount,
                                 int participateCompleteCount,
                                 List<SmallGoalContent.ParticipantsBean> participants)
    {
        // The hint string takes the participant count first and the completed count second.
        peopleInfoText.setText(String.format(getResources().getString(R.string.small_goal_people_count_hint),
                participantCount,
                participateCompleteCount));

        // With no participants the count line is still updated, but the grid is left untouched.
        if (CoreUtils.isListEmpty(participants))
        {
            return;
        }

        List<SmallGoalContent.ParticipantsBean> avatars;
        // Caps the avatars at 21, which is three full rows of 7. For example, 30 participants show
        // the first 21. subList returns a view backed by participants, not a copy.
        if (participants.size() > 21)
        {
            avatars = participants.subList(0, 21);
        }
        else
        {
            avatars = participants;
        }

        // canScrollVertically returns false, so the grid does not scroll by itself. A new layout
        // manager and a new adapter are set on every call.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 7)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        SmallGoalAvatarAdapter smallGoalAvatarAdapter = new SmallGoalAvatarAdapter(avatars);
        recyclerView.setAdapter(smallGoalAvatarAdapter);
    }

}
