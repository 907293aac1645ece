/*
 * Shows a sortable list of albums that grows as the user scrolls. initView sets up the views, then
 * registers the observer before the first load, so every result, including the first, goes through
 * updateList. Whether a result replaces or extends the shared albums list depends on loadingMore.
 * onLoadMore sets that flag, and the sort tabs clear it. The adapter wraps that same list
 * instance, so each change is made in place and followed by a notify. Tapping a row opens that
 * album's detail screen by album_id.
 */
package com.eldevik.treadmill.ui.album;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.data.entity.album.Album;
import com.eldevik.treadmill.data.entity.album.AlbumListResponseBean;
import com.eldevik.treadmill.databinding.ActivityAlbumAllBinding;
import com.eldevik.treadmill.ui.album.adapter.AlbumListAdapter;
import com.eldevik.treadmill.ui.base.BaseMVVMActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.viewmodels.album.AlbumAllViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class AlbumAllActivity extends BaseMVVMActivity<ActivityAlbumAllBinding, AlbumAllViewModel> {
    /**
     * Backing list shared with the adapter. It must be changed in place; reassigning it would
     * leave the adapter showing the old list.
     */
    public List<Album> albums = new ArrayList<>();

    public AlbumListAdapter adapter;

    /**
     * Set to 0 by the tvNewFirst tab and to 1 by the tvHotFirst tab, and passed to loadAlbums. It
     * starts at 0, which matches the first load in observeData.
     */
    public int sortType = 0;

    /**
     * True only while a load-more request is pending, so that its result is appended instead of
     * replacing the list.
     */
    private boolean loadingMore = false;
    @Override
    public AlbumAllViewModel createViewModel() {
        return provideViewModel(this, AlbumAllViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return 2131492893;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViews();
        observeData();
    }

    public final void observeData() {
        viewModel.getAlbumList().observe(this,albumListResponseBean ->{
            updateList(albumListResponseBean);
        });
        // The load is requested after the observer is attached, so the first page reaches
        // updateList.
        viewModel.loadAlbums(sortType);
    }

    private void updateList(AlbumListResponseBean albumListResponseBean) {
        if (!loadingMore) {
            albums.clear();
        }
        // The flag is reset after each result, so the next result replaces the list unless
        // onLoadMore sets it again.
        loadingMore = false;
        albums.addAll(albumListResponseBean.data);
        adapter.notifyDataSetChanged();
        adapter.getLoadMoreModule().loadMoreComplete();
        // A short page ends paging. For example, 7 items call loadMoreEnd(true). With exactly 10
        // items, load-more stays enabled and the next request uses the new list size as its
        // offset.
        if(albumListResponseBean.data.size() <10){
            adapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    public final void initViews(){
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUIStatusBarHelper.translucent(this);
        binding.topBar.setTitle(getString(2131820640));
        binding.topBar.addLeftImageButton(2131165380, 2131298032).setOnClickListener(this::onBackClick);
        binding.rvAlbumSelect.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AlbumListAdapter(albums);
        binding.rvAlbumSelect.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        binding.tvHotFirst.setOnClickListener(this::onHotFirstClick);
        binding.tvNewFirst.setOnClickListener(this::onNewFirstClick);
    }

    private void onBackClick(View view) {
        finish();
    }
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CoreUtils.launchAlbumDetail(this, albums.get(position).album_id);
    }
    private void onLoadMore() {
        // With no first page loaded the view model reloads the first page, which replaces the list.
        loadingMore = viewModel.pageTimestamp != 0;
        // The offset is the number of albums already shown. For example, after two full pages it
        // is 20.
        viewModel.loadMoreAlbums(albums.size());
    }
    private void onHotFirstClick(View view) {
        // Tapping the tab that is already active does nothing. Otherwise the two tab colours swap
        // and the first page is reloaded in the new order. Because loadingMore is cleared, that
        // page replaces the list.
        if (sortType != 1) {
            sortType = 1;
            binding.tvNewFirst.setTextColor(getResources().getColor(2131034189));
            binding.tvHotFirst.setTextColor(getResources().getColor(2131034286));
            loadingMore = false;
            viewModel.loadAlbums(sortType);
        }
    }
    private void onNewFirstClick(View view) {
        if (sortType != 0) {
            sortType = 0;
            binding.tvNewFirst.setTextColor(getResources().getColor(2131034286));
            binding.tvHotFirst.setTextColor(getResources().getColor(2131034189));
            loadingMore = false;
            viewModel.loadAlbums(sortType);
        }
    }
}
