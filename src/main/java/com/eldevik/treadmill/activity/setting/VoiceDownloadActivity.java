/*
 * Lists the voice packs from VoiceDownloadModel in a RecyclerView and starts a zip download when
 * the adapter reports a row through onDownloadRequested. Download results arrive as events. On
 * success, the pack's version and the selected voice id are written as JSON under KEY_LOCAL_VOICE,
 * and the list is rebuilt. On failure, a toast is shown and the list is rebuilt. The model is
 * created in initView before initViews, because initViews reads its items.
 */
package com.eldevik.treadmill.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.setting.VoiceDownloadAdapter;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.event.VoiceZipDownloadFailureEvent;
import com.eldevik.treadmill.data.entity.event.VoiceZipDownloadSuccessEvent;
import com.eldevik.treadmill.data.entity.voice.ListViewItem;
import com.eldevik.treadmill.data.entity.voice.LocalVoice;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadVoiceZip;
import com.eldevik.treadmill.data.process.ranking.VoiceDownloadModel;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.view.top.TopBar;
import com.google.gson.Gson;

import java.util.ArrayList;

public class VoiceDownloadActivity extends BaseActivity implements VoiceDownloadAdapter.VoiceDownloadInterface {

  public RecyclerView recyclerView;
  public VoiceDownloadAdapter adapter;
  public VoiceDownloadModel voiceDownloadModel;
  /**
   * This list is built once in initViews. onDownloadRequested reads ids from it by row position.
   */
  public ArrayList<ListViewItem> voiceItems;
  @Override
  public void initView(Bundle savedInstanceState) throws Exception {
    setContentView(R.layout.activity_voice_download);
    voiceDownloadModel = new VoiceDownloadModel();
    TopBar.init(this, this.getString(R.string.voice_download_title));
    setStatusBarDarkMode(getWindow(), true);
    initViews();
  }

  public final void initViews() {
    recyclerView = findViewById(R.id.recyclerView);
    voiceItems = voiceDownloadModel.getVoiceItems();
    // The activity is passed twice. As the VoiceDownloadInterface it receives the adapter's
    // download requests.
    adapter = new VoiceDownloadAdapter(this, this, voiceItems);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VoiceDownloadActivity.this.finish();
      }
    });
  }


  /**
   * The version is saved before the list is rebuilt, so the new adapter is built after
   * KEY_LOCAL_VOICE has been written.
   */
  public void onEvent(VoiceZipDownloadSuccessEvent event) {
    saveLocalVoiceVersion(event.voiceId);
    refreshAdapter();
  }

  public void onEvent(VoiceZipDownloadFailureEvent event) {
    AppToast.showToastById(R.string.voice_download_failure);
    refreshAdapter();
  }


  @Override
  public void onDownloadRequested(int position) {
    // A new OssDownloadVoiceZip is made for each request. position must be a valid index into
    // voiceItems.
    OssDownloadVoiceZip voiceDownloadNet = new OssDownloadVoiceZip();
    voiceDownloadNet.downloadVoiceZip(voiceItems.get(position).getId());
    // The id is added to the static downloadingVoiceIds collection after the download call
    // returns. That collection is shared across instances, not held by this activity.
    OssDownloadVoiceZip.downloadingVoiceIds.add(voiceItems.get(position).getId());
  }

  public void refreshAdapter() {
    // A new adapter is built from a fresh getVoiceItems() call. The voiceItems field keeps the
    // list from initViews, and onDownloadRequested still indexes that list.
    adapter = new VoiceDownloadAdapter(VoiceDownloadActivity.this, VoiceDownloadActivity.this, voiceDownloadModel.getVoiceItems());
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }

  public void saveLocalVoiceVersion(int voiceId) {
    String version = "";
    // Looks up the downloaded voice's version by id. If nothing matches, an empty version is
    // stored; if several match, the last one wins.
    for (int i = 0; i < voiceDownloadModel.getVoiceJsonContent().getVoices().size(); i++) {
      if (voiceId == voiceDownloadModel.getVoiceJsonContent().getVoices().get(i).getId()) {
        version = voiceDownloadModel.getVoiceJsonContent().getVoices().get(i).getVersion();
      }
    }
    // Holds a JSON form of LocalVoice. The empty default is the case with no voice saved yet.
    String localVoiceString = AppPreferences.getPreferences().getString("KEY_LOCAL_VOICE", "");
    // An empty KEY_LOCAL_VOICE starts a new LocalVoice.
    LocalVoice localVoice = new Gson().fromJson(localVoiceString, LocalVoice.class);
    if (localVoice == null) localVoice = new LocalVoice();
    // The version is keyed by voice id. Downloading the same id again writes under the same key.
    localVoice.getVersion().put(voiceId, version);
    // getVoiceDirectoryName must hold a decimal integer string, or Integer.valueOf throws
    // NumberFormatException. For example, "3" gives select id 3.
    localVoice.setSelectId(Integer.valueOf(AppPreferenceManager.getVoiceDirectoryName()));
    // apply() writes the edit in the background without waiting.
    AppPreferences.getPreferences().edit().putString("KEY_LOCAL_VOICE", new Gson().toJson(localVoice)).apply();
  }
}
