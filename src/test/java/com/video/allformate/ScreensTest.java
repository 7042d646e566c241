/*
 * Robolectric tests of navigation and dialogs: update dialogs and update screens chosen by
 * update_type, the privacy, more-apps, rate and share actions, the one-time intro, the VPN warning
 * and the exit screen. configUpdate writes all five update keys together, so every check compares
 * against the same texts and URL. URL taps are checked by popping the next started intent and
 * reading its data string.
 */
package com.video.allformate;

import static com.video.allformate.Screens.config;
import static com.video.allformate.Screens.next;
import static com.video.allformate.Screens.nextScreen;
import static com.video.allformate.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.playit.videoplayer.visha.video.player.allformats.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String UPDATE_URL = "https://example.com/update";

    /**
     * Also sets update_type, so each call both picks the update form and refreshes the texts the
     * asserts expect.
     */
    private static void configUpdate(String type) {
        config("update_type", type, "update_app_name", "Player 2", "update_app_size", "12 MB",
                "update_description", "Faster", "update_url", UPDATE_URL);
    }

    /** The update's texts are shown, and a tap on each of the given views opens the update URL. */
    private static void assertShowsUpdate(View root, int... tapped) {
        assertEquals("Player 2", ((TextView) root.findViewById(R.id.UpdatedApp)).getText().toString());
        assertEquals("12 MB", ((TextView) root.findViewById(R.id.AppSize)).getText().toString());
        assertEquals("Faster", ((TextView) root.findViewById(R.id.AppDescription)).getText().toString());
        // next() pops one intent per tap, so each check sees only the intent its own tap started.
        for (int id : tapped) {
            root.findViewById(id).performClick();
            assertEquals(UPDATE_URL, next().getDataString());
        }
    }

    /** Starts the screen and gives the dialog it shows. */
    private static View dialogOn(Class<? extends Activity> type) {
        start(type);
        // The latest dialog created in this test, which belongs to the screen just started.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The decor view is the root for finding the dialog's views.
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void updateDialogsShowTheConfiguredUpdateAndOpenItsUrl() {
        configUpdate("Update_1_1");
        // Each form must show the three texts, and every listed view must open the update URL.
        assertShowsUpdate(dialogOn(LauncherActivity.class), R.id.btn_yes, R.id.btn_no, R.id.playbuttonsgoo);
        configUpdate("Update_2_1");
        assertShowsUpdate(dialogOn(SplashActivity.class), R.id.btn_yes);
        configUpdate("Update_1_4");
        assertShowsUpdate(dialogOn(LauncherActivity.class), R.id.gifImageView, R.id.adsfsdfgsd, R.id.btn_yes);
        configUpdate("Update_2_4");
        assertShowsUpdate(dialogOn(SplashActivity.class), R.id.gifImageView, R.id.adsfsdfgsd, R.id.btn_no);
    }

    @Test
    public void updateTapsWithNoAppForTheUrlLeaveTheSplashOpen() {
        // With this set, startActivity throws ActivityNotFoundException when nothing resolves the
        // intent, which sends the taps through the catch paths.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        configUpdate("Update_2_1");
        SplashActivity splash = start(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        configUpdate("Update_2_4");
        SplashActivity gifSplash = start(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.gifImageView).performClick();
        // Neither splash may finish after the failed open.
        assertFalse(splash.isFinishing() || gifSplash.isFinishing());
    }

    @Test
    public void updateTypesOpenTheUpdateAndPromoScreens() {
        configUpdate("Update_1_2");
        start(LauncherActivity.class);
        assertEquals(UpdateActivity.class.getName(), nextScreen());
        configUpdate("Update_1_3");
        start(LauncherActivity.class);
        assertEquals(PromoActivity.class.getName(), nextScreen());
        configUpdate("Update_2_2");
        start(SplashActivity.class);
        assertEquals(UpdateActivity.class.getName(), nextScreen());
        configUpdate("Update_2_3");
        start(SplashActivity.class);
        assertEquals(PromoActivity.class.getName(), nextScreen());
    }

    @Test
    public void updateAndPromoScreensShowTheUpdateAndOpenItsUrl() {
        // UpdateActivity and PromoActivity do not read update_type; they are started directly
        // here.
        configUpdate("NO");
        assertShowsUpdate(start(UpdateActivity.class).getWindow().getDecorView(), R.id.btn_yes, R.id.playbuttonsgoo);
        assertShowsUpdate(start(PromoActivity.class).getWindow().getDecorView(), R.id.gifImageView, R.id.adsfsdfgsd, R.id.btn_yes);
    }

    @Test
    public void privacyAndMoreAppsTextsOpenTheirUrls() {
        config("privacy_policy_url", "https://example.com/privacy", "more_apps_url", "https://example.com/apps");
        start(LauncherActivity.class).findViewById(R.id.privacy_policy).performClick();
        assertEquals("https://example.com/privacy", next().getDataString());
        start(SplashActivity.class).findViewById(R.id.moreapp_2).performClick();
        assertEquals("https://example.com/apps", next().getDataString());
    }

    @Test
    public void rateOpensTheMarketAndTheWebStoreWhenNoStoreAppIsThere() {
        LauncherActivity launcher = start(LauncherActivity.class);
        String id = launcher.getPackageName();
        launcher.findViewById(R.id.star).performClick();
        // The first tap must try the market scheme with the app's package id.
        assertEquals("market://details?id=" + id, next().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store link resolves, and checking is on, so the market intent fails and the
        // screen must fall back to the web link.
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launcher.findViewById(R.id.star).performClick();
        assertEquals(web.getDataString(), next().getDataString());
    }

    @Test
    public void shareSendsTheAppNameAndStoreLink() {
        LauncherActivity launcher = start(LauncherActivity.class);
        launcher.findViewById(R.id.share).performClick();
        Intent sent = next();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The share text must start with the app name and end with the store link for this
        // package.
        assertTrue(text.startsWith(launcher.getString(R.string.app_name)));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=" + launcher.getPackageName()));
    }

    @Test
    public void theIntroOpensOnlyUntilItHasBeenShown() {
        config("first_run_screen", "YES");
        start(LauncherActivity.class);
        // With first_run_screen "YES", the launcher must open the intro.
        assertEquals(FirstRunActivity.class.getName(), nextScreen());
        FirstRunActivity intro = start(FirstRunActivity.class);
        intro.findViewById(R.id.intro_close).performClick();
        assertTrue(intro.isFinishing());
        // The intro cleared isFirstRun, so this launcher start opens nothing even though
        // first_run_screen is still "YES".
        start(LauncherActivity.class);
        assertNull(next());
    }

    @Test
    public void theVpnWarningShowsWhenAVpnIsUpAndItsButtonClosesTheApp() {
        config("vpn_check", "YES");
        start(LauncherActivity.class);
        // vpn_check "YES" alone shows no dialog while no VPN network is present.
        assertNull(ShadowDialog.getLatestDialog());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers a connected TYPE_VPN network so that the launcher's check finds one.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        LauncherActivity launcher = start(LauncherActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please Turn off VPN Proxy Server in your phone.", ((TextView) dialog.findViewById(R.id.txt_free)).getText().toString());
        // Showing the warning does not finish the screen; only its button does.
        assertFalse(launcher.isFinishing());
        dialog.findViewById(R.id.vpn).performClick();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backOnTheLauncherOpensExitWhoseAnswersCloseIt() {
        start(LauncherActivity.class).onBackPressed();
        assertEquals(ExitActivity.class.getName(), nextScreen());
        ExitActivity exit = start(ExitActivity.class);
        // Both answers must finish the exit screen: yes through finishAffinity, no through finish.
        exit.findViewById(R.id.exit_yes).performClick();
        assertTrue(exit.isFinishing());
        exit = start(ExitActivity.class);
        exit.findViewById(R.id.exit_no).performClick();
        assertTrue(exit.isFinishing());
    }
}
