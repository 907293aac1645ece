/*
 * Binds the running screen's views to TreadmillRunningActivity fields in the ButterKnife style and
 * clears them again. The constructor lets the base binding bind its own views first, then looks up
 * each view by id inside source and assigns it, cast to its class, to the matching target field.
 * unbind clears the same fields and then calls the base unbind. The target reference held here
 * also serves as the bound flag, so unbind succeeds only once.
 */
package com.eldevik.treadmill.ui.sport.running;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.AutoScrollView;
import com.eldevik.treadmill.view.danmaku.PeriscopeLayout;
import com.eldevik.treadmill.view.histogram.HistogramView;
import com.eldevik.treadmill.view.sport.RunProgressBar;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 跑步类型布局
 */

public class TreadmillRunningActivity_ViewBinding extends BaseRunningActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which sets it to null first and uses that to reject
     * a second call.
     */
    public TreadmillRunningActivity target;

    public TreadmillRunningActivity_ViewBinding(TreadmillRunningActivity target, View source) {
        // The base binding runs first, so the views it binds are in place before this subclass
        // binds its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class; the quoted field name is used in that error, so it should match the
        // field being assigned.
        target.sportBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.background, "field 'sportBackgroundImageView'", ImageView.class);
        // sport plan info
        target.planNameTextView = Utils.findRequiredViewAsType(source, R.id.planName_tv, "field 'planNameTextView'", TextView.class);
        target.planOrderTextView = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'planOrderTextView'", TextView.class);
        // device
        target.bandImageView = Utils.findRequiredViewAsType(source, R.id.band_iv, "field 'bandImageView'", ImageView.class);
        // cadence
        target.cadenceTextView = Utils.findRequiredViewAsType(source, R.id.cadence_tv, "field 'cadenceTextView'", TextView.class);
        target.cadenceLayout = Utils.findRequiredViewAsType(source, R.id.cadence_layout, "field 'cadenceLayout'", RelativeLayout.class);
        // heart rate
        target.heartRateTextView = Utils.findRequiredViewAsType(source, R.id.heart_tv, "field 'heartRateTextView'", TextView.class);
        target.heartRateLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartRateLayout'", RelativeLayout.class);
        // music and voice
        target.voiceImageView = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voiceImageView'", ImageView.class);

        // The free-run distance, duration and speed use their own text views, separate from the
        // plan-run set bound further down.
        target.pressureImageView = Utils.findRequiredViewAsType(source, R.id.pressure_demo_iv, "field 'pressureImageView'", ImageView.class);
        target.distanceTextViewFreeRun = Utils.findRequiredViewAsType(source, R.id.distance_free_tv, "field 'distanceTextViewFreeRun'", TextView.class);
        target.distanceFreeUnitTextView = Utils.findRequiredViewAsType(source, R.id.distance_free_unit_tv, "field 'distanceFreeUnitTextView'", TextView.class);

        target.durationTextViewFreeRun = Utils.findRequiredViewAsType(source, R.id.time_free_tv, "field 'durationTextViewFreeRun'", TextView.class);
        target.speedTextViewFreeRun = Utils.findRequiredViewAsType(source, R.id.speed_free_tv, "field 'speedTextViewFreeRun'", TextView.class);
        target.speedFreeUnitTextView = Utils.findRequiredViewAsType(source, R.id.speed_free_unit_tv, "field 'speedFreeUnitTextView'", TextView.class);

        target.histogramView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'histogramView'", HistogramView.class);
        // Bound as RunProgressBar; the class passed here must match the view in the layout or
        // binding throws.
        target.runProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_tv, "field 'runProgressBar'", RunProgressBar.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTextView'", TextView.class);
        target.distanceUnitTextView = Utils.findRequiredViewAsType(source, R.id.distance_unit_tv, "field 'distanceUnitTextView'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTextView'", TextView.class);
        target.speedTextView = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTextView'", TextView.class);
        target.speedUnitTextView = Utils.findRequiredViewAsType(source, R.id.speed_unit_tv, "field 'speedUnitTextView'", TextView.class);
        target.adjustmentImageView = Utils.findRequiredViewAsType(source, R.id.adjustment, "field 'adjustmentImageView'", ImageView.class);
        target.nextTextView = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'nextTextView'", TextView.class);
        // jump action
        target.jumpActionLayout = Utils.findRequiredViewAsType(source, R.id.running_do_jump_action_layout, "field 'jumpActionLayout'", RelativeLayout.class);
        target.stepTextView = Utils.findRequiredViewAsType(source, R.id.step_tv, "field 'stepTextView'", TextView.class);

        // layouts
        target.sportLayout = Utils.findRequiredViewAsType(source, R.id.sport_layout, "field 'sportLayout'", RelativeLayout.class);
        target.additionalTextView = Utils.findRequiredViewAsType(source, R.id.additional_exercise_tv, "field 'additionalTextView'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", AutoScrollView.class);

        // danmaku
        target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.sv_danmaku, "field 'mDanmakuView'", DanmakuView.class);
        target.periscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscope, "field 'periscopeLayout'", PeriscopeLayout.class);
        target.danmakuControlImageView = Utils.findRequiredViewAsType(source, R.id.danmusicontrol, "field 'danmakuControlImageView'", ImageView.class);
        target.praiseContentTextView = Utils.findRequiredViewAsType(source, R.id.tv_praise_content, "field 'praiseContentTextView'", TextView.class);
    }

    /**
     * Every field assigned in the constructor is cleared here, so a view added to one list must be
     * added to the other, or the activity keeps holding that view after unbind.
     */
    @Override
    public void unbind() {
        TreadmillRunningActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding counts as unbound even if the base unbind later
        // throws.
        this.target = null;

        // Nulling each field drops the activity's references to the views so they can be collected
        // with the layout.
        target.sportBackgroundImageView = null;
        // sport plan info
        target.planNameTextView = null;
        target.planOrderTextView = null;
        // device
        target.bandImageView = null;
        // cadence
        target.cadenceTextView = null;
        target.cadenceLayout = null;
        // heart rate
        target.heartRateTextView = null;
        target.heartRateLayout = null;
        // music and voice
        target.voiceImageView = null;

        target.pressureImageView = null;
        target.distanceTextViewFreeRun = null;
        target.distanceFreeUnitTextView = null;
        target.durationTextViewFreeRun = null;
        target.speedTextViewFreeRun = null;
        target.speedFreeUnitTextView = null;

        target.histogramView = null;
        target.runProgressBar = null;
        target.distanceTextView = null;
        target.distanceUnitTextView = null;
        target.durationTextView = null;
        target.speedTextView = null;
        target.speedUnitTextView = null;
        target.adjustmentImageView = null;
        target.nextTextView = null;
        // jump action
        target.jumpActionLayout = null;
        target.stepTextView = null;

        // layouts
        target.sportLayout = null;
        target.additionalTextView = null;
        target.scrollView = null;

        // danmaku
        target.mDanmakuView = null;
        target.periscopeLayout = null;
        target.danmakuControlImageView = null;
        target.praiseContentTextView = null;
        // Base fields are cleared last, the reverse of the constructor, where the base binds
        // first.
        super.unbind();
    }
}
