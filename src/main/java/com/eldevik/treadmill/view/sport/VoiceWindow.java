/*
 * Shows a popup with two image buttons that choose simple or complete voice prompts. A click tells
 * the interface the mode, false for simple and true for complete, then calls the matching select
 * method and swaps both images so one shows as selected. The images start from isCompleteVoice.
 */
package com.eldevik.treadmill.view.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.eldevik.treadmill.R;

public class VoiceWindow extends PopupWindow {
    public VoiceWindow(VoiceWindowInterface voiceWindow, View view, int width, int height) {
        super(view, width, height, true);
        final ImageView simpleVoiceImageView = view.findViewById(R.id.vw_simple_voice);
        final ImageView completeVoiceImageView = view.findViewById(R.id.vw_complete_voice);
        simpleVoiceImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceWindow.setVoiceMode(false);
                voiceWindow.selectSimpleVoice();
                simpleVoiceImageView.setImageResource(R.drawable.vw_s_selected);
                completeVoiceImageView.setImageResource(R.drawable.vw_c_unselect);
            }
        });
        completeVoiceImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceWindow.setVoiceMode(true);
                voiceWindow.selectCompleteVoice();
                simpleVoiceImageView.setImageResource(R.drawable.vw_s_unselect);
                completeVoiceImageView.setImageResource(R.drawable.vw_c_selected);
            }
        });
        // The initial images mirror the interface's current mode, so opening the popup shows the
        // existing choice.
        if (voiceWindow.isCompleteVoice()) {
            simpleVoiceImageView.setImageResource(R.drawable.vw_s_unselect);
            completeVoiceImageView.setImageResource(R.drawable.vw_c_selected);
        } else {
            simpleVoiceImageView.setImageResource(R.drawable.vw_s_selected);
            completeVoiceImageView.setImageResource(R.drawable.vw_c_unselect);
        }
    }

    /**
     * Implemented by the owner of the popup; on each click, setVoiceMode runs before
     * selectSimpleVoice or selectCompleteVoice.
     */
    public interface VoiceWindowInterface {
        void setVoiceMode(boolean voiceMode);

        void selectCompleteVoice();

        void selectSimpleVoice();

        boolean isCompleteVoice();
    }
}
