/*
 * Lists the user's subscribed albums and loads more as the user scrolls. The adapter wraps the
 * shared albums list, and the observer only ever appends results to it. For that reason onResume
 * clears the list before requesting the first page, and onLoadMore requests the next page with the
 * current size as its offset. Tapping a row opens that album's detail screen by album_id. Coming
 * back from that screen runs onResume again, which reloads the list.
 */
package com.eldevik.treadmill.ui.album;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.data.entity.album.Album;
import com.eldevik.treadmill.databinding.ActivityAlbumSubscribedBinding;
import com.eldevik.treadmill.ui.album.adapter.AlbumListAdapter;
import com.eldevik.treadmill.ui.base.BaseMVVMActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.viewmodels.album.AlbumSubscribeViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class AlbumSubscribedActivity extends BaseMVVMActivity<ActivityAlbumSubscribedBinding, AlbumSubscribeViewModel> {

    /**
     * Backing list shared with the adapter. It must be changed in place so the adapter keeps
     * seeing the same instance.
     */
    public List<Album> albums = new ArrayList<>();

    public AlbumListAdapter adapter;

    @Override
    public AlbumSubscribeViewModel createViewModel() {
        return provideViewModel(this, AlbumSubscribeViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return 2131492895;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViews();
        observeAlbums();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume before reloading, because the observer appends. Without this,
        // returning to the screen would duplicate entries. The adapter is notified of the empty
        // list right away and again when the new data arrives.
        albums.clear();
        // onResume uses the adapter, so initViews must already have run through initView.
        adapter.notifyDataSetChanged();
        viewModel.loadSubscribedAlbums();
    }


    public final void observeAlbums() {
        viewModel.getSubscribedAlbums().observe(this, new Observer<List<Album>>() {
            @Override
            public void onChanged(List<Album> albumList) {
                // Every result is appended, whether it is the first page or a later one. For
                // example, 10 items keep load-more enabled and the next offset becomes 10, while 4
                // items end paging.
                albums.addAll(albumList);
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
                if (albumList.size() < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        });
    }

    public final void initViews() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUIStatusBarHelper.translucent(this);
        binding.topBar.setTitle("我的订阅");
        binding.topBar.addLeftImageButton(2131165380, 2131298032).setOnClickListener(this::onBackClick);
        binding.rvAlbum.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AlbumListAdapter(this.albums);
        binding.rvAlbum.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        CoreUtils.launchAlbumDetail(AlbumSubscribedActivity.this, albums.get(pos).album_id);
    }

    private void onLoadMore() {
        // The offset is the number of albums already listed. It is 0 only right after onResume has
        // cleared the list.
        viewModel.loadMoreSubscribedAlbums(albums.size());
    }
}
