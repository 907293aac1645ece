/*
 * Abstract base binding that takes eleven views from its subclass, passes the component, root and
 * local field count to ViewDataBinding, and keeps eight of them as public final fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ActivityVoiceControlSettingBinding extends ViewDataBinding {
    public final TextView content1Text;
    public final TextView content2Text;
    public final TextView title1Text;
    public final TextView title2Text;
    public final SwitchCompat switchCompat;
    public final QMUITopBar topBar;
    public final TextView contentText;
    public final TextView titleText;

    /**
     * The parameters are positional, so their order must match the casts in the subclass
     * constructor.
     */
    public ActivityVoiceControlSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout exemptionLayout, TextView layoutContent1,
        TextView layoutContent2, TextView layoutTitle1, TextView layoutTitle2,
        TextView providerTextView, SwitchCompat switchButton, RelativeLayout switchButtonLayout,
        QMUITopBar topBar, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // exemptionLayout, providerTextView and switchButtonLayout are not stored. Several views
        // are renamed, such as switchButton to switchCompat and tvContent to contentText.
        this.content1Text = layoutContent1;
        this.content2Text = layoutContent2;
        this.title1Text = layoutTitle1;
        this.title2Text = layoutTitle2;
        this.switchCompat = switchButton;
        this.topBar = topBar;
        this.contentText = tvContent;
        this.titleText = tvTitle;
    }

}
