/*
 * Holds the four views of the elliptical video layout, which the constructor takes in the order
 * list card, main card, VIP card, empty layout, storing cardRecomendList in recommendListCard,
 * cardRecoment in recommendCard and cardVip in vipCard.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.home.VideoRecomendCardView;
import com.eldevik.treadmill.view.home.VideoRecommendListCardView;
import com.eldevik.treadmill.view.home.VipInfoCard;

/**
 * Binding for the elliptical video page: VIP card, main and other recommendations, and the empty
 * view shown when there are none.
 */
public abstract class FragmentStartEllipticalVideoBinding extends ViewDataBinding {

    public final VipInfoCard vipCard;
    public final VideoRecomendCardView recommendCard;
    public final VideoRecommendListCardView recommendListCard;
    public final LinearLayout emptyLayout;

    /**
     * Subclasses must pass their arguments in this parameter order, which differs from the field
     * order above.
     */
    public FragmentStartEllipticalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoRecommendListCardView cardRecomendList
        , VideoRecomendCardView cardRecoment
        , VipInfoCard cardVip
        , LinearLayout emptyLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vipCard = cardVip;
        this.recommendCard = cardRecoment;
        this.recommendListCard = cardRecomendList;
        this.emptyLayout = emptyLayout;
    }

}
