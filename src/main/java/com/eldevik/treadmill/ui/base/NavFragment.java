/*
 * Plain fragment base whose only addition is getNavController, which finds the NavController of
 * the nearest NavHostFragment containing this fragment.
 */
package com.eldevik.treadmill.ui.base;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * 有Navigation需求的Fragment可直接或间接继承该类
 */
public class NavFragment extends Fragment {

    //获取NavController
    public NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }
}
