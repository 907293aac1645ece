/*
 * Shows a one-line hint strip with centred white text, coloured by its Type, or hides it. Taps on
 * the strip go to a Callback that the host screen sets.
 */
package com.eldevik.treadmill.view.top;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line hint bar at the top of a screen: red for errors, orange for warnings, gone when
 * hidden.
 */
public class TopHintView extends AppCompatTextView {

    public enum Type {
        Error, Warning, Hide
    }

    public interface Callback {
        void onHintClick();
    }

    public TopHintView(Context context) {
        this(context, null);
    }

    public TopHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    /**
     * Called when the shown hint is tapped.
     */
    public void setCallback(final Callback callback) {
        // The listener sits on the whole view, so a tap anywhere on the strip fires onHintClick.
        // Calling this again replaces the earlier listener.
        setOnClickListener(v -> callback.onHintClick());
    }

    /**
     * resId must name a string resource. Its text is then shown exactly as showWithText would show
     * it.
     */
    public void showWithResource(Type type, int resId) {
        showWithText(type, getContext().getString(resId));
    }

    public void showWithText(Type type, String text) {
        // Hide, and any other value, ignores the given text: it only sets GONE and returns, so the
        // previous text stays set.
        switch (type) {
            case Error:
                setBackgroundColor(Color.parseColor("#E64340"));
                break;
            case Warning:
                setBackgroundColor(Color.parseColor("#FF9800"));
                break;
            default:
                setVisibility(GONE);
                return;
        }
        setText(text);
        setVisibility(VISIBLE);
    }
}
