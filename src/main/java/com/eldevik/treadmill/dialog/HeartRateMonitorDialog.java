/*
 * An alert dialog holding a cancel layout and an OK layout, which
 * HeartRateMonitorDialog_ViewBinding assigns by id.
 */
package com.eldevik.treadmill.dialog;

import android.app.AlertDialog;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.eldevik.treadmill.R;

public class HeartRateMonitorDialog extends AlertDialog {

    @BindView(R.id.cancelLayout)
    public RelativeLayout cancelLayout;

    @BindView(R.id.okLayout)
    public RelativeLayout okLayout;

    protected HeartRateMonitorDialog() {
        super(null);
    }
}
