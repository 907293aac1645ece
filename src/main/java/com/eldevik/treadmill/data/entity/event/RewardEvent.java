/*
 * Wraps a Reward as an event. The private reference is set once and read through getReward.
 */
package com.eldevik.treadmill.data.entity.event;

import com.eldevik.treadmill.data.entity.feedback.Reward;

public class RewardEvent {

    private Reward mReward;

    public RewardEvent(Reward reward) {
        mReward = reward;
    }

    public Reward getReward() {
        return mReward;
    }

}
