/*
 * Shows live run-together participants as a list of runners and as dots on a drawn track. A
 * RunTogetherRunningPresenter, started in onCreateView and released in onDestroyView, pushes rows
 * through showData and positions through showPositions. Both of these switch to the UI thread
 * before touching views. Praise or encourage events from EventBus are received only between
 * onStart and onStop. They are kept per user and passed to the point view with each position
 * update, after events older than ten seconds are dropped.
 */
package com.eldevik.treadmill.fragment.lab;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.adapter.lab.RunTogetherRunningAdapter;
import com.eldevik.treadmill.data.entity.event.RunTogetherPraisedOrEncourageEvent;
import com.eldevik.treadmill.data.entity.lab.BaseRunTogetherData;
import com.eldevik.treadmill.presenter.lab.RunTogetherRunningPresenter;
import com.eldevik.treadmill.presenter.lab.RunTogetherView;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.view.RunTogetherPointView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RunTogetherRunningFragment extends BaseRunTogetherFragment implements RunTogetherView.View {
    /**
     * Age in milliseconds after which a stored praise event is no longer passed to the point view.
     */
    public static final Long EXPIRE_TIME_MS = Long.valueOf(10000);
    @BindView(2131297680)
    public RecyclerView recyclerView;
    @BindView(2131297439)
    public RelativeLayout noUserLayout;
    @BindView(2131298042)
    public RunTogetherPointView runTogetherPointView;
    @BindView(2131298040)
    public ImageView trackImageView;
    @BindView(2131297529)
    public TextView peopleNumberTextView;
    @BindView(2131297530)
    public TextView peopleTextView;
    /**
     * The list handed to the adapter; showData refills it in place.
     */
    public List<BaseRunTogetherData> items = new ArrayList();
    public RunTogetherRunningAdapter adapter;
    public RunTogetherView.Presenter presenter;
    /**
     * Holds the latest praise or encourage event per user id; a newer event for the same user
     * replaces the older one.
     */
    public SparseArray<RunTogetherPraisedOrEncourageEvent> praisedEvents = new SparseArray();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493159, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new RunTogetherRunningPresenter(this);
        presenter.start();
        setupRefreshListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void setupRefreshListener() {
        swipeLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The spinner is dismissed at once, and both swipe directions reload the whole set
                // instead of paging.
                swipeLayout.setRefreshing(false);
                switch (direction) {
                    case BOTTOM:
                    case TOP:
                        presenter.refresh();
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }

    @Override
    public void appendData(List<BaseRunTogetherData> info) {
    }

    @Override
    public void showData(final List<BaseRunTogetherData> info) {
        // These checks run on the calling thread, and the list and adapter are then updated on the
        // UI thread.
        if (isAdded() && !CoreUtils.isActivityUnusable(getActivity())) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    items.clear();
                    items.addAll(info);
                    // The first call creates the adapter over items and installs the layout
                    // manager. Later calls only notify, because items has just been refilled.
                    if (adapter == null) {
                        adapter = new RunTogetherRunningAdapter(items);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(adapter);
                        return;
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void showPositions(final List<RunTogetherUtils.Position> positions) {
        if (isAdded() && this.trackImageView != null) {
            // Sizes are read before posting and are passed to the point view together with the
            // positions.
            final int width = this.trackImageView.getMeasuredWidth();
            final int height = this.trackImageView.getMeasuredHeight();
            if (!CoreUtils.isActivityUnusable(getActivity())) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the fragment can be detached between posting and
                        // running.
                        if (isAdded()) {
                            // When CoreUtils.isListEmpty reports no positions, the placeholder
                            // layout is shown. Otherwise the count shows the list size, so three
                            // positions show "3".
                            if (CoreUtils.isListEmpty(positions)) {
                                showNoUserLayout();
                            } else {
                                showUserLayout();
                                peopleNumberTextView.setText(String.valueOf(positions.size()));
                            }
                            // Expired praises are pruned right before drawing, so stale ones never
                            // reach the point view.
                            removeExpiredPraises();
                            runTogetherPointView.updatePoints(positions, praisedEvents, width, height);
                        }
                    }
                });
            }
        }
    }

    /**
     * Hides the count and the list and shows the placeholder; showUserLayout does the exact
     * reverse.
     */
    public final void showNoUserLayout() {
        peopleNumberTextView.setVisibility(View.GONE);
        peopleTextView.setText(2131821778);
        recyclerView.setVisibility(View.INVISIBLE);
        noUserLayout.setVisibility(View.VISIBLE);
    }

    public final void showUserLayout() {
        peopleNumberTextView.setVisibility(View.VISIBLE);
        peopleTextView.setText(2131821777);
        recyclerView.setVisibility(View.VISIBLE);
        noUserLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreFinished(boolean refreshing) {
        swipeLayout.setRefreshing(refreshing);
    }

    /**
     * EventBus calls this for each RunTogetherPraisedOrEncourageEvent while the fragment is
     * registered. It only stores the event, and the point view receives it with the next
     * showPositions.
     */
    public void onEvent(RunTogetherPraisedOrEncourageEvent event) {
        praisedEvents.put(event.getUserId(), event);
    }

    public final void removeExpiredPraises() {
        // An event older than EXPIRE_TIME_MS is removed. At a current time of 12000, an event
        // stamped 1000 is 11000 ms old and goes, while one exactly 10000 ms old stays because the
        // test is strict.
        long currentTime = System.currentTimeMillis();
        for (int i = 0; i < this.praisedEvents.size(); i++) {
            Long eventTime = this.praisedEvents.get(this.praisedEvents.keyAt(i)).getTime();
            if (currentTime - eventTime.longValue() > EXPIRE_TIME_MS.longValue()) {
                this.praisedEvents.removeAt(i);
                // the next entry has moved into this index
                i--;
            }
        }
    }
}
