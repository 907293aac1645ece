/*
 * Shows an update notice in an AlertDialog whose window background is a shrunk, darkened
 * screenshot of the calling Activity, with the update text laid out as one TextView per line. The
 * constructor only stores the Activity, the text and the callback; onCreate builds the layout, the
 * background and the click handling from them. The close button dismisses the dialog, and the
 * other button only hands control to the callback.
 */
package com.eldevik.treadmill.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.BitmapUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class UpdateDialog extends android.app.AlertDialog {

    /**
     * update copy writer.
     */
    public String mUpdateCopywriter;
    /**
     * activity.
     */
    public Activity mActivity;
    /**
     * callback.
     */
    public UpdateDialogInterface mCallback;
    /**
     * lines.
     */
    public String [] mLines;

    /**
     *
     * @param context Context
     * @param theme   theme
     * @param updateCopywriter update copywriter
     * @param callback callback
     */
    public UpdateDialog(Activity context, int theme, String updateCopywriter, UpdateDialogInterface callback) {
        super(context, theme);
        // The Activity is kept apart from the dialog's Context because setScreenBackground
        // screenshots this Activity.
        mActivity = context;
        mUpdateCopywriter = updateCopywriter;
        mCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update_new);
        // Runs after setContentView, so the background set on the window replaces whatever the
        // layout's theme gave it.
        setScreenBackground();
        // 设置标题
        TextView titleText = findViewById(R.id.update_title);
        titleText.setText(String.format(Locale.CHINA, ""));

        // 设置内容
        LinearLayout updateItemText = findViewById(R.id.ll_dialog_content);
        // Each newline starts a new row. For example, "Fix A\nFix B" gives two TextViews, and
        // "A\n\nB" gives three, the middle one empty. Trailing empty pieces are dropped by split.
        mLines = mUpdateCopywriter.split("\n");
        // Clears any children already in the container so that each line of the text appears
        // exactly once.
        updateItemText.removeAllViews();
        for (String line : mLines) {
            TextView textView = new TextView(getContext());
            textView.setText(line);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The 5dp bottom padding is converted to pixels for this screen, spacing the rows
            // apart.
            textView.setPadding(0, 0, 0, ScreenUtils.dip2px(getContext(), 5));
            updateItemText.addView(textView);
        }

        // 点击关闭按钮
        RxView.clicks(findViewById(R.id.update_cancel))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Closing is throttled like the other button: only the first click in each
                        // one-second window gets through.
                        dismiss();
                    }
                });

        // 点击继续使用按钮
        RxView.clicks(findViewById(R.id.current_version))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The dialog does not dismiss itself here; whether it stays open is left
                        // to the callback.
                        mCallback.onConfirm();
                    }
                });
    }

    /**
     * set screen background.
     */
    public final void setScreenBackground() {
        // 1.获取指定Activity的截屏
        Bitmap srcBitmap = BitmapUtils.takeScreenShot(mActivity);
        // With no screenshot the method stops, and the window keeps its theme background.
        if (null == srcBitmap) {
            return;
        }

        // 2.缩小截屏
        Bitmap destBitmap = BitmapUtils.getSmallBitmap(srcBitmap);
        // Stops the same way if shrinking fails, leaving the background unchanged.
        if (null == destBitmap) {
            return;
        }

        // 3.压暗截屏
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(destBitmap);
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setXfermode(porterDuffXfermode);
        // The shrunk bitmap is both source and target, so drawing it with SRC_IN leaves its own
        // pixels in place before the dark fill covers the whole canvas.
        canvas.drawBitmap(destBitmap, 0, 0, paint);
        // 压暗一半的透明度
        canvas.drawColor(Color.parseColor("#7f000000"));

        Window window = getWindow();
        // The darkened bitmap goes through BitmapUtils.toBackgroundBitmap before it becomes the
        // window drawable.
        window.setBackgroundDrawable(new BitmapDrawable(BitmapUtils.toBackgroundBitmap(destBitmap)));
    }

    /**
     * update callback interface.
     */
    public interface UpdateDialogInterface{
        /**
         * click confirm info.
         */
        void onConfirm();
    }
}
