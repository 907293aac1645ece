/*
 * Shows the available labs as swipeable pages with a progress bar. showLabInfo, part of the
 * LabView.View interface handed to the presenter, receives a LabInfo. It turns each known lab into
 * a fragment, picks the page whose project code matches the intent's landing code, and installs
 * the ViewPager. While the activity is started it also listens on EventBus for reward events and
 * shows a reward dialog.
 */
package com.eldevik.treadmill.activity.lab;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.lab.LabViewPagerAdapter;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.event.RewardEvent;
import com.eldevik.treadmill.data.entity.feedback.Reward;
import com.eldevik.treadmill.data.entity.lab.Lab;
import com.eldevik.treadmill.data.entity.lab.LabInfo;
import com.eldevik.treadmill.dialog.RewardDialogFragment;
import com.eldevik.treadmill.fragment.lab.BaseLabFragment;
import com.eldevik.treadmill.fragment.lab.RunTogetherLabFragment;
import com.eldevik.treadmill.fragment.lab.SmallGoalLabFragment;
import com.eldevik.treadmill.presenter.lab.LabPresenter;
import com.eldevik.treadmill.presenter.lab.LabView;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.eldevik.treadmill.view.ViewPagerProgressView;
import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LabActivity extends BuglyBaseActivity implements LabView.View{

    public static final String TAG = LabActivity.class.getSimpleName();

    /**
     * Negative, so adjacent pages are drawn 26dp closer than a full page width and overlap. It is
     * computed once from the application context when the class loads.
     */
    public static final int PAGE_MARGIN = -ScreenUtils.dpToPx(AppHolder.getContext(),26);

    /**
     * presenter
     */
    public LabView.Presenter presenter;

    /**
     * control
     */
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.root_linear_layout)
    public RelativeLayout rootLayout;

    @BindView(R.id.back_imageview)
    public ImageView back;

    @BindView(R.id.more_textview)
    public TextView moreTextView;

    @BindView(R.id.view_pager_progress_view)
    public ViewPagerProgressView progressView;

    /**
     * params
     */
    public int landingProjectCode = 0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab);
        ButterKnife.bind(this);
        presenter = new LabPresenter(this);
        presenter.start();
        loadLandingProjectCode();
        initTopBar();

    }

    public final void loadLandingProjectCode(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            landingProjectCode = bundle.getInt("KEY_LAB_LANDING_PROJECT_CODE");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so reward events reach this activity only
        // while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /* Event Bus Section Start */
    public void onEvent(RewardEvent event) {
        if(event.getReward() != null) {
            showRewardDialog(event.getReward());
        }
    }
    /* Event Bus Section End */

    public final void initTopBar(){
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        RxView.clicks(back)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });

        RxView.clicks(moreTextView)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CoreUtils.launchFindFeedback(LabActivity.this, "0");
                    }
                });
    }

    @Override
    public void showLabInfo(LabInfo labInfo) {
        // Worked example: labs with codes 104, 99 and 103 become two pages, SmallGoal then
        // RunTogether; with landing code 103 the pager opens on index 1.
        List<BaseLabFragment> fragments = buildFragments(labInfo);
        int currentIndex = findLandingIndex(fragments);
        setupViewPager(fragments, currentIndex);
    }

    public final void setupViewPager(final List<BaseLabFragment> fragments, int currentItem){
        // With no pages the adapter is never set, the pager stays empty and the progress view is
        // left untouched.
        if(CoreUtils.isListEmpty(fragments)){
            return;
        }

        LabViewPagerAdapter adapter = new LabViewPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(PAGE_MARGIN);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Progress is the fraction of pages reached, counting the selected one: index 0 of
                // 2 pages gives 0.5, and index 1 gives 1.0.
                float progress = (float) (position+1) / fragments.size();
                progressView.animateProgress(progress);
            }
        });

        // Called after the listener is attached so that moving to a non-zero landing page updates
        // the progress bar.
        viewPager.setCurrentItem(currentItem);
    }

    public final List<BaseLabFragment> buildFragments(LabInfo labInfo){

        List<BaseLabFragment> fragmentList = new ArrayList<>();

        List<Lab> labs = labInfo.getLabs();
        if(CoreUtils.isListEmpty(labs)){
            return fragmentList;
        }

        for(Lab lab : labs){
            BaseLabFragment fragment = null;
            // Only codes 104 and 103 get a page and any other lab is skipped, so page positions
            // need not match positions in labs.
            switch (lab.getProject_code()){
                case 104: {
                    fragment = new SmallGoalLabFragment();
                    fragment.setLab(lab);
                    fragmentList.add(fragment);
                }break;
                case 103: {
                    fragment = new RunTogetherLabFragment();
                    fragment.setLab(lab);
                    fragmentList.add(fragment);
                }break;
            }
        }

        return fragmentList;
    }

    public final int findLandingIndex(List<BaseLabFragment> fragmentList){
        int index = 0;
        // The first match wins; with no match the index stays 0, the first page.
        for(int i=0; i<fragmentList.size(); i++){
            BaseLabFragment fragment = fragmentList.get(i);
            if(fragment.getLab().getProject_code() == landingProjectCode){
                index = i;
                break;
            }
        }

        return index;
    }

    @Override
    public void setPresenter(LabView.Presenter presenter) {
        this.presenter = presenter;
    }

    public final void showRewardDialog(Reward reward){
        // Returns early when CoreUtils reports the activity unusable, since a dialog fragment
        // needs a live activity to attach to.
        if(CoreUtils.isActivityUnusable(this)){
            return;
        }

        // Only rewards flagged by isReward get a dialog. Its callbacks do nothing, so closing it
        // has no further effect here.
        if(reward.isReward()) {
            RewardDialogFragment mRewardDialogFragment = RewardDialogFragment.newInstance(reward, new RewardDialogFragment.IRewardCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                }

                @Override
                public void onCancel() {
                }
            });
            DialogUtil.showDialogFragment(mRewardDialogFragment,LabActivity.this, TAG);
        }

    }
}
