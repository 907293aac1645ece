/*
 * Shows a themed list of articles: a header with cover image, name and description above a list
 * filled by the presenter. initView inflates the layout, binds the views, builds a presenter from
 * the theme in the launching intent, starts it, and then sets up the views. The presenter drives
 * the screen back through the show and set methods of ArticlesView.View. Scroll changes go to the
 * presenter, which answers through setHeaderAlpha to fade the title bar in. The direction of the
 * last swipe-to-refresh is kept in a field and handed to the adapter with each batch of articles.
 */
package com.eldevik.treadmill.ui.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.find.ArticleListAdapterOld;
import com.eldevik.treadmill.data.entity.find.ArticleListItemData;
import com.eldevik.treadmill.data.entity.find.ArticleTheme;
import com.eldevik.treadmill.presenter.find.ArticlesPresenter;
import com.eldevik.treadmill.presenter.find.ArticlesView;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.view.scrollview.GradationScrollView;
import com.jakewharton.rxbinding.view.RxView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ArticleListActivity extends BaseActivity implements ArticlesView.View {

    @BindView(R.id.topLayout) public RelativeLayout topLayout;
    @BindView(R.id.scrollView) public GradationScrollView scrollView;
    @BindView(R.id.titleImageView) public ImageView titleImageView;
    @BindView(R.id.articleDescribeTextView) public TextView articleDescribeTextView;
    @BindView(R.id.title_textView) public TextView titleTextView;
    @BindView(R.id.title_layout) public RelativeLayout titleLayout;
    @BindView(R.id.articleNameTextView) public TextView articleNameTextView;
    @BindView(R.id.swipe_layout) public SwipyRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview) public RecyclerView recyclerView;
    @BindView(R.id.rootLayout) public RelativeLayout rootLayout;
    @BindView(R.id.back) public ImageView back;

    /**
     * Set in initView and also settable through setPresenter; setupViews and every listener call
     * through it, so it must be set before setupViews runs.
     */
    public ArticlesView.Presenter presenter;
    public ArticleListAdapterOld adapter;
    /**
     * Direction of the last swipe, null until the user first swipes, so any showArticles call
     * before then passes null to the adapter.
     */
    public SwipyRefreshLayoutDirection refreshDirection;

    @Override
    public void setPresenter(ArticlesView.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override public void initView(Bundle savedInstanceState) throws Exception {
        // ButterKnife.bind must come after setContentView, because it looks the bound views up in
        // the inflated layout.
        setContentView(2131492896);
        ButterKnife.bind(this);

        // getArticleTheme can return null, and the presenter receives that null unchanged.
        presenter = new ArticlesPresenter(this, getArticleTheme());
        presenter.start();
        setupViews();
    }

    public final void setupViews() {

        initStatusBar(rootLayout);
        bindListeners();
        setupRecyclerView();

        // Called last, after the listeners are attached and the adapter exists, so anything the
        // presenter pushes back has views and an adapter ready to take it.
        presenter.showTheme();
    }

    public final void bindListeners() {
        scrollView.smoothScrollTo(0, 20);

        scrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Every scroll change is forwarded whatever its offsets; the presenter reads the
                // position from the scroll view itself.
                presenter.onScroll(scrollView);
            }
        });

        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap calls finish once.
        RxView.clicks(back)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    finish();
                }
            });

        swipeLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh(SwipyRefreshLayoutDirection direction) {
                refreshDirection = direction;
                // The spinner is switched on before the presenter is asked to load, and setLoading
                // is how the presenter switches it off again.
                swipeLayout.setRefreshing(true);
                presenter.onRefresh(refreshDirection);
            }
        });

    }

    public final void setupRecyclerView() {
        List<ArticleListItemData> itemDataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter starts with an empty list, so rows appear only through showArticles.
        adapter = new ArticleListAdapterOld(this, itemDataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // With nested scrolling off, the list does not take part in nested scroll dispatch on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Expects alpha from 0 to 1 and applies it to both title text and bar background; for example
     * 0.5 gives (int) 127.5 = 127, about half opacity, and 1 gives 255.
     */
    @Override public void setHeaderAlpha(float alpha) {
        titleTextView.setTextColor(Color.argb((int)(alpha*255f), 0x33, 0x33, 0x33));
        titleLayout.setBackgroundColor(Color.argb((int)(alpha*255f), 0xff, 0xff, 0xff));
    }

    @Override public void showArticles(List<ArticleListItemData> articles) {
        adapter.addItems(articles, refreshDirection);
    }

    @Override public void showCoverImage(String coverImage) {
        ImageUtils.loadUrlInto(coverImage, titleImageView);
    }

    @Override public void showTitle(String articleTitle) {
        titleTextView.setText(articleTitle);
    }

    @Override public void showName(String articleName) {
        articleNameTextView.setText(CoreUtils.separateChars(articleName));
    }

    @Override public void showCoverText(String articleDescribe) {
        articleDescribeTextView.setText(CoreUtils.separateChars(articleDescribe));
    }

    @Override public void setLoading(boolean isLoading) {
        swipeLayout.setRefreshing(isLoading);
    }

    /**
     * Returns null when there is no intent, no extras, or no parcelable under the theme key.
     */
    public final ArticleTheme getArticleTheme() {
        ArticleTheme defaultArticle = null;
        Intent intent = getIntent();
        if(null != intent) {
            Bundle bundle = intent.getExtras();
            if(null != bundle) {
                defaultArticle = bundle.getParcelable("KEY_ARTICLES_THEME");
            }
        }
        return defaultArticle;
    }

}
