/*
 * Shows the user's points record as a vertical list with a total above it, fetching more entries
 * through GPointActivityModel. Two triggers call loadMore: a swipe on the refresh layout, and the
 * list coming to rest on its last item. Both turn the spinner on first. The model's onLoaded
 * callback rebuilds the adapter from getItems(), keeps the scroll position and writes
 * getTotalPoint(), while dismiss only stops the spinner. An info row, hidden unless the language
 * is Chinese, opens a web page in TreadmillWebViewActivity.
 */
package com.eldevik.treadmill.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.main.TreadmillWebViewActivity;
import com.eldevik.treadmill.adapter.setting.GPointAdapter;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.process.setting.GPointActivityModel;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.umeng.analytics.MobclickAgent;

public class GPointActivity extends BaseActivity {

    public RecyclerView pointsRecyclerView;
    public GPointAdapter pointsAdapter;
    public GPointActivityModel pointsModel;
    public TextView totalPointsText;
    public SwipyRefreshLayout refreshLayout;
    public RelativeLayout infoLayout;

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {

        setContentView(R.layout.activity_g_point);

        MobclickAgent.onEvent(this, "umeng_1_4_1_28");

        findViewById(R.id.back_iv).setOnClickListener(v -> finish());

        setStatusBarDarkMode(getWindow(),true);

        // A missing connection only raises a toast; setup and loading continue regardless.
        if (!NetworkUtils.isConnected(GPointActivity.this)) {
            Toast.makeText(GPointActivity.this, AppHolder.getInstance().getString(R.string.please_check_your_network), Toast.LENGTH_LONG).show();
        }

        pointsRecyclerView = findViewById(R.id.recycler_view);
        totalPointsText = findViewById(R.id.all_points_tv);
        infoLayout = findViewById(R.id.what_is_gpoint_layout);

        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The swipe direction is ignored, so a pull at either end of the list calls
                // loadMore.
                refreshLayout.setRefreshing(true);
                pointsModel.loadMore();
            }
        });

        // Outside Chinese the row is gone, though the click handler below is still attached to it.
        if (!LanguageUtils.isChinese()) {
            infoLayout.setVisibility(View.GONE);
        }

        infoLayout.setOnClickListener(view -> {
            // The page title and address are passed as extras under the keys web_view_title and
            // web_view_url.
            Bundle bundle = new Bundle();
            bundle.putString("web_view_title", getString(R.string.what_is_gpoint));
            bundle.putString("web_view_url", "https://info.example/jump/what_is_Gpoint.html");
            Intent intent = new Intent(GPointActivity.this, TreadmillWebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        pointsModel = new GPointActivityModel(new GPointActivityModel.Callback() {
            @Override
            public void onLoaded() {
                // The first visible position is read before the adapter is replaced, so that
                // scrollToPosition below can bring the user back to the same row once the new
                // adapter is set.
                LinearLayoutManager pointLayoutManager = (LinearLayoutManager) pointsRecyclerView.getLayoutManager();
                int firstVisiblePosition = pointLayoutManager.findFirstVisibleItemPosition();
                pointsAdapter = new GPointAdapter(pointsModel.getItems());
                pointsRecyclerView.setAdapter(pointsAdapter);
                pointsRecyclerView.scrollToPosition(firstVisiblePosition);
                // Stopping the spinner here ends both the swipe refresh and the end-of-list
                // refresh.
                refreshLayout.setRefreshing(false);
                totalPointsText.setText(String.valueOf(pointsModel.getTotalPoint()));
            }

            @Override
            public void dismiss() {
                refreshLayout.setRefreshing(false);
            }
        });
        // The layout manager is kept in a local so the scroll listener below can query the last
        // visible row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(GPointActivity.this, RecyclerView.VERTICAL, false);
        pointsRecyclerView.setLayoutManager(layoutManager);
        pointsAdapter = new GPointAdapter(pointsModel.getItems());
        pointsRecyclerView.setAdapter(new GPointAdapter(pointsModel.getItems()));

        pointsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll event and read only once scrolling stops.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only on idle avoids starting a load on every scroll frame. Example:
                // with 20 items and row 19 last visible, 19 + 1 equals 20, so loadMore runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((lastVisiblePosition + 1) == pointsAdapter.getItemCount()) {
                        // 此时已在最后一个item, 要刷新
                        refreshLayout.setRefreshing(true);
                        pointsModel.loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // The shared header is reused: its right icon, the page title and the info row label are
        // set here.
        ImageView rightImageView = findViewById(R.id.right_iv);
        rightImageView.setImageResource(R.drawable.more);

        TextView pageTitle = findViewById(R.id.page_title);
        pageTitle.setText(R.string.record_my_points_title);

        TextView infoText = findViewById(R.id.info_text);
        infoText.setText(R.string.what_is_gpoint);

    }

}
