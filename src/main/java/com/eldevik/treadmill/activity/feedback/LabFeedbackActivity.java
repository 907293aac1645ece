/*
 * Hosts a two-step feedback flow in one container. A VideoRunFeedbackFragment is shown first. When
 * onFeedbackAction is called, a FeedbackContentFragment replaces it, carrying the chosen attitude
 * and the lab type taken from the intent. TYPE maps attitude codes to constants.
 */
package com.eldevik.treadmill.activity.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.dialog.VideoRunFeedbackFragment;
import com.eldevik.treadmill.fragment.videoRun.FeedbackContentFragment;
import com.eldevik.treadmill.fragment.videoRun.IVideoRunFeedbackCallback;
import com.eldevik.treadmill.ui.base.BaseActivity;

public class LabFeedbackActivity extends BaseActivity implements IVideoRunFeedbackCallback {

    public FeedbackContentFragment contentFragment;

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_video_run_feedback);
        ButterKnife.bind(this);
        showVideoRunFeedback();
    }

    // Consumes the back key so the feedback screen cannot be left with it
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false without reaching the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public void showVideoRunFeedback() {
        VideoRunFeedbackFragment videoRunFeedbackFragment = new VideoRunFeedbackFragment();
        replaceFragment(videoRunFeedbackFragment);
    }

    @Override
    public void onFeedbackAction(int attitude) {
        contentFragment = new FeedbackContentFragment();
        Bundle bundle = new Bundle();
        // The attitude int is passed on as given; TYPE.valueOf can turn it back into a constant.
        bundle.putInt("ATTITUDE",attitude);
        bundle.putInt("LAB_TYPE", getLabType());
        contentFragment.setArguments(bundle);
        replaceFragment(contentFragment);

    }

    public void replaceFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.root_linear_layout, fragment);
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, where a plain commit would throw. The cost is that such a swap may be lost if the
        // activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public int getLabType(){
        // 101 is used only when the intent has no extras; with extras but no "LAB_TYPE" key,
        // Bundle.getInt gives 0.
        int labType = 101;
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            labType = bundle.getInt("LAB_TYPE");
        }

        return labType;
    }

    @Override
    public void finish() {
        super.finish();
    }

    public enum TYPE {
        ATTITUDE_HATE(2),
        ATTITUDE_LOVE(1),
        ATTITUDE_NEUTRAL(0);

        public int state;
        TYPE(int state) {
            this.state = state;
        }

        /**
         * Any code other than 0, 1 or 2 maps to ATTITUDE_LOVE, so valueOf(5) returns the same
         * constant as valueOf(1).
         */
        public static TYPE valueOf(int state) {
            switch (state) {
                case 0:
                    return ATTITUDE_NEUTRAL;
                case 1:
                    return ATTITUDE_LOVE;
                case 2:
                    return ATTITUDE_HATE;
                default:
                    return ATTITUDE_LOVE;
            }
        }

        public int getState() {
            return state;
        }
    }


}
