package com.eldevik.treadmill.data.entity.finish;

import java.io.Serializable;

/**
 * A body part a video lesson trains: name and picture.
 */
public class BodyPartsBean implements Serializable {
    private String name;
    private String image_url;

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }
}
