/*
 * Stand-in for the Google Mobile Ads SDK (no ad server here, and the served SDK lacks this API):
 * a native ad request is answered once the main looper turns, with a placeholder NativeAd of plain
 * words, or with a LoadAdError when the ad unit id is empty. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private AdListener adListener;

    private AdLoader() {
    }

    public void loadAd(AdRequest request) {
        // The request argument is ignored; the SDK fetches a creative from an ad server, while
        // here the same fixed words come back every time.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new LoadAdError("empty ad unit id"));
                    }
                    return;
                }
                nativeAdListener.onNativeAdLoaded(new NativeAd("Sample ad", "A placeholder native ad: no ad server here.", "Open"));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public static class Builder {
        private final AdLoader adLoader = new AdLoader();

        public Builder(Context context, String adUnitId) {
            adLoader.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            adLoader.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adLoader.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return adLoader;
        }
    }
}
