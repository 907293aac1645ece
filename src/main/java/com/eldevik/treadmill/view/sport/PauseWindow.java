/*
 * Popup for the paused state, holding exit and resume buttons and its background layout;
 * PauseWindow_ViewBinding fills these fields by view id.
 */
package com.eldevik.treadmill.view.sport;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.eldevik.treadmill.R;

import butterknife.BindView;

public class PauseWindow extends PopupWindow {

    @BindView(R.id.pwm_mode_exit)
    public ImageView finishImageView;
    @BindView(R.id.pwm_mode_restart)
    public ImageView resumeImageView;
    @BindView(R.id.pw_mode_layout)
    public LinearLayout pauseWindowBackground;

}
