/*
 * Asks a yes/no question about an additional course, uploads the answer, reports the outcome to a
 * listener and closes. Its inputs (text, course type and listener) are static fields that callers
 * set before showing it, and all instances share them. Both buttons are disabled on a click so
 * only one upload runs, and they are re-enabled when the response arrives.
 */
package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.data.oldnet.plan.UploadAdditionalNet;
import com.eldevik.treadmill.utils.CoreUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class AdditionCourseDialog extends BaseDialogFragment {

    public interface onDismissListener {
        void onResult(boolean success);
    }

    /**
     * Called from both response callbacks without a null check, so it must be set before any
     * answer is uploaded.
     */
    public static onDismissListener dismissListener;

    /**
     * Null or empty text shows as an empty label.
     */
    public static String additionalText;

    /**
     * 1 switches the image to girl_up, and any other value keeps the layout's default; the value
     * is also sent with the answer.
     */
    public static int courseType;
    @BindView(R.id.additional_image_view)
    ImageView additionalImageView;
    @BindView(R.id.additional_text_view)
    TextView additionalTextView;
    @BindView(R.id.ok_text_view)
    TextView oKTextView;
    @BindView(R.id.cancel_text_view)
    TextView cancelTextView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container for layout params but not attached, since the dialog adds
        // the returned view itself.
        View view = inflater.inflate(R.layout.dialog_addition_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {

        additionalTextView.setText(CoreUtils.isTextEmpty(additionalText) ? "" : additionalText);

        if (courseType == 1) {
            additionalImageView.setImageResource(R.drawable.girl_up);
        }
        RxView.clicks(oKTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Throttling blocks repeats only for one second, so both buttons are
                        // disabled until the response, preventing a second upload from either
                        // button.
                        setButtonsClickable(false);
                        // OK sends 1 and cancel sends 0, along with courseType.
                        uploadAttitude(1);
                    }
                });
        RxView.clicks(cancelTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setButtonsClickable(false);
                        uploadAttitude(0);
                    }
                });

    }

    /**
     * 答案，只有1和0
     */
    private void uploadAttitude(int answer) {
        UploadAdditionalNet uploadAdditionalNet = new UploadAdditionalNet(new IHttpCallback() {
            @Override
            public void onSuccess(String content) {
                // If the fragment is detached when the reply arrives, the listener is not told and
                // the dialog is not dismissed.
                if (AdditionCourseDialog.this.isAdded()) {
                    setButtonsClickable(true);
                    dismissListener.onResult(true);
                    dismiss();
                }
            }

            @Override
            public void onFailure() {
                if (AdditionCourseDialog.this.isAdded()) {
                    setButtonsClickable(true);
                    dismissListener.onResult(false);
                    dismiss();
                }
            }
        });
        AppRequest.addRequest(uploadAdditionalNet.createRequest(answer, courseType));
    }

    /**
     * Toggles both buttons together, so a tap on one also locks the other.
     */
    private void setButtonsClickable(boolean clickable) {
        oKTextView.setClickable(clickable);
        cancelTextView.setClickable(clickable);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
