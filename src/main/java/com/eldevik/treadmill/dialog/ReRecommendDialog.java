/*
 * Shows a confirmation dialog with an OK area and a cancel area, and dims the screen behind it.
 * onCreate inflates the layout and binds the two areas. OK reports to the callback given at
 * construction, while cancel only dismisses.
 */
package com.eldevik.treadmill.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.DialogUtil;

public class ReRecommendDialog extends AlertDialog {
    @BindView(R.id.relative_layout_ok)
    public RelativeLayout okLayout;
    @BindView(R.id.relative_layout_cancel)
    public RelativeLayout cancelLayout;

    /**
     * Called when the OK area is clicked; this dialog does not dismiss itself on that click, so
     * what follows is up to the receiver.
     */
    public OnDialogItemSelected callback;


    public ReRecommendDialog(Context context, OnDialogItemSelected callback) {
        super(context);
        this.callback = callback;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_recommend_rest);
        // Binding must follow setContentView, because it looks up okLayout and cancelLayout in the
        // inflated layout; without it the listener calls below would hit null fields.
        ButterKnife.bind(this);
        // Passes 0.7 as the dim amount for the window behind the dialog.
        DialogUtil.setDimAmount(this,  0.7f);
        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemSelected();
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnDialogItemSelected {
        void onItemSelected();
    }
}
