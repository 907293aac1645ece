package com.eldevik.treadmill.view.top;

import android.app.Activity;
import android.widget.TextView;

import com.eldevik.treadmill.R;

/**
 * Fills the title of the top bar that a screen's layout includes (the base_toolbar layout with its
 * toolbar_title text). Screens without that bar are left unchanged.
 */
public class TopBar {

    public static void setTitle(Activity activity, String title) {
        TextView titleView = activity.findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public static void init(Activity activity, String title) {
        setTitle(activity, title);
    }

    public static void setup(Activity activity, String title) {
        setTitle(activity, title);
    }
}
