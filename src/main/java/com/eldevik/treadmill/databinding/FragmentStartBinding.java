/*
 * Holds the start tab header's device type layout, title, calendar and feedback icons, and notice
 * badge as final fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the start tab header: machine type switch, calendar and feedback icons, and the
 * notice badge.
 */
public abstract class FragmentStartBinding extends ViewDataBinding {

    public final LinearLayout deviceTypeLayout;
    public final TextView titleText;
    public final ImageView calendarIcon;
    public final ImageView feedbackIcon;
    /**
     * A plain View, so any view type can serve as the badge.
     */
    public final View noticeBadge;

    /**
     * Parameters run in alphabetical id order, calendarIcon first, unlike the field order, so
     * callers must pass the views in this order.
     */
    public FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView calendarIcon
        , LinearLayout deviceTypeLayout
        , ImageView feedbackIcon
        , View noticeBadge
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceTypeLayout = deviceTypeLayout;
        this.titleText = titleText;
        this.calendarIcon = calendarIcon;
        this.feedbackIcon = feedbackIcon;
        this.noticeBadge = noticeBadge;
    }

}
