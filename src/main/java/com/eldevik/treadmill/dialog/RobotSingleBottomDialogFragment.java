/*
 * Shows a single-button message dialog with a title, content text and an OK label. newInstance
 * records the three texts, onCreateView inflates the data-binding layout, and bindViews fills it
 * and wires the button. OK only dismisses, and setCancelable(true) also lets the back key close
 * the dialog.
 */
package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.PopWindowRobotSingleButtonLayoutBinding;
import com.eldevik.treadmill.utils.ScreenUtils;

public class RobotSingleBottomDialogFragment extends BaseDialogFragment {
    // Texts are kept in each instance's arguments; the static fields hold the last values passed
    public static String title;
    public static String content;
    public static String okText;


    /**
     * Set in onCreateView before bindViews runs; bindViews reads it, so it must not be called
     * before inflation.
     */
    public PopWindowRobotSingleButtonLayoutBinding binding;

    /**
     * The texts are stored in the fragment's arguments and read later, in bindViews.
     */
    public static RobotSingleBottomDialogFragment newInstance(String title, String content, String okText) {
        RobotSingleBottomDialogFragment fragment = new RobotSingleBottomDialogFragment();
        RobotSingleBottomDialogFragment.title = title;
        RobotSingleBottomDialogFragment.content = content;
        RobotSingleBottomDialogFragment.okText = okText;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("okText", okText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pop_window_robot_single_button_layout,container,false);
        bindViews();
        setCancelable(true);
        return binding.getRoot();
    }

    public final void bindViews() {
        // Uses a corner radius of 6 dp, converted to pixels for the current screen density.
        binding.robotPopWindowContent.setRadius(ScreenUtils.dpToPx(getContext(), 6.0F));
        Bundle args = getArguments();
        // Arguments take precedence, and the static values are used only when the fragment has no
        // arguments; a key missing from the Bundle yields null text.
        binding.robotPopTitleText.setText(args != null ? args.getString("title") : title);
        binding.robotPopContentText.setText(args != null ? args.getString("content") : content);
        binding.okButton.setText(args != null ? args.getString("okText") : okText);
        binding.okButton.setOnClickListener(this::onOkClicked);
    }

    private void onOkClicked(View v) {
        dismiss();
    }
}
