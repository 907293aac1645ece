package com.eldevik.treadmill.data.oldnet.oss;

import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.event.VoiceZipDownloadFailureEvent;
import com.eldevik.treadmill.data.entity.event.VoiceZipDownloadSuccessEvent;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

/**
 * Downloads the zip of one voice and unpacks it into VOICE_PATH_MP3/<voice id>, replacing the old
 * files of that voice. The end is posted as VoiceZipDownloadSuccessEvent, with the voice id, or
 * VoiceZipDownloadFailureEvent. Each instance downloads one voice.
 */
public class OssDownloadVoiceZip extends BaseOSSAsyncTask {
    /**
     * Voices whose download was started and has not ended; the screen adds the id.
     */
    public static final List<Integer> downloadingVoiceIds = new CopyOnWriteArrayList<>();
    /**
     * Voices whose old files are being replaced by a download that has not ended yet.
     */
    public static final List<Integer> removedVoiceIds = new CopyOnWriteArrayList<>();

    public int voiceId;
    public File zipFile;

    public OssDownloadVoiceZip() {
        super(null);
    }

    public void downloadVoiceZip(int voiceId) {
        this.voiceId = voiceId;
        this.zipFile = new File(FileConstants.VOICE_PATH_ZIP + "/" + voiceId + ".zip");
        removedVoiceIds.add(voiceId);
        addDownload(OssDownloadManager.KEY_VOICE_ZIP + voiceId + ".zip", zipFile);
        start();
    }

    @Override
    protected boolean onDownloaded() {
        File voiceFolder = new File(FileConstants.VOICE_PATH_MP3 + "/" + voiceId);
        File tempFolder = new File(FileConstants.VOICE_PATH_MP3 + "/" + voiceId + "_tmp");
        deleteRecursively(tempFolder);
        if (!OssDownloadManager.unpackZip(zipFile, tempFolder)) {
            deleteRecursively(tempFolder);
            return false;
        }
        deleteRecursively(voiceFolder);
        return tempFolder.renameTo(voiceFolder);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        removedVoiceIds.remove(Integer.valueOf(voiceId));
        downloadingVoiceIds.remove(Integer.valueOf(voiceId));
        if (success != null && success) {
            EventBus.getDefault().post(new VoiceZipDownloadSuccessEvent(voiceId));
        } else {
            EventBus.getDefault().post(new VoiceZipDownloadFailureEvent());
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
