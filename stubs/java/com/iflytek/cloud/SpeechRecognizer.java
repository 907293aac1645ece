/*
 * Stand-in for the iFlytek speech SDK's SpeechRecognizer (com.iflytek.cloud, not served). Speech
 * recognition runs in iFlytek's cloud, which is not here: the recogniser keeps its parameters,
 * and every listening session ends at once with an error and no text.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The code this stand-in answers with: the speech service cannot be reached. */
    public static final int ERROR_NO_SERVICE = 20001;

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    /**
     * @return null until SpeechUtility.createUtility has run, as with the SDK.
     */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(ERROR_NO_SERVICE);
        }
        return recognizer;
    }

    /**
     * A null value removes the parameter; the name "params" with a null value clears them all.
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        listener.onError(new SpeechError(ERROR_NO_SERVICE, "speech service not available"));
        return ERROR_NO_SERVICE;
    }

    public void cancel() {
    }

    public boolean destroy() {
        parameters.clear();
        return true;
    }
}
