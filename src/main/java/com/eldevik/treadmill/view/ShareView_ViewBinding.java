package com.eldevik.treadmill.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the ShareView between binding and unbind. The constructor fills its view fields, and
 * unbind clears the same set.
 */
public class ShareView_ViewBinding implements Unbinder {
    public ShareView target;

    /**
     * Must run on the UI thread. Each field is read from source by the R.id beside it, and the
     * quoted text names the field it fills.
     */
    @UiThread
    public ShareView_ViewBinding(ShareView target, View source) {
        this.target = target;

        target.background = Utils.c(source, R.id.background, "field 'background'", ImageView.class);
        target.cardImageView = Utils.c(source, R.id.card_image_view, "field 'cardImageView'", ImageView.class);
        target.runDaysTextView = Utils.c(source, R.id.run_days_text_view, "field 'runDaysTextView'", TextView.class);
        target.timeTextView = Utils.c(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
        target.runTimesTextView = Utils.c(source, R.id.run_times_text_view, "field 'runTimesTextView'", TextView.class);
        target.circleImageView = Utils.c(source, R.id.profile_image_view, "field 'circleImageView'", CircleImageView.class);
        target.userNameTextView = Utils.c(source, R.id.user_name_text_view, "field 'userNameTextView'", TextView.class);
        target.cardLayout = Utils.c(source, R.id.card_layout, "field 'cardLayout'", RelativeLayout.class);
        target.distanceTextView = Utils.c(source, R.id.distance_text_view, "field 'distanceTextView'", TextView.class);
        target.courseNameTextView = Utils.c(source, R.id.course_name_text_view, "field 'courseNameTextView'", TextView.class);
        target.courseCountTextView = Utils.c(source, R.id.course_count_text_view, "field 'courseCountTextView'", TextView.class);
        target.courseLevelNameTextView = Utils.c(source, R.id.course_level_name_text_view, "field 'courseLevelNameTextView'", TextView.class);
        target.speedTextView = Utils.c(source, R.id.speed_text_view, "field 'speedTextView'", TextView.class);
        target.durationTextView = Utils.c(source, R.id.duration_text_view, "field 'durationTextView'", TextView.class);
        target.stepTextView = Utils.c(source, R.id.step_text_view, "field 'stepTextView'", TextView.class);
        target.divider = Utils.b(source, com.huawei.updatesdk.R.id.divider, "field 'divider'");
        target.heart = Utils.c(source, R.id.heart, "field 'heart'", ImageView.class);
        target.heatTextView = Utils.c(source, R.id.heat_text_view, "field 'heatTextView'", TextView.class);
        target.extraHeatTextView = Utils.c(source, R.id.extra_heat_text_view, "field 'extraHeatTextView'", TextView.class);
        target.dialogBackgroundLayout = Utils.c(source, R.id.dialog_background_layout, "field 'dialogBackgroundLayout'", RelativeLayout.class);
        target.distanceUnitTextView = Utils.c(source, R.id.distance_unit_text_view, "field 'distanceUnitTextView'", TextView.class);
        target.speedUnitTextView = Utils.c(source, R.id.speed_unit_text_view, "field 'speedUnitTextView'", TextView.class);
        target.qrImageView = Utils.c(source, R.id.qr_image_view, "field 'qrImageView'", ImageView.class);
        target.imageView = Utils.c(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.shareLogoImage = Utils.c(source, R.id.share_logo_image, "field 'shareLogoImage'", ImageView.class);
    }

    /**
     * Subclasses that override this must call it. A second call throws because target is already
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShareView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any repeated call.
        this.target = null;

        // Nulling every field drops this binding's references to the views. Any field added to the
        // constructor must also be cleared here.
        target.background = null;
        target.cardImageView = null;
        target.runDaysTextView = null;
        target.timeTextView = null;
        target.runTimesTextView = null;
        target.circleImageView = null;
        target.userNameTextView = null;
        target.cardLayout = null;
        target.distanceTextView = null;
        target.courseNameTextView = null;
        target.courseCountTextView = null;
        target.courseLevelNameTextView = null;
        target.speedTextView = null;
        target.durationTextView = null;
        target.stepTextView = null;
        target.divider = null;
        target.heart = null;
        target.heatTextView = null;
        target.extraHeatTextView = null;
        target.dialogBackgroundLayout = null;
        target.distanceUnitTextView = null;
        target.speedUnitTextView = null;
        target.qrImageView = null;
        target.imageView = null;
        target.shareLogoImage = null;
    }
}
