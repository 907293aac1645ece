/*
 * Plain mutable holder for one article row: every field is set through its setter and read back
 * unchanged, with no checks, so a null title, image URL or tag list passes straight through to
 * whatever reads it.
 */
package com.eldevik.treadmill.data.entity.find;

import java.util.List;

/**
 * One row of the article list, built from Articles by FindArticlesModel.
 */
public class ArticleListItemData {
    private long articleId;
    private String title;
    /**
     * Unlike Articles, the cover is kept here as a bare URL string rather than an ImageResource.
     */
    private String imageUrl;
    private int read_count;
    private List<Tags> tagList;

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public List<Tags> getTagList() {
        return tagList;
    }

    public void setTagList(List<Tags> tagList) {
        this.tagList = tagList;
    }
}
