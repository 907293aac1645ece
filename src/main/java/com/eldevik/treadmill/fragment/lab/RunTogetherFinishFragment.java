/*
 * Shows a paged list of finished run-together entries. onCreateView binds the views, creates and
 * starts a RunTogetherFinishPresenter, then wires the adapter and the swipe gestures. Pulling from
 * the top asks the presenter to reload, and pulling from the bottom asks it for the next page. The
 * presenter answers through showData, which replaces the rows, or appendData, which adds to them,
 * and either call stops the refresh spinner.
 */
package com.eldevik.treadmill.fragment.lab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.adapter.lab.RunTogetherItemAdapter;
import com.eldevik.treadmill.data.entity.lab.BaseRunTogetherData;
import com.eldevik.treadmill.presenter.lab.RunTogetherFinishPresenter;
import com.eldevik.treadmill.presenter.lab.RunTogetherView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class RunTogetherFinishFragment extends BaseRunTogetherFragment implements RunTogetherView.View {

    @BindView(2131297680)
    public RecyclerView recyclerView;
    public RunTogetherItemAdapter adapter;
    public RunTogetherView.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493157, container, false);
        // Binding has to happen before initViews, which dereferences recyclerView and swipeLayout.
        this.unbinder = ButterKnife.bind(this, view);
        this.presenter = new RunTogetherFinishPresenter(this);
        this.presenter.start();
        initViews();
        return view;
    }

    public final void initViews() {
        // The adapter starts with no rows; rows arrive later through showData or appendData.
        this.adapter = new RunTogetherItemAdapter(this.context, new ArrayList());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.swipeLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The spinner stays on until appendData, showData or showLoadMoreFinished turns it
                // off.
                RunTogetherFinishFragment.this.swipeLayout.setRefreshing(true);
                switch (direction) {
                    case TOP:
                        RunTogetherFinishFragment.this.presenter.refresh();
                        return;
                    case BOTTOM:
                        RunTogetherFinishFragment.this.presenter.loadMore();
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    public void showPositions(List<RunTogetherUtils.Position> positions) {
    }

    @Override
    public void appendData(List<BaseRunTogetherData> info) {
        // Results that arrive after the fragment has been detached are dropped, and the spinner is
        // left as it is.
        if (isAdded()) {
            this.adapter.appendItems(info);
            this.swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showData(List<BaseRunTogetherData> info) {
        if (isAdded()) {
            this.adapter.setItems(info);
            this.swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoadMoreFinished(boolean refreshing) {
        if (isAdded()) {
            this.swipeLayout.setRefreshing(refreshing);
        }
    }
}
