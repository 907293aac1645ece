/*
 * Shows a cancelable dialog with a single scan area. Clicking it notifies the listener given to
 * newInstance, if there is one, and then dismisses.
 */
package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eldevik.treadmill.R;

public class ScanCodeDialog extends BaseDialogFragment {
    /**
     * Static, so it is shared by all instances and replaced by each newInstance call; it is not
     * saved in the arguments.
     */
    public static View.OnClickListener listener;
    public RelativeLayout scanLayout;

    public ScanCodeDialog() {
    }

    public static ScanCodeDialog newInstance(View.OnClickListener listener) {
        ScanCodeDialog scanCodeDialog = new ScanCodeDialog();
        ScanCodeDialog.listener = listener;
        return scanCodeDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_scan_code, container, false);
        initViews(view);
        return view;
    }

    public final void initViews(View view) {
        setCancelable(true);
        scanLayout = view.findViewById(R.id.relative_layout_scan_code_3);
        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes scanLayout, which is the same view as v, as the clicked view.
                    listener.onClick(scanLayout);
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
    }
}
