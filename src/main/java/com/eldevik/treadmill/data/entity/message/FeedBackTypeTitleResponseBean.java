/*
 * Holds a result code and message plus a map from integer keys to title strings.
 */
package com.eldevik.treadmill.data.entity.message;

import java.util.Map;

public class FeedBackTypeTitleResponseBean {
    public String resultCode;
    public String resultMsg;
    public Map<Integer, String> data;
}
