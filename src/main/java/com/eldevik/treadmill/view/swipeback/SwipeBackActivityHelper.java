package com.eldevik.treadmill.view.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Gives an activity the swipe-back gesture: call onActivityCreate in onCreate and onPostCreate
 * in onPostCreate, once the content view is set.
 */
public class SwipeBackActivityHelper {

    public final Activity activity;
    public SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes the window transparent, so the activity below shows while the content slides away.
     */
    public void onActivityCreate() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackground(null);
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    public <T extends View> T findViewById(int id) {
        return swipeBackLayout != null ? swipeBackLayout.findViewById(id) : null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
