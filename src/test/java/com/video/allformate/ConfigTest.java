/*
 * Robolectric tests of how the launcher and splash screens follow the stored config: texts, where
 * Go and Start lead, permission prompts, the toast for denied storage, full-screen mode and the
 * back-press action. Each test writes only the keys it needs, and the other keys fall back to
 * RemoteConfig's defaults.
 */
package com.video.allformate;

import static com.video.allformate.Screens.config;
import static com.video.allformate.Screens.next;
import static com.video.allformate.Screens.nextScreen;
import static com.video.allformate.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.playit.videoplayer.visha.video.player.allformats.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsTheConfiguredPrivacyText() {
        config("privacy_policy_text", "Our Policy");
        assertEquals("Our Policy", text(start(LauncherActivity.class), R.id.privacy_policy));
    }

    @Test
    public void withDefaultsBothScreensStartAndGoOpensMainActivity() {
        LauncherActivity launcher = start(LauncherActivity.class);
        // "Privacy Policy" and "More Apps" are the RemoteConfig defaults, and start_screen "1"
        // sends both buttons to MainActivity.
        assertEquals("Privacy Policy", text(launcher, R.id.privacy_policy));
        launcher.findViewById(R.id.Go).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());

        SplashActivity splash = start(SplashActivity.class);
        assertEquals("More Apps", text(splash, R.id.moreapp_2));
        splash.findViewById(R.id.Start).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void goWithStartScreenTwoOpensTheSplash() {
        config("start_screen", "2");
        start(LauncherActivity.class).findViewById(R.id.Go).performClick();
        assertEquals(SplashActivity.class.getName(), nextScreen());
    }

    @Test
    public void permissionsArePromptedOnlyWhenEnabled() {
        // Nothing is written, so permissions_enabled is "NO" and no prompt may appear.
        assertNull(shadowOf(start(LauncherActivity.class)).getLastRequestedPermission());

        config("permissions_enabled", "YES");
        for (Activity activity : new Activity[] {start(LauncherActivity.class), start(SplashActivity.class)}) {
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(RequestCodes.PermissionRequest.STORAGE, request.requestCode);
            // Both screens must make one request, under STORAGE, carrying five permissions.
            assertEquals(5, request.requestedPermissions.length);
        }
    }

    @Test
    public void deniedStorageShowsAToastOnBothScreens() {
        String message = start(LauncherActivity.class).getString(R.string.external_storage_permission);
        // Empty result arrays, as delivered when a prompt is cancelled, must still produce the
        // external_storage_permission toast.
        start(LauncherActivity.class).onRequestPermissionsResult(RequestCodes.PermissionRequest.STORAGE, new String[0], new int[0]);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Reset so that the next assertion sees only the splash's toast and not the launcher's.
        ShadowToast.reset();
        start(SplashActivity.class).onRequestPermissionsResult(RequestCodes.PermissionRequest.STORAGE, new String[0], new int[0]);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenHidesTheNavigationWhenEnabled() {
        // The mask isolates the hide-navigation flag, which must be clear by default.
        assertEquals(0, start(LauncherActivity.class).getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        config("full_screen_enabled", "YES");
        for (Activity activity : new Activity[] {start(LauncherActivity.class), start(SplashActivity.class)}) {
            assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        }
    }

    @Test
    public void backOnTheSplashOpensExitForActionsOneAndTwoOnly() {
        for (String action : new String[] {"1", "2"}) {
            config("back_press_action", action);
            start(SplashActivity.class).onBackPressed();
            assertEquals(ExitActivity.class.getName(), nextScreen());
        }
        // Action "0" must start nothing; next() returns null.
        config("back_press_action", "0");
        start(SplashActivity.class).onBackPressed();
        assertNull(next());
    }
}
