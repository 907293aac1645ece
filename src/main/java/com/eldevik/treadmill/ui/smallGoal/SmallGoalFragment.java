/*
 * Shows the current small-goal activity. When the view is created it asks SportRepository for the
 * goal content, and when a non-null result arrives it fills the top bar, participant grid, rules
 * text and hint. It then puts either a registration panel or a registered panel into the
 * container, chosen by has_order. Both panels get loadSmallGoalContent as their refresh callback,
 * so an action in a panel reloads the content and rebuilds the panel. The bound view fields live
 * only between onCreateView and onDestroyView, and showContent checks for that before it touches
 * them.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.entity.smallGoal.SmallGoalContent;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.SportRepository;
import com.eldevik.treadmill.utils.CoreUtils;

public class SmallGoalFragment extends Fragment
{
    /**
     * Set by the binding in onCreateView and used in onDestroyView to null the view fields.
     */
    public Unbinder unbinder;
    @BindView(R.id.small_goal_top_bar)
    public SmallGoalTopBar smallGoalTopBar;
    @BindView(R.id.small_goal_hint)
    public SmallGoalHint smallGoalHint;
    @BindView(R.id.small_goal_people_list)
    public SmallGoalPeopleList smallGoalPeopleList;

    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.rules_text_view)
    public TextView rulesTextView;

    /**
     * The panels last added to the container. Each load removes these before adding a new one, so
     * reloads replace panels instead of stacking them.
     */
    public SmallGoalNotRegisterView notRegisterView;
    public SmallGoalRegisterView registerView;

    public SmallGoalFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_small_goal, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Loading starts as soon as the views are bound, so the result can arrive after the view
        // is gone. showContent guards against that case.
        loadSmallGoalContent();
        return view;
    }

    public final void loadSmallGoalContent()
    {
        SportRepository.getInstance()
                .getSmallGoal()
                .subscribe(new BaseResultCallBack<SmallGoalContent>()
                {
                    @Override
                    public void handleResult(SmallGoalContent smallGoalContent)
                    {
                        // A null result is dropped and the screen keeps what it already shows.
                        if (smallGoalContent != null)
                        {
                            showContent(smallGoalContent);
                        }
                    }
                });
    }

    public final void showContent(SmallGoalContent smallGoalContent)
    {
        // Returns if the activity can't be used, if the fragment is detached, or if onDestroyView
        // has already cleared the bound views. The calls below need both the activity and the
        // views.
        if (CoreUtils.isActivityUnusable(getActivity()) || !isAdded() || container == null)
        {
            return;
        }

        smallGoalTopBar.setActivity(getActivity());

        smallGoalPeopleList.showParticipants(getActivity(),
                smallGoalContent.participant_count,
                smallGoalContent.complete_count,
                smallGoalContent.participants);

        rulesTextView.setText(smallGoalContent.rules);

        // has_order 0 shows the registration panel and 1 shows the registered panel. Any other
        // value matches no case and leaves the container unchanged.
        switch (smallGoalContent.has_order)
        {
            //未注册
            case 0:

                // Both branches store the current activity id in preferences before they build a
                // panel.
                AppPreferenceManager.setCurrentActivityId(smallGoalContent.activity_current_id);

                //显示没注册的View
                if (notRegisterView != null)
                {
                    container.removeView(notRegisterView);
                }
                // A fresh panel is built on each load. The old panel of either kind is removed
                // from the container before the new one is added.
                notRegisterView = new SmallGoalNotRegisterView(getActivity());
                if (registerView != null)
                {
                    container.removeView(registerView);
                }
                container.addView(notRegisterView);
                notRegisterView.setData(smallGoalContent);
                // Only this branch starts the participant-name ticker. The registered branch shows
                // the reward line in the hint instead.
                smallGoalHint.setUserData(smallGoalContent.participants);
                notRegisterView.setRefreshSmallGoalData(this::loadSmallGoalContent);
                break;
            //注册
            case 1:
                AppPreferenceManager.setCurrentActivityId(smallGoalContent.activity_current_id);

                //显示已经注册的View
                if (registerView != null)
                {
                    container.removeView(registerView);
                }
                registerView = new SmallGoalRegisterView(getActivity());
                if (notRegisterView != null)
                {
                    container.removeView(notRegisterView);
                }
                container.addView(registerView);
                registerView.setData(smallGoalContent);
                // The reward below divides bonus by 100 to get the total. For each share it
                // divides bonus by complete_count, using 1 when the count is 0, and then by 100.
                // Bonus 10000 with 4 completions gives 100.0 and 25.0, and with 0 completions both
                // values are 100.0.
                registerView.setRefreshSmallGoalData(this::loadSmallGoalContent);

                //小目标最终奖励金额
                smallGoalHint.showReward(smallGoalContent.bonus / 100f,
                        smallGoalContent.bonus /
                                (smallGoalContent.complete_count == 0 ?
                                        1 : smallGoalContent.complete_count) / 100f);
                break;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound view fields, so a late showContent returns early through its container
        // check.
        unbinder.unbind();
    }

}
