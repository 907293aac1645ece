/*
 * Shows one article theme as a card: a title row with the theme's name and description, and a
 * horizontal list of its articles. Construction inflates the layout into this view, binds the
 * child views, and wires up the list and the title click. bindArticleTheme later supplies the
 * theme. Its articles are converted to list items off the main thread and handed to the adapter on
 * it. The stored theme is what a title click passes to the article list screen.
 */
package com.eldevik.treadmill.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.find.FindCategoryAdapter;
import com.eldevik.treadmill.data.entity.find.ArticleTheme;
import com.eldevik.treadmill.data.entity.find.Articles;
import com.eldevik.treadmill.data.entity.find.CategoryItemViewData;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.view.SpaceDecoration;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FindCategoryItemView extends RelativeLayout {
    @BindView(R.id.item_name_text_view)
    public TextView nameTextView;
    @BindView(R.id.item_content_text_view)
    public TextView contentTextView;
    @BindView(R.id.item_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.load_more_text_view)
    public TextView loadMoreTextView;
    @BindView(R.id.item_title_layout)
    public RelativeLayout titleLayout;
    /**
     * Context given to the constructor; used for inflating, sizing the item gap and starting the
     * article list activity.
     */
    public Context context;
    /**
     * Created in setupRecyclerView with an empty list; loadArticles replaces its data each time a
     * theme is bound.
     */
    public FindCategoryAdapter adapter;
    /**
     * Null until bindArticleTheme runs and read on each title click, so a click before binding
     * opens the list screen without the theme extra.
     */
    public ArticleTheme articleTheme;

    /**
     * Both constructors store the context before init, because every step of init reads that
     * field.
     */
    public FindCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public FindCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Order matters: inflateLayout must run first, since the next two steps use recyclerView and
     * titleLayout, which stay null until the binding runs.
     */
    public final void init() {
        inflateLayout();
        setupRecyclerView();
        setupTitleClick();
    }

    public final void inflateLayout() {
        // With attachToRoot true, inflate returns the root, which is this view, so the bind below
        // fills this view's own fields from its new children.
        View planView = LayoutInflater.from(context).inflate(R.layout.view_find_category_item, this, true);
        ButterKnife.bind(planView);
    }

    public final void setupTitleClick() {
        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap starts the activity once.
        RxView.clicks(titleLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(context, ArticleListActivity.class);
                        if (articleTheme != null) {
                            Bundle bundle = new Bundle();
                            // The theme travels as a Parcelable under this key; the receiving
                            // screen must read the same key.
                            bundle.putParcelable("KEY_ARTICLES_THEME", articleTheme);
                            intent.putExtras(bundle);
                        }
                        context.startActivity(intent);
                    }
                });
    }

    /**
     * 设置推荐文章列表
     */
    public final void setupRecyclerView() {
        // Horizontal and not reversed, so articles run left to right in list order.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The gap between items is 16.7 dp converted to pixels for the screen's density.
        SpaceDecoration spaceDecoration = new SpaceDecoration(ScreenUtils.dpToPx(context, 16.7f));
        List<CategoryItemViewData> list = new ArrayList<>();
        adapter = new FindCategoryAdapter(getContext(), list);
        recyclerView.addItemDecoration(spaceDecoration);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the title row at once and starts the asynchronous article load; the argument must not
     * be null, since its getters are called directly.
     */
    public void bindArticleTheme(ArticleTheme findArticleThemeData) {
        this.articleTheme = findArticleThemeData;
        nameTextView.setText(findArticleThemeData.getName());
        contentTextView.setText(findArticleThemeData.getDesc());
        loadArticles(findArticleThemeData);
    }

    public final void loadArticles(ArticleTheme findArticleThemeData) {
        List<Articles> articlesList = findArticleThemeData.getArticles();
        // just captures the list now; the map runs on an io thread and the result arrives on the
        // main thread, where the adapter may touch the RecyclerView. Binding twice quickly starts
        // two independent loads, and whichever finishes last sets the data.
        Observable
                .just(articlesList)
                .map(new Func1<List<Articles>, List<CategoryItemViewData>>() {
                    @Override
                    public List<CategoryItemViewData> call(List<Articles> articlesList) {
                        return toCategoryItems(articlesList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CategoryItemViewData>>() {
                    @Override
                    public void call(List<CategoryItemViewData> categoryItemViewDataList) {
                        adapter.setDataList(categoryItemViewDataList);
                    }
                });
    }

    /**
     * Builds one item per article, copying the resource's image URL, the title, the subtitle and
     * the id. A null or empty input yields an empty list, so the adapter is cleared rather than
     * handed null.
     */
    public final List<CategoryItemViewData> toCategoryItems(List<Articles> articlesList) {
        List<CategoryItemViewData> list = new ArrayList<>();
        if (articlesList != null && articlesList.size() > 0) {
            for (Articles articles : articlesList) {
                CategoryItemViewData data = new CategoryItemViewData();
                data.setImageUrl(articles.getResource().getUrl());
                data.setArticlesTitle(articles.getTitle());
                data.setSubTitle(articles.getSub_title());
                data.setArticleId(articles.getId());
                list.add(data);
            }
        }
        return list;
    }
}
