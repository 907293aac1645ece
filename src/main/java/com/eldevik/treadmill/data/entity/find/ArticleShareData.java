/*
 * Mutable holder for a shared article's title, sub-title, image resource and target URL. The two
 * text getters turn a null field into an empty string, so callers can use them without a null
 * check. The resource and URL getters return whatever was set, including null.
 */
package com.eldevik.treadmill.data.entity.find;

public class ArticleShareData {
    private String title;
    private String sub_title;
    private ImageResource resource;
    private String targetUrl;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title == null ? "" : sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public ImageResource getResource() {
        return resource;
    }

    public void setResource(ImageResource resource) {
        this.resource = resource;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
