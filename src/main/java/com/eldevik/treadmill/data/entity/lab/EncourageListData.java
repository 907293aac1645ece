/*
 * Holds a server result code, a result message and a list of encouragement entries, each carrying
 * one content string.
 */
package com.eldevik.treadmill.data.entity.lab;

import java.util.List;

public class EncourageListData {
    public String resultCode;
    public String resultMsg;

    public List<EncourageData> data;

    public static class EncourageData {
        public String content;
    }

}
