package com.eldevik.treadmill.data.entity.push;

/**
 * The action a push message (or an advertisement) carries: the page to open.
 */
public class PushAction {
    private int action_id;
    private String url;

    public void setAction_id(int action_id) {
        this.action_id = action_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
