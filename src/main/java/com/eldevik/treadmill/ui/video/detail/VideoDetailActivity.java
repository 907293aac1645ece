/*
 * Hosts the video lesson detail screen and picks which detail fragment to show for the current
 * machine type. onCreate sets a translucent, light status bar, then the layout and view binding.
 * After that, showDetailFragment reads the lesson and album ids from the launching intent. Each
 * branch replaces the container's content with a new fragment and commits at once.
 */
package com.eldevik.treadmill.ui.video.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.ui.video.detail.elliptical.EllipticalVideoDetailFragment;
import com.eldevik.treadmill.ui.video.detail.rowing.RowingVideoDetailFragment;
import com.eldevik.treadmill.ui.video.detail.treadmill.TreadmillVideoDetailFragment;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;

public class VideoDetailActivity extends BuglyBaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.activity_video_run_detail);
        ButterKnife.bind(this);
        showDetailFragment();
    }

    private void showDetailFragment() {
        Fragment fragment = null;
        FragmentTransaction transaction;
        // A missing lesson id falls back to -1, which makes the method return early with no
        // fragment shown. A missing album id falls back to 0.
        int videoLessonId = getIntent().getIntExtra("KEY_VIDEO_RUN_LESSON_ID", -1);
        int albumId = getIntent().getIntExtra("JUMP_CONSTANTS_ALBUM_ID", 0);
        if (videoLessonId == -1) return;
        // This is read each time the activity is created, so a recreated activity follows the
        // machine type current at that moment.
        int machineType = AppMachinePreference.getAppStatusType();
        // 1 = rowing machine, 2 = elliptical, anything else = treadmill
        switch (machineType) {
            case 1:
                fragment = RowingVideoDetailFragment.newInstance(videoLessonId);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_fragment, fragment);
                transaction.commit();
                break;

            case 2:
                fragment = EllipticalVideoDetailFragment.newInstance(videoLessonId);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_fragment, fragment);
                transaction.commit();
                break;
            default:
                // Any machine type other than 1 or 2 lands here, including unknown values.
                fragment = TreadmillVideoDetailFragment.newInstance(videoLessonId, albumId);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_fragment, fragment);
                transaction.commit();
                break;
        }
    }
}
