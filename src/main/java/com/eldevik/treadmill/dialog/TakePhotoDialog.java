/*
 * Offers a choice between camera and album and forwards the tap to a callback supplied by the
 * caller. onCreate inflates the layout, binds the two text views, sets the window dim to 0.7 and
 * subscribes throttled click streams that call onCameraClick or onAlbumClick. Neither tap
 * dismisses the dialog here.
 */
package com.eldevik.treadmill.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.utils.DialogUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TakePhotoDialog extends AlertDialog {
    @BindView(R.id.camera_text_view)
    TextView cameraTextView;

    @BindView(R.id.album_text_view)
    TextView albumTextView;

    /**
     * Called on each tap with no null check, so the constructor must receive a non-null callback.
     */
    private TakePhotoDialogInterface callback;

    public interface TakePhotoDialogInterface{
        void onCameraClick();

        void onAlbumClick();
    }

    public TakePhotoDialog(Context context, TakePhotoDialogInterface callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_take_photo);
        ButterKnife.bind(this);

        DialogUtil.setDimAmount(this, 0.7f);
        // Only the first tap in each one-second window reaches the callback, e.g. taps at 0 ms and
        // 300 ms give a single onCameraClick.
        RxView.clicks(cameraTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        callback.onCameraClick();
                    }
                });

        RxView.clicks(albumTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        callback.onAlbumClick();
                    }
                });
    }
}
