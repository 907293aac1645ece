/*
 * Declares the binding for a settings screen. It is made of row layouts for account, phone and
 * WeChat linking, menstruation, voice, heart control, developer options, update checks, about and
 * logout, each with title texts and arrow images. The constructor takes every identified view of
 * the layout but stores only some rows, status texts and images. The titles, arrows, and the
 * platform and inner linear layouts are received and then not kept.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    /**
     * aboutLayout is kept while its aboutTextView title is not; the same holds for logoutLayout
     * and logoutTextView.
     */
    public final android.widget.RelativeLayout aboutLayout;
    public final android.widget.RelativeLayout accountLayout;
    public final android.widget.TextView bindingPhoneTypeTextView;
    public final android.widget.TextView bindingTypeTextView;
    /**
     * Kept alongside tvUpdate, while its checkTextView title is not kept.
     */
    public final android.widget.RelativeLayout checkUpdateLayout;
    /**
     * Typed as QMUIRadiusImageView2, so callers can use that widget's methods without a cast.
     */
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 circleImageView;
    public final android.widget.RelativeLayout developOptionsLayout;
    public final android.widget.RelativeLayout heartControlLayout;
    /**
     * heartControlText is stored, but heartControlTextView and the heartToNext image are not.
     */
    public final android.widget.TextView heartControlText;
    public final android.widget.ImageView ivNews;
    public final android.widget.TextView loginContentTextView;
    public final android.widget.ImageView loginPlatformImageView;
    public final android.widget.RelativeLayout logoutLayout;
    /**
     * The LinearLayout named settingLayout is kept, while the one named linearLayout is only a
     * constructor argument.
     */
    public final android.widget.LinearLayout settingLayout;
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    /**
     * The four treadmillLayout rows are stored together with the texts tvTypeMenstruation,
     * tvUpdate and tvVoiceControl, but not the tvMenstruation or tvVoicePackets titles.
     */
    public final android.widget.RelativeLayout treadmillLayoutBindingPhone;
    public final android.widget.RelativeLayout treadmillLayoutBindingWeChat;
    public final android.widget.RelativeLayout treadmillLayoutMenstruation;
    public final android.widget.RelativeLayout treadmillLayoutVoice;
    public final android.widget.TextView tvTypeMenstruation;
    public final android.widget.TextView tvUpdate;
    public final android.widget.TextView tvVoiceControl;
    public final android.widget.RelativeLayout voiceControlLayout;
    /**
     * voiceControlText and voiceText are both kept; the voiceToNext image is not.
     */
    public final android.widget.TextView voiceControlText;
    public final android.widget.TextView voiceText;

    /**
     * Forty-three views arrive in the ASCII order of their names, so bindPhoneTitleTextView comes
     * before bindingPhoneTypeTextView, and twenty-five of them are assigned below. Adding a view
     * means inserting its argument at its name's position and keeping the subclass's casts in the
     * same order.
     */
    public ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout aboutLayout
        , android.widget.TextView aboutTextView
        , android.widget.RelativeLayout accountLayout
        , android.widget.TextView bindPhoneTitleTextView
        , android.widget.TextView bindWeChatTitleTextView
        , android.widget.TextView bindingPhoneTypeTextView
        , android.widget.TextView bindingTypeTextView
        , android.widget.TextView checkTextView
        , android.widget.RelativeLayout checkUpdateLayout
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView2 circleImageView
        , android.widget.RelativeLayout developOptionsLayout
        , android.widget.TextView developOptionsTextView
        , android.widget.RelativeLayout heartControlLayout
        , android.widget.TextView heartControlText
        , android.widget.TextView heartControlTextView
        , android.widget.ImageView heartToNext
        , android.widget.ImageView ivNews
        , android.widget.ImageView ivToNext
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView loginContentTextView
        , android.widget.ImageView loginPlatformImageView
        , android.widget.RelativeLayout logoutLayout
        , android.widget.TextView logoutTextView
        , android.widget.RelativeLayout platformLayout
        , android.widget.LinearLayout settingLayout
        , android.widget.ImageView toNext
        , android.widget.ImageView toNext2
        , android.widget.ImageView toNext3
        , android.widget.ImageView toNext4
        , com.qmuiteam.qmui.widget.QMUITopBar topBar
        , android.widget.RelativeLayout treadmillLayoutBindingPhone
        , android.widget.RelativeLayout treadmillLayoutBindingWeChat
        , android.widget.RelativeLayout treadmillLayoutMenstruation
        , android.widget.RelativeLayout treadmillLayoutVoice
        , android.widget.TextView tvMenstruation
        , android.widget.TextView tvTypeMenstruation
        , android.widget.TextView tvUpdate
        , android.widget.TextView tvVoiceControl
        , android.widget.TextView tvVoicePackets
        , android.widget.RelativeLayout voiceControlLayout
        , android.widget.TextView voiceControlText
        , android.widget.TextView voiceText
        , android.widget.ImageView voiceToNext
    ) {
        // Passes the observed-field count through to ViewDataBinding before any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.aboutLayout = aboutLayout;
        this.accountLayout = accountLayout;
        this.bindingPhoneTypeTextView = bindingPhoneTypeTextView;
        this.bindingTypeTextView = bindingTypeTextView;
        this.checkUpdateLayout = checkUpdateLayout;
        this.circleImageView = circleImageView;
        this.developOptionsLayout = developOptionsLayout;
        this.heartControlLayout = heartControlLayout;
        this.heartControlText = heartControlText;
        this.ivNews = ivNews;
        this.loginContentTextView = loginContentTextView;
        this.loginPlatformImageView = loginPlatformImageView;
        this.logoutLayout = logoutLayout;
        this.settingLayout = settingLayout;
        this.topBar = topBar;
        this.treadmillLayoutBindingPhone = treadmillLayoutBindingPhone;
        this.treadmillLayoutBindingWeChat = treadmillLayoutBindingWeChat;
        this.treadmillLayoutMenstruation = treadmillLayoutMenstruation;
        this.treadmillLayoutVoice = treadmillLayoutVoice;
        this.tvTypeMenstruation = tvTypeMenstruation;
        this.tvUpdate = tvUpdate;
        this.tvVoiceControl = tvVoiceControl;
        this.voiceControlLayout = voiceControlLayout;
        this.voiceControlText = voiceControlText;
        this.voiceText = voiceText;
    }
}
