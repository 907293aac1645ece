/*
 * Holds the rowing video screen's three cards as final fields set once by the constructor: a
 * recommendation list card, a single recommendation card and a VIP info card.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStartRowingVideoBinding extends ViewDataBinding {

    public final com.eldevik.treadmill.view.home.VideoRecommendListCardView recommendListCard;
    public final com.eldevik.treadmill.view.home.VideoRecomendCardView recommendCard;
    public final com.eldevik.treadmill.view.home.VipInfoCard vipCard;

    /**
     * Argument names differ from the fields: cardRecomendList goes to recommendListCard,
     * cardRecoment to recommendCard and cardVip to vipCard.
     */
    public FragmentStartRowingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.eldevik.treadmill.view.home.VideoRecommendListCardView cardRecomendList,
        com.eldevik.treadmill.view.home.VideoRecomendCardView cardRecoment,
        com.eldevik.treadmill.view.home.VipInfoCard cardVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendListCard = cardRecomendList;
        this.recommendCard = cardRecoment;
        this.vipCard = cardVip;
    }

}
