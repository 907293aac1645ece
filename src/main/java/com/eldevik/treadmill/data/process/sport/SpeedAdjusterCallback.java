/*
 * Lets a speed adjuster speak speed cues, read the current action and hand a heart-rate-to-speed
 * map back to its owner.
 */
package com.eldevik.treadmill.data.process.sport;

import com.eldevik.treadmill.data.entity.event.SpeakingFinishedEvent;

import java.util.List;
import java.util.Map;

public interface SpeedAdjusterCallback {

    void announceSpeed(List<Integer> speedAudioIds, SpeakingFinishedEvent speakingFinishedEvent);

    ActionModel getCurrentAction();

    void onSimilarSpeedsUpdated(Map<Integer, Integer> similarActionSpeedMap);
}
