/*
 * Shows one coach message as a layout_pay_chat inflated through data binding into this frame;
 * setChatMessage fills the avatar, name and text, and shows or hides the extra picture.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.LayoutPayChatBinding;

/**
 * One coach message of the payment-finished page: avatar, coach name and the message text, with
 * an optional picture under the text.
 */
public class PayChatView extends FrameLayout {

    public LayoutPayChatBinding binding;

    public PayChatView(Context context) {
        this(context, null);
    }

    public PayChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes this frame's child and binding
        // reaches its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_pay_chat, this, true);
    }

    public void setChatMessage(int iconRes, String teacherName, String content, boolean showContentImage) {
        binding.payChatIcon.setImageResource(iconRes);
        binding.payChatTeacherName.setText(teacherName);
        binding.payChatChatContent.setText(content);
        // GONE rather than INVISIBLE, so a hidden picture takes no room under the text.
        binding.payChatContentImage.setVisibility(showContentImage ? View.VISIBLE : View.GONE);
    }
}
