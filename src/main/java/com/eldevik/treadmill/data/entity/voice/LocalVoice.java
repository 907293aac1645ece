/*
 * Mutable holder for a selected id, which starts at 0, and a map from integer keys to version
 * strings. The setter replaces the whole map reference and does not merge entries.
 */
package com.eldevik.treadmill.data.entity.voice;

import java.util.HashMap;

public class LocalVoice {

    public int selectId = 0;

    public HashMap<Integer,String> version = new HashMap<>();

    public HashMap<Integer, String> getVersion() {
        return version;
    }

    public void setVersion(HashMap<Integer, String> version) {
        this.version = version;
    }

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }
}
