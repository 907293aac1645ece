package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.PopWindowTwoButtonLayoutBinding;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Dialog with a title, a content text and two buttons. Its texts and listeners are public fields
 * that the factory methods set directly; no arguments Bundle is used. The texts are kept in the
 * saved state for a dialog the system builds again; the listeners can't be kept, so there its
 * buttons only dismiss.
 */
public class TwoBottomDialogFragment extends BaseDialogFragment {
    /**
     * binding
     */
    public PopWindowTwoButtonLayoutBinding mBinding;
    /**
     * title
     */
    public String mTitle;
    /**
     * content
     */
    public String mContent;
    /**
     * ok button text
     */
    public String mOkButton;
    /**
     * cancel button text
     */
    public String mCancelButton;
    /**
     * ok button click listener
     */
    public View.OnClickListener mOkButtonListener;
    /**
     * cancel button click listener
     */
    public View.OnClickListener mCancelButtonListener;

    /**
     * create dialog
     *
     * @param title          title
     * @param content        content
     * @param okButton       ok button text
     * @param cancelButton   cancel button text
     * @param okButtonListener     ok button click listener
     * @param cancelButtonListener cancel button click listener
     * @return {@link TwoBottomDialogFragment}
     */
    public static TwoBottomDialogFragment createDialog(String title, String content,
           String okButton, String cancelButton, View.OnClickListener okButtonListener, 
           View.OnClickListener cancelButtonListener) {
        TwoBottomDialogFragment twoBottomDialogFragment = new TwoBottomDialogFragment();
        twoBottomDialogFragment.mTitle = title;
        twoBottomDialogFragment.mContent = content;
        twoBottomDialogFragment.mOkButton = okButton;
        twoBottomDialogFragment.mCancelButton = cancelButton;
        twoBottomDialogFragment.mOkButtonListener = okButtonListener;
        twoBottomDialogFragment.mCancelButtonListener = cancelButtonListener;
        return twoBottomDialogFragment;
    }

    /**
     * create dialog
     *
     * @param title          title
     * @param content        content
     * @param okButton       ok button text
     * @param cancelButton   cancel button text
     * @param okButtonListener     ok button click listener
     * @return {@link TwoBottomDialogFragment}
     */
    public static TwoBottomDialogFragment createOkDialog(String title, String content,
            String okButton, String cancelButton, View.OnClickListener okButtonListener) {
        // The cancel listener is left null here, so the cancel button only dismisses the dialog.
        TwoBottomDialogFragment twoBottomDialogFragment = new TwoBottomDialogFragment();
        twoBottomDialogFragment.mTitle = title;
        twoBottomDialogFragment.mContent = content;
        twoBottomDialogFragment.mOkButton = okButton;
        twoBottomDialogFragment.mCancelButton = cancelButton;
        twoBottomDialogFragment.mOkButtonListener = okButtonListener;
        return twoBottomDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the dialog itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.pop_window_two_button_layout, container, false);
        if (savedInstanceState != null) {
            String[] texts = savedInstanceState.getStringArray("texts");
            mTitle = texts[0];
            mContent = texts[1];
            mOkButton = texts[2];
            mCancelButton = texts[3];
        }
        // setupViews reads mBinding, so it has to run after the inflate above.
        setupViews();
        return mBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("texts", new String[]{mTitle, mContent, mOkButton, mCancelButton});
    }

    /**
     * setup views.
     */
    public final void setupViews() {
        // title
        mBinding.titleText.setText(mTitle);
        // content
        mBinding.contentText.setText(mContent);
        // ok
        mBinding.confirmText.setText(mOkButton);
        // cancel
        mBinding.cancelText.setText(mCancelButton);

        // ok button click listener
        RxView.clicks(mBinding.confirmText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onOkClicked);

        // cancel button click listener
        RxView.clicks(mBinding.cancelText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCancelClicked);
    }

    /**
     * ok button click listener callback.
     */
    private void onOkClicked(Void aVoid) {
        // A null listener is allowed; the button then only dismisses. throttleFirst drops further
        // clicks within 1 second of the first one, so the listener runs at most once per second.
        if (null != mOkButtonListener) {
            mOkButtonListener.onClick(mBinding.confirmText);
        }
        // dismiss runs after the listener, so the listener still sees the dialog showing.
        dismiss();
    }

    /**
     * cancel button click listener callback
     */
    private void onCancelClicked(Void aVoid) {
        if (null != mCancelButtonListener) {
            // The listener receives the cancel view, just as the ok listener receives the confirm
            // view.
            mCancelButtonListener.onClick(mBinding.cancelText);
        }
        dismiss();
    }
}
