/*
 * Shows a prompt with a title and body text, plus a close area that dismisses it. The strings are
 * held from the constructor and applied in onCreate once the layout exists; the title goes into an
 * AlignTextView. onCreate then replaces the window background and sets a 0.5 dim.
 */
package com.eldevik.treadmill.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.AlignTextView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TreadmillPromptDialog extends AlertDialog {
    /**
     * Looked up with findViewById in onCreate rather than bound by annotation.
     */
    RelativeLayout closeLayout;

    private String promptContent;

    private String promptTitle;

    public TreadmillPromptDialog(Context context,String promptTitle,String promptContent) {
        super(context);
        this.promptContent = promptContent;
        this.promptTitle = promptTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_treadmill_prompt);

        // findViewById works only after setContentView, and if the layout lacks these ids the
        // lookups return null and the setText calls throw.
        TextView promptContentTextView = (TextView) findViewById(R.id.prompt_content_text_view);
        AlignTextView promptTitleTextView = (AlignTextView) findViewById(R.id.prompt_title_text_view);

        promptContentTextView.setText(promptContent);
        promptTitleTextView.setText(promptTitle);
        closeLayout = (RelativeLayout) findViewById(R.id.close_layout);
        RxView.clicks(closeLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismiss();
                    }
                });

        Window window = getWindow();
        // The attributes object is edited and passed back to setAttributes, which is what applies
        // the new dim amount.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // An empty BitmapDrawable holds no bitmap and draws nothing, so the window's default
        // background no longer shows behind the layout.
        window.setBackgroundDrawable(new BitmapDrawable());
        attr.dimAmount = 0.5f;
        window.setAttributes(attr);
    }

}
