package com.eldevik.treadmill.data.entity.medal;

import java.util.List;

/**
 * all_medal.json: the version of the medal set and every medal in it.
 */
public class AllMedalListFile {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String version;
        private List<Medal> medals;

        public String getVersion() {
            return version;
        }

        public List<Medal> getMedals() {
            return medals;
        }
    }
}
