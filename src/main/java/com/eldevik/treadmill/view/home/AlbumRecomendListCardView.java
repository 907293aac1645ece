/*
 * Shows a titled card with a vertical album list and a "more" button. It serves as the recommended
 * list when cardType is 1 or the subscribed list when cardType is 2. The adapter is built over the
 * albumList field, and setAlbumData refills that same list in place before notifying the adapter,
 * so item clicks read the album at the clicked position from it. setCardTitle sets cardType, which
 * picks the screen the more button opens and decides whether setAlbumData updates the red dot. For
 * type 2, setCardTitle must therefore run before setAlbumData.
 */
package com.eldevik.treadmill.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.album.Album;
import com.eldevik.treadmill.databinding.LayoutAlbumRecomendListCardViewBinding;
import com.eldevik.treadmill.ui.album.adapter.AlbumListAdapter;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能推荐课表视图与成长专辑课表视图
 *
 */
public class AlbumRecomendListCardView extends ConstraintLayout {

    /**
     * This list is never replaced, only cleared and refilled, because the adapter was constructed
     * with this instance.
     */
    public List<Album> albumList = new ArrayList<>();

    public AlbumListAdapter albumAdapter;

    public LayoutAlbumRecomendListCardViewBinding binding;

    //课表类型（1-智能推荐  2-成长专辑）
    public int cardType = 1;

    public AlbumRecomendListCardView(Context context) {
        this(context, null);
    }

    public AlbumRecomendListCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumRecomendListCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_album_recomend_list_card_view, this, true);
        initViews();
    }

    public final void initViews() {
        binding.layoutParent.setRadius(ScreenUtils.dp2px(getContext(), 6));
        binding.rvRecommend.setLayoutManager(new LinearLayoutManager(AppHolder.getContext(), RecyclerView.VERTICAL, false));
        albumAdapter = new AlbumListAdapter(albumList);
        binding.rvRecommend.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener((adapter, view, position) -> {
            onAlbumItemClick(adapter, view, position);
        });
        binding.tvStartAllAlbum.setOnClickListener(this::onMoreClick);
    }

    private void onAlbumItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes albumList, which holds the items handed to the adapter.
        CoreUtils.launchAlbumDetail(binding.getRoot().getContext(), albumList.get(position).album_id);
    }

    private void onMoreClick(View view) {
        // Any value other than 1 opens the subscribed screen.
        if (cardType == 1) {
            //智能推荐更多按钮
            CoreUtils.launchAlbumAll(binding.getRoot().getContext());
        } else {
            //成长专辑更多按钮
            CoreUtils.launchAlbumSubscribed(binding.getRoot().getContext());
        }
    }

    public void setAlbumData(List<Album> albumList) {
        // A null argument throws from addAll.
        this.albumList.clear();
        this.albumList.addAll(albumList);
        albumAdapter.notifyDataSetChanged();
        //红点提示是否有更新
        if (cardType == 2) {
            boolean isNew = false;
            for (Album album : albumList) {
                if (album.has_new == 1) {
                    isNew = true;
                    break;
                }
            }
            if (isNew) {
                binding.ivRedTipPoint.setVisibility(View.VISIBLE);
            } else {
                binding.ivRedTipPoint.setVisibility(View.GONE);
            }
        }
    }

    public void setCardTitle(String title, int cardType) {
        binding.tvAlbumPlanListTitle.setText(title);
        this.cardType = cardType;
    }
}
