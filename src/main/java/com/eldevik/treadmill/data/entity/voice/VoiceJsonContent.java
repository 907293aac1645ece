/*
 * Bean holding a list of VoiceListItem entries and a version string, both null until set. The
 * getter returns the stored list itself, so changes made through it affect this object.
 */
package com.eldevik.treadmill.data.entity.voice;

import java.util.ArrayList;

public class VoiceJsonContent {

    private ArrayList<VoiceListItem> voices;

    private String version;

    public ArrayList<VoiceListItem> getVoices() {
        return voices;
    }

    public void setVoices(ArrayList<VoiceListItem> voices) {
        this.voices = voices;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
