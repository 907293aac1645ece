/*
 * Shows the user's medals in a swipeable pager with one three-column grid per medal group, and
 * makes sure the medal icons are on disk. initView first creates the model and adapter list, then
 * fetches the user's medals asynchronously; the page views and the bottom indicator are built only
 * inside that callback. Separately, checkMedalIcons compares the icon folder with the medal list
 * and, when icons are missing or empty, downloads the medal config and then one icon set per
 * medal. The adapters in medalAdapters are shared state: initViewPager fills them, and both
 * ReloadUserMedalEvent and the download callbacks refresh them.
 */
package com.eldevik.treadmill.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.medal.MedalAdapter;
import com.eldevik.treadmill.adapter.medal.MedalPagerAdapter;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.event.ReloadUserMedalEvent;
import com.eldevik.treadmill.data.entity.medal.AllMedalListFile;
import com.eldevik.treadmill.data.entity.medal.Medal;
import com.eldevik.treadmill.data.oldnet.oss.BaseOSSAsyncTask;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.eldevik.treadmill.data.process.medal.MedalModel;
import com.eldevik.treadmill.data.process.setting.MedalActivityModel;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.view.ViewPagerIndicate;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MedalActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.badge_content_textView)
    public TextView badgeContentTextView;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.medal_layout)
    public LinearLayout medalLayout;
    @BindView(R.id.mIndicate)
    public ViewPagerIndicate mIndicate;
    @BindView(R.id.back)
    public ImageView back;

    public List<Medal> medals;

    public MedalActivityModel model;
    public List<MedalAdapter> medalAdapters;

    /**
     * Counts finished icon downloads, whether they succeeded or failed, so the adapters are
     * refreshed even when some downloads fail.
     */
    public volatile int downloadCount;

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_medal);
        MobclickAgent.onEvent(this, "umeng_1_4_1_23"); // 勋章页面埋点
        ButterKnife.bind(this);

        // initData must run first, because the callbacks started by loadUserMedals and
        // checkMedalIcons use model and medalAdapters.
        initData();
        loadUserMedals();
        checkMedalIcons();
    }

    public final void initData() {
        model = new MedalActivityModel();
        medalAdapters = new ArrayList<>();

        setStatusBarDarkMode(getWindow(), true);

        // back
        RxView.clicks(back).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // throttleFirst passes only the first tap in each one-second window, so a burst of
                // taps calls finish once.
                finish();
            }
        });
    }

    /**
     * Fetches the user's medals again and gives the new list to every adapter already built;
     * nothing happens if no pages exist yet.
     */
    public void onEvent(ReloadUserMedalEvent event) {
        MedalModel.fetchUserMedals(new MedalModel.OnGetUserMedalInterface() {

            @Override
            public void onUserMedalsLoaded(List<Medal> result) {
                // The fetch is asynchronous and may return after the screen has started closing,
                // so no adapter is touched then.
                if (!isFinishing()) {
                    for (int i = 0; i < medalAdapters.size(); i++) {
                        // Page 0 shows every medal, so its group list is the fetched result
                        // itself; page i otherwise shows model group i.
                        if (i == 0) {//刷新全部列表
                            medalAdapters.get(i).updateMedals(result, result);
                        } else {
                            medalAdapters.get(i).updateMedals(model.getMedalGroup(i), result);
                        }
                    }
                }
            }
        });
    }

    /**
     * Icons count as complete only when the folder holds exactly four files per medal and none has
     * size 0. For example, 10 medals need 40 files; 39 files, or 40 with one empty, starts
     * downloadAllMedals. An empty medal list skips the check and the download.
     */
    public final void checkMedalIcons() {
        medals = MedalModel.loadAllMedals();
        if (medals.size() > 0) {
            // 如果勋章文件夹有4倍勋章数的图标并且文件大小都大于0，表示图标已下载成功。否则重新下载。
            final File iconFile = new File(FileConstants.MEDAL_IMAGE_FOLDER_PATH
                    + "public/medal/img/" + "android");
            List<String> iconList = FileUtils.listFileNames(iconFile.getPath());
            List<String> iconFileSizeList = FileUtils.listFileSizes(iconFile.getPath());
            if (iconList.size() == medals.size() * 4) {
                for (int i = 0; i < iconList.size(); i++) {
                    // The sizes arrive as strings and are parsed one by one; break makes sure a
                    // single empty file starts only one full download.
                    if (Integer.valueOf(iconFileSizeList.get(i)) <= 0) {
                        downloadAllMedals();
                        break;
                    }
                }
            } else {
                downloadAllMedals();
            }
        }
    }

    /**
     * Builds one page per entry in model.groupNames, each with its own adapter holding group i and
     * the user's medals. Adapters are appended in page order, so medalAdapters index i matches
     * page i, which onEvent relies on.
     */
    public final void initViewPager(final List<Medal> medalList) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < model.groupNames.length; i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.medal_page, null);
            RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
            MedalAdapter medalAdapter
                    = new MedalAdapter(this, model.getMedalGroup(i), medalList);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(medalAdapter);
            medalAdapters.add(medalAdapter);
            views.add(v);
        }

        MedalPagerAdapter adapter = new MedalPagerAdapter(views);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
    }


    /**
     * 初始化添加底部标题view
     */
    public final void initIndicatorView() {
        // Runs after initViewPager in loadUserMedals, so the pager already has its adapter when
        // passed to setViewPager.
        mIndicate
                .setTabs(R.layout.tab_text_item, model.groupNames, model.tabColors);
        mIndicate.setIndicatorStyle(4, -480512);
        mIndicate.setViewPager(mViewPager);
        mIndicate.rebuild();
    }

    /**
     * 下载勋章图片
     */
    public final void downloadMedalIcon(int id) {
        // Once downloadCount reaches medals.size(), every adapter is refreshed. Because the check
        // is >=, each later callback refreshes them again.
        OssDownloadManager.downloadMedalImages(id, new BaseOSSAsyncTask.OssDownloadInterface() {

            @Override
            public void onSuccess() {
                downloadCount++;
                if (downloadCount >= medals.size()) {
                    for (MedalAdapter medalAdapter : medalAdapters) {
                        medalAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure() {
                // Failures advance the same counter as successes, so one missing icon cannot stop
                // the final refresh.
                downloadCount++;
                if (downloadCount >= medals.size()) {
                    for (MedalAdapter medalAdapter : medalAdapters) {
                        medalAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 下载所有勋章配置文件、勋章图片文件
     */
    public final void downloadAllMedals() {
        // Downloads the medal config first; only on success is the local JSON parsed and one icon
        // download started per medal id. On failure nothing further is fetched.
        OssDownloadManager.downloadAllMedals(new BaseOSSAsyncTask.OssDownloadInterface() {

            @Override
            public void onSuccess() {
                try {
                    File file = new File(FileConstants.ALL_MEDALS_JSON_PATH);
                    String medalFileString = FileUtils.readFileToString(file);
                    // An empty or unreadable config starts no icon downloads, and read or parse
                    // errors are reported rather than thrown.
                    if (!TextUtils.isEmpty(medalFileString)) {
                        Gson gson = new Gson();
                        AllMedalListFile allMedalListFile = gson.fromJson(medalFileString, AllMedalListFile.class);
                        List<Medal> allMedalList = allMedalListFile.getContent().getMedals();
                        for (Medal medal : allMedalList) {
                            downloadMedalIcon(medal.getId());
                        }
                    }
                } catch (Exception e) {
                    CoreUtils.reportException(e);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public final void loadUserMedals() {
        MedalModel.fetchUserMedals(new MedalModel.OnGetUserMedalInterface() {

            @Override
            public void onUserMedalsLoaded(List<Medal> result) {
                // The model receives the result before the pages are built, and the indicator is
                // set up last because it attaches to the pager's adapter.
                model.insertMedalGroup(result);
                initViewPager(result);
                initIndicatorView();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 页面切换后调用
     */
    @Override
    public void onPageSelected(int position) {
        // The title comes from model.tabTitles at the selected page index, so that array needs an
        // entry for every page.
        badgeContentTextView.setText(model.tabTitles[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
