/*
 * Robolectric tests of FindPresenter and FindFragment, where explorer requests are answered by the
 * test instead of a server. idleQueue installs a new, never-started Volley queue in AppRequest's
 * static requestQueue field by reflection, and the @After hook clears that field. metaDataRequest
 * looks through the queue without cancelling anything and returns an explorer meta-data request,
 * which the test answers with deliverResponse or deliverError. The tests check what reaches the
 * ScreenSpy view, the cached answer on an offline load, the article intent built from a banner
 * URL, and a real touch on a rendered article title.
 */
package com.eldevik.treadmill.presenter.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.eldevik.treadmill.FakeBackend;
import com.eldevik.treadmill.activity.lab.LabActivity;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.find.ArticleTheme;
import com.eldevik.treadmill.data.entity.find.BannerData;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.ui.find.FindArticlesWebViewActivity;
import com.eldevik.treadmill.ui.find.FindFragment;
import com.youth.banner.Banner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindPresenterTest {

    @After
    public void dropTheIdleQueue() throws Exception {
        // Clears the static queue field, so the queue installed by this test is not reused by the
        // next one.
        Field field = AppRequest.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Records what the presenter hands to the Find screen. */
    static class ScreenSpy implements FindView.View {
        /**
         * Each field keeps only the last value the presenter passed in.
         */
        List<BannerData> banners;
        List<ArticleTheme> themes;
        /**
         * Starts at -1, which matches none of View's visibility constants, so an assertion of GONE
         * proves setVisibility was called.
         */
        int visibility = -1;

        @Override public void setPresenter(FindView.Presenter presenter) { }
        @Override public void showBanners(List<BannerData> bannerDataList) { banners = bannerDataList; }
        @Override public void showArticleThemes(List<ArticleTheme> articleThemeList) { themes = articleThemeList; }
        @Override public void showPeopleNumber(String peopleNumber) { }
        @Override public void setRefreshing(boolean isLoading) { }
        @Override public Banner getBanner() { return null; }
        @Override public void setVisibility(int visibility) { this.visibility = visibility; }
    }

    /** A queue that is never started: requests are only collected, nothing goes out. */
    private static RequestQueue idleQueue() throws Exception {
        // The cache and network are only needed to construct the queue; it is never started, so
        // neither is used.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        Field field = AppRequest.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        field.set(null, queue);
        return queue;
    }

    private static CookieRequest metaDataRequest(RequestQueue queue) {
        List<Request<?>> queued = new ArrayList<>();
        // The filter adds each request and then evaluates to false, because add returns true and
        // && false follows. Nothing is cancelled; cancelAll is used only to visit the queued
        // requests.
        queue.cancelAll(request -> queued.add(request) && false);
        CookieRequest last = null;
        // Returns null if no meta-data request was queued; with several queued, the one visited
        // last is returned.
        for (Request<?> request : queued) {
            if (request.getUrl().contains("explorer/meta-data")) {
                last = (CookieRequest) request;
            }
        }
        return last;
    }

    @Test
    public void theExplorerResponseIsShownCachedAndBannersOpenArticles() throws Exception {
        RequestQueue queue = idleQueue();
        AppPreferenceManager.setFindCache("");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenSpy screen = new ScreenSpy();
        FindPresenter presenter = new FindPresenter(activity, screen);

        presenter.loadData();
        // The banner's target_url has no scheme and the timestamp is 77, both checked below and in
        // the banner step at the end.
        metaDataRequest(queue).deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"timestamp\":77,"
                + "\"banners\":[{\"resource\":{\"url\":\"https://img.example/b.png\"},\"target_url\":\"www.gfit.example/article/9\"}],"
                + "\"themes\":[{\"id\":3,\"name\":\"Beginners\"}]}}"));
        assertEquals("Beginners", screen.themes.get(0).getName());
        assertEquals("www.gfit.example/article/9", screen.banners.get(0).getTargetUrl());
        assertEquals(View.GONE, screen.visibility);
        // The presenter's dataModel keeps the response's timestamp.
        assertEquals(77, presenter.dataModel.getTimestamp());

        // Offline later: the cached answer is shown again instead of the empty page.
        ScreenSpy offline = new ScreenSpy();
        FindPresenter again = new FindPresenter(activity, offline);
        // A fresh queue is installed after the first one's request was answered, so
        // metaDataRequest sees only this presenter's request.
        queue = idleQueue();
        again.loadData();
        // NoConnectionError stands in for being offline; the assertions require the themes from
        // the first test's response to be shown again.
        metaDataRequest(queue).deliverError(new NoConnectionError());
        assertEquals("Beginners", offline.themes.get(0).getName());
        assertEquals(View.GONE, offline.visibility);

        // A banner pointing at an article opens it in the article page, with the scheme added.
        presenter.handleUrl(screen.banners.get(0).getTargetUrl());
        // Returns the last recorded start and removes it from the shadow's list.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindArticlesWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.gfit.example/article/9", next.getStringExtra("web_view_url"));
    }

    @Test
    public void aTapOnAnArticleTitleOnTheFindTabOpensTheArticle() throws Exception {
        RequestQueue queue = idleQueue();
        AppPreferenceManager.setFindCache("");
        // Android starts the manifest's providers (Picasso's, which the article covers need) before the screens
        FakeBackend.startProviders();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and the meta-data request found next is
        // the one its own loading queued, with no loadData call from the test.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindFragment()).commitNow();
        metaDataRequest(queue).deliverResponse(new JSONObject("{\"resultCode\":\"000000\",\"data\":{\"timestamp\":78,"
                + "\"banners\":[],\"themes\":[{\"id\":3,\"name\":\"Beginners\",\"articles\":[{\"id\":9,"
                + "\"title\":\"First run\",\"resource\":{\"url\":\"https://img.example/a.png\"}}]}]}}"));
        // Polls up to 100 times, at most about one second of real time, until the article title
        // view is inflated. Each pass sleeps the real thread so work from other threads can post
        // back, then idles the main looper.
        for (int i = 0; i < 100 && activity.findViewById(R.id.text_find_category_title) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the loop ran out, this is null and the next line throws NullPointerException.
        View title = activity.findViewById(R.id.text_find_category_title);
        // the user scrolls the article row onto the screen
        title.requestRectangleOnScreen(new Rect(0, 0, title.getWidth(), title.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap point is the title's centre in window coordinates: at (40, 300) with width 200
        // and height 50 it is (140, 325).
        int[] at = new int[2];
        title.getLocationInWindow(at);
        float x = at[0] + title.getWidth() / 2f;
        float y = at[1] + title.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and up at the same point go through the root view's normal hit testing, so the
        // tap reaches whatever view lies on top there, unlike performClick.
        title.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        title.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the tap opened nothing", next);
        assertEquals(FindArticlesWebViewActivity.class.getName(), next.getComponent().getClassName());

        // a tap on the lab's head count opens the lab
        activity.findViewById(R.id.people_number_text_view).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LabActivity.class.getName(), next.getComponent().getClassName());
    }
}
