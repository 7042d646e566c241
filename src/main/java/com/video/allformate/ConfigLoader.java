/*
 * Opens the app's private "remote_config" preferences and wraps them in a RemoteConfig. Each call
 * builds a new wrapper, and its getters read the stored values at the moment they are called.
 */
package com.video.allformate;

import android.content.Context;

public class ConfigLoader {
    private final Context context;

    public ConfigLoader(Context context) {
        this.context = context;
    }

    /**
     * The config lives in the app's SharedPreferences file "remote_config", one string per key;
     * a key that was never written gives its default, so the app runs as installed.
     */
    public RemoteConfig loadRemoteConfig() {
        return new RemoteConfig(context.getSharedPreferences("remote_config", Context.MODE_PRIVATE));
    }
}
