/*
 * Shows the end-of-workout screen. onCreate sets the content view and makes the status bar
 * translucent in light mode. It then reads an int tag from the launching Intent, and only when the
 * tag is 3 does it place an EllipticalFinishFragment into fl_container; any other tag, including a
 * missing extra, adds no fragment.
 */
package com.eldevik.treadmill.ui.finish;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.ui.finish.elliptical.EllipticalFinishFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * desc:  运动结束activity
 */
public class SportFinishActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493248);
        initStatusBar();

        // -1 is the fallback when the Intent has no such extra, so a missing tag never matches the
        // branch below.
        int finishTag = getIntent().getIntExtra("jump_constants_finish_tag", -1);
        // 3: 椭圆机
        if (finishTag == 3) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_container, EllipticalFinishFragment.newInstance());
            // commitNow runs the replace synchronously, so the fragment is attached before
            // onCreate returns.
            fragmentTransaction.commitNow();
        }
    }

    public final void initStatusBar() {
        //设置状态栏样式
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }
}
