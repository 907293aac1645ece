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
    // Texts are handed over through static fields, shared by all instances
    public static String title;
    public static String content;
    public static String okText;


    public PopWindowRobotSingleButtonLayoutBinding binding;

    /**
     * The texts are read only later, in bindViews. A newer newInstance call before then replaces
     * them for this fragment too. They are not saved in arguments either.
     */
    public static RobotSingleBottomDialogFragment newInstance(String title2, String content2, String okText2) {
        RobotSingleBottomDialogFragment fragment = new RobotSingleBottomDialogFragment();
        title = title2;
        content = content2;
        okText = okText2;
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
        // The 6 dp corner radius is converted to pixels, e.g. 18 px at density 3.0.
        binding.robotPopWindowContent.setRadius(ScreenUtils.dpToPx(getContext(), 6.0F));
        binding.robotPopTitleText.setText(title);
        binding.robotPopContentText.setText(content);
        binding.okButton.setText(okText);
        binding.okButton.setOnClickListener(this::onOkClicked);
    }

    private void onOkClicked(View v) {
        dismiss();
    }
}
