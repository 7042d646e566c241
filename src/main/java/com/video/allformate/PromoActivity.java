/*
 * Reuses UpdateActivity with the GIF layout: the parent's onCreate sets this layout through
 * getLayoutId and fills the texts, then two extra views get the same open-update listener.
 */
package com.video.allformate;

import android.os.Bundle;

import com.playit.videoplayer.visha.video.player.allformats.R;

/** The update screen on the GIF layout, where the GIF and the ad layout open the update URL too. */
public class PromoActivity extends UpdateActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.json_update_4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, which sets the content view these ids are looked up in.
        findViewById(R.id.gifImageView).setOnClickListener(openUpdate);
        findViewById(R.id.adsfsdfgsd).setOnClickListener(openUpdate);
    }
}
