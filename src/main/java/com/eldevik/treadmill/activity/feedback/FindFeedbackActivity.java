/*
 * Collects a free-text feedback message and an optional phone number, then uploads them through
 * FindFeedbackNet. The intent extra "type" is read before the views are set up. It decides the
 * title and prompt texts, the warning for an empty message, and what happens after a successful
 * upload. Commit checks the message first and the phone second, and it sends only when both pass.
 */
package com.eldevik.treadmill.activity.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.oldnet.find.FindFeedbackNet;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.AccountUtil;
import com.eldevik.treadmill.utils.DialogUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class FindFeedbackActivity extends BaseActivity {
    @BindView(R.id.phone_edittext)
    public EditText phoneEditText;
    @BindView(R.id.feedback_edittext)
    public EditText feedbackEditText;
    @BindView(R.id.commit_layout)
    public RelativeLayout commitLayout;
    @BindView(R.id.finish_imageview)
    public ImageView finishImageView;
    @BindView(R.id.root_linear_layout)
    public LinearLayout rootLayout;
    @BindView(R.id.prompt_textview)
    public TextView promptTextView;
    @BindView(R.id.linear_layout_review)
    public LinearLayout question2EditLayout;
    @BindView(R.id.textview_review)
    public TextView question1TextView;
    @BindView(R.id.title_textview)
    public TextView titleTextView;

    /**
     * Taken from the application context when the activity object is built, so it exists before
     * any view is bound. It is used only to raise the keyboard for the message field.
     */
    public InputMethodManager inputMethodManager = (InputMethodManager) AppHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    // "0": app feedback, "1": lab feedback
    public String feedbackType = "0";

    /**
     * Order matters: the type must be read from the intent before setupViews switches on it to
     * pick the texts.
     */
    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        loadFeedbackType();
        setupViews();
    }

    public void loadFeedbackType(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            feedbackType = bundle.getString("type");
        }
    }

    public final void setupViews(){
        initStatusBar(rootLayout);

        // A type other than "0" or "1" matches no case and leaves the layout's own texts in place.
        switch (feedbackType){
            case "0":{
                titleTextView.setText(R.string.app_feedback);
                promptTextView.setText(R.string.app_feedback_prompt);
                question1TextView.setText(R.string.app_feedback_question_1);
            }
            break;
            case "1":{
                titleTextView.setText(R.string.feedback_text);
                promptTextView.setText(R.string.feedback_views);
                question1TextView.setText(R.string.lab);
            }
            break;
        }

        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap on commit sends one upload, not two.
        RxView.clicks(finishImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onFinishClicked);

        RxView.clicks(commitLayout)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(this::onCommitClicked);

        RxView.clicks(question2EditLayout)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(this::onQuestion2EditClicked);
    }

    private void onFinishClicked(Void any){
        finish();
    }

    private void onCommitClicked(Void any){
        // The message is checked before the phone. A phone format warning is shown inside
        // isPhoneValid, so this method only warns about an empty message.
        if(isFeedbackFilled()) {
            if(isPhoneValid()){
                submitFeedback();
            }
        }else{
            if (feedbackType.equals("1")){
                AppToast.showLongToast(getString(R.string.please_input_course_name));
            }else{
                AppToast.showLongToast(getString(R.string.please_input_product_description));
            }

        }
    }

    private void onQuestion2EditClicked(Void any){
        showFeedbackInput();
    }

    public final boolean isFeedbackFilled(){
        // Trimmed, so a message of only spaces or line breaks counts as empty.
        String feedBack = feedbackEditText.getText().toString().trim();
        boolean isFeedbackEmpty = feedBack.isEmpty();

        return !isFeedbackEmpty;
    }

    // An empty phone number is allowed; a non-empty one must have a valid format
    public final boolean isPhoneValid(){
        String phoneNum = phoneEditText.getText().toString();
        AccountUtil.AccountUtilResult accountUtilResult = AccountUtil.validatePhone(phoneNum);

        // The empty test trims, but validatePhone gets the raw text, so "   " is accepted here as
        // no phone, while a number with padding is judged as typed.
        boolean isPhoneEmpty = phoneNum.trim().isEmpty();

        if(isPhoneEmpty){
            return true;
        }

        if(!accountUtilResult.getCorrectFormat()){
            AppToast.showLongToast(accountUtilResult.getErrorText());
            return false;
        }else{
            return true;
        }
    }

    public final void submitFeedback(){
        // Both values are trimmed here, so padding never reaches the request and a blank phone is
        // sent as an empty string.
        String feedBack = feedbackEditText.getText().toString().trim();
        String phoneNum = phoneEditText.getText().toString().trim();

        FindFeedbackNet findFeedbackNet = new FindFeedbackNet(new FindFeedbackNet.OnUploadFeedback() {
            @Override
            public void onSuccess(String message) {
                // The reply can arrive after the user has closed the screen; the isFinishing check
                // keeps a toast or dialog from being shown on an activity that is going away.
                if(!isFinishing()) {
                    if(feedbackType.equals("1")){
                        AppToast.showLongToast(getString(R.string.success_and_thank_you));
                        finish();
                    }else{
                        DialogUtil.showFeedbackPrompt(true, true, FindFeedbackActivity.this);
                    }
                }
            }


            @Override
            public void onError(String errorText) {
                if(!isFinishing()) {
                    DialogUtil.showFeedbackPrompt(false, true, FindFeedbackActivity.this);
                }
            }
        });
        AppRequest.addRequest(findFeedbackNet.buildRequest(feedBack, phoneNum, feedbackType));
    }

    public void showFeedbackInput() {
        // The field is made focusable first because requestFocus has no effect on a view that
        // cannot take focus. SHOW_FORCED then asks for the keyboard even though no touch opened
        // it.
        feedbackEditText.setFocusable(true);
        feedbackEditText.setFocusableInTouchMode(true);
        feedbackEditText.requestFocus();
        feedbackEditText.findFocus();
        inputMethodManager.showSoftInput(feedbackEditText, InputMethodManager.SHOW_FORCED);
    }
}
