/*
 * Assigns the dialog's cancel and OK layouts from a source view using numeric ids, and sets both
 * fields to null on unbind.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeartRateMonitorDialog_ViewBinding implements Unbinder {
    public HeartRateMonitorDialog target;

    public HeartRateMonitorDialog_ViewBinding(HeartRateMonitorDialog target, View source) {
        this.target = target;
        // The quoted field name is used only in the exception thrown when the lookup fails.
        target.cancelLayout = Utils.findRequiredViewAsType(source, 2131296551, "field 'cancelLayout'", RelativeLayout.class);
        target.okLayout = Utils.findRequiredViewAsType(source, 2131297471, "field 'okLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HeartRateMonitorDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.cancelLayout = null;
            target.okLayout = null;
        }
    }
}
