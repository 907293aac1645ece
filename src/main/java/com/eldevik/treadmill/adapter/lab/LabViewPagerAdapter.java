/*
 * Pages a fixed list of lab fragments in a ViewPager. Fragments are shown when their page is
 * instantiated and only hidden when it is destroyed, so each one stays in the FragmentManager with
 * its view after the first time it is created.
 */
package com.eldevik.treadmill.adapter.lab;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.eldevik.treadmill.fragment.lab.BaseLabFragment;

import java.util.List;

public class LabViewPagerAdapter extends FragmentPagerAdapter {
    public FragmentManager fragmentManager;
    public List<BaseLabFragment> fragments;

    public LabViewPagerAdapter(FragmentManager fm, List<BaseLabFragment> fragments) {
        super(fm);
        // Kept so the show and hide transactions below can be started on the same manager the base
        // adapter uses.
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base call adds or reattaches the fragment; the extra transaction then makes sure a
        // fragment hidden earlier by destroyItem becomes visible again.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(fragment);
        // commitAllowingStateLoss lets the commit go through even after the host has saved its
        // state; the show or hide may then be lost if the state is restored.
        ft.commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Taken from the list by position rather than from the object argument; both refer to the
        // same fragment, since getItem returns the list entry.
        Fragment fragment = fragments.get(position);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // super.destroyItem is not called, so the fragment is never detached; it is only hidden
        // and keeps its view for the next time the page comes back.
        ft.hide(fragment);
        ft.commitAllowingStateLoss();
    }
}
