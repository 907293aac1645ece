package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.databinding.PopWindowSingleTextLayoutBinding;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class SingleBottomDialogFragment extends BaseDialogFragment {
    /**
     * All display values are static, so every instance shows what the latest factory call set.
     * Build and show one dialog before calling another factory.
     */
    private static String title;
    private static String content;
    private static int contentGravity = Gravity.CENTER;
    private static String okText;
    private static View.OnClickListener okButtonListener;
    private PopWindowSingleTextLayoutBinding binding;


    public static SingleBottomDialogFragment create(String title, String content,
                                                    String okText, View.OnClickListener okButtonListener) {
        SingleBottomDialogFragment singleDialogFragment = new SingleBottomDialogFragment();
        SingleBottomDialogFragment.title = title;
        SingleBottomDialogFragment.content = content;
        SingleBottomDialogFragment.okText = okText;
        // The gravity is reset so a value from an earlier createWithGravity does not carry over.
        SingleBottomDialogFragment.contentGravity = Gravity.CENTER;
        SingleBottomDialogFragment.okButtonListener = okButtonListener;
        return singleDialogFragment;
    }

    public static SingleBottomDialogFragment createWithGravity(String title, String content,
                                                    String okText, int gravity, View.OnClickListener okButtonListener) {
        SingleBottomDialogFragment singleDialogFragment = new SingleBottomDialogFragment();
        SingleBottomDialogFragment.title = title;
        SingleBottomDialogFragment.content = content;
        SingleBottomDialogFragment.okText = okText;
        SingleBottomDialogFragment.contentGravity = gravity;
        SingleBottomDialogFragment.okButtonListener = okButtonListener;
        return singleDialogFragment;
    }

    public static SingleBottomDialogFragment createSimple(String title, String content) {
        SingleBottomDialogFragment singleDialogFragment = new SingleBottomDialogFragment();
        SingleBottomDialogFragment.title = title;
        SingleBottomDialogFragment.content = content;
        // Uses the standard OK label. With no listener, the button only dismisses.
        SingleBottomDialogFragment.okText = AppHolder.getContext().getString(R.string.ok);
        SingleBottomDialogFragment.contentGravity = Gravity.CENTER;
        SingleBottomDialogFragment.okButtonListener = null;
        return singleDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.pop_window_single_text_layout,
                container, false);
        bindViews();
        return binding.getRoot();
    }

    /**
     * Reads the static values at view creation, not at factory time.
     */
    private void bindViews() {
        binding.titleText.setText(title);
        binding.contentText.setText(content);
        binding.contentText.setGravity(contentGravity);
        binding.confirmText.setText(okText);

        RxView.clicks(binding.confirmText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onOkClicked);
    }

    /**
     * The listener runs before dismissal and receives the confirm view.
     */
    private void onOkClicked(Void aVoid) {
        if(okButtonListener!= null) {
            okButtonListener.onClick(binding.confirmText);
        }
        dismiss();
    }

}
