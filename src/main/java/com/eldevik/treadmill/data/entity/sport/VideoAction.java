/*
 * Chain node with index, id, repeat flag and ActionModel, linked onward through nextVideo.
 */
package com.eldevik.treadmill.data.entity.sport;

import com.eldevik.treadmill.data.process.sport.ActionModel;

public class VideoAction {
    public boolean repeat;
    public int index;
    public long id;

    public ActionModel action;
    public VideoAction nextVideo;
}
