/*
 * Base for each question page of the recommended-plan questionnaire. setAnswerAndPosition must run
 * before the view is created, because onCreateView binds the views and then calls refreshViews,
 * which reads both values. refreshViews shows "position/count", chooses which next control is
 * live, and wires the back and next clicks. A next tap checks isAnswered and then calls the
 * subclass's submitAnswer, which writes into the activity's plan model and asks it to change page.
 * Subclasses supply getLayoutId and submitAnswer, extend refreshViews, and call updateNextButton
 * when their answer state changes.
 */
package com.eldevik.treadmill.fragment.recommendPlan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.activity.start.RecommendPlanActivity;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.recommend.AnswerContent;
import com.eldevik.treadmill.data.entity.recommend.RecommendPlanModel;
import com.eldevik.treadmill.utils.CoreUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public abstract class BasePlanFragment extends Fragment {

    @BindView(2131297425)
    public ImageButton nextButton;
    @BindView(2131297426)
    public TextView nextButton2;
    @BindView(2131297155)
    public ImageButton lastButton;
    @BindView(2131297571)
    public TextView progress;
    /**
     * Set in onCreateView and released in onDestroyView; after that the bound view fields are
     * null.
     */
    public Unbinder unbinder;

    public AnswerContent answerContent;
    /**
     * Cached in onAttach; subclasses reach the plan model and page navigation through it, after
     * checking it with CoreUtils.isActivityUnusable.
     */
    public RecommendPlanActivity activity;
    /**
     * 1-based page number: it is the numerator of the progress text, and the page counts as the
     * last one when it equals itemCount.
     */
    public int position;
    /**
     * Page count read from the activity's fragment list in refreshViews; it stays 0 when that list
     * can't be read, and then neither the next nor the back click is wired.
     */
    public int itemCount;

    /**
     * Returns this so the call can be chained; it has to come before onCreateView because
     * refreshViews reads both values.
     */
    public BasePlanFragment setAnswerAndPosition(AnswerContent answerContent, int position) {
        this.answerContent = answerContent;
        this.position = position;

        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding has to come before refreshViews, which uses the bound buttons and progress text.
        unbinder = ButterKnife.bind(this, view);
        refreshViews();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a RecommendPlanActivity.
        activity = (RecommendPlanActivity) getActivity();

        // Obtains the shared plan model instance.
        RecommendPlanModel.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Example: with 5 pages, position 5 hides nextButton and shows nextButton2 as the submit
     * control, while positions 1 to 4 use nextButton. Each call subscribes new click handlers.
     */
    public void refreshViews() {
        RecommendPlanActivity activity = (RecommendPlanActivity) getActivity();
        if (!CoreUtils.isActivityUnusable(activity) && activity.getFragments() != null) {
            itemCount = activity.getFragments().size();
            // Locale.CHINA fixes the number formatting of the progress text, e.g. "3/7".
            progress.setText(String.format(Locale.CHINA, "%d/%d", position, itemCount));
        }

        if (itemCount > 0) {
            if (position == itemCount) {
                nextButton.setVisibility(View.GONE);
                nextButton2.setVisibility(View.VISIBLE);
                bindSubmitClick(nextButton2);
                nextButton2.setBackgroundResource(2131165893);
            } else {
                nextButton.setVisibility(View.VISIBLE);
                nextButton2.setVisibility(View.GONE);
                bindSubmitClick(nextButton);
            }

            // Throttling keeps only the first tap in each second, so a double tap goes back one
            // page, not two.
            RxView.clicks(lastButton)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            RecommendPlanActivity planActivity = (RecommendPlanActivity) getActivity();
                            if (planActivity != null) {
                                planActivity.showPreviousPage();
                            }
                        }
                    });
        }
    }

    /**
     * Every live next control submits through here: the first tap in each second checks
     * isAnswered, then either calls submitAnswer or shows a toast.
     */
    public final void bindSubmitClick(View view) {
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (isAnswered()) {
                            submitAnswer();
                        } else {
                            AppToast.showToastById(2131821638);
                        }
                    }
                });
    }

    /**
     * By default every page may submit; pages that need a choice override this.
     */
    public boolean isAnswered() {
        return true;
    }

    public abstract int getLayoutId();

    public abstract void submitAnswer();

    /**
     * Swaps the back button's image; MenstrualCycleBeginFragment calls it when it is at position
     * 1.
     */
    public void showLastButtonIcon() {
        lastButton.setImageResource(2131165817);
    }

    /**
     * Uses the same last-page test as refreshViews but only changes visibility and images, without
     * binding clicks. In the branch for pages before the last, nextButton2's visibility is left as
     * it is.
     */
    public void updateNextButton() {
        if (itemCount > 0) {
            if (position == itemCount) {
                nextButton.setVisibility(View.GONE);
                nextButton2.setVisibility(View.VISIBLE);
                nextButton2.setBackgroundResource(2131165894);
            } else {
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setImageResource(2131165849);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so views must not be touched after this.
        unbinder.unbind();
    }
}
