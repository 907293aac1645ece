/*
 * Holds typed references to seventeen views of a share card: three ImageViews, a
 * QMUIRadiusImageView2 and thirteen TextViews. The text views cover the course name, the user name
 * and workout figures such as distance, duration, speed and steps with their units. A subclass
 * finds the views and passes them to the constructor, which stores each one in a final field.
 * Nothing here sets text or images.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Binding for the rowing share card.
 */
public abstract class RowShareViewLayoutBinding extends ViewDataBinding {

    public final ImageView background;
    public final ImageView imageView;
    public final ImageView cardImageView;
    /**
     * Typed as QMUIRadiusImageView2, so the constructor argument must be that class, not a plain
     * ImageView.
     */
    public final QMUIRadiusImageView2 circleImageView;
    public final TextView courseNameTextView;
    public final TextView distanceTextView;
    public final TextView distanceUnitTextView;
    public final TextView durationTextView;
    public final TextView extraHeatTextView;
    public final TextView heatTextView;
    public final TextView runDaysTextView;
    public final TextView runTimesTextView;
    public final TextView speedTextView;
    public final TextView speedUnitTextView;
    public final TextView stepTextView;
    public final TextView timeTextView;
    public final TextView userNameTextView;

    /**
     * Arguments follow alphabetical name order, with imageView tenth between heatTextView and
     * runDaysTextView, rather than the field order. Thirteen of them are TextView, so a subclass
     * can swap two of those without a compile error.
     */
    public RowShareViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background
        , ImageView cardImageView
        , QMUIRadiusImageView2 circleImageView
        , TextView courseNameTextView
        , TextView distanceTextView
        , TextView distanceUnitTextView
        , TextView durationTextView
        , TextView extraHeatTextView
        , TextView heatTextView
        , ImageView imageView
        , TextView runDaysTextView
        , TextView runTimesTextView
        , TextView speedTextView
        , TextView speedUnitTextView
        , TextView stepTextView
        , TextView timeTextView
        , TextView userNameTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.imageView = imageView;
        this.cardImageView = cardImageView;
        this.circleImageView = circleImageView;
        this.courseNameTextView = courseNameTextView;
        this.distanceTextView = distanceTextView;
        this.distanceUnitTextView = distanceUnitTextView;
        this.durationTextView = durationTextView;
        this.extraHeatTextView = extraHeatTextView;
        this.heatTextView = heatTextView;
        this.runDaysTextView = runDaysTextView;
        this.runTimesTextView = runTimesTextView;
        this.speedTextView = speedTextView;
        this.speedUnitTextView = speedUnitTextView;
        this.stepTextView = stepTextView;
        this.timeTextView = timeTextView;
        this.userNameTextView = userNameTextView;
    }

}
