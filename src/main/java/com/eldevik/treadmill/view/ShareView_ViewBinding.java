/*
 * Connects a ShareView to the views of its inflated layout and later releases them. The
 * constructor looks up each view by id in source and stores it in the matching public field of the
 * target. unbind nulls the same fields and the stored target, so the two methods must list the
 * same fields. A second unbind call throws, so a binding can be released only once.
 */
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

public class ShareView_ViewBinding implements Unbinder {
    public ShareView target;

    /**
     * Runs on the UI thread. Every lookup is required: findRequiredViewAsType throws if the id is
     * absent from source or the view is not of the given class. The quoted field name goes into
     * that error, and the first failing lookup stops all the assignments after it.
     */
    @UiThread
    public ShareView_ViewBinding(ShareView target, View source) {
        this.target = target;

        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.cardImageView = Utils.findRequiredViewAsType(source, R.id.cardImageView, "field 'cardImageView'", ImageView.class);
        target.runDaysTextView = Utils.findRequiredViewAsType(source, R.id.runDaysTextView, "field 'runDaysTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
        target.runTimesTextView = Utils.findRequiredViewAsType(source, R.id.runTimesTextView, "field 'runTimesTextView'", TextView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distanceTextView, "field 'distanceTextView'", TextView.class);
        target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.courseNameTextView, "field 'courseNameTextView'", TextView.class);
        target.courseCountTextView = Utils.findRequiredViewAsType(source, R.id.courseCountTextView, "field 'courseCountTextView'", TextView.class);
        target.courseLevelNameTextView = Utils.findRequiredViewAsType(source, R.id.courseLevelNameTextView, "field 'courseLevelNameTextView'", TextView.class);
        target.speedTextView = Utils.findRequiredViewAsType(source, R.id.speedTextView, "field 'speedTextView'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        target.stepTextView = Utils.findRequiredViewAsType(source, R.id.stepTextView, "field 'stepTextView'", TextView.class);
        // divider is declared as a plain View, so it is fetched without a type check.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
        target.heatTextView = Utils.findRequiredViewAsType(source, R.id.heatTextView, "field 'heatTextView'", TextView.class);
        target.extraHeatTextView = Utils.findRequiredViewAsType(source, R.id.extraHeatTextView, "field 'extraHeatTextView'", TextView.class);
        target.dialogBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.dialogBackgroundLayout, "field 'dialogBackgroundLayout'", RelativeLayout.class);
        target.distanceUnitTextView = Utils.findRequiredViewAsType(source, R.id.distanceUnitTextView, "field 'distanceUnitTextView'", TextView.class);
        target.speedUnitTextView = Utils.findRequiredViewAsType(source, R.id.speedUnitTextView, "field 'speedUnitTextView'", TextView.class);
        target.qrImageView = Utils.findRequiredViewAsType(source, R.id.qrImageView, "field 'qrImageView'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.shareLogoImage = Utils.findRequiredViewAsType(source, R.id.shareLogoImage, "field 'shareLogoImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareView target = this.target;
        // The target is read and cleared before the fields, so a second call finds null and throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each reference detaches the views from the ShareView, and any later use of these
        // fields sees null.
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
