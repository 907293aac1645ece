/*
 * A two-step confirmation dialog. The first OK tap only swaps in the second-step texts; the second
 * OK tap calls the callback. Cancel dismisses, and dismiss resets the step, so the next show
 * starts again at the first step. isToHigh picks which first-step title and content are shown, and
 * updateTexts is rerun on onStart so the displayed step always matches isSecond.
 */
package com.eldevik.treadmill.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.DialogUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PromptDialog extends AlertDialog {
    @BindView(R.id.prompt_title_text_view)
    public TextView promptTitleTextView;
    @BindView(R.id.content_text_view)
    public TextView contentTextView;
    @BindView(R.id.cancel_layout)
    public RelativeLayout cancelLayout;
    @BindView(R.id.ok_layout)
    public RelativeLayout okLayout;

    /**
     * isSecond is the current step; it can be passed in as true to skip the first step, and
     * dismiss resets it to false.
     */
    public boolean isSecond = false;
    public boolean isToHigh = false;
    public PromptDialogInterface callback;

    /**
     * The callback is invoked without a null check on the second confirm, so it has to be non-null
     * for OK to work.
     */
    public PromptDialog(Context context, PromptDialogInterface callback, boolean isToHigh, boolean isSecond) {
        super(context);
        this.callback = callback;
        this.isSecond = isSecond;
        this.isToHigh = isToHigh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which finds the views in this
        // dialog's window.
        setContentView(2131493060);
        // Dims whatever lies behind the dialog to 0.7.
        DialogUtil.setDimAmount(this, 0.7f);
        ButterKnife.bind(this);
        bindListeners();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reset after super.dismiss, so reopening the same instance starts at the first step.
        isSecond = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the texts so that a dialog reshown after dismiss shows the first-step texts
        // instead of the second-step ones.
        updateTexts();
    }

    public final void bindListeners() {
        updateTexts();
        // 首次点击确认时先切换为二次确认提示
        RxView.clicks(okLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Sequence: OK → isSecond becomes true and the texts change; OK again → onConfirm.
                // The dialog is not dismissed here.
                if (isSecond) {
                    callback.onConfirm();
                } else {
                    isSecond = true;
                    updateTexts();
                }
            }
        });

        RxView.clicks(cancelLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
    }

    /**
     * Texts depend only on the two flags: second step, else isToHigh true, else isToHigh false.
     * Each case sets both content and title.
     */
    public final void updateTexts() {
        if (isSecond) {
            contentTextView.setText(getContext().getString(2131821701));
            promptTitleTextView.setText(getContext().getString(2131821867));
        } else {
            if (isToHigh) {
                contentTextView.setText(getContext().getString(2131821662));
                promptTitleTextView.setText(getContext().getString(2131821661));
            } else {
                contentTextView.setText(getContext().getString(2131821664));
                promptTitleTextView.setText(getContext().getString(2131821663));
            }
        }
    }

    public interface PromptDialogInterface {
        void onConfirm();
    }
}
