/*
 * Shows a non-cancelable dialog with a left and a right button; each press dismisses the dialog
 * and then notifies the matching listener set by setClickListeners, if one is set.
 * updateDialogType hides or shows the right button by plan type.
 */
package com.eldevik.treadmill.ui.sport.elliptical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.DialogFragmentEllipticalStartFailureBinding;
import com.eldevik.treadmill.dialog.BaseDialogFragment;
import com.eldevik.treadmill.ui.base.ViewClickListener;

public class StartEllipticalFailedDialog extends BaseDialogFragment {
    public ViewClickListener leftClickListener;
    public ViewClickListener rightClickListener;
    public DialogFragmentEllipticalStartFailureBinding binding;
    /**
     * 创建一个 Fragment Dialog 实例。
     * @return 返回一个 StartEllipticalFailedDialog 实例。
     */
    public static StartEllipticalFailedDialog newInstance() {
        return new StartEllipticalFailedDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned only here, so bindClickListeners and updateDialogType need the view
        // to have been created.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_elliptical_start_failure, container, false);
        bindClickListeners();
        // Not cancelable, so back presses and outside taps do not close it; a button press is
        // needed.
        setCancelable(false);
        return binding.getRoot();
    }

    public final void bindClickListeners() {
        binding.rightButton.setOnClickListener(this::onRightClick);
        binding.leftButton.setOnClickListener(this::onLeftClick);
    }

    private void onRightClick(View view) {
        dismiss();
        if (null != rightClickListener) {
            // Listeners are optional; when one is null the press only dismisses the dialog.
            rightClickListener.onItemClick(binding.rightButton.getId());
        }
    }

    private void onLeftClick(View view) {
        dismiss();
        if (null != leftClickListener) {
            leftClickListener.onItemClick(binding.rightButton.getId());
        }
    }

    public void setClickListeners(ViewClickListener leftClickListener, ViewClickListener rightListener) {
        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightListener;
    }

    public void updateDialogType(int dialogType) {
        // 51 hides the right button and 52 shows it; any other value leaves its visibility
        // unchanged.
        switch (dialogType) {
            case 51:
                binding.rightButton.setVisibility(View.GONE);
                break;
            case 52:
                binding.rightButton.setVisibility(View.VISIBLE);
                break;
        }
    }

}
