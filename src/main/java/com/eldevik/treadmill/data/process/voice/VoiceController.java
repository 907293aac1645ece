/*
 * Connects the iFlytek SpeechRecognizer to subclasses that turn text into commands. The
 * constructor sets up cloud recognition with JSON results and starts listening straight away. Each
 * result is parsed into plain text and passed to analyzeVoice. After the last result of a session,
 * or after error 10118, listening starts again 100 ms later, so recognition keeps running until
 * release cancels and destroys the recognizer.
 */
package com.eldevik.treadmill.data.process.voice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 语音处理抽象类
 */
public abstract class VoiceController implements RecognizerListener, InitListener {

    public SpeechRecognizer recognizer;

    /**
     * If createRecognizer returns null, the constructor returns early, recognizer stays null and
     * listening never starts. Setting "params" to null clears earlier settings before the new ones
     * are applied, and asr_ptt "0" leaves punctuation out of results, so the text can be compared
     * word by word.
     */
    public VoiceController(Context mContext) {
        recognizer = SpeechRecognizer.createRecognizer(mContext, this);
        if (recognizer == null) {
            return;
        }
        recognizer.setParameter("params", null);
        recognizer.setParameter("engine_type", "cloud");
        recognizer.setParameter("result_type", "json");
        recognizer.setParameter("language", LanguageUtils.getLocaleCode());
        recognizer.setParameter("vad_bos", "3000");
        recognizer.setParameter("vad_eos", "3000");
        recognizer.setParameter("timeout", "20000");
        recognizer.setParameter("asr_ptt", "0");
        recognizer.setParameter("speech_timeout", "30000");
        recognizer.setParameter("sample_rate", "16000");
        recognizer.setParameter("accent", "mandarin");
        recognizer.startListening(this);
    }

    public abstract void analyzeVoice(String text);

    /**
     * 语音识别返回解析
     */
    public static String parseWords(String json) {
        // The result JSON holds an array "ws" of words, each with a candidate array "cw". Only the
        // first candidate's "w" is kept, and the pieces are joined in order. On any parse error
        // the error is reported and the text built so far is returned, which may be empty.
        StringBuilder ret = new StringBuilder();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        return ret.toString();
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        handleResult(recognizerResult);

        // 这里继续录音
        if (isLast) {
            // Listening restarts only after the last result of a session. new Handler() binds to
            // the calling thread's Looper, so this callback must run on a thread that has one.
            new Handler().postDelayed(this::restartAfterResult, 100);
        }
    }

    private void restartAfterResult() {
        recognizer.startListening(this);
    }

    @Override
    public void onError(SpeechError speechError) {
        // Only error 10118 restarts listening, and any other error leaves recognition stopped.
        if (speechError.getErrorCode() == 10118) {
            new Handler().postDelayed(this::restartAfterError, 100);
        }
    }

    private void restartAfterError() {
        recognizer.startListening(this);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    @Override
    public void onInit(int code) {
        AppLog.logInfo("VoiceController", "voiceErrorCode=" + code);
    }

    /**
     * The map is created again on every call, so it only ever holds this one result and
     * analyzeVoice gets just this result's text. If "sn" can't be read, the key is null, which
     * LinkedHashMap accepts.
     */
    public final void handleResult(RecognizerResult results) {
        HashMap<String, String> mIatResults = new LinkedHashMap<>();
        String text = parseWords(results.getResultString());

        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            CoreUtils.reportException(e);
        }

        mIatResults.put(sn, text);
        StringBuilder resultBuffer = new StringBuilder();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        analyzeVoice(resultBuffer.toString());
    }

    /**
     * Does nothing when the recognizer could not be created in the constructor.
     */
    public void release() {
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
        }
    }
}
