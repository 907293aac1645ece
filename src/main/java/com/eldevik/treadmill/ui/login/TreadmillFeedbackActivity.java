/*
 * Collects a short treadmill feedback form. It asks for the treadmill model, where the user heard
 * of it (two fixed radio answers plus "other" with free text), and a phone number, then shows a
 * feedback prompt dialog on submit. Three text watchers and the radio listener keep matching
 * strings and *Filled flags current. Each change calls refreshCommitLayout, which swaps the submit
 * button background. The submit tap itself rechecks the strings through canSubmit, not the flags.
 * Outside Chinese locales the channel question is hidden and only the model and phone are
 * required.
 */
package com.eldevik.treadmill.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 跑步机匹配回馈界面
 */
public class TreadmillFeedbackActivity extends BaseActivity {

    @BindView(R.id.finish_imagView)
    public ImageView finishImageView;

    @BindView(R.id.question_2_ed_layout)
    public LinearLayout question2EditLayout;

    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;

    @BindView(R.id.treadmill_ed)
    public EditText treadmillTypeEditText;

    @BindView(R.id.radioButton_1)
    public RadioButton radioButton1;

    @BindView(R.id.radioButton_2)
    public RadioButton radioButton2;

    @BindView(R.id.radioButton_3)
    public RadioButton radioButton3;

    @BindView(R.id.question_2_textView)
    public TextView question2TextView;

    @BindView(R.id.commit_layout)
    public RelativeLayout commitLayout;

    @BindView(R.id.channel_ed)
    public EditText channelEditText;

    @BindView(R.id.phone_ed)
    public EditText phoneEditText;

    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;

    /**
     * These flags drive only the submit button's look. Whether the form can be sent is decided
     * separately by canSubmit from the strings below.
     */
    public boolean treadmillFilled = false;
    public boolean channelFilled = false;
    public boolean phoneFilled = false;
    // 是否点击 其他
    public boolean optionOthersClicked = false;

    /**
     * They start empty so canSubmit gives false before any input. The watchers overwrite them on
     * every edit.
     */
    public String treadmillType = "";
    public String channel = "";
    public String phone = "";

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_treadmill_feedback_form); // 设置页面布局
        // Binding has to follow setContentView so the @BindView fields resolve to views in this
        // layout. initListeners then depends on those fields being set.
        ButterKnife.bind(this); // 绑定 ButterKnife
        setStatusBarDarkMode(getWindow(), true);

        initListeners(); // 初始化各种监听器
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void initListeners() {
        // The radio group, its label and the "other" input are hidden together.
        // isCommitEnabledForChannel and canSubmit skip the channel for the same locale test.
        if (!LanguageUtils.isChinese()) {
            question2TextView.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            question2EditLayout.setVisibility(View.GONE);
        }

        // 设置单选监听器
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton_1:
                        // Options 1 and 2 store a fixed label and mark the channel filled. While
                        // one of them is checked, later typing in channelEditText does not change
                        // channel.
                        channel = getString(R.string.feedback_option_1);
                        channelFilled = true;
                        optionOthersClicked = false;
                        refreshCommitLayout(); // 刷新状态
                        break;

                    case R.id.radioButton_2:
                        channel = getString(R.string.feedback_option_2);
                        channelFilled = true;
                        optionOthersClicked = false;
                        refreshCommitLayout(); // 刷新状态
                        break;

                    case R.id.radioButton_3:
                        // Choosing "other" copies any text typed before the option was checked. If
                        // the box is empty, channel becomes "" and channelFilled goes false.
                        channel = channelEditText.getText().toString(); // 获取 channel 的输入信息
                        // OPTIONS 3: "other"
                        updateChannelFilled(channel); // 更新 channelFilled 状态
                        optionOthersClicked = true;
                        refreshCommitLayout(); // 刷新状态
                        break;

                    default:
                        break;
                }
            }
        });

        // 监听 treadmillTypeEditText 文本变化
        treadmillTypeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                treadmillType = s.toString(); // 输入 treadmillType
                // Any non-empty text counts as filled, including spaces only. Clearing the field
                // unsets the flag, and the button look is refreshed either way.
                if (treadmillType.length() > 0)
                {
                    treadmillFilled = true;
                    refreshCommitLayout();
                }
                else
                {
                    treadmillFilled = false;
                    refreshCommitLayout();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // 监听 channelEditText 文本变化
        channelEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typed text becomes the channel only while "other" is checked. With option 1 or 2
                // selected, the edit just refreshes the button.
                if (optionOthersClicked) {
                    channel = charSequence.toString();
                    if (channel.length() > 0)
                    {
                        channelFilled = true;
                        refreshCommitLayout();
                    }
                    else
                    {
                        channelFilled = false;
                        refreshCommitLayout();
                    }
                } else {
                    refreshCommitLayout();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 输入手机号
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The phone is only checked for being non-empty here; no format check is made
                // anywhere in this form.
                phone = s.toString(); // 手机号
                if (phone.length() > 0)
                {
                    phoneFilled = true;
                    refreshCommitLayout();
                }
                else
                {
                    phoneFilled = false;
                    refreshCommitLayout();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // 监听 commitLayout 点击事件
        RxView.clicks(commitLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // 提交表单
                        try {
                            // canSubmit reads the strings, so a form that was emptied again fails
                            // here even if a button look had not caught up.
                            if(canSubmit()) // 可以提交表单
                            {
                                DialogUtil.showFeedbackPrompt(true,true,TreadmillFeedbackActivity.this);
                            }
                            else
                            {
                                // An incomplete form gets a toast and stays open.
                                AppToast.showToastById(R.string.please_fill_whole_form); // 显示提示
                            }

                        }catch (Exception e){
                            // Any exception from showing the dialog is reported and swallowed, and
                            // the form stays open.
                            CoreUtils.reportException(e);
                        }
                    }
                });

        // 监听 finishImageView 点击事件
        RxView.clicks(finishImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Closes the form with no confirmation, so any typed input is lost.
                        finish(); // 关闭当前 Activity
                    }
                });
    }


    // 判断提交按钮是否可用
    public final boolean isCommitEnabledForChannel() {
        // In Chinese locales all three answers are required. Elsewhere the channel is ignored,
        // matching the hidden question.
        if (LanguageUtils.isChinese()) {
            return treadmillFilled && channelFilled && phoneFilled;
        } else {
            // 非中文环境
            if(treadmillFilled && phoneFilled)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    // 判断表单是否可以提交
    public final boolean canSubmit() {
        if (LanguageUtils.isChinese()) {
            // Works from the strings rather than the flags. For example, model "X1", radio option
            // 1 (channel set to that option's label) and any phone number pass. Choosing "other"
            // with an empty box leaves channel "" and fails.
            return !channel.isEmpty() && !phone.isEmpty() && !treadmillType.isEmpty();
        } else {
            // 非中文环境
            if(!phone.isEmpty() && !treadmillType.isEmpty())
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    // 更新 channelFilled 状态
    public final void updateChannelFilled(String channel) {
        // The argument shadows the channel field. Only its length is read, and the result is
        // written to the field flag.
        channelFilled = channel.length() > 0; // 检查 channel 是否非空
    }

    // 刷新提交按钮的背景
    public final void refreshCommitLayout() {
        // The two drawables give enabled and disabled looks only. The layout stays clickable in
        // both states, and canSubmit decides what the tap does.
        if (isCommitEnabledForChannel()) {
            commitLayout.setBackgroundResource(R.drawable.circle_r36_e99446_bg); // 启用状态背景
        } else {
            commitLayout.setBackgroundResource(R.drawable.circle_r36_fecc97_bg); // 禁用状态背景
        }
    }

}
