/*
 * Confirm/cancel alert showing a warning text: the OK area runs the callback and then closes,
 * while the cancel area only closes.
 */
package com.eldevik.treadmill.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.DialogUtil;

public class MaterialDialog extends AlertDialog {
    public interface MaterialDialogInterface {
        void onConfirm();
    }

    public MaterialDialogInterface callback;
    public String warnText;

    @BindView(R.id.warn_info_text_view)
    public TextView warnInfoTextView;
    @BindView(R.id.cancel_layout)
    public RelativeLayout cancelLayout;
    @BindView(R.id.ok_layout)
    public RelativeLayout okLayout;

    /**
     * The callback is invoked without a null check, so it must not be null if OK can be pressed.
     */
    public MaterialDialog(Context context, String text, MaterialDialogInterface callback) {
        super(context);
        this.warnText = text;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_ok_cancel);
        // Binding must follow setContentView, since it looks the annotated views up in the
        // inflated layout; the text is set only after that, once warnInfoTextView exists.
        ButterKnife.bind(this);
        DialogUtil.setDimAmount(this, 0.7f);

        warnInfoTextView.setText(warnText);

        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
                dismiss();
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
