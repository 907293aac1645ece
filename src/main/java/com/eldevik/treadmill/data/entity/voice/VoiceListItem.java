package com.eldevik.treadmill.data.entity.voice;

/**
 * One voice of voice.json: id (also the name of its mp3 folder), name, zip size in KB and version.
 */
public class VoiceListItem {
    private int id;
    private String name;
    private int size;
    private String version;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }
}
