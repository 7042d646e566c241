/*
 * Shows a full-screen update offer. onCreate sets the layout from getLayoutId, which subclasses
 * override, reads the config once, fills in the app name, size and description, and points three
 * views at one listener that opens the configured update URL. Yes and no both open the URL, as do
 * any views a subclass wires to openUpdate.
 */
package com.video.allformate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.playit.videoplayer.visha.video.player.allformats.R;

/** Shows the config's update, as the update dialog does; each tap opens the update URL. */
public class UpdateActivity extends AppCompatActivity {
    RemoteConfig remoteConfig;

    protected int getLayoutId() {
        return R.layout.json_update_1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Set in onCreate before any tap can reach openUpdate, which reads this field.
        remoteConfig = new ConfigLoader(this).loadRemoteConfig();

        ((TextView) findViewById(R.id.UpdatedApp)).setText(remoteConfig.getUpdateAppName());
        ((TextView) findViewById(R.id.AppSize)).setText(remoteConfig.getUpdateAppSize());
        ((TextView) findViewById(R.id.AppDescription)).setText(remoteConfig.getUpdateDescription());

        findViewById(R.id.btn_yes).setOnClickListener(openUpdate);
        findViewById(R.id.btn_no).setOnClickListener(openUpdate);
        findViewById(R.id.playbuttonsgoo).setOnClickListener(openUpdate);
    }

    /**
     * A field, so subclasses can attach the same listener. It reads the URL at tap time; if no app
     * handles it, the exception is caught and printed and the screen stays open.
     */
    final View.OnClickListener openUpdate = new View.OnClickListener() {
        public void onClick(View view) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getUpdateUrl())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    };
}
