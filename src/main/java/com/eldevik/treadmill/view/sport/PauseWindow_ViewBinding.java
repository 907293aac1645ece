/*
 * Fills PauseWindow's three view fields from a source view by id and clears them on unbind.
 * ButterKnife's findRequiredViewAsType throws IllegalStateException if a view is missing or of
 * another type.
 */
package com.eldevik.treadmill.view.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldevik.treadmill.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PauseWindow_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    public PauseWindow target;

    public PauseWindow_ViewBinding(PauseWindow target, View source) {
        this.target = target;

        target.finishImageView = Utils.findRequiredViewAsType(source, R.id.pwm_mode_exit, "field 'finishImageView'", ImageView.class);
        target.resumeImageView = Utils.findRequiredViewAsType(source, R.id.pwm_mode_restart, "field 'resumeImageView'", ImageView.class);
        target.pauseWindowBackground = Utils.findRequiredViewAsType(source, R.id.pw_mode_layout, "field 'pauseWindowBackground'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PauseWindow target = this.target;
        // target is nulled before the fields, so unbind works once and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishImageView = null;
        target.resumeImageView = null;
        target.pauseWindowBackground = null;
    }
}
