/*
 * Runs the start screen of a video player app: it shows a launch layout, applies flags from a
 * remote configuration object and sends the user on to the next screen. onCreate loads the
 * configuration once into remoteConfig and then calls a fixed chain of helpers for the update
 * prompt, banner and native ads, first-run intro, full-screen mode, VPN check and permission
 * request, each of which reads its own flag from that object. The field progressDialog is shared
 * by the update and VPN dialogs, and onDestroy dismisses whichever was created last. Tapping the
 * play image leads to the main or splash screen, possibly behind an interstitial ad.
 */
package com.video.allformate;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.onesignal.OneSignal;
import com.playit.videoplayer.visha.video.player.allformats.R;

import pl.droidsonroids.gif.GifImageView;

public class LauncherActivity extends AppCompatActivity {
    /**
     * When this flag is true, one back press only clears it and does nothing else; otherwise back
     * opens the exit screen. It is static, so its value is shared across instances of this
     * activity.
     */
    public static boolean backPressedOnce;
    /**
     * Holds the dialog created most recently by the update or VPN code, so onDestroy can dismiss
     * it; a later dialog replaces the reference to an earlier one.
     */
    ProgressDialog progressDialog;
    GifImageView gifView;
    LinearLayout adsLayout;
    ImageView playButton;
    ImageView rateView;
    ImageView shareView;
    TextView privacyPolicyView;
    /**
     * Set once in onCreate before any helper runs; every flag check in this class reads from it.
     */
    private RemoteConfig remoteConfig;
    private ConfigLoader configLoader;
    private long timeoutMillis = 25000;

    /**
     * Picks the update presentation from the configured update type, compared case-insensitively.
     * Types 1_1 and 1_4 build a blocking dialog in this activity, while 1_2 and 1_3 start separate
     * activities; any other value does nothing. Any exception thrown during setup is caught and
     * printed, so a half-built dialog may stay on screen.
     */
    private void showUpdateDialog() {
        try {
            if (remoteConfig.getUpdateType().equalsIgnoreCase("Update_1_1")) {
                progressDialog = new ProgressDialog(this);
                // show() comes before setContentView because an AlertDialog installs its own
                // content when first created, which would replace a layout set earlier.
                progressDialog.show();
                progressDialog.setContentView(R.layout.json_update_1);
                // A color value of 0 has zero alpha, so the window behind the custom layout is
                // transparent.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                progressDialog.setIndeterminate(true);
                // With both cancel options off, back and outside taps cannot close the dialog;
                // only the click handlers below leave it.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);

                ImageView playButton = progressDialog.findViewById(R.id.playbuttonsgoo);
                TextView UpdatedApp = progressDialog.findViewById(R.id.UpdatedApp);
                TextView AppSize = progressDialog.findViewById(R.id.AppSize);
                TextView AppDescription = progressDialog.findViewById(R.id.AppDescription);

                UpdatedApp.setText(remoteConfig.getUpdateAppName());
                AppDescription.setText(remoteConfig.getUpdateDescription());
                AppSize.setText(remoteConfig.getUpdateAppSize());

                Button btn_yes = progressDialog.findViewById(R.id.btn_yes);
                TextView btn_no = progressDialog.findViewById(R.id.btn_no);
                // The yes button, the no button and the play image all get the same action: open
                // the configured update URL with a VIEW intent and finish every activity in this
                // task. If no app can handle the URL, the exception is printed and the dialog
                // stays open.
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            LauncherActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LauncherActivity.this.remoteConfig.getUpdateUrl())));
                            LauncherActivity.this.finishAffinity();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });


                btn_no.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            LauncherActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LauncherActivity.this.remoteConfig.getUpdateUrl())));
                            LauncherActivity.this.finishAffinity();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                playButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            LauncherActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LauncherActivity.this.remoteConfig.getUpdateUrl())));
                            LauncherActivity.this.finishAffinity();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // These checks are separate ifs rather than else-ifs, but the type string can equal
            // only one value, so at most one branch runs per call.
            if (remoteConfig.getUpdateType().equalsIgnoreCase("Update_1_2")) {
                startActivity(new Intent(LauncherActivity.this, UpdateActivity.class));
            }

            if (remoteConfig.getUpdateType().equalsIgnoreCase("Update_1_3")) {
                startActivity(new Intent(LauncherActivity.this, PromoActivity.class));
            }
            // Same blocking dialog as type 1_1 but with a different layout that also holds a GIF
            // view and a clickable container; each of these five views opens the update URL and
            // closes the task.
            if (remoteConfig.getUpdateType().equalsIgnoreCase("Update_1_4")) {
                progressDialog = new ProgressDialog(this);
                progressDialog.show();
                progressDialog.setContentView(R.layout.json_update_4);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);

                ImageView playButton = progressDialog.findViewById(R.id.playbuttonsgoo);
                TextView UpdatedApp = progressDialog.findViewById(R.id.UpdatedApp);
                TextView AppSize = progressDialog.findViewById(R.id.AppSize);
                TextView AppDescription = progressDialog.findViewById(R.id.AppDescription);

                UpdatedApp.setText(remoteConfig.getUpdateAppName());
                AppDescription.setText(remoteConfig.getUpdateDescription());
                AppSize.setText(remoteConfig.getUpdateAppSize());

                Button btn_yes = progressDialog.findViewById(R.id.btn_yes);
                TextView btn_no = progressDialog.findViewById(R.id.btn_no);


                // Stored in the activity fields gifView and adsLayout, so these references change
                // when this branch runs.
                gifView = (GifImageView) progressDialog.findViewById(R.id.gifImageView);

                gifView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            LauncherActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LauncherActivity.this.remoteConfig.getUpdateUrl())));
                            LauncherActivity.this.finishAffinity();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                adsLayout = (LinearLayout) progressDialog.findViewById(R.id.adsfsdfgsd);

                adsLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            LauncherActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LauncherActivity.this.remoteConfig.getUpdateUrl())));
                            LauncherActivity.this.finishAffinity();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            LauncherActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LauncherActivity.this.remoteConfig.getUpdateUrl())));
                            LauncherActivity.this.finishAffinity();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });


                btn_no.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            LauncherActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LauncherActivity.this.remoteConfig.getUpdateUrl())));
                            LauncherActivity.this.finishAffinity();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                playButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            LauncherActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LauncherActivity.this.remoteConfig.getUpdateUrl())));
                            LauncherActivity.this.finishAffinity();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Shows the VPN warning only when the configuration enables the check and a VPN is currently
     * connected or connecting. Exceptions from either step are caught and printed.
     */
    private void showVpnWarningIfNeeded() {
        try {
            if (remoteConfig.getVpnCheck().equalsIgnoreCase("YES")) {
                if (isVpnConnected()) {
                    showVpnWarningDialog();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Requests either a full-size or a regular native ad, depending on the configured native type,
     * and only when ads are enabled; any other type value loads nothing.
     */
    private void loadNativeAds() {
        try {
            if (remoteConfig.getAdsEnabled().equalsIgnoreCase("YES")) {
                if (remoteConfig.getNativeAdType().equalsIgnoreCase("Admob_Nativ_Full")) {
                    new NativeAdLoader().loadFullNativeAd(this, null);
                }

                if (remoteConfig.getNativeAdType().equalsIgnoreCase("Admob_Nativ")) {
                    new NativeAdLoader().loadNativeAd(this, null);
                }

            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Runs only when the configuration enables it. On API 23 and above runtime permissions apply,
     * and if any one of the five permissions is denied (the platform returns -1 for denied), all
     * five are requested together under the storage request code, which onRequestPermissionsResult
     * matches.
     */
    private void requestStoragePermissions() {
        if (remoteConfig.getPermissionsEnabled().equalsIgnoreCase("YES")) {
            if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == -1 || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == -1 || checkSelfPermission("android.permission.CAMERA") == -1 || checkSelfPermission("android.permission.MODIFY_AUDIO_SETTINGS") == -1 || checkSelfPermission("android.permission.RECORD_AUDIO") == -1)) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"}, RequestCodes.PermissionRequest.STORAGE);
            }
        }
    }

    /**
     * Opens the intro screen when the first-run screen is enabled and the "isFirstRun" preference
     * is true or not yet stored. This method only reads that flag, so the intro keeps opening for
     * as long as the stored value stays true.
     */
    public void openIntroIfFirstRun() {
        try {
            if (remoteConfig.getFirstRunScreen().equalsIgnoreCase("YES")) {
                if (getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", true)) {
                    startActivity(new Intent(LauncherActivity.this, FirstRunActivity.class));
                    return;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Posts the dialog creation to the UI thread so it can be called from any thread. The dialog
     * cannot be cancelled, and its single button closes every activity in the task, so the user
     * cannot continue past it.
     */
    public void showVpnWarningDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    progressDialog = new ProgressDialog(LauncherActivity.this);
                    progressDialog.show();
                    progressDialog.setContentView(R.layout.json_no_internet);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);

                    TextView tv = progressDialog.findViewById(R.id.txt_free);
                    tv.setText("Please Turn off VPN Proxy Server in your phone.");
                    tv.setTextColor(Color.BLACK);
                    Button vpn = progressDialog.findViewById(R.id.vpn);
                    vpn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            finishAffinity();
                        }
                    });
                } catch (Exception e2) {
                    Log.e("SPIN ERROR ", e2.toString());
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the connectivity service for the VPN network type and reports true while that network
     * is connected or connecting.
     */
    public boolean isVpnConnected() {
        return ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
    }

    /**
     * The order matters: the configuration must load before any call that reads remoteConfig,
     * including the push notification setup, the click handlers and the helper chain at the end.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.json_1);

        configLoader = new ConfigLoader(LauncherActivity.this);
        remoteConfig = configLoader.loadRemoteConfig();

        // The first level sets logcat output to verbose and the second turns off on-screen log
        // alerts; the push app id comes from the remote configuration.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(remoteConfig.getOneSignalAppId());
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);

        // Native, banner and interstitial ads are fetched ahead of time here, with no flag check,
        // so they may be ready by the time the later helpers or the play button need them.
        new NativeAdLoader().preload(this);

        new BannerAdLoader().preload(this);

        AdManager.getInstance().loadInterstitial(LauncherActivity.this);

        playButton = (ImageView) findViewById(R.id.Go);

        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openNextScreen();
            }
        });


        privacyPolicyView = (TextView) findViewById(R.id.privacy_policy);
        privacyPolicyView.setText(remoteConfig.getPrivacyPolicyText());

        privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    LauncherActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LauncherActivity.this.remoteConfig.getPrivacyPolicyUrl())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rateView = (ImageView) findViewById(R.id.star);
        shareView = (ImageView) findViewById(R.id.share);
        rateView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Tries the store app's market scheme first; if no app handles it, the catch
                    // opens the same store page as a web URL. That second launch is not wrapped in
                    // its own try.
                    LauncherActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + LauncherActivity.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    LauncherActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + LauncherActivity.this.getPackageName())));
                }
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Builds a plain-text share message from the app name and a store link made from
                // this package name, and hands it to any app that accepts ACTION_SEND.
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.putExtra("android.intent.extra.TEXT", LauncherActivity.this.getString(R.string.app_name) + "\n\nDownload This Application\n\nhttps://play.google.com/store/apps/details?id=" + LauncherActivity.this.getPackageName());
                sendIntent.setType("text/plain");
                LauncherActivity.this.startActivity(sendIntent);
            }
        });

        // The update prompt runs first, so a blocking update dialog can appear before the ad,
        // intro, VPN and permission steps. Later dialogs or activities can open on top of it.
        showUpdateDialog();
        loadBannerAds();
        loadNativeAds();
        openIntroIfFirstRun();
        hideSystemUi();
        showVpnWarningIfNeeded();
        requestStoragePermissions();
    }

    /**
     * Dismissing here keeps a showing dialog from outliving its activity window; only the dialog
     * last stored in the field is dismissed.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }


    }

    /**
     * Ignores the results array and checks the two storage permissions directly; if either is
     * still denied, a short toast explains that storage access is needed. The camera and audio
     * results are not checked.
     */
    public void onRequestPermissionsResult(int r, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(r, permissions, results);
        if (r == RequestCodes.PermissionRequest.STORAGE) {
            if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == -1 || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == -1)) {
                ToastHelper.show(LauncherActivity.this, ToastHelper.getString(LauncherActivity.this, R.string.external_storage_permission), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Reloads native ads on every resume when ads are enabled. On first launch this runs right
     * after onCreate, so the native load call is made a second time; the plain and 90 banner types
     * are not reloaded here.
     */
    protected void onResume() {
        try {
            super.onResume();

            if (remoteConfig.getAdsEnabled().equalsIgnoreCase("YES")) {
                if (remoteConfig.getNativeAdType().equalsIgnoreCase("Admob_Nativ_Full")) {
                    new NativeAdLoader().loadFullNativeAd(this, null);
                }

                if (remoteConfig.getNativeAdType().equalsIgnoreCase("Admob_Nativ")) {
                    new NativeAdLoader().loadNativeAd(this, null);
                }


                if (remoteConfig.getBannerAdType().equalsIgnoreCase("Admob_Banner_Nativ")) {
                    new BannerAdLoader().loadNativeBanner(this, null);

                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Creates a standard AdMob banner (320 by 50 dp) with the configured unit id and adds it to
     * the banner container. The view found under that id must be a RelativeLayout, or the cast
     * throws.
     */
    public void loadAdMobBanner() {

        String AdmobBannerId = remoteConfig.getAdmobBannerId();
        View bannerContainer = findViewById(com.playit.videoplayer.visha.video.player.allformats.R.id.adMob_banner_1);

        BaseAdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdmobBannerId);
        ((RelativeLayout) bannerContainer).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        // The listener is attached after loadAd, and each callback only forwards to the base
        // class, so load results have no effect in this activity.
        adView.setAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

            }

            public void onAdLoaded() {
                super.onAdLoaded();

            }

            public void onAdClosed() {
                super.onAdClosed();

            }
        });
    }


    /**
     * Same as loadAdMobBanner except that it uses the large banner size (320 by 100 dp) and the
     * same container and unit id.
     */
    public void loadAdMobBanner90() {

        String AdmobBannerId = remoteConfig.getAdmobBannerId();
        View bannerContainer = findViewById(com.playit.videoplayer.visha.video.player.allformats.R.id.adMob_banner_1);

        BaseAdView adView = new AdView(this);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(AdmobBannerId);
        ((RelativeLayout) bannerContainer).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

            }

            public void onAdLoaded() {
                super.onAdLoaded();

            }

            public void onAdClosed() {
                super.onAdClosed();

            }
        });
    }


    /**
     * Chooses one banner path from the configured banner type: "Admob" gives the standard size,
     * "Admob_90" the large size, and "Admob_Banner_Nativ" a native-style banner. Nothing loads
     * when ads are off or the type matches none of these. A failed cast or load error is caught
     * and printed.
     */
    public void loadBannerAds() {
        try {
            if (remoteConfig.getAdsEnabled().equalsIgnoreCase("YES")) {

                if (remoteConfig.getBannerAdType().equalsIgnoreCase("Admob")) {
                    loadAdMobBanner();
                }

                if (remoteConfig.getBannerAdType().equalsIgnoreCase("Admob_90")) {
                    loadAdMobBanner90();
                }


                if (remoteConfig.getBannerAdType().equalsIgnoreCase("Admob_Banner_Nativ")) {
                    new BannerAdLoader().loadNativeBanner(this, null);

                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Routes the play button: start screen "1" leads to the main activity and "2" to the splash
     * activity. With ads off, the screen opens at once. With ads on, interstitial type "NO" opens
     * it at once, while "Admob" opens it only inside the ad manager's completion callback. For
     * example, ads "YES", start "2" and interstitial "Admob" start the splash screen after the
     * interstitial completes.
     */
    public void openNextScreen() {
        try {
            if (remoteConfig.getAdsEnabled().equalsIgnoreCase("YES")) {
                if (remoteConfig.getStartScreen().equalsIgnoreCase("1")) {
                    // With ads enabled, an interstitial type that is neither "NO" nor "Admob"
                    // matches neither branch, so the tap opens no screen.
                    if (remoteConfig.getInterstitialAdType().equalsIgnoreCase("NO")) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }

                    if (remoteConfig.getInterstitialAdType().equalsIgnoreCase("Admob")) {
                        AdManager.getInstance().showInterstitial(new AdManager.AdCompletionCallback() {
                            @Override
                            public void onAdCompleted() {

                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);

                            }
                        });
                    }
                }


                if (remoteConfig.getStartScreen().equalsIgnoreCase("2")) {
                    if (remoteConfig.getInterstitialAdType().equalsIgnoreCase("NO")) {
                        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                        startActivity(intent);
                    }

                    if (remoteConfig.getInterstitialAdType().equalsIgnoreCase("Admob")) {
                        AdManager.getInstance().showInterstitial(new AdManager.AdCompletionCallback() {
                            @Override
                            public void onAdCompleted() {
                                Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            // Ads must be exactly "NO" (ignoring case) for this direct path; any other value that
            // is not "YES" leaves the tap with no effect.
            if (remoteConfig.getAdsEnabled().equalsIgnoreCase("NO")) {
                if (remoteConfig.getStartScreen().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }
                if (remoteConfig.getStartScreen().equalsIgnoreCase("2")) {
                    Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                    startActivity(intent);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Does not call the base method, so back never closes this activity directly; it either opens
     * the exit screen or just clears the flag.
     */
    @Override
    public void onBackPressed() {
        if (!backPressedOnce) {
            startActivity(new Intent(LauncherActivity.this, ExitActivity.class));
        } else backPressedOnce = false;
    }

    /**
     * Hides the navigation bar when full screen is enabled. API levels 12 to 18 use the plain hide
     * flag, and 19 and above add immersive sticky mode, where a swipe shows the bars for a short
     * time and they hide again by themselves. Levels 11 and below get no change.
     */
    public void hideSystemUi() {

        try {
            if (remoteConfig.getFullScreenEnabled().equalsIgnoreCase("YES")) {

                if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                    View v = this.getWindow().getDecorView();
                    v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    //for new api versions.
                    View decorView = getWindow().getDecorView();
                    // Combining the two flags keeps the navigation bar hidden after the user
                    // touches the screen; the hide flag alone lets the first touch bring the bar
                    // back.
                    int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }


        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


}
