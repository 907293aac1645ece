/*
 * Hosts the discovery screen: a banner, a people count, a feedback link and a stack of article
 * theme cards inside a pull-to-refresh layout, with an error panel that can replace it. The
 * fragment is the view for a presenter it creates itself. The presenter is started once and then
 * pushes results through the show methods, setRefreshing and setVisibility. Pulling down and
 * tapping the retry button both ask the presenter to reload. The root view is inflated once and
 * reused whenever the fragment's view is recreated, with the fields rebound each time.
 */
package com.eldevik.treadmill.ui.find;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.find.ArticleTheme;
import com.eldevik.treadmill.data.entity.find.BannerData;
import com.eldevik.treadmill.presenter.find.FindPresenter;
import com.eldevik.treadmill.presenter.find.FindView;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.view.ConflictSwipeRefreshLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 发现Fragment
 */

public class FindFragment extends Fragment implements FindView.View {
    @BindView(R.id.find_feedback_text_view)
    public TextView mFindFeedbackTextView;//意见反馈
    @BindView(R.id.category_layout)
    public LinearLayout mCategoryLayout;//推荐文章分类布局
    @BindView(R.id.swipe_layout)
    public ConflictSwipeRefreshLayout swipeLayout;
    @BindView(R.id.people_number_text_view)
    public TextView peopleNumberTextView;//人数
    @BindView(R.id.banner)
    public Banner mBanner;//Banner
    @BindView(R.id.get_status_button)
    public TextView networkButton;
    @BindView(R.id.network_error_layout)
    public ConstraintLayout networkErrorLayout;
    /**
     * Set in onAttach and passed to the presenter, the inflater and the launch helpers.
     */
    public Context context;
    /**
     * Kept across onDestroyView so the same view tree, with its listeners and content, is returned
     * on the next onCreateView.
     */
    public View rootView;
    /**
     * Replaced on every onCreateView and used in onDestroyView to null the bound fields.
     */
    public Unbinder unbinder;
    public FindView.Presenter presenter;

    @Override
    public void setPresenter(FindView.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 只会创建一次，即使此Fragment已被回退
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // First creation only: bind before creating the presenter and wiring listeners, since both
        // use the bound views; the presenter is started just this once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            presenter = new FindPresenter(this.context, this);
            presenter.start();
            setupListeners();
        } else {
            // A reused root may still be attached to its old container, and a view with a parent
            // cannot be added again, so it is detached first.
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
            //这里必须每次都执行绑定操作
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    public final void setupListeners() {
        // Each click stream here passes only its first click per second, so a fast double tap
        // launches once.
        RxView
                .clicks(mFindFeedbackTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CoreUtils.launchFindFeedback(context, "0");
                    }
                });
        RxView
                .clicks(peopleNumberTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CoreUtils.launchLab(context, 0);
                    }
                });
        swipeLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top reloads; a pull in any other direction calls nothing
                // here.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    swipeLayout.setRefreshing(true);
                    presenter.loadData();
                }
            }
        });

        RxView
                .clicks(networkButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The retry first turns on the refresh indicator and then reloads, and the
                        // toast confirms the tap.
                        swipeLayout.setRefreshing(true);
                        presenter.loadData();
                        AppToast.show(R.string.refresh_tips);
                    }
                });
    }

    @Override
    public void showArticleThemes(List<ArticleTheme> articleThemeList) {
        // isAdded and the null check drop results that arrive after the fragment is detached or
        // unbound. Old cards are removed first so a reload does not duplicate them.
        if (isAdded() && mCategoryLayout != null) {
            mCategoryLayout.removeAllViews();
            for (ArticleTheme articleTheme : articleThemeList) {
                addCategoryView(articleTheme);
            }
        }
    }

    @Override
    public void showBanners(List<BannerData> bannerDataList) {
        if (isAdded() && mBanner != null) {
            List<String> imageList = new ArrayList<>();
            // Image URLs keep the list order; an empty list updates the banner with no images.
            for (BannerData data : bannerDataList) {
                imageList.add(data.getImageUrl());
            }
            mBanner.update(imageList);
        }
    }

    @Override
    public void showPeopleNumber(String number) {
        if (isAdded() && peopleNumberTextView != null) {
            peopleNumberTextView.setText(number);
        }
    }

    @Override
    public Banner getBanner() {
        return mBanner;
    }

    /**
     * 动态添加文章分类
     */
    public final void addCategoryView(ArticleTheme articleTheme) {
        // Inflated with no parent and then added to mCategoryLayout. The card is looked up inside
        // this item only, even though its id matches the fragment's own category layout id.
        View categoryItemView = LayoutInflater.from(context).inflate(R.layout.layout_category_item_view, null);
        FindCategoryItemView findCategoryItemView = categoryItemView.findViewById(R.id.category_layout);
        findCategoryItemView.bindArticleTheme(articleTheme);
        mCategoryLayout.addView(categoryItemView);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (isAdded() && swipeLayout != null) {
            swipeLayout.setRefreshing(isRefreshing);
        }
    }

    @Override
    public void setVisibility(int errorVisibility) {
        // Ignored once detached or unbound. Only VISIBLE and GONE are acted on: VISIBLE shows the
        // error panel in place of the content, GONE does the reverse, and any other value changes
        // nothing.
        if (!isAdded() || swipeLayout == null) {
            return;
        }
        if (errorVisibility == View.VISIBLE) {
            swipeLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
        } else if (errorVisibility == View.GONE) {
            swipeLayout.setVisibility(View.VISIBLE);
            networkErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields while rootView is kept; the show methods' null checks rely on
        // this, and onCreateView binds again.
        unbinder.unbind();
    }

}
