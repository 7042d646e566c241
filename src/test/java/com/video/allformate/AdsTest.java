/*
 * Robolectric tests of the ad wiring on the launcher and splash screens. Each test writes config
 * keys with Screens.config, starts a screen, and then checks either which screen it opens next or
 * what lands in the ad containers. Config written in a test stays in force for later starts in the
 * same test, so a test can change one key and start again. Where an interstitial is involved, the
 * move is checked both before and after the main looper runs, because the move must wait for the
 * ad's dismissal.
 */
package com.video.allformate;

import static com.video.allformate.Screens.config;
import static com.video.allformate.Screens.idle;
import static com.video.allformate.Screens.next;
import static com.video.allformate.Screens.nextScreen;
import static com.video.allformate.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.onesignal.OneSignal;
import com.playit.videoplayer.visha.video.player.allformats.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** The app id OneSignal was set up with: offline, it is held until OneSignal's remote params arrive. */
    private static Object oneSignalAppId() throws Exception {
        // Reads OneSignal's private members by reflection, so the appId field and the
        // getDelayedInitParams method must exist under these names in the library on the test
        // classpath.
        Field appId = OneSignal.class.getDeclaredField("appId");
        Method delayedInitParams = OneSignal.class.getDeclaredMethod("getDelayedInitParams");
        appId.setAccessible(true);
        delayedInitParams.setAccessible(true);
        Object params = delayedInitParams.invoke(null);
        // A set appId is returned directly. Otherwise the id held in the delayed params is read;
        // with neither present, the null appId is returned.
        if (appId.get(null) != null || params == null) {
            return appId.get(null);
        }
        Method delayedAppId = params.getClass().getDeclaredMethod("getAppId");
        delayedAppId.setAccessible(true);
        return delayedAppId.invoke(params);
    }

    /** The height in dp of the banner placed in the container. */
    private static int bannerHeight(Activity activity, int containerId) {
        // Expects the banner container's first child to be an AdView, and that view's first child
        // to have a fixed pixel height.
        AdView adView = (AdView) ((ViewGroup) activity.findViewById(containerId)).getChildAt(0);
        // Pixels divided by density give dp, rounded: for example, 150 px at density 3 gives 50 dp
        // and 300 px gives 100 dp.
        return Math.round(adView.getChildAt(0).getLayoutParams().height / activity.getResources().getDisplayMetrics().density);
    }

    private static NativeAdView nativeAd(Activity activity) {
        // First child of native_ad_container cast to NativeAdView; null when the container is
        // empty.
        return (NativeAdView) ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildAt(0);
    }

    @Test
    public void bothScreensSetUpOneSignalWithTheConfiguredAppId() throws Exception {
        config("one_signal_app_id", "launcher-app-id");
        start(LauncherActivity.class);
        assertEquals("launcher-app-id", oneSignalAppId());
        // Rewritten between starts, so each screen must read the app id when it starts, not from
        // an earlier value.
        config("one_signal_app_id", "splash-app-id");
        start(SplashActivity.class);
        assertEquals("splash-app-id", oneSignalAppId());
    }

    @Test
    public void goWaitsForTheInterstitialToBeDismissed() {
        config("ads_enabled", "YES", "interstitial_ad_type", "Admob", "interstitial_ad_unit_id", "unit");
        start(LauncherActivity.class).findViewById(R.id.Go).performClick();
        // Nothing has been started yet: the move to MainActivity has to wait for the
        // interstitial's callbacks on the looper.
        assertNull(next());
        idle();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void goMovesOnAtOnceWhenNoInterstitialLoaded() {
        // An empty unit id leaves no interstitial, so Go moves on without any idling.
        config("ads_enabled", "YES", "interstitial_ad_type", "Admob", "interstitial_ad_unit_id", "");
        start(LauncherActivity.class).findViewById(R.id.Go).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());

        // ads_enabled stays "YES" from the first write; with interstitials off and start_screen
        // "2", Go opens the splash instead.
        config("interstitial_ad_type", "NO", "start_screen", "2");
        start(LauncherActivity.class).findViewById(R.id.Go).performClick();
        assertEquals(SplashActivity.class.getName(), nextScreen());
    }

    @Test
    public void startOnTheSplashWaitsForTheInterstitialToBeDismissed() {
        // The splash checks splash_ad_type but reads the same interstitial_ad_unit_id key.
        config("ads_enabled", "YES", "splash_ad_type", "Admob", "interstitial_ad_unit_id", "unit");
        start(SplashActivity.class).findViewById(R.id.Start).performClick();
        assertNull(next());
        idle();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void bannerTypesPutTheirBannerSizeInTheBannerContainer() {
        config("ads_enabled", "YES", "admob_banner_id", "unit", "banner_ad_type", "Admob");
        // Each screen has its own banner container, and both must follow the same banner type.
        assertEquals(50, bannerHeight(start(LauncherActivity.class), R.id.adMob_banner_1));
        assertEquals(50, bannerHeight(start(SplashActivity.class), R.id.adMob_banner_2));
        config("banner_ad_type", "Admob_90");
        assertEquals(100, bannerHeight(start(LauncherActivity.class), R.id.adMob_banner_1));
        assertEquals(100, bannerHeight(start(SplashActivity.class), R.id.adMob_banner_2));
    }

    @Test
    public void nativeTypesFillTheNativeAdContainer() {
        // The full type must give the layout with ad_body; the short type gives headline only; and
        // the banner type "Admob_Banner_Nativ" fills the container even with native_ad_type "NO".
        config("ads_enabled", "YES", "native_ad_unit_id", "unit", "native_ad_type", "Admob_Nativ_Full");
        for (Activity activity : new Activity[] {start(LauncherActivity.class), start(SplashActivity.class)}) {
            assertNotNull(nativeAd(activity).findViewById(R.id.ad_body));
        }
        config("native_ad_type", "Admob_Nativ");
        for (Activity activity : new Activity[] {start(LauncherActivity.class), start(SplashActivity.class)}) {
            assertNotNull(nativeAd(activity).findViewById(R.id.ad_headline));
            assertNull(nativeAd(activity).findViewById(R.id.ad_body));
        }
        config("native_ad_type", "NO", "banner_ad_type", "Admob_Banner_Nativ");
        for (Activity activity : new Activity[] {start(LauncherActivity.class), start(SplashActivity.class)}) {
            assertNotNull(nativeAd(activity));
        }
    }

    @Test
    public void anEmptyNativeUnitIdLeavesTheContainerEmpty() {
        config("ads_enabled", "YES", "native_ad_unit_id", "", "native_ad_type", "Admob_Nativ_Full");
        ViewGroup container = start(LauncherActivity.class).findViewById(R.id.native_ad_container);
        // Nothing is placed, yet the container must stay visible, so the screen does not hide it
        // when a load fails.
        assertEquals(0, container.getChildCount());
        assertTrue(container.isShown());
    }
}
