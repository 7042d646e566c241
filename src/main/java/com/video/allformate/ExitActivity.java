/*
 * Exit confirmation screen with a yes button and a no button.
 */
package com.video.allformate;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.playit.videoplayer.visha.video.player.allformats.R;

/** Asks whether to exit: yes closes the app's task, no goes back to the screen before. */
public class ExitActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        findViewById(R.id.exit_yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity, so the app closes rather than only this screen.
                finishAffinity();
            }
        });
        findViewById(R.id.exit_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // finish removes only this screen, which returns the user to the screen that
                // started it.
                finish();
            }
        });
    }
}
