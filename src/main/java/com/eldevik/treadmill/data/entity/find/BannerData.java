/*
 * Mutable pair of an image URL and a target URL for one banner. Both getters return exactly what
 * was set, null included.
 */
package com.eldevik.treadmill.data.entity.find;

public class BannerData {
    private String imageUrl;
    private String targetUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageList) {
        this.imageUrl = imageList;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
