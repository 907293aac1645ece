/*
 * Dialog offering to skip one, two or three items of the beginner guide. A tap passes that count
 * to the callback given at construction, then closes the dialog. Views and click subscriptions are
 * set up in onCreate, so they exist only once the dialog has been created.
 */
package com.eldevik.treadmill.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.DialogUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class BeginnerGuideSkipDialog extends AlertDialog {

    @BindView(R.id.skip_one_item_text_view)
    TextView skipOneItemTextView;

    @BindView(R.id.skip_two_item_text_view) TextView skipTwoItemTextView;

    @BindView(R.id.skip_three_item_text_view) TextView skipThreeItemTextView;

    /**
     * Called with no null check, so a null callback fails on the first tap.
     */
    private BeginnerGuideSkipDialogInterface callback;

    public BeginnerGuideSkipDialog(@NonNull Context context, BeginnerGuideSkipDialogInterface beginnerGuideSkipDialogInterface) {
        super(context);
        this.callback = beginnerGuideSkipDialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_beginner_guide_skip_items);
        ButterKnife.bind(this);
        // Dims the screen behind the dialog, with 0.7 taken as the dim fraction.
        DialogUtil.setDimAmount(this, 0.7f);

        RxView.clicks(skipOneItemTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The callback runs before dismiss, so it sees the dialog still showing.
                        callback.onItemSkipped(1);
                        dismiss();
                    }
                });

        RxView.clicks(skipTwoItemTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        callback.onItemSkipped(2);
                        dismiss();

                    }
                });

        RxView.clicks(skipThreeItemTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        callback.onItemSkipped(3);
                        dismiss();

                    }
                });

    }

    /**
     * Receives 1, 2 or 3, the number of items the user chose to skip.
     */
    public interface BeginnerGuideSkipDialogInterface {
        void onItemSkipped(int count);
    }
}
