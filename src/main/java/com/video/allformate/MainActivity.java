/*
 * Only inflates the main layout; the Go and Start buttons of the other screens end here.
 */
package com.video.allformate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.playit.videoplayer.visha.video.player.allformats.R;

/** The app's main screen, where Go and Start lead. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
