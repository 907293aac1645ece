package com.eldevik.treadmill.fragment.recommendPlan;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;

/**
 * Hosts the recommended-plan questionnaire by placing a RecommendFragment into the step container.
 */
public class RecommendActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);

        // This lookup must come after setContentView; before it, findViewById finds nothing.
        FrameLayout contain = findViewById(R.id.stepFragmentContain);

        // Status bar setup, then top padding for the container from the helper
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        contain.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);

        // A fresh RecommendFragment is built only on first creation; on recreation the system
        // restores the previous one.
        if (savedInstanceState == null) {
        RecommendFragment recommendFragment = RecommendFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // getTag() is still null here, because the fragment has not been attached yet.
        transaction.add(R.id.stepFragmentContain, recommendFragment, recommendFragment.getTag());
        transaction.commit();
        }


    }
}
