/*
 * Mutable row state the voice list fills through setters: a row marked title carries a header,
 * while other rows carry a voice id, name and size plus flags for whether it must be downloaded,
 * has an update, and is selected.
 */
package com.eldevik.treadmill.data.entity.voice;

/**
 * One row of the voice download list: a title row, or a voice with its download state.
 */
public class ListViewItem {
    private int id;
    private String name;
    private int size;
    /**
     * needDownload and needUpdate are separate flags, so a row can carry either, both or neither;
     * nothing here keeps them consistent.
     */
    private boolean needDownload;
    private boolean needUpdate;
    private boolean select;
    private boolean title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public void setNeedDownload(boolean needDownload) {
        this.needDownload = needDownload;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }
}
