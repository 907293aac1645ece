/*
 * Abstract base binding that receives fourteen views from its subclass, passes the component, root
 * and local field count to ViewDataBinding, and keeps ten of them under field names that differ
 * from the parameter names.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ActivityVideoRowingBinding extends ViewDataBinding {
    public final QMUIRadiusImageView2 pauseImage;
    public final ConstraintLayout controlLayout;
    public final QMUIProgressBar progressBar;
    public final TextView adviceRowRateNum;
    public final TextView rowKcal;
    public final TextView rowNum;
    public final TextView rowRateNum;
    public final TextView rowTime;
    public final TextView videoActionName;
    public final CacheExoVideoView videoView;

    /**
     * The subclass supplies these by position, so the parameter order and its casts must stay in
     * step.
     */
    public ActivityVideoRowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QMUIRadiusImageView2 ivPause, ConstraintLayout layoutControl,
        QMUIProgressBar progress, TextView tvAdviceRowRateNum, TextView tvRowKcal,
        TextView tvRowKcalTitle, TextView tvRowNum, TextView tvRowNumTitle,
        TextView tvRowRateNum, TextView tvRowRateTitle, TextView tvRowTime,
        TextView tvRowTimeTitle, TextView tvVideoActionName, CacheExoVideoView viewVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are renamed from their parameters; for example, ivPause becomes pauseImage and
        // viewVideo becomes videoView. tvRowKcalTitle, tvRowNumTitle, tvRowRateTitle and
        // tvRowTimeTitle are not kept.
        this.pauseImage = ivPause;
        this.controlLayout = layoutControl;
        this.progressBar = progress;
        this.adviceRowRateNum = tvAdviceRowRateNum;
        this.rowKcal = tvRowKcal;
        this.rowNum = tvRowNum;
        this.rowRateNum = tvRowRateNum;
        this.rowTime = tvRowTime;
        this.videoActionName = tvVideoActionName;
        this.videoView = viewVideo;
    }

}
