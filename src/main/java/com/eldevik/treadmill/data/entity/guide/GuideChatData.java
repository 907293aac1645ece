/*
 * Builds the localized chat lines shown during device setup: a greeting, scanning, scan failure
 * and starting the treadmill. Each getter appends its strings to an instance list and returns that
 * same list. Calling a getter twice on one instance therefore returns the lines twice.
 */
package com.eldevik.treadmill.data.entity.guide;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description： <b>数据类</b>
 */
public class GuideChatData {

    /**
     * Each list is owned by this instance and grows on every getter call; nothing clears it.
     */
    private List<String> helloStringList = new ArrayList<>();
    private List<String> scanStringList = new ArrayList<>();
    private List<String> scanFailureList = new ArrayList<>();
    private List<String> bindSuccessList = new ArrayList<>();

    /**
     * The nickname is inserted into the first greeting through String.format, so the guide1 string
     * must contain a matching placeholder.
     */
    public List<String> getHelloStringList() {
        String name = UserInfoManager.getNickName();
        helloStringList.add(String.format(AppHolder.getContext().getString(R.string.guide1), name));
        helloStringList.add(AppHolder.getContext().getString(R.string.guide2));
        helloStringList.add(AppHolder.getContext().getString(R.string.guide3));
        return helloStringList;
    }

    /**
     * Both scanStringList overloads append to the same list. This one adds a third line that
     * formats the given display MAC into guide9.
     */
    public List<String> getScanStringList(String displayMac) {
        scanStringList.add(AppHolder.getContext().getString(R.string.guide7));
        scanStringList.add(AppHolder.getContext().getString(R.string.guide8));

        scanStringList.add(String.format(AppHolder.getContext().getString(R.string.guide9), displayMac));
        return scanStringList;
    }

    public List<String> getScanStringList() {
        scanStringList.add(AppHolder.getContext().getString(R.string.guide7));
        scanStringList.add(AppHolder.getContext().getString(R.string.guide8));
        return scanStringList;
    }


    public List<String> getScanFailureList() {
        scanFailureList.add(AppHolder.getContext().getString(R.string.guide4));
        scanFailureList.add(AppHolder.getContext().getString(R.string.guide5));
        scanFailureList.add(AppHolder.getContext().getString(R.string.guide6));
        scanFailureList.add(AppHolder.getContext().getString(R.string.guide10));
        return scanFailureList;
    }

    /**
     * Appends to bindSuccessList even though the method name refers to starting the treadmill.
     */
    public List<String> getStartTreadmillList() {
        bindSuccessList.add(AppHolder.getContext().getString(R.string.guide11));
        bindSuccessList.add(AppHolder.getContext().getString(R.string.guide12));
        bindSuccessList.add(AppHolder.getContext().getString(R.string.guide13));
        return bindSuccessList;
    }

}
