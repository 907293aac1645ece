/*
 * Keeps final references to four TextViews (finish, payFinishEndDate, payFinishGohome,
 * payFinishUserName), four PayChatView panels, a CircleImageView and the titleLine view. Each is
 * set once by the constructor from arguments the subclass supplies in parameter order.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.PayChatView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentPayFinishBinding extends ViewDataBinding {
    @NonNull
    public final TextView finish;
    @NonNull
    public final PayChatView payChatRunTogether;
    @NonNull
    public final PayChatView payChatUnlocked;
    @NonNull
    public final PayChatView payChatAccompany;
    @NonNull
    public final PayChatView payChatWelcomeFamily;
    @NonNull
    public final TextView payFinishEndDate;
    @NonNull
    public final TextView payFinishGohome;
    @NonNull
    public final TextView payFinishUserName;
    @NonNull
    public final CircleImageView payFinishUserPhoto;
    @NonNull
    public final View titleLine;

    /**
     * Fields take parameters by position, not by name. The four PayChatView arguments become
     * payChatRunTogether, payChatUnlocked, payChatAccompany and payChatWelcomeFamily, in that
     * order. The subclass's casts must keep this order.
     */
    public FragmentPayFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView finish
        , PayChatView payChatCcc
        , PayChatView payChatG
        , PayChatView payChatGeorge
        , PayChatView payChatSinong
        , TextView payFinishEndDate
        , TextView payFinishGohome
        , TextView payFinishUserName
        , CircleImageView payFinishUserPhoto
        , LinearLayout titleLayout
        , View titleLine
        , TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Apart from the four PayChatView fields, whose names differ from their parameters, each
        // field takes the argument of the same name.
        this.finish = finish;
        this.payChatRunTogether = payChatCcc;
        this.payChatUnlocked = payChatG;
        this.payChatAccompany = payChatGeorge;
        this.payChatWelcomeFamily = payChatSinong;
        // The TextView parameters finish, payFinishEndDate, payFinishGohome and payFinishUserName
        // share a type, so the compiler cannot catch a subclass passing them in the wrong order.
        this.payFinishEndDate = payFinishEndDate;
        this.payFinishGohome = payFinishGohome;
        this.payFinishUserName = payFinishUserName;
        this.payFinishUserPhoto = payFinishUserPhoto;
        this.titleLine = titleLine;
    }

}
