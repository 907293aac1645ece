package com.eldevik.treadmill.data.process.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.voice.ListViewItem;
import com.eldevik.treadmill.data.process.ranking.VoiceDownloadModel;
import com.eldevik.treadmill.utils.AudioIdGenerator;
import com.eldevik.treadmill.utils.speakerUtils.SpeakerUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataInitiatorTest {

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void theBundledVoicePackIsInstalledAndEveryCueHasItsClip() {
        // The app keeps its files under a fixed absolute path.
        File root = new File(FileConstants.PARENT_PATH);
        assertTrue(root.isDirectory() || root.mkdirs());
        // No voice list is ever fetched from OSS here.
        ShadowPausedAsyncTask.overrideExecutor(download -> { });

        DataInitiator.initialize(RuntimeEnvironment.getApplication());
        assertEquals("1002", AppPreferenceManager.getVoiceDirectoryName());

        // The voice screen lists the installed pack first, selected, then the ones still to fetch.
        List<ListViewItem> items = new VoiceDownloadModel().getVoiceItems();
        assertTrue(items.get(0).isTitle());
        assertEquals(1002, items.get(1).getId());
        assertTrue(items.get(1).isSelect());
        assertFalse(items.get(1).isNeedDownload());
        assertTrue(items.get(2).isTitle());
        assertEquals(7, items.size());
        assertTrue(items.get(3).isNeedDownload());

        // A kilometre split is spoken from clips that the unpacked pack holds.
        List<Integer> cue = AudioIdGenerator.kilometerSplitIds(2, 725, 362);
        assertFalse(cue.isEmpty());
        for (int id : cue) {
            File clip = new File(SpeakerUtils.voiceDirectory + "/" + SpeakerUtils.getInstance().languageCode + "/" + id + ".mp3");
            assertTrue(clip.getPath(), clip.isFile());
        }
    }
}
