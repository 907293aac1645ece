/*
 * Holds one clip to play: its path, a cache flag, a listener and the optional event to post when
 * it ends. The setters return this, so SpeakerUtils can chain them. cacheable has no setter and
 * stays false unless the field is written directly.
 */
package com.eldevik.treadmill.utils.speakerUtils;

import com.eldevik.treadmill.data.entity.event.SpeakingFinishedEvent;

public class VoiceTask {
	
	public String url;

	public boolean cacheable;

	public VoiceListener listener;

	public SpeakingFinishedEvent finishedEvent;

	public String getUrl() {
		return url;
	}

	public VoiceTask setUrl(String url) {
		this.url = url;
		return this;
	}

	public boolean isCacheable() {
		return cacheable;
	}

	public VoiceListener getListener() {
		return listener;
	}

	public VoiceTask setListener(VoiceListener listener) {
		this.listener = listener;
		return this;
	}

	public SpeakingFinishedEvent getFinishedEvent() {
		return finishedEvent;
	}

	public VoiceTask setFinishedEvent(SpeakingFinishedEvent speakingFinishedEvent) {
		this.finishedEvent = speakingFinishedEvent;
		return this;
	}
}
