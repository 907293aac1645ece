/*
 * Event keyed by an int action id. Only the id is set by the constructor; url, title, content and
 * device_token are public and stay null until assigned.
 */
package com.eldevik.treadmill.data.entity.harmony;

public class HarmonyFitEvent {
    public int action_id;
    public String url;
    public String title;
    public String content;
    public String device_token;

    public HarmonyFitEvent(int actionId) {
        this.action_id = actionId;
    }

    @Override
    public String toString() {
        return "HarmonyFitEvent{" +
                "action_id=" + action_id +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", device_token='" + device_token + '\'' +
                '}';
    }
}
