/*
 * Opens a screen that only inflates the treadmill course layout in onCreate, with no further setup
 * or state.
 */
package com.eldevik.treadmill.ui.course.treadmill;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevik.treadmill.R;

public class TreadmillCourseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treadmill_course);
    }
}
