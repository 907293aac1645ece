/*
 * Shows a two-tab screen that switches between a running fragment and a finish fragment. It may
 * ask for lab feedback when the user leaves with the back button. That happens only if the intent
 * enables it, the fetched comment count is zero, and the user either praised or stayed more than
 * 10 seconds.
 */
package com.eldevik.treadmill.activity.lab;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.event.RunTogetherPraisedOrEncourageEvent;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.data.oldnet.runTogether.RunTogetherIsCommentNet;
import com.eldevik.treadmill.fragment.lab.RunTogetherFinishFragment;
import com.eldevik.treadmill.fragment.lab.RunTogetherRunningFragment;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.FragmentUtils;
import com.eldevik.treadmill.view.SwitchMultiButton;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class RunTogetherActivity extends BaseActivity{

    /**
     * Resolved once from the application context when the class loads, in the order of the
     * fragments list: index 0 is the running tab and index 1 the finish tab.
     */
    public static final String[] TAB_TITLES =  {
            AppHolder.getContext().getString(R.string.run_together),
            AppHolder.getContext().getString(R.string.compare)
    };

    @BindView(R.id.back_imageview)
    public ImageView back;

    @BindView(R.id.switch_multi_button)
    public SwitchMultiButton switchMultiButton;

    @BindView(R.id.fragment_container)
    public LinearLayout fragmentContainer;

    public List<Fragment> fragments;
    public RunTogetherRunningFragment runningFragment;
    public RunTogetherFinishFragment finishFragment;

    public boolean feedbackEnabled = false;
    /**
     * Set when the activity object is constructed, so the 10-second window starts then, not when
     * the layout is shown.
     */
    public long startTime = System.currentTimeMillis();
    public boolean isPraised;
    /**
     * Filled asynchronously by loadCommentCount. It stays 0 until a reply arrives, if the request
     * fails, or if the reply cannot be parsed, and shouldShowFeedback reads 0 as no earlier
     * comment.
     */
    public int commentCount;

    /**
     * Both fragments are created with the activity, so the tab list always holds the same two
     * instances.
     */
    public RunTogetherActivity() {
        runningFragment = new RunTogetherRunningFragment();
        finishFragment = new RunTogetherFinishFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_run_together);
        ButterKnife.bind(this);
        setStatusBarDarkMode(getWindow(),true);
        initViews();
    }

    public final void initViews(){
        loadCommentCount();

        initFragments();
        switchMultiButton.setText(TAB_TITLES);
        switchMultiButton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                FragmentUtils.showFragment(getSupportFragmentManager(), fragments,position);
            }
        });

        RxView.clicks(back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (shouldShowFeedback()){
                            // 103 is the same project code LabActivity maps to
                            // RunTogetherLabFragment. The feedback screen is started before
                            // finish, so it comes up as this one closes.
                            CoreUtils.launchLabFeedback(RunTogetherActivity.this, 103);
                        }
                        finish();
                    }
                });
    }

    public final boolean isTimeout(){
        // Strictly more than 10,000 ms: after exactly 10,000 ms this is still false, and after
        // 10,001 ms it is true.
        return System.currentTimeMillis() - startTime > 10 * 1000;
    }

    // Ask for feedback only when enabled, not yet commented, and the user praised or stayed over 10 seconds
    public final boolean shouldShowFeedback(){
        return feedbackEnabled && commentCount <= 0 && (isPraised || isTimeout());
    }

    /* Event Bus Section Start */
    public void onEvent(RunTogetherPraisedOrEncourageEvent event) {
        isPraised = true;
    }
    /* Event Bus Section End */

    public final void loadCommentCount(){
        AppRequest.addRequest(new RunTogetherIsCommentNet(new IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects the count as an int under "data"; a missing or non-numeric value is
                    // reported and the count keeps its previous value.
                    commentCount = jsonObject.getInt("data");
                } catch (JSONException e) {
                    CoreUtils.reportException(e);
                }
            }

            @Override
            public void onFailure() {

            }
        }).createIsCommentRequest(103));
    }

    public final void initFragments(){
        fragments = new ArrayList<>();
        fragments.add(runningFragment);
        fragments.add(finishFragment);

        // All fragments are added to the container first. showFragment then picks the visible one,
        // and setSelectedTab keeps the switch button on the same index.
        FragmentUtils.addFragments(getSupportFragmentManager(),fragments,R.id.fragment_container);

        int landingPageIndex = 0;
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            // Without extras the first tab is shown and feedback stays disabled.
            landingPageIndex = bundle.getInt("KEY_RUN_TOGETHER_LANDING_PAGE");
            feedbackEnabled = bundle.getBoolean("KEY_RUN_TOGETHER_FEEDBACK_ENABLE");
        }

        FragmentUtils.showFragment(getSupportFragmentManager(), fragments,landingPageIndex);
        switchMultiButton.setSelectedTab(landingPageIndex);
    }

}
