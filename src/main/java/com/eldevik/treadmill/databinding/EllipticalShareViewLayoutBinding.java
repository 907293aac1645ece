/*
 * Holds the elliptical share card's views as final fields: the background and extra image, the
 * card and circle images, and the workout stat and user texts. Each is set once by a subclass
 * constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Binding for the elliptical share card. Its ids are those of the rowing share card.
 */
public abstract class EllipticalShareViewLayoutBinding extends ViewDataBinding {

    /**
     * background, image and cardImage are plain ImageViews; only circleImage uses the QMUI image
     * type.
     */
    public final ImageView background;
    public final ImageView image;
    public final ImageView cardImage;
    public final QMUIRadiusImageView2 circleImage;
    public final TextView courseNameText;
    public final TextView distanceText;
    public final TextView distanceUnitText;
    public final TextView durationText;
    public final TextView extraHeatText;
    public final TextView heatText;
    public final TextView runDaysText;
    public final TextView runTimesText;
    public final TextView stepText;
    public final TextView timeText;
    public final TextView userNameText;

    /**
     * Parameters follow alphabetical id order, so image, a bare id, sits tenth between
     * heatTextView and runDaysTextView, even though its field is declared second. The
     * TextView-suffixed names are stored without the View suffix; for example, courseNameTextView
     * goes into courseNameText.
     */
    public EllipticalShareViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background
        , ImageView cardImageView
        , QMUIRadiusImageView2 circleImageView
        , TextView courseNameTextView
        , TextView distanceTextView
        , TextView distanceUnitTextView
        , TextView durationTextView
        , TextView extraHeatTextView
        , TextView heatTextView
        , ImageView image
        , TextView runDaysTextView
        , TextView runTimesTextView
        , TextView stepTextView
        , TextView timeTextView
        , TextView userNameTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.image = image;
        this.cardImage = cardImageView;
        this.circleImage = circleImageView;
        this.courseNameText = courseNameTextView;
        this.distanceText = distanceTextView;
        this.distanceUnitText = distanceUnitTextView;
        this.durationText = durationTextView;
        this.extraHeatText = extraHeatTextView;
        this.heatText = heatTextView;
        this.runDaysText = runDaysTextView;
        this.runTimesText = runTimesTextView;
        this.stepText = stepTextView;
        this.timeText = timeTextView;
        this.userNameText = userNameTextView;
    }

}
