/*
 * Stand-in for the iFlytek speech SDK's RecognizerResult (com.iflytek.cloud, not served): one piece
 * of recognised text, as the JSON the engine returns.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
