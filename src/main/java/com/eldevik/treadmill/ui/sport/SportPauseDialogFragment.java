/*
 * Dialog shown while exercise is paused, offering to finish or to resume. A caller creates it with
 * newInstance and sets a listener. onCreate applies the dialog theme, and onCreateView inflates
 * the data-binding layout and wires both images to the listener.
 */
package com.eldevik.treadmill.ui.sport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.DialogFragmentRowingPasueBinding;
import com.eldevik.treadmill.dialog.BaseDialogFragment;

/**
 * 运动暂停后显示的dialog
 */

public class SportPauseDialogFragment extends BaseDialogFragment {
    /**
     * While this is null, clicks on either image do nothing.
     */
    public OnClickListener clickListener;
    public DialogFragmentRowingPasueBinding binding;
    public static SportPauseDialogFragment newInstance(){
        return new SportPauseDialogFragment();
    }
    public void setClickListener(OnClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_fragment_rowing_pasue,container,false);
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.DialogFragmentTheme);
    }
    public final void initListeners(){
        // Being cancelable lets the dialog be dismissed with back, and that path calls neither
        // listener method.
        setCancelable(true);

        // finishImage reports onResumeClick, and the next line makes resumeImage report
        // onFinishClick.
        binding.finishImage.setOnClickListener(this::onResumeImageClicked);
        binding.resumeImage.setOnClickListener(this::onEndImageClicked);
    }

    private void onResumeImageClicked(View v){
        if(clickListener != null)
            clickListener.onResumeClick();
    }
    private void onEndImageClicked(View v){
        if(clickListener != null)
            clickListener.onFinishClick();
    }
    public interface OnClickListener{
        //点击结束了
        void onFinishClick();
        //点击了继续
        void onResumeClick();
    }
}
