/*
 * Builds the voice-pack list for a picker screen from a catalog JSON, local files and saved
 * preferences. The catalog is loaded when the object is constructed: from the local file if
 * present and parseable, otherwise by starting a download. getVoiceItems then marks each catalog
 * voice as downloaded, selected or outdated and arranges the entries into a downloaded section and
 * an available section, each headed by a title item.
 */
package com.eldevik.treadmill.data.process.ranking;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.voice.ListViewItem;
import com.eldevik.treadmill.data.entity.voice.LocalVoice;
import com.eldevik.treadmill.data.entity.voice.VoiceJsonContent;
import com.eldevik.treadmill.data.entity.voice.VoiceListItem;
import com.eldevik.treadmill.data.oldnet.oss.BaseOSSAsyncTask;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.FileUtils;
import com.eldevik.treadmill.utils.VersionUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoiceDownloadModel {
    /**
     * Runs at construction; the returned value is the same object loadVoiceJson already stored in
     * the field.
     */
    public VoiceJsonContent voiceJsonContent = loadVoiceJson();

    public final VoiceJsonContent loadVoiceJson(){
        File file = new File(FileConstants.VOICE_FILE_PATH);
        if(file.exists()){
            try {
                String res = FileUtils.readFile(FileConstants.VOICE_FILE_PATH);
                voiceJsonContent = new Gson().fromJson(res,VoiceJsonContent.class);
                return voiceJsonContent;
            }catch (Exception e){
                CoreUtils.reportException(e);
            }
        }
        downloadVoiceJson();
        return voiceJsonContent;
    }

    public final void downloadVoiceJson(){
        // An empty catalog is installed first so callers see an empty voice list rather than null
        // while the download runs; on failure it stays empty.
        voiceJsonContent = new VoiceJsonContent();
        voiceJsonContent.setVoices(new ArrayList<VoiceListItem>());
        voiceJsonContent.setVersion("");

        OssDownloadManager.downloadVoiceFile(new BaseOSSAsyncTask.OssDownloadInterface() {
            @Override
            public void onSuccess() {
                // Replaces the field asynchronously, so items built before this callback reflect
                // the empty placeholder.
                String res = FileUtils.readFile(FileConstants.VOICE_FILE_PATH);
                voiceJsonContent = new Gson().fromJson(res, VoiceJsonContent.class);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public final ArrayList<ListViewItem> buildVoiceItems(VoiceJsonContent voiceJsonContent) {
        // 读取已下载voice的json
        String localVoiceJson = AppPreferences.getPreferences().getString("KEY_LOCAL_VOICE","");
        String currentSelectedVoice = AppPreferenceManager.getVoiceDirectoryName();
        // With no saved preference the JSON is empty, Gson yields null, and the update check below
        // is skipped, leaving needUpdate unset.
        LocalVoice localVoice = new Gson().fromJson(localVoiceJson, LocalVoice.class);
        List<String> localMp3FileList = FileUtils.listFileNames(FileConstants.VOICE_PATH_MP3);                              // voice文件夹下文件列表
        ListViewItem listViewItem;
        ArrayList<ListViewItem> listViewItems = new ArrayList<>();

        for(int i = 0; i < voiceJsonContent.getVoices().size(); i++) {
            listViewItem = new ListViewItem();
            listViewItem.setName(voiceJsonContent.getVoices().get(i).getName());
            listViewItem.setId(voiceJsonContent.getVoices().get(i).getId());

            // A voice counts as downloaded when the mp3 folder holds an entry named exactly by its
            // id.
            if(localMp3FileList.contains(String.valueOf(voiceJsonContent.getVoices().get(i).getId()))) {
                listViewItem.setNeedDownload(false);
            }else {
                listViewItem.setNeedDownload(true);
            }

            // The selected voice's directory name is compared with the id as a string.
            if(String.valueOf(voiceJsonContent.getVoices().get(i).getId()).equals(currentSelectedVoice)) {
                listViewItem.setSelect(true);
            }else {
                listViewItem.setSelect(false);
            }

            if (localVoice != null) for(Integer key : localVoice.getVersion().keySet()) {
                if (voiceJsonContent.getVoices().get(i).getId() == key) {
                    // needUpdate is set only for ids with a locally recorded version, true when
                    // the catalog version is newer than the recorded one.
                    if (VersionUtils.isNewerVersion(voiceJsonContent.getVoices().get(i).getVersion(), localVoice.getVersion().get(key))) {
                        listViewItem.setNeedUpdate(true);
                    }else {
                        listViewItem.setNeedUpdate(false);
                    }
                }
            }
            listViewItem.setSize(voiceJsonContent.getVoices().get(i).getSize());
            listViewItems.add(listViewItem);
        }
        return listViewItems;
    }

    /**
     * Produces title, downloaded items, title, items still to download; for example A (downloaded)
     * and B (not) give title, A, title, B.
     */
    public final ArrayList<ListViewItem> arrangeVoiceItems(List<ListViewItem> listViewItems) {
        List<String> localMp3FileList = FileUtils.listFileNames(FileConstants.VOICE_PATH_MP3);

        ListViewItem titleAvailableVoiceItem = new ListViewItem();
        ArrayList<ListViewItem> newListViewItems = new ArrayList<>();
        titleAvailableVoiceItem.setTitle(true);
        newListViewItems.add(titleAvailableVoiceItem);
        for(int i = 0; i < listViewItems.size(); i++){
            if(!listViewItems.get(i).isNeedDownload()) {
                newListViewItems.add(listViewItems.get(i));
            }
        }

        ListViewItem titleMoreVoiceItem = new ListViewItem();
        titleMoreVoiceItem.setTitle(true);
        newListViewItems.add(titleMoreVoiceItem);
        for(int i = 0; i < listViewItems.size(); i++){
            if(listViewItems.get(i).isNeedDownload()) {
                newListViewItems.add(listViewItems.get(i));
            }
        }

        // With exactly five entries in the mp3 folder the final entry is removed; if every voice
        // is downloaded, that entry is the second title.
        if(localMp3FileList.size() == 5) {
            newListViewItems.remove(newListViewItems.size() - 1);
        }

        return newListViewItems;
    }

    public ArrayList<ListViewItem> getVoiceItems() {
        return arrangeVoiceItems(buildVoiceItems(voiceJsonContent));
    }

    public VoiceJsonContent getVoiceJsonContent() {
        return voiceJsonContent;
    }
}
