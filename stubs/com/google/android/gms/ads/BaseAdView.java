/*
 * Stand-in for the Google Mobile Ads SDK (no ad server here, and the served SDK lacks this API):
 * a banner request is answered once the main looper turns, with a solid box of the ad's size, or
 * with a LoadAdError when the ad unit id is empty. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new LoadAdError("empty ad unit id"));
                    }
                    return;
                }
                // The request is ignored and the size goes from dp to pixels by density, e.g.
                // BANNER at density 2 gives 640x100 px; the SDK would render a served creative.
                float density = getResources().getDisplayMetrics().density;
                View box = new View(getContext());
                box.setBackgroundColor(Color.LTGRAY);
                removeAllViews();
                addView(box, new LayoutParams(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density)));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
