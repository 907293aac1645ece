/*
 * Keeps typed references to the views of one inflated layout. The layout is made of RelativeLayout
 * rows with icons, arrows and text for counts, distances, level, rank, medal, VIP details and the
 * user's identity. FragmentSettingSummaryBindingImpl passes sixty-seven views by position, and the
 * constructor stores thirty-five of them as public final fields. Several fields take a different
 * name from their parameter, so trace a field through the assignments below to find its slot.
 * Nothing here writes to the views, and a field is null when the layout lacks the matching id.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentSettingSummaryBinding extends ViewDataBinding {

    public final RelativeLayout albumLayout;
    public final RelativeLayout bandLayout;
    public final TextView distanceUnitTextView;
    public final RelativeLayout gPointLayout;
    /**
     * Filled from the parameter spelled gPointTextVew, which is slot 52 in the Impl's array.
     */
    public final TextView gPointTextView;
    public final ImageView genderImageView;
    public final RelativeLayout healthTrackingLayout;
    /**
     * A CircleImageView from slot 7; the layout's view there must be that class, or the Impl's
     * cast throws.
     */
    public final CircleImageView iconImageView;
    /**
     * Holds the view passed as ivBindDevice, slot 57; no parameter carries this field's name.
     */
    public final ImageView machineIconImageView;
    public final TextView lastTrainingTextView;
    public final RelativeLayout levelLayout;
    /**
     * Filled from levelTextVew, slot 48.
     */
    public final TextView levelTextView;
    public final RelativeLayout medalLayout;
    public final TextView medalTextView;
    public final RelativeLayout myWalletLayout;
    public final TextView nicknameTextView;
    public final RelativeLayout rankLayout;
    public final TextView rankTextView;
    public final TextView recordDistanceTextView;
    public final RelativeLayout recordsLayout;
    public final RelativeLayout settingLayout;
    public final RelativeLayout testLayout;
    /**
     * totalCountTextView, totalDayTextView and totalDistanceTextView come from slots 16, 11 and
     * 13, which is not the order of the fields.
     */
    public final TextView totalCountTextView;
    public final TextView totalDayTextView;
    public final TextView totalDistanceTextView;
    public final RelativeLayout treadmillLayout;
    /**
     * Comes from slot 60 of the Impl's array.
     */
    public final TextView deviceStatusTextView;
    public final TextView tvBindDevice;
    public final TextView tvJoin;
    public final TextView tvRecordTitle;
    public final TextView userIdTextView;
    public final TextView vipSettingContent;
    public final TextView vipSettingEquity;
    /**
     * Typed as QMUIRelativeLayout, unlike the other row containers, so the view at slot 17 must be
     * that class or a subclass.
     */
    public final QMUIRelativeLayout vipSettingLayout;
    public final TextView weightTextView;
    /**
     * Sixty-seven positional parameters, mostly ImageView, RelativeLayout and TextView. Swapping
     * two of the same type compiles yet binds the wrong views, so this list and the Impl's super
     * call must change together.
     */
    public FragmentSettingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView albumImageView, RelativeLayout albumLayout,
                                         ImageView arrow, ImageView arrowAlbumImageView,
                                         ImageView badgeImageView, ImageView bandImageView,
                                         RelativeLayout bandLayout, ImageView calendarImageView,
                                         ImageView clockImageView, ImageView countImageView,
                                         ImageView distanceImageView, TextView distanceUnitTextView,
                                         ImageView gPointArrowView, ImageView gPointImageView,
                                         RelativeLayout gPointLayout, TextView gPointTextVew,
                                         ImageView genderImageView, ImageView healthTrackingArrowView,
                                         ImageView healthTrackingImageView,
                                         RelativeLayout healthTrackingLayout, CircleImageView iconImageView,
                                         RelativeLayout iconImageViewLayout, RelativeLayout iconLayout,
                                         ImageView ivBindDevice, ImageView ivVip,
                                         RelativeLayout lastRecordLayout, TextView lastTrainingTextView,
                                         ImageView levelArrowView, ImageView levelImageView,
                                         RelativeLayout levelLayout, TextView levelTextVew,
                                         ImageView medalArrowView, RelativeLayout medalLayout,
                                         TextView medalTextView, ImageView messageImageView,
                                         RelativeLayout messageLayout, ImageView myWalletArrowView,
                                         ImageView myWalletImageView, RelativeLayout myWalletLayout,
                                         TextView nicknameTextView, ImageView rankImageView,
                                         RelativeLayout rankLayout, TextView rankTextView,
                                         ImageView rankTrackingArrowView, TextView recordDistanceTextView,
                                         RelativeLayout recordsLayout, ScrollView scrollView,
                                         ImageView settingImageView, RelativeLayout settingLayout,
                                         LinearLayout sumLayout, RelativeLayout sumLayout2,
                                         RelativeLayout testLayout, TextView totalCountTextView,
                                         TextView totalDayTextView, TextView totalDistanceTextView,
                                         ImageView treadmillArrowView, RelativeLayout treadmillLayout,
                                         TextView treadmillTextVew, TextView tvAlbumTitle,
                                         TextView tvBindDevice, TextView tvJoin, TextView tvRecordTitle,
                                         TextView userIdTextView, TextView vipSettingContent,
                                         TextView vipSettingEquity,
                                         QMUIRelativeLayout vipSettingLayout, TextView weightTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in declaration order, which differs from parameter order;
        // albumLayout is the second parameter and comes from slot 26.
        this.albumLayout = albumLayout;
        this.bandLayout = bandLayout;
        this.distanceUnitTextView = distanceUnitTextView;
        this.gPointLayout = gPointLayout;
        this.gPointTextView = gPointTextVew;
        this.genderImageView = genderImageView;
        this.healthTrackingLayout = healthTrackingLayout;
        this.iconImageView = iconImageView;
        this.machineIconImageView = ivBindDevice;
        this.lastTrainingTextView = lastTrainingTextView;
        this.levelLayout = levelLayout;
        this.levelTextView = levelTextVew;
        this.medalLayout = medalLayout;
        this.medalTextView = medalTextView;
        this.myWalletLayout = myWalletLayout;
        this.nicknameTextView = nicknameTextView;
        this.rankLayout = rankLayout;
        this.rankTextView = rankTextView;
        this.recordDistanceTextView = recordDistanceTextView;
        this.recordsLayout = recordsLayout;
        this.settingLayout = settingLayout;
        this.testLayout = testLayout;
        this.totalCountTextView = totalCountTextView;
        this.totalDayTextView = totalDayTextView;
        this.totalDistanceTextView = totalDistanceTextView;
        this.treadmillLayout = treadmillLayout;
        // The parameter treadmillTextVew fills the field deviceStatusTextView.
        this.deviceStatusTextView = treadmillTextVew;
        this.tvBindDevice = tvBindDevice;
        this.tvJoin = tvJoin;
        this.tvRecordTitle = tvRecordTitle;
        this.userIdTextView = userIdTextView;
        this.vipSettingContent = vipSettingContent;
        this.vipSettingEquity = vipSettingEquity;
        this.vipSettingLayout = vipSettingLayout;
        this.weightTextView = weightTextView;
    }
}
