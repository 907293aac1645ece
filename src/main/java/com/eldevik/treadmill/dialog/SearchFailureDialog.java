/*
 * Base dialog for a failed search: subclasses supply the layout and its confirm and cancel views,
 * and onCreate wires them. Confirm dismisses and then calls successListener, while cancel only
 * dismisses. The back key cannot close the dialog.
 */
package com.eldevik.treadmill.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.eldevik.treadmill.utils.DialogUtil;

public abstract class SearchFailureDialog extends AlertDialog {

    public View.OnClickListener successListener;


    public SearchFailureDialog(Context context, View.OnClickListener successListener) {
        super(context);
        this.successListener = successListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view lookups, since getConfirmView and getCancelView search the
        // content set here; a null return would throw at setOnClickListener.
        setContentLayout();
        // Confirm dismisses the dialog and forwards the click to the success listener
        getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                successListener.onClick(v);
            }
        });

        getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Blocks closing with the back key, so the dialog closes only through its two buttons.
        setCancelable(false);

        DialogUtil.applyWindowStyle(this, false);
    }

    public abstract View getCancelView();

    public abstract View getConfirmView();

    public abstract void setContentLayout();
}
