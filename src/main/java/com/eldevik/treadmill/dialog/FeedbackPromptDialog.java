/*
 * Shows a short feedback-result prompt that closes itself 2000 ms after its view is built.
 * onCreate reads the edit-finished flag from the fragment arguments. onCreateView inflates the
 * layout, binds the image and text views, then calls refreshContent. refreshContent starts the
 * dismiss timer and, when the flag is false, replaces the image and text. When the timer fires on
 * a still-shown fragment, it dismisses the dialog and notifies the listener, if one is set;
 * onDestroyView releases the bindings.
 */
package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;

/**
 * 名称: FeedbackPromptDialog
 * 描述: 问题反馈成功提示
 */
public class FeedbackPromptDialog extends BaseDialogFragment {
    @BindView(R.id.feedbackImageView)
    public ImageView feedbackImageView;    // 反馈创建结果图片

    @BindView(R.id.feedbackTextView)
    public TextView feedbackTextView;  // 反馈创建结果文字

    public Unbinder unbinder;  //butterKnife

    //是否完成编辑
    public boolean editFinished;

    //消失监听
    public onDismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, editFinished keeps its default false, so the unfinished-edit image
        // and text are shown.
        Bundle bundle = getArguments();
        if (bundle != null) {
            editFinished = bundle.getBoolean("KEY_IS_EDIT_FINISHED");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493076, container, false);

        // Binding has to come before refreshContent, which writes to the bound image and text
        // views.
        unbinder = ButterKnife.bind(this, view);

        //根据不同的情况刷新界面
        refreshContent();

        return view;
    }

    //根据不同的情况刷新界面
    public final void refreshContent() {
        // The timer starts whatever the flag is; with editFinished true, the image and text stay
        // as the layout inflated them.
        scheduleDismiss(2000);

        if (!editFinished) {
            //未完成编辑
            feedbackImageView.setImageResource(2131165489);
            feedbackTextView.setText(AppHolder.getContext().getString(2131821260));
        }
    }

    //延时关闭弹窗
    public final void scheduleDismiss(int delayTime){
        //延迟关闭
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the fragment was removed or hidden before the delay ran out, nothing happens,
                // so dismiss is not called on a detached fragment and the listener is not told.
                if (isVisible() && isAdded()) {
                    dismiss();

                    // Within this class the listener is called only from this timer path, not when
                    // the dialog is closed in any other way.
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            }
        }, delayTime);
    }

    //设置消失监听
    public void setDismissListener(onDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the views bound in onCreateView so the fragment does not hold them after its view
        // is gone.
        unbinder.unbind();
    }

    //消失监听
    public interface onDismissListener {
        void onDismiss();
    }
}
