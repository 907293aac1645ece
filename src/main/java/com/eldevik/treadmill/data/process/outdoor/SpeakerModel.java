/*
 * Turns run-progress moments into spoken prompts: each method asks AudioIdGenerator for a list of
 * clip ids and hands it to the SpeakerUtils singleton. Three flags make the halfway,
 * target-reached and weak-signal prompts play once per instance, so each new SpeakerModel, such as
 * the one every LocationActivityModel creates, starts them fresh.
 */
package com.eldevik.treadmill.data.process.outdoor;

import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.utils.AudioIdGenerator;
import com.eldevik.treadmill.utils.speakerUtils.SpeakerUtils;

import java.util.List;

public class SpeakerModel {

    public boolean halfwayAnnounced;
    public boolean modeAnnounced;
    public boolean weakSignalAnnounced;

    public void playStartByMode(boolean isDistanceRun, boolean isDurationRun) {
        List<Integer> startInstruction;
        // Distance takes priority: a run with both targets is announced as a distance run, and a
        // run with neither gets the free-run name.
        if (isDistanceRun) {
            startInstruction = AudioIdGenerator.modeNameIds(SportMode.OUTDOOR_DISTANCE);
        } else if (isDurationRun) {
            startInstruction = AudioIdGenerator.modeNameIds(SportMode.OUTDOOR_TIME);
        } else {
            startInstruction = AudioIdGenerator.modeNameIds(SportMode.OUTDOOR_FREE);
        }
        SpeakerUtils.getInstance().speak(startInstruction, null);
    }

    public final void playHalfway() {
        SpeakerUtils.getInstance().speak(AudioIdGenerator.pauseConfirmIds(), null);
        halfwayAnnounced = true;
    }

    public void playPause() {
        SpeakerUtils.getInstance().speak(AudioIdGenerator.welcomeIds(), null);
    }

    public void playResume() {
        SpeakerUtils.getInstance().speak(AudioIdGenerator.readyIds(), null);
    }


    public void playWeakSignalOnce() {
        if (weakSignalAnnounced) {return;}
        SpeakerUtils.getInstance().speak(AudioIdGenerator.restIds(), null);
        weakSignalAnnounced = true;
    }

    public void playKilometerSplit(int currentKilometer,
                                   int currentKilometerDuration,
                                   int totalDuration) {
        // The argument order is totalDuration before currentKilometerDuration, the reverse of this
        // method's parameters.
        SpeakerUtils.getInstance().speak(AudioIdGenerator.kilometerSplitIds(
                currentKilometer, totalDuration, currentKilometerDuration), null);
    }

    public void stopSpeech() {
        // Releases the shared SpeakerUtils instance; the null check covers getInstance() returning
        // null.
        if (SpeakerUtils.getInstance() != null) {
            SpeakerUtils.getInstance().destroy();
        }
    }

    public void playDistance(float currentDistance) {
        // Distance is truncated to whole metres before AudioIdGenerator chooses the clips.
        SpeakerUtils.getInstance().speak(AudioIdGenerator.pickDistanceTriggerIds((int)currentDistance), null);
    }

    public void playHalfwayOnce() {
        // Skipped once the halfway prompt has played, whether through this method or through
        // playHalfway.
        if (halfwayAnnounced) {return;}
        playHalfway();
        halfwayAnnounced = true;
    }

    public void playModeOnce(SportMode sportMode) {
        // Plays only once per instance, whatever sportMode later calls pass.
        if (modeAnnounced){return;}
        SpeakerUtils.getInstance().speak(AudioIdGenerator.freeRunStartIds(sportMode), null);
        modeAnnounced = true;
    }

    public void playFinish() {
        SpeakerUtils.getInstance().speak(AudioIdGenerator.quitIds(), null);
    }
}
