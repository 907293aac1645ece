/*
 * Holds final references to two text views and two image views of one layout, passed in once by a
 * subclass and exposed as public fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutPayChatBinding extends ViewDataBinding {

    public LayoutPayChatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView payChatChatContent, ImageView payChatContentImage, ImageView payChatIcon, TextView payChatTeacherName) {
        // Must precede the four assignments so that ViewDataBinding is set up with the root first.
        super(_bindingComponent, _root, _localFieldCount);
        this.payChatChatContent = payChatChatContent;
        this.payChatContentImage = payChatContentImage;
        this.payChatIcon = payChatIcon;
        this.payChatTeacherName = payChatTeacherName;
    }
    public final TextView payChatChatContent;

    public final ImageView payChatContentImage;

    public final ImageView payChatIcon;

    public final TextView payChatTeacherName;
}
