/*
 * Groups a list of article themes and a list of banner entries with a long timestamp. The
 * accessors are named differently from the fields. They store and return the list references
 * themselves, so a change made through a returned list shows in this object.
 */
package com.eldevik.treadmill.data.entity.find;

import java.util.List;

public class FindHomeCategory {

    private List<ArticleTheme> themes;
    private List<BannerOriginalData> banners;
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<BannerOriginalData> getBannerOriginalData() {
        return banners;
    }

    public void setBannerOriginalData(List<BannerOriginalData> articleBanners) {
        this.banners = articleBanners;
    }

    public List<ArticleTheme> getArticleThemes() {
        return themes;
    }

    public void setArticleThemes(List<ArticleTheme> articleThemes) {
        this.themes = articleThemes;
    }
}
