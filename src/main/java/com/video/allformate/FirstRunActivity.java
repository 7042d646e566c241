/*
 * Intro screen that marks itself as seen as soon as it is created, then waits for its close
 * button.
 */
package com.video.allformate;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.playit.videoplayer.visha.video.player.allformats.R;

/** The first-run intro; once shown, the launcher no longer opens it. */
public class FirstRunActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_run);
        // Cleared in onCreate rather than on close, so leaving the screen in any way still counts
        // as shown; apply writes in the background.
        getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();

        findViewById(R.id.intro_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
    }
}
