/*
 * Gives native banners the short headline-and-button layout by delegating to loadNativeAd, so they
 * share its preloaded ad and its fallback container.
 */
package com.video.allformate;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Native banners: a small native ad (headline and button), loaded and placed as NativeAdLoader does.
 */
public class BannerAdLoader extends NativeAdLoader {
    public void loadNativeBanner(Activity activity, ViewGroup container) {
        loadNativeAd(activity, container);
    }
}
