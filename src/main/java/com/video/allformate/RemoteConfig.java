/*
 * Gives typed read access to the stored config. Every getter reads one string key each time it is
 * called, so values written after this object was built are still seen. All values are strings,
 * switches and numbers included, and callers compare them as text such as "YES", "NO", "1" or "2".
 * The defaults are "NO" for switches and empty strings for ids, URLs and the update texts; the
 * labels and the numeric choices have their own defaults.
 */
package com.video.allformate;

import android.content.SharedPreferences;

/**
 * The values that decide what the screens do. Each key is its getter's name in snake case.
 */
public class RemoteConfig {
    private final SharedPreferences preferences;

    RemoteConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * getString throws ClassCastException if the key was stored with a non-string type.
     */
    private String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getOneSignalAppId() {
        return get("one_signal_app_id", "");
    }

    public String getMoreAppsText() {
        return get("more_apps_text", "More Apps");
    }

    public String getMoreAppsUrl() {
        return get("more_apps_url", "");
    }

    public String getPrivacyPolicyText() {
        return get("privacy_policy_text", "Privacy Policy");
    }

    public String getPrivacyPolicyUrl() {
        return get("privacy_policy_url", "");
    }

    /**
     * In the tests the middle digit picks the screen (1 launcher, 2 splash) and the last digit the
     * form: 1 and 4 are dialogs, 2 opens UpdateActivity and 3 opens PromoActivity.
     */
    public String getUpdateType() {
        return get("update_type", "NO");
    }

    public String getUpdateAppName() {
        return get("update_app_name", "");
    }

    public String getUpdateDescription() {
        return get("update_description", "");
    }

    public String getUpdateAppSize() {
        return get("update_app_size", "");
    }

    public String getUpdateUrl() {
        return get("update_url", "");
    }

    public String getAdsEnabled() {
        return get("ads_enabled", "NO");
    }

    public String getSplashAdType() {
        return get("splash_ad_type", "NO");
    }

    public String getInterstitialAdType() {
        return get("interstitial_ad_type", "NO");
    }

    public String getNativeAdType() {
        return get("native_ad_type", "NO");
    }

    /**
     * The tests use "Admob" for a 50 dp banner, "Admob_90" for a 100 dp banner and
     * "Admob_Banner_Nativ" for a native ad.
     */
    public String getBannerAdType() {
        return get("banner_ad_type", "NO");
    }

    public String getAdmobBannerId() {
        return get("admob_banner_id", "");
    }

    public String getNativeAdUnitId() {
        return get("native_ad_unit_id", "");
    }

    public String getInterstitialAdUnitId() {
        return get("interstitial_ad_unit_id", "");
    }

    public String getPermissionsEnabled() {
        return get("permissions_enabled", "NO");
    }

    /**
     * In the tests, "1" and "2" open ExitActivity on back from the splash, and "0" starts nothing.
     */
    public String getBackPressAction() {
        return get("back_press_action", "1");
    }

    public String getFullScreenEnabled() {
        return get("full_screen_enabled", "NO");
    }

    public String getVpnCheck() {
        return get("vpn_check", "NO");
    }

    public String getFirstRunScreen() {
        return get("first_run_screen", "NO");
    }

    /**
     * With "1", Go on the launcher opens MainActivity; with "2", it opens SplashActivity.
     */
    public String getStartScreen() {
        return get("start_screen", "1");
    }
}
