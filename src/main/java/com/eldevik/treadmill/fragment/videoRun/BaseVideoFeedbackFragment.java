/*
 * Base fragment that picks up its host as an IVideoRunFeedbackCallback when attached; if the host
 * does not implement it, callback stays null.
 */
package com.eldevik.treadmill.fragment.videoRun;

import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract class BaseVideoFeedbackFragment extends Fragment {
    public IVideoRunFeedbackCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof IVideoRunFeedbackCallback) {
            callback = (IVideoRunFeedbackCallback) context;
        }
    }
}
