/*
 * Exposes the treadmill home screen's views to its fragment as named final fields, which the
 * constructor fills from its parameters under names that differ from the parameter names before
 * leaving the rest to ViewDataBinding.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldevik.treadmill.view.home.AlbumRecomendListCardView;
import com.eldevik.treadmill.view.home.CoursePlanCardView;
import com.eldevik.treadmill.view.home.HomeUserInfoCardView;
import com.eldevik.treadmill.view.home.SmallGoalCardView;
import com.eldevik.treadmill.view.home.UnFinishSportCardView;
import com.eldevik.treadmill.view.home.VideoRecomendCardView;
import com.eldevik.treadmill.view.home.VideoRecommendListCardView;

/**
 * Base for the treadmill home binding: the swipe refresh root and the seven home cards.
 */
public abstract class FragmentStartHomeBinding extends ViewDataBinding {

    /**
     * Set from the cardSmallGoal parameter.
     */
    public final SmallGoalCardView activityView;
    public final AlbumRecomendListCardView albumList;
    public final CoursePlanCardView coursePlanCard;
    /**
     * Set from swipeRefreshLayout. It is the refresh container, not one of the cards.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final UnFinishSportCardView unfinishSportCard;
    public final HomeUserInfoCardView userInfoCard;
    public final VideoRecomendCardView videoRecommendCard;
    public final VideoRecommendListCardView videoRecommendListCard;

    /**
     * A subclass must pass the views in this parameter order. The mapping is cardAlbumList to
     * albumList, cardCouresPlan to coursePlanCard, cardHomeUserInfo to userInfoCard, cardUnfinish
     * to unfinishSportCard, cardVideoRecomend to videoRecommendCard and cardVideoRecomendList to
     * videoRecommendListCard.
     */
    public FragmentStartHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlbumRecomendListCardView cardAlbumList
        , CoursePlanCardView cardCouresPlan
        , HomeUserInfoCardView cardHomeUserInfo
        , SmallGoalCardView cardSmallGoal
        , UnFinishSportCardView cardUnfinish
        , VideoRecomendCardView cardVideoRecomend
        , VideoRecommendListCardView cardVideoRecomendList
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumList = cardAlbumList;
        this.coursePlanCard = cardCouresPlan;
        this.userInfoCard = cardHomeUserInfo;
        this.activityView = cardSmallGoal;
        this.unfinishSportCard = cardUnfinish;
        this.videoRecommendCard = cardVideoRecomend;
        this.videoRecommendListCard = cardVideoRecomendList;
        this.swipeRefresh = swipeRefreshLayout;
    }

}
