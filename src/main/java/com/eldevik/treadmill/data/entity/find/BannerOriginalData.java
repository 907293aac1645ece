package com.eldevik.treadmill.data.entity.find;

/**
 * A banner of the find page as the API returns it; FindDataModel turns it into BannerData.
 */
public class BannerOriginalData {
    private ImageResource resource;
    private String target_url;

    public ImageResource getResource() {
        return resource;
    }

    public String getTarget_url() {
        return target_url;
    }
}
