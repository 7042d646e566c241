/*
 * Keeps one interstitial ad for the whole app in a lazily created singleton. loadInterstitial
 * requests an ad with the unit id from the stored config and keeps it once the load succeeds.
 * showInterstitial shows that ad and runs the caller's next step only after it is dismissed. The
 * activity passed to the latest load is the one the ad is later shown on, so a screen loads before
 * it shows. Loading is asynchronous: a show that comes before the load finishes finds no ad and
 * calls back at once.
 */
package com.video.allformate;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds one interstitial for the whole app; the screens show it before they move on.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static AdManager instance;
    private InterstitialAd interstitialAd;
    private Activity activity;

    public interface AdCompletionCallback {
        void onAdCompleted();
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadInterstitial(Activity activity) {
        this.activity = activity;
        String adUnitId = new ConfigLoader(activity).loadRemoteConfig().getInterstitialAdUnitId();
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load also drops any ad kept from an earlier load, so the next
                // showInterstitial calls back at once.
                interstitialAd = null;
                Log.e(TAG, loadAdError.getMessage());
            }
        });
    }

    /**
     * Shows the loaded interstitial and calls back once it is dismissed; with none loaded, calls
     * back at once. An interstitial is shown only once.
     */
    public void showInterstitial(final AdCompletionCallback callback) {
        if (interstitialAd == null) {
            callback.onAdCompleted();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdCompleted();
            }
        });
        interstitialAd.show(activity);
        // Cleared right after show, so a second showInterstitial calls back at once until another
        // loadInterstitial succeeds.
        interstitialAd = null;
    }
}
