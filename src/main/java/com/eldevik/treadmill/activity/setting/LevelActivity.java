/*
 * Shows the user's current level, progress toward the next one and a list of levels. initView
 * binds the views, then loadLevels queues a CookieRequest. When the level journals arrive they go
 * into levelModel. updateProgress then fills the header, and setupLevelListView attaches an
 * adapter that reads the same model. bindViews must run before the load, since the callback writes
 * into those views.
 */
package com.eldevik.treadmill.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.setting.LevelRecyclerViewAdapter;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.level.Level;
import com.eldevik.treadmill.data.entity.level.LevelJournal;
import com.eldevik.treadmill.data.entity.sync.CookieRequest;
import com.eldevik.treadmill.data.oldnet.level.DownloadLevelNet;
import com.eldevik.treadmill.data.oldnet.level.LevelModel;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.eldevik.treadmill.view.progress.ProgressView;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class LevelActivity extends BaseActivity {

    public LevelModel levelModel;
    public ImageView levelIcon;
    public TextView levelText;
    public TextView remainText;
    public ProgressView progressView;
    public RecyclerView levelList;

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_level);

        MobclickAgent.onEvent(this, "umeng_1_4_1_27");

        findViewById(R.id.back_iv).setOnClickListener(v -> finish());


        // Without a connection only a toast appears; the request is still sent.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, AppHolder.getInstance().getString(R.string.please_check_your_network), Toast.LENGTH_LONG).show();
        }

        levelModel = new LevelModel();
        bindViews();
        loadLevels();
    }


    public final void updateProgress() {
        Level currentLevel = levelModel.getCurrentLevel();
        float distanceLevel = levelModel.getDistanceIntoLevel();
        float distanceSpan = levelModel.getLevelDistanceSpan();
        // Both values are cut to whole units before subtracting. A span of 500.7 with 120.9
        // covered leaves 500 - 120 = 380, while the bar uses the unrounded 120.9 / 500.7 ≈ 0.24.
        float distanceRemain = (int) levelModel.getLevelDistanceSpan() - (int) levelModel.getDistanceIntoLevel();

        // 半透明黑色
        progressView.setColorCompleteRect(Color.parseColor("#19000000"));
        // A zero span would make this float fraction NaN or infinite.
        progressView.setProgress(distanceLevel / distanceSpan);

        levelText.setText(String.format(Locale.CHINA, "Lv%d", currentLevel.getId()));
        // When nothing remains, the remaining text is left as the layout set it.
        if (distanceRemain > 0) {
            // The two format arguments swap places by language: the next level number comes first
            // for Chinese, the remaining distance first otherwise.
            if (LanguageUtils.isChinese()) {
                remainText.setText(String.format(Locale.CHINA,
                        AppHolder.getInstance().getString(R.string.upgrade_progress_message_with_next_level), levelModel.getCurrentLevel().getId() + 1, (int) distanceRemain));
            } else {
                remainText.setText(String.format(Locale.CHINA,
                        AppHolder.getInstance().getString(R.string.upgrade_progress_message_with_next_level), (int) distanceRemain, levelModel.getCurrentLevel().getId() + 1));
            }
        }
        levelIcon.setImageResource(ImageUtils.getLevelIconRes(levelModel.getCurrentLevel().getId()));
    }

    public final void bindViews() {
        levelIcon = findViewById(R.id.level_icon);
        levelText = findViewById(R.id.level_text);
        remainText = findViewById(R.id.level_remain_text);
        progressView = findViewById(R.id.level_progress);
        levelList = findViewById(R.id.recycler_view);
    }

    /**
     * Runs on every successful load, building a fresh layout manager and adapter over levelModel
     * each time.
     */
    public final void setupLevelListView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        levelList.setLayoutManager(layoutManager);
        LevelRecyclerViewAdapter levelRecyclerViewAdapter = new LevelRecyclerViewAdapter(this, levelModel);
        levelList.setAdapter(levelRecyclerViewAdapter);
    }

    public void loadLevels() {
        // The callback runs after the network reply, so the model is filled before the header and
        // the list read it.
        DownloadLevelNet levelNet = new DownloadLevelNet(new DownloadLevelNet.DownloadLevelInterface() {
            @Override
            public void onLevelsLoaded(LevelJournal[] levelJournals) {
                levelModel.setLevelJournals(levelJournals);
                updateProgress();
                setupLevelListView();
            }

            @Override
            public void onLevelsError(String errInfo) {

            }
        });
        // The request is built by DownloadLevelNet and handed to AppRequest's queue; nothing waits
        // for it here.
        CookieRequest levelRequest = levelNet.createLevelRequest();
        AppRequest.addRequest(levelRequest);
    }

}
