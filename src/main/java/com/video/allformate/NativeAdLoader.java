/*
 * Loads native ads and fills a container with one ad, inflated into either the short layout or the
 * full layout. preload fetches an ad early and parks it in static fields that every instance
 * shares. show uses that parked ad if its unit id still matches the configured one, and otherwise
 * requests a fresh ad and places it when it arrives. Because loading is asynchronous, the
 * container is filled later, and a failed load only logs, leaving the container as it was. place
 * fills the headline, the call-to-action and, where the layout has one, the body, then replaces
 * whatever the container held.
 */
package com.video.allformate;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.playit.videoplayer.visha.video.player.allformats.R;

/**
 * Loads native ads with the config's native ad unit id and shows them in a container, or, when the
 * container is null, in the screen's own native ad container.
 */
public class NativeAdLoader {
    private static final String TAG = "NativeAdLoader";
    /** A native ad loaded ahead by preload(), kept with its ad unit id for the next screen that shows one. */
    private static NativeAd preloadedAd;
    /**
     * Stored with the ad, so that if the configured unit id changes between preload and show, show
     * ignores the parked ad.
     */
    private static String preloadedAdUnitId;

    public void preload(Activity activity) {
        final String adUnitId = new ConfigLoader(activity).loadRemoteConfig().getNativeAdUnitId();
        request(activity, adUnitId, new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                preloadedAd = nativeAd;
                preloadedAdUnitId = adUnitId;
            }
        });
    }

    /** A native ad with headline and button. */
    public void loadNativeAd(Activity activity, ViewGroup container) {
        show(activity, container, R.layout.native_ad);
    }

    /** A native ad with headline, body and button. */
    public void loadFullNativeAd(Activity activity, ViewGroup container) {
        show(activity, container, R.layout.native_ad_full);
    }

    private void show(final Activity activity, ViewGroup container, final int layout) {
        // With a null container, the current layout must contain a view with the id
        // native_ad_container.
        final ViewGroup target = container != null ? container : (ViewGroup) activity.findViewById(R.id.native_ad_container);
        // Read on every call, so the current stored unit id decides both the preload match and the
        // fresh request.
        String adUnitId = new ConfigLoader(activity).loadRemoteConfig().getNativeAdUnitId();
        // The parked ad is used once and then cleared. Example: preload ran with unit "a" and the
        // config now says "b", so equals fails, a fresh ad for "b" is requested, and the "a" ad
        // stays parked.
        if (preloadedAd != null && adUnitId.equals(preloadedAdUnitId)) {
            place(activity, target, layout, preloadedAd);
            preloadedAd = null;
            return;
        }
        request(activity, adUnitId, new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                place(activity, target, layout, nativeAd);
            }
        });
    }

    /**
     * Builds a one-shot AdLoader for a single native ad. Success goes to the given listener;
     * failure is only logged, so the listener never runs and nothing is placed.
     */
    private void request(Activity activity, String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(listener)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, loadAdError.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private void place(Activity activity, ViewGroup container, int layout, NativeAd nativeAd) {
        // attachToRoot is false, so the container's layout params are used while the view is added
        // only by the addView below.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, container, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        // Only the full layout has ad_body; with the short layout findViewById gives null and the
        // body step is skipped.
        TextView body = adView.findViewById(R.id.ad_body);
        if (body != null) {
            body.setText(nativeAd.getBody());
        }
        // Removing earlier views keeps a single ad view in the container when show is called
        // repeatedly.
        container.removeAllViews();
        container.addView(adView);
    }
}
