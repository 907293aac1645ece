/*
 * Turns recognised speech into treadmill commands by checking the whole recognised text against
 * fixed word lists, with several Chinese and English entries for each command. The first list that
 * contains the text decides which callback runs, and text that is in no list is ignored.
 */
package com.eldevik.treadmill.data.process.voice;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * 监听跑步机语音算法
 */
public class TreadmillVoiceController extends VoiceController {

    /**
     * Receives every command that is found, and it is called without a null check.
     */
    public TreadmillVoiceCallBack callBack;
    public static final List<String> speedUpWords = Arrays.asList(
            "加速",
            "家属",
            "家书",
            "加送",
            "加数",
            "家塾",
            "家室",
            "枷锁",
            "假设",
            "加深",
            "快一点",
            "speed up",
            "fast",
            "faster");
    public static final List<String> slowDownWords = Arrays.asList(
            "减速",
            "结束",
            "简述",
            "建设",
            "讲述",
            "件数",
            "减数",
            "剑术",
            "建树",
            "监视",
            "坚实",
            "解说",
            "建筑",
            "减负",
            "点数",
            "结束",
            "借书",
            "慢一点",
            "死咯",
            "死咯喂",
            "十楼",
            "死了",
            "slow down",
            "slow",
            "slower");
    public static final List<String> pauseWords = Arrays.asList(
            "暂停",
            "涨停",
            "pause",
            "pass",
            "purse");
    public static final List<String> stopWords = Arrays.asList(
            "停止",
            "停滞",
            "挺直",
            "停职",
            "亭子",
            "stop");
    public static final List<String> continueWords = Arrays.asList(
            "继续",
            "积蓄",
            "急需",
            "记叙",
            "集训",
            "机洗",
            "鸡西",
            "continue",
            "go on",
            "resume");

    public TreadmillVoiceController(Context mContext, TreadmillVoiceCallBack callBack) {
        super(mContext);
        this.callBack = callBack;
    }

    /**
     * The text must equal a list entry exactly after lowercasing and trimming, so " Speed Up"
     * matches "speed up" but "加速吧" matches nothing. Lists are checked in this order: speed up,
     * slow down, pause, stop, continue. A word in two lists would therefore trigger only the
     * earlier one.
     */
    @Override
    public void analyzeVoice(String text) {
        String word = text.toLowerCase().trim();
        if (speedUpWords.contains(word)) {
            callBack.onSpeedUp();
        } else if (slowDownWords.contains(word)) {
            callBack.onSlowDown();
        } else if (pauseWords.contains(word)) {
            callBack.onPause();
        } else if (stopWords.contains(word)) {
            callBack.onStop();
        } else if (continueWords.contains(word)) {
            callBack.onResume();
        }
    }

    /**
     * Has one method for each word list.
     */
    public interface TreadmillVoiceCallBack {
        void onSlowDown();

        void onResume();

        void onStop();

        void onPause();

        void onSpeedUp();
    }
}
