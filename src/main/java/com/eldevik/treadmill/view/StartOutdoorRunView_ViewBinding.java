/*
 * Assigns the six bound views of a StartOutdoorRunView by id and later clears them. The
 * constructor and unbind must name the same fields.
 */
package com.eldevik.treadmill.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class StartOutdoorRunView_ViewBinding implements Unbinder {
    public StartOutdoorRunView target;

    /**
     * Runs on the UI thread. Each lookup is required, so a view that is missing from source or of
     * another class throws and leaves the later fields unassigned.
     */
    @UiThread
    public StartOutdoorRunView_ViewBinding(StartOutdoorRunView target, View source) {
        this.target = target;

        target.targetOutdoorTitleTextView = Utils.findRequiredViewAsType(source, R.id.targetOutdoorTitleTextView, "field 'targetOutdoorTitleTextView'", TextView.class);
        target.selectOutdoorTypeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.selectOutdoorTypeRelativeLayout, "field 'selectOutdoorTypeRelativeLayout'", RelativeLayout.class);
        target.outdoorContentTextView = Utils.findRequiredViewAsType(source, R.id.outdoorContentTextView, "field 'outdoorContentTextView'", TextView.class);
        target.outdoorUnitTextView = Utils.findRequiredViewAsType(source, R.id.outdoorUnitTextView, "field 'outdoorUnitTextView'", TextView.class);
        target.outdoorSelect = Utils.findRequiredViewAsType(source, R.id.outdoorSelect, "field 'outdoorSelect'", RelativeLayout.class);
        target.outdoorRunBgLayout = Utils.findRequiredViewAsType(source, R.id.outdoorRunBgLayout, "field 'outdoorRunBgLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartOutdoorRunView target = this.target;
        // Clearing target before the fields makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.targetOutdoorTitleTextView = null;
        target.selectOutdoorTypeRelativeLayout = null;
        target.outdoorContentTextView = null;
        target.outdoorUnitTextView = null;
        target.outdoorSelect = null;
        target.outdoorRunBgLayout = null;
    }
}
