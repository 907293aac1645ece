/*
 * Shows a bottom dialog fragment with a title, a content message and a single confirm button. The
 * three static factories differ only in the content gravity and in createSimple's use of the app's
 * ok string with no listener. Each factory writes straight into fields rather than fragment
 * arguments. onSaveInstanceState stores the three strings and the gravity, and onCreateView reads
 * them back before inflating the data-binding layout and filling it.
 */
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
     * Display values are held per instance. The text survives recreation; the listener does not,
     * so a recreated dialog's button only dismisses.
     */
    private String title;
    private String content;
    /**
     * Defaults to CENTER, which is also the fallback when a saved state lacks the key.
     */
    private int contentGravity = Gravity.CENTER;
    private String okText;
    private View.OnClickListener okButtonListener;
    /**
     * Set in onCreateView and read by bindViews and onOkClicked, so neither may run before the
     * view exists.
     */
    private PopWindowSingleTextLayoutBinding binding;


    public static SingleBottomDialogFragment create(String title, String content,
                                                    String okText, View.OnClickListener okButtonListener) {
        SingleBottomDialogFragment singleDialogFragment = new SingleBottomDialogFragment();
        singleDialogFragment.title = title;
        singleDialogFragment.content = content;
        singleDialogFragment.okText = okText;
        singleDialogFragment.contentGravity = Gravity.CENTER;
        singleDialogFragment.okButtonListener = okButtonListener;
        return singleDialogFragment;
    }

    public static SingleBottomDialogFragment createWithGravity(String title, String content,
                                                    String okText, int gravity, View.OnClickListener okButtonListener) {
        SingleBottomDialogFragment singleDialogFragment = new SingleBottomDialogFragment();
        singleDialogFragment.title = title;
        singleDialogFragment.content = content;
        singleDialogFragment.okText = okText;
        singleDialogFragment.contentGravity = gravity;
        singleDialogFragment.okButtonListener = okButtonListener;
        return singleDialogFragment;
    }

    /**
     * The button label comes from the application context's ok string, and the null listener
     * leaves the button with dismissal only.
     */
    public static SingleBottomDialogFragment createSimple(String title, String content) {
        SingleBottomDialogFragment singleDialogFragment = new SingleBottomDialogFragment();
        singleDialogFragment.title = title;
        singleDialogFragment.content = content;
        singleDialogFragment.okText = AppHolder.getContext().getString(R.string.ok);
        singleDialogFragment.contentGravity = Gravity.CENTER;
        singleDialogFragment.okButtonListener = null;
        return singleDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment rebuilt by the system has null fields, so the saved state is the only source
        // of its text here.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
            okText = savedInstanceState.getString("okText");
            contentGravity = savedInstanceState.getInt("contentGravity", Gravity.CENTER);
        }
        binding = DataBindingUtil.inflate(inflater,
                R.layout.pop_window_single_text_layout,
                container, false);
        bindViews();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("content", content);
        outState.putString("okText", okText);
        outState.putInt("contentGravity", contentGravity);
    }

    /**
     * Reads the instance values at view creation, not at factory time.
     */
    private void bindViews() {
        binding.titleText.setText(title);
        binding.contentText.setText(content);
        binding.contentText.setGravity(contentGravity);
        binding.confirmText.setText(okText);

        // throttleFirst lets only the first tap in each second reach onOkClicked, so a double tap
        // runs the listener once.
        RxView.clicks(binding.confirmText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onOkClicked);
    }

    /**
     * The listener runs first and receives the confirm view; the dialog then dismisses whether or
     * not a listener exists.
     */
    private void onOkClicked(Void aVoid) {
        if(okButtonListener!= null) {
            okButtonListener.onClick(binding.confirmText);
        }
        dismiss();
    }

}
