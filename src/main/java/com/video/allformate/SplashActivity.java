/*
 * Runs the app's first screen. onCreate loads a settings object from ConfigLoader, and every later
 * decision reads string values from it: OneSignal setup, which ads to load or show, whether an
 * update prompt or another activity appears, full-screen mode and runtime permissions. Each
 * setting is compared case-insensitively against fixed literals, so a value that matches none of
 * them does nothing. Tapping the start view calls openNextScreen, which opens MainActivity either
 * directly or after an interstitial. onDestroy dismisses any update dialog that is still open.
 */
package com.video.allformate;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;
import com.playit.videoplayer.visha.video.player.allformats.R;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends AppCompatActivity {

    private ConfigLoader configHelper;
    /**
     * Assigned once in onCreate and read by every other method; the activity lifecycle runs
     * onCreate before onResume, onBackPressed and any click, so the field is always assigned by
     * then.
     */
    private RemoteConfig appSettings;
    TextView moreAppsText;
    ImageView startButton;
    LinearLayout updateAdLayout;
    /**
     * Shared by the two dialog-style branches of showUpdateDialog and kept as a field so onDestroy
     * can dismiss it when the activity goes away.
     */
    ProgressDialog updateDialog;
    GifImageView updateGifView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.json_2);

        configHelper = new ConfigLoader(this);
        // Getter results are not null-checked. In requestStoragePermissions and onBackPressed they
        // are used outside any try block, so those methods need non-null strings from these
        // getters.
        appSettings = configHelper.loadRemoteConfig();

        // The first argument sets logcat verbosity to VERBOSE; the second sets in-app visual log
        // alerts to NONE.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);

        // initWithContext has already run on the line above, so the app id is applied to an
        // initialised SDK.
        OneSignal.setAppId(appSettings.getOneSignalAppId());
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);

        // These three preloads run without checking the ads-enabled setting, unlike loadBannerAds,
        // loadNativeAds and onResume.
        new NativeAdLoader().preload(SplashActivity.this);
        new BannerAdLoader().preload(SplashActivity.this);
        // The interstitial requested here is held by the AdManager singleton. openNextScreen later
        // shows it, so loading it now gives it time to arrive before the start tap.
        AdManager.getInstance().loadInterstitial(SplashActivity.this);

        startButton = findViewById(R.id.Start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNextScreen();
            }
        });

        moreAppsText = findViewById(R.id.moreapp_2);
        moreAppsText.setText(appSettings.getMoreAppsText());
        moreAppsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The catch absorbs ActivityNotFoundException when nothing handles the URL,
                    // plus any other failure, so a bad more-apps setting only logs a stack trace.
                    Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appSettings.getMoreAppsUrl()));
                    startActivity(browseIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        applyFullScreenMode();

       // For some update types this starts UpdateActivity or PromoActivity immediately, on top of
       // the splash screen.
       showUpdateDialog();


        // Banner and native loads are gated on the ads-enabled setting, unlike the preloads above.
        loadBannerAds();
        loadNativeAds();
        requestStoragePermissions();
    }


    /**
     * Chooses one of four update modes from the update-type string. "Update_2_1" and "Update_2_4"
     * show a blocking dialog; "Update_2_2" and "Update_2_3" launch an activity. The four literals
     * differ, so at most one branch runs even though they are separate ifs. A null update type
     * throws at the first comparison, and the outer catch swallows it, so no prompt appears.
     */
    private void showUpdateDialog() {
        try {
            if (appSettings.getUpdateType().equalsIgnoreCase("Update_2_1")) {
                updateDialog = new ProgressDialog(SplashActivity.this);
                // ProgressDialog installs its own layout when it is first shown, so the custom
                // layout is set only after show() to replace it.
                updateDialog.show();
                updateDialog.setContentView(R.layout.json_update_1);
                // A transparent window background lets only the shape drawn by the custom layout
                // show.
                updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                updateDialog.setIndeterminate(true);
                // With cancel and outside-touch disabled, back and taps outside cannot close the
                // dialog. The controls wired below each open the update URL and then close the
                // task.
                updateDialog.setCancelable(false);
                updateDialog.setCanceledOnTouchOutside(false);

                // These ids must exist in json_update_1; a missing view gives null, and the
                // setText calls below throw. The outer catch then leaves the dialog on screen with
                // only some controls wired.
                ImageView playButton = updateDialog.findViewById(R.id.playbuttonsgoo);
                TextView updatedApp = updateDialog.findViewById(R.id.UpdatedApp);
                TextView appSize = updateDialog.findViewById(R.id.AppSize);
                TextView appDescription = updateDialog.findViewById(R.id.AppDescription);

                updatedApp.setText(appSettings.getUpdateAppName());
                appDescription.setText(appSettings.getUpdateDescription());
                appSize.setText(appSettings.getUpdateAppSize());
                Button btn_yes = (Button) updateDialog.findViewById(R.id.btn_yes);
                TextView btn_no = (TextView) updateDialog.findViewById(R.id.btn_no);

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appSettings.getUpdateUrl())));
                            // Runs only if startActivity succeeded. It finishes this activity and
                            // any others below it in the task, so returning from the store or
                            // browser does not land back on the splash. If no activity handles the
                            // URL, the dialog stays open.
                            finishAffinity();
                        } catch (android.content.ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }
                    }
                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // This handler does exactly what the yes button does: it opens the
                            // same update URL and closes the task.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appSettings.getUpdateUrl())));
                            finishAffinity();
                        } catch (android.content.ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }
                    }
                });

                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appSettings.getUpdateUrl())));
                            finishAffinity();
                        } catch (android.content.ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }
                    }
                });
            }
            if (appSettings.getUpdateType().equalsIgnoreCase("Update_2_2")) {
                // Launched on top of the splash, which stays in the back stack beneath it.
                startActivity(new Intent(SplashActivity.this, UpdateActivity.class));
            }
            if (appSettings.getUpdateType().equalsIgnoreCase("Update_2_3")) {
                startActivity(new Intent(SplashActivity.this, PromoActivity.class));
            }
            if (appSettings.getUpdateType().equalsIgnoreCase("Update_2_4")) {
                updateDialog = new ProgressDialog(SplashActivity.this);
                updateDialog.show();
                // Same dialog setup as the "Update_2_1" branch but with the json_update_4 layout,
                // which also has a GIF view and a clickable container wired below.
                updateDialog.setContentView(R.layout.json_update_4);
                updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                updateDialog.setIndeterminate(true);
                updateDialog.setCancelable(false);
                updateDialog.setCanceledOnTouchOutside(false);
                ImageView playButton = updateDialog.findViewById(R.id.playbuttonsgoo);
                TextView updatedApp = updateDialog.findViewById(R.id.UpdatedApp);
                TextView appSize = updateDialog.findViewById(R.id.AppSize);
                TextView appDescription = updateDialog.findViewById(R.id.AppDescription);
                updatedApp.setText(appSettings.getUpdateAppName());
                appDescription.setText(appSettings.getUpdateDescription());
                appSize.setText(appSettings.getUpdateAppSize());
                Button btn_yes = (Button) updateDialog.findViewById(R.id.btn_yes);
                TextView btn_no = (TextView) updateDialog.findViewById(R.id.btn_no);
                // The cast assumes the view with this id is a GifImageView. A mismatch throws
                // ClassCastException, which the outer catch absorbs, leaving the dialog shown with
                // only some controls wired.
                updateGifView = (GifImageView) updateDialog.findViewById(R.id.gifImageView);
                updateGifView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appSettings.getUpdateUrl())));
                            finishAffinity();
                        } catch (android.content.ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }
                    }
                });
                // The whole container is made clickable, so a tap anywhere on it opens the update
                // URL as the buttons do.
                updateAdLayout = (LinearLayout) updateDialog.findViewById(R.id.adsfsdfgsd);
                updateAdLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appSettings.getUpdateUrl())));
                            finishAffinity();
                        } catch (android.content.ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }
                    }
                });
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appSettings.getUpdateUrl())));
                            finishAffinity();
                        } catch (android.content.ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }
                    }
                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appSettings.getUpdateUrl())));
                            finishAffinity();
                        } catch (android.content.ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }
                    }
                });

                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appSettings.getUpdateUrl())));
                            finishAffinity();
                        } catch (android.content.ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has three outcomes. With ads "YES": splash ad type "NO" opens MainActivity directly, and
     * "Admob" opens it only after AdManager calls onAdCompleted. With ads "NO" it opens
     * MainActivity directly. Any other combination makes the tap do nothing. The splash is never
     * finished here, so back from MainActivity returns to it.
     */
    private void openNextScreen() {
        try {
            if (appSettings.getAdsEnabled().equalsIgnoreCase("YES")) {
                if (appSettings.getSplashAdType().equalsIgnoreCase("NO")) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                }

                if (appSettings.getSplashAdType().equalsIgnoreCase("Admob")) {
                    // Navigation depends entirely on AdManager calling onAdCompleted; the tap
                    // itself starts nothing.
                    AdManager.getInstance().showInterstitial(new AdManager.AdCompletionCallback() {
                        @Override
                        public void onAdCompleted() {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }

            if (appSettings.getAdsEnabled().equalsIgnoreCase("NO")) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the full or regular native ad load from the native-ad type; any other type loads
     * nothing. A null second argument is passed to both loaders. onResume repeats the same checks.
     */
    private void loadNativeAds() {
        try {
            if (appSettings.getAdsEnabled().equalsIgnoreCase("YES")) {
                if (appSettings.getNativeAdType().equalsIgnoreCase("Admob_Nativ_Full")) {
                    new NativeAdLoader().loadFullNativeAd(SplashActivity.this, null);
                }

                if (appSettings.getNativeAdType().equalsIgnoreCase("Admob_Nativ")) {
                    new NativeAdLoader().loadNativeAd(SplashActivity.this, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when the permissions setting is "YES". Runtime permissions exist only from API 23
     * (M), so older versions skip the request.
     */
    private void requestStoragePermissions() {
        if (appSettings.getPermissionsEnabled().equalsIgnoreCase("YES")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If any one of the five permissions is denied, all five are requested together.
                // For example, storage granted but camera denied still re-requests storage; the
                // system answers already-granted ones without prompting.
                if (
                        (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                                || (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                                || (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED)
                                || (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_DENIED)
                                || (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED)
                ) {
                    String[] permission = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.MODIFY_AUDIO_SETTINGS,
                            Manifest.permission.RECORD_AUDIO,
                    };
                    // The answer arrives in onRequestPermissionsResult with this same request
                    // code.
                    requestPermissions(permission, RequestCodes.PermissionRequest.STORAGE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the update dialog here keeps its window from outliving the activity.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the two storage permissions are rechecked. A denied camera or audio permission
        // shows no message, and the app continues either way.
        if (requestCode == RequestCodes.PermissionRequest.STORAGE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                        || (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)) {
                    ToastHelper.show(this, ToastHelper.getString(this, R.string.external_storage_permission), Toast.LENGTH_SHORT);
                    return;
                }
            }
        }
    }

    /**
     * On first launch this runs right after onCreate, so its native and native-banner loads come
     * on top of those from loadNativeAds and loadBannerAds. It runs again each time the splash
     * returns to the foreground.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            if (appSettings.getAdsEnabled().equalsIgnoreCase("YES")) {
                if (appSettings.getNativeAdType().equalsIgnoreCase("Admob_Nativ_Full")) {
                    new NativeAdLoader().loadFullNativeAd(SplashActivity.this, null);
                }

                if (appSettings.getNativeAdType().equalsIgnoreCase("Admob_Nativ")) {
                    new NativeAdLoader().loadNativeAd(SplashActivity.this, null);
                }

                if (appSettings.getBannerAdType().equalsIgnoreCase("Admob_Banner_Nativ")) {
                    new BannerAdLoader().loadNativeBanner(SplashActivity.this, null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super is not called, so back never finishes the splash. Values "1" and "2" both open
     * ExitActivity, and any other value makes back do nothing.
     */
    @Override
    public void onBackPressed() {
        if (appSettings.getBackPressAction().equalsIgnoreCase("1")) {
            startActivity(new Intent(getApplicationContext(), ExitActivity.class));
        }

        if (appSettings.getBackPressAction().equalsIgnoreCase("2")) {
            startActivity(new Intent(getApplicationContext(), ExitActivity.class));
        }
    }

    /**
     * Builds a standard-size banner for the configured ad unit and adds it to the adMob_banner_2
     * container. Each call adds one more AdView, so calling it twice stacks two banners.
     */
    public void loadBannerAd() {
        String ad_unitID = appSettings.getAdmobBannerId();
        RelativeLayout adContainerView = findViewById(R.id.adMob_banner_2);
        com.google.android.gms.ads.BaseAdView adView = new com.google.android.gms.ads.AdView(SplashActivity.this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(ad_unitID);
        adContainerView.addView(adView);
        // The listener is attached after loadAd has been called, and each override only calls
        // super, so load results change nothing on screen.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }
        });
    }

    /**
     * Identical to loadBannerAd except the size is AdSize.LARGE_BANNER; it uses the same container
     * and ad unit id.
     */
    public void loadBanner90Ad() {
        String ad_unitID = appSettings.getAdmobBannerId();
        RelativeLayout adContainerView = findViewById(R.id.adMob_banner_2);
        com.google.android.gms.ads.BaseAdView adView = new com.google.android.gms.ads.AdView(SplashActivity.this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        adView.setAdUnitId(ad_unitID);
        adContainerView.addView(adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }
        });
    }

    /**
     * Selects one banner style by banner type: "Admob" gives a standard banner, "Admob_90" a large
     * banner, and "Admob_Banner_Nativ" a native banner. Any other value, or ads not "YES", loads
     * no banner.
     */
    public void loadBannerAds() {
        try {
            if (appSettings.getAdsEnabled().equalsIgnoreCase("YES")) {
                if (appSettings.getBannerAdType().equalsIgnoreCase("Admob")) {
                    loadBannerAd();
                }
                if (appSettings.getBannerAdType().equalsIgnoreCase("Admob_90")) {
                    loadBanner90Ad();
                }
                if (appSettings.getBannerAdType().equalsIgnoreCase("Admob_Banner_Nativ")) {
                    new BannerAdLoader().loadNativeBanner(SplashActivity.this, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These flags are set once from onCreate and are not reapplied in onResume.
     */
    public void applyFullScreenMode() {
        try {
            if (appSettings.getFullScreenEnabled().equalsIgnoreCase("YES")) {
                // Splits by API level. For example, SDK 16 takes the first branch and hides only
                // the navigation bar, SDK 21 takes the second, and SDK 11 or lower matches
                // neither, so nothing changes.
                if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                    View v = this.getWindow().getDecorView();
                    v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    View decorView = getWindow().getDecorView();
                    // IMMERSIVE_STICKY with HIDE_NAVIGATION lets a swipe show the bars for a
                    // moment, after which they hide again without the app resetting the flags.
                    int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
