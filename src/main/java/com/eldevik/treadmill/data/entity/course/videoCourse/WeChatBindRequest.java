/*
 * Carries the union_id, open_id and platform values of a WeChat binding request as public fields,
 * all set by one constructor.
 */
package com.eldevik.treadmill.data.entity.course.videoCourse;

/**
 * 微信扫码绑定实体类
 */
public class WeChatBindRequest {
    /**
     * union_id : <string>
     * open_id : <string>
     * platform : <string> wechat
     */

    public String union_id;
    public String open_id;
    public String platform;

    /**
     * Parameters come in the order platform, open_id, union_id, the reverse of the field order, so
     * callers must pass platform first.
     */
    public WeChatBindRequest(String platform, String open_id, String union_id) {
        this.platform = platform;
        this.open_id = open_id;
        this.union_id = union_id;
    }
}
