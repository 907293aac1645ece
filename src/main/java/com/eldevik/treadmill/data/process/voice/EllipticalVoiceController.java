/*
 * Turns recognised speech into elliptical commands by looking for keywords read from a JSON asset,
 * which is parsed once on first use and then kept. The first keyword found inside the text decides
 * the command type. Type 101 calls onPause, 102 calls onResume, and any other type goes to
 * onTypeCommand.
 */
package com.eldevik.treadmill.data.process.voice;

import android.content.Context;
import android.util.Log;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.elliptical.EllipticalVoiceControlWordModel;
import com.eldevik.treadmill.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 监听椭圆机语音
 */
public class EllipticalVoiceController extends VoiceController {
    public EllipticalVoiceCallBack callBack;
    public List<EllipticalVoiceControlWordModel> keyWords;

    public EllipticalVoiceController(Context mContext, EllipticalVoiceCallBack callBack) {
        super(mContext);
        this.callBack = callBack;
    }

    @Override
    public void analyzeVoice(String text) {
        // The keyword list is loaded lazily on the first call, so the asset is read and parsed
        // only once for each controller.
        if (keyWords == null) {
            String jsonString = FileUtils.readAssetsFile(AppHolder.getContext(),
                    "elliptical_voice_key_word.json");
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<EllipticalVoiceControlWordModel>>() {
            }.getType();
            keyWords = gson.fromJson(jsonString, listType);
        }
        Log.d("EllipticalVoiceControll", "analyzeVoice: " + text);
        int commandType = -1;
        // Matching is by substring and in file order, so a keyword listed earlier that appears
        // inside the text wins over any later one. -1 means no keyword matched, and then no
        // callback runs; none runs either when callBack is null.
        for (EllipticalVoiceControlWordModel model : keyWords) {
            if (text.contains(model.key_word)) {
                commandType = model.type;
                break;
            }
        }
        if (callBack != null && commandType != -1) {
            switch (commandType) {
                case 101:
                    callBack.onPause();
                    break;
                case 102:
                    callBack.onResume();
                    break;
                default:
                    callBack.onTypeCommand(commandType);
            }
        }
    }

    /**
     * Receives the commands that analyzeVoice finds.
     */
    public interface EllipticalVoiceCallBack {
        void onTypeCommand(int type);

        void onPause();

        void onResume();
    }
}
