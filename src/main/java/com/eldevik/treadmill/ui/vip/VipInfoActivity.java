/*
 * Hosts the VIP purchase flow as three fragments swapped in one container: VIP info first, then
 * pay loading, then pay finish. onCreate builds all three instances up front but adds only the
 * info fragment. showPayLoading and showPayFinish each hide the current fragment, then show the
 * target or add it if this is its first use, and record it as current. The target is shown only if
 * the manager already holds it under its tag. PayLoadingFragment calls showPayFinish back through
 * its host.
 */
package com.eldevik.treadmill.ui.vip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;

public class VipInfoActivity extends BuglyBaseActivity {

    /**
     * Tags are the simple class names; findFragmentByTag relies on them to tell whether a fragment
     * has already been added.
     */
    public static final String vipInfoFragmentTag = VipInfoFragment.class.getSimpleName();
    public static final String payLoadingFragmentTag = PayLoadingFragment.class.getSimpleName();
    public static final String payFinishFragmentTag = PayFinishFragment.class.getSimpleName();

    private FragmentManager fragmentManager;
    /**
     * Tracks the visible fragment so the next switch knows which one to hide.
     */
    private Fragment currentFragment;

    private PayLoadingFragment payLoadingFragment;
    private PayFinishFragment payFinishFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(2131492980);


        fragmentManager = getSupportFragmentManager();

        VipInfoFragment vipInfoFragment = VipInfoFragment.Companion.newInstance();
        payLoadingFragment = PayLoadingFragment.newInstance();
        payFinishFragment = PayFinishFragment.newInstance();

        // Set before the add is committed, so the first showPayLoading hides the info fragment.
        currentFragment = vipInfoFragment;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, vipInfoFragment, vipInfoFragmentTag);
        transaction.commit();
    }

    public void showPayLoading() {
        // Always 2 on this path, which makes PayLoadingFragment skip the order-status check.
        payLoadingFragment.setPayType(2);

        // On the first call the tag lookup returns null, so the else branch adds the fragment;
        // later calls just show it again.
        if (payLoadingFragment != null && fragmentManager.findFragmentByTag(payLoadingFragmentTag) != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            transaction.show(payLoadingFragment);
            transaction.commit();
            currentFragment = payLoadingFragment;
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            transaction.add(R.id.fragment_container, payLoadingFragment, payLoadingFragmentTag);
            transaction.commit();
            currentFragment = payLoadingFragment;
        }
    }

    public void showPayFinish() {
        // Same show-or-add pattern as showPayLoading, keyed on payFinishFragmentTag.
        if (payFinishFragment != null && fragmentManager.findFragmentByTag(payFinishFragmentTag) != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            transaction.show(payFinishFragment);
            transaction.commit();
            currentFragment = payFinishFragment;
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            transaction.add(R.id.fragment_container, payFinishFragment, payFinishFragmentTag);
            transaction.commit();
            currentFragment = payFinishFragment;
        }
    }
}
