/*
 * Runs the profile setup pages as seven fragments kept inside one container and shows one at a
 * time. initFragments adds every page hidden and then shows the first. nextPage and previousPage
 * move currentPosition and call showPage, which shows the page at that index and hides the rest.
 * The back key steps back through the pages. Leaving ends in finishGuide, which sets the login
 * state to need the beginner guide. The shared SetInformationModel is held here and exposed
 * through getInformationModel.
 */
package com.eldevik.treadmill.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.process.setting.SetInformationModel;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.ui.guide.setInformation.BaseSetInformationFragment;
import com.eldevik.treadmill.ui.guide.setInformation.BirthdaySelectionFragment;
import com.eldevik.treadmill.ui.guide.setInformation.GenderSelectionFragment;
import com.eldevik.treadmill.ui.guide.setInformation.GuideDeviceSelectFragment;
import com.eldevik.treadmill.ui.guide.setInformation.HeightSelectionFragment;
import com.eldevik.treadmill.ui.guide.setInformation.NicknameFragment;
import com.eldevik.treadmill.ui.guide.setInformation.UserAvatarFragment;
import com.eldevik.treadmill.ui.guide.setInformation.WeightSelectionFragment;

import java.util.ArrayList;
import java.util.List;

public class SetInformationActivity extends BaseActivity {
    public SetInformationModel informationModel;

    /**
     * Index of the visible page, starting at 0 and kept within 0 to fragments.size() - 1 by
     * nextPage and previousPage.
     */
    public int currentPosition;
    public List<BaseSetInformationFragment> fragments;
    /**
     * Kept in a field so onActivityResult can forward results to the avatar page.
     */
    public final UserAvatarFragment avatarFragment = new UserAvatarFragment();

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_set_information);

        setStatusBarDarkMode(getWindow(), true);
        informationModel = new SetInformationModel();

        initFragments();
    }

    public final void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(GuideDeviceSelectFragment.newInstance());
        fragments.add(new GenderSelectionFragment());
        fragments.add(new HeightSelectionFragment());
        fragments.add(new WeightSelectionFragment());
        fragments.add(new BirthdaySelectionFragment());
        fragments.add(new NicknameFragment());
        fragments.add(avatarFragment);

        for (BaseSetInformationFragment fragment : fragments) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_frame, fragment);
            transaction.hide(fragment);
            // Every page is added hidden in its own transaction; commitAllowingStateLoss lets
            // these run even after state is saved, at the risk of losing them on restore.
            transaction.commitAllowingStateLoss();
        }

        showPage(0);
    }

    public final void showPage(int position) {
        // Out-of-range positions are ignored, leaving the current page visible.
        if (position < 0 || fragments.size() <= position) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(i);
            // Each fragment gets its own transaction: the target index is shown and every other
            // one hidden, so exactly one page is visible.
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commitAllowingStateLoss();
        }
    }

    public void nextPage() {
        if (currentPosition < fragments.size() - 1) {
            showPage(++currentPosition);
        }
    }

    public void previousPage() {
        // With seven pages, position 0 fails the first test and is not the last index, so back on
        // the first page does nothing.
        if (currentPosition > 0 && currentPosition != fragments.size()) {
            showPage(--currentPosition);
        } else if (currentPosition == fragments.size() - 1) {
            finishGuide();
        }
    }

    public void finishGuide() {
        // Leaving the setup pages records that the beginner guide is still needed before closing.
        AppPreferenceManager.setLoginState(AppEnum.LoginState.NEED_BEGINNER_GUIDE);
        finish();
    }

    public SetInformationModel getInformationModel() {
        return informationModel;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed. Before the last page it steps back, and on the last page it
            // goes to onExitPressed.
            if (currentPosition != fragments.size() - 1) {
                previousPage();
            } else {
                onExitPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The avatar page lives inside this activity, so results come here first and are passed on
        // to it.
        avatarFragment.onActivityResult(requestCode, resultCode, data);
    }
}
