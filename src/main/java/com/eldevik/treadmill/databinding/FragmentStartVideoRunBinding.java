/*
 * Holds the video-run start screen's four cards as final fields: an album recommendation list, two
 * video recommendation lists of the same type and a VIP info card.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStartVideoRunBinding extends ViewDataBinding {

    public final com.eldevik.treadmill.view.home.AlbumRecomendListCardView albumRecommendCard;
    public final com.eldevik.treadmill.view.home.VideoRecommendListCardView hotCourseListCard;
    public final com.eldevik.treadmill.view.home.VideoRecommendListCardView newCourseListCard;
    public final com.eldevik.treadmill.view.home.VipInfoCard vipCard;

    /**
     * Both list cards share the type VideoRecommendListCardView, so swapping cardHotCoureList and
     * cardNewCoureList still compiles; only argument position tells hotCourseListCard from
     * newCourseListCard.
     */
    public FragmentStartVideoRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.eldevik.treadmill.view.home.AlbumRecomendListCardView cardAlbumRecommend,
        com.eldevik.treadmill.view.home.VideoRecommendListCardView cardHotCoureList,
        com.eldevik.treadmill.view.home.VideoRecommendListCardView cardNewCoureList,
        com.eldevik.treadmill.view.home.VipInfoCard cardVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumRecommendCard = cardAlbumRecommend;
        this.hotCourseListCard = cardHotCoureList;
        this.newCourseListCard = cardNewCoureList;
        this.vipCard = cardVip;
    }

}
