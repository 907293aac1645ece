/*
 * Switches which fragment of a fixed list is visible inside one container. addFragments adds every
 * fragment hidden, and showFragment then shows the one at a given index and hides the others. Each
 * fragment gets its own transaction.
 */
package com.eldevik.treadmill.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentUtils {
    public static void showFragment(FragmentManager manager,
                                    List<Fragment> fragments, int id) {
        // An index past the end leaves every fragment as it was; a negative index matches no
        // position, so all fragments are hidden.
        if (id > fragments.size() - 1)
            return;

        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == id) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();
        }
    }

    public static void addFragments(FragmentManager manager,
                                    List<Fragment> fragments, int containerId) {
        // Every fragment goes into the same container and starts hidden, so nothing shows until
        // showFragment is called.
        for(Fragment fragment: fragments) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(containerId, fragment);
            fragmentTransaction.hide(fragment);
            fragmentTransaction.commit();
        }
    }
}
