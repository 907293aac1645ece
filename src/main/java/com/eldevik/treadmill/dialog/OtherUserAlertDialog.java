/*
 * Shows a badge belonging to another user. On creation the layout is bound through ButterKnife,
 * the window gets a transparent background with a dim behind it, and the root layout gets a
 * throttled tap-to-close. The setters fill the bound views, so onCreate must have run, which means
 * the dialog has been shown.
 */
package com.eldevik.treadmill.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class OtherUserAlertDialog extends AlertDialog {

    @BindView(R.id.coin_image_view)
    public ImageView coinImageView;
    @BindView(R.id.point_number_text_view)
    public TextView pointNumberTextView;
    @BindView(R.id.medal_description_text_view)
    public TextView descriptionTextView;
    @BindView(R.id.date_text_view)
    public TextView timestampTextView;
    @BindView(R.id.badge_image_view)
    public ImageView badgeIconImageView;
    @BindView(R.id.medal_name_text_view)
    public TextView contentTextView;
    @BindView(R.id.badge_dialog_layout)
    public RelativeLayout badgeDialogLayout;

    public final Context context;

    public OtherUserAlertDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_other_user_badge);
        ButterKnife.bind(this);
        setupWindow();
        bindDismissClick();
    }

    /**
     * Taps on the root layout close the dialog; throttleFirst passes only the first tap in each
     * one-second window, so a quick double tap dismisses once.
     */
    public final void bindDismissClick() {
        // 防止多次点击
         RxView.clicks(badgeDialogLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                OtherUserAlertDialog.this.dismiss();
            }
        });
    }

    public void setBadgeIcon(File badgeFile) {
        // Falls back to the bundled medal drawable when CoreUtils.isNonEmptyFile rejects the file.
        if (CoreUtils.isNonEmptyFile(badgeFile)) {
            ImageUtils.loadFileIfExists(badgeFile, badgeIconImageView);
        } else {
            ImageUtils.loadResourceInto(R.drawable.sport_end_medal, badgeIconImageView);
        }
    }

    public void setDescription(String description) {
        descriptionTextView.setText(description);
    }

    public void setTimestamp(int timestamp) {
        String formattedDate = CalendarUtils.formatTimestampSlashDate(timestamp);
        // Uses the context stored at construction and inserts the formatted date into the
        // dialog_medal_date template.
        timestampTextView.setText(String.format(context.getString(R.string.dialog_medal_date), formattedDate));
    }

    public final void setupWindow() {
        if (getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The empty drawable makes the window background invisible, and 0.5 dims what lies behind.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);
    }

    public void setContent(String content) {
        contentTextView.setText(content);
    }

    /**
     * Takes ready-made text, not a number.
     */
    public void setPointNumber(String pointNumberText) {
        pointNumberTextView.setText(pointNumberText);
    }
}
