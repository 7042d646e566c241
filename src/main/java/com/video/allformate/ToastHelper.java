/*
 * Static shortcuts that show a toast and read a string resource from any Context; the caller picks
 * the toast duration.
 */
package com.video.allformate;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
