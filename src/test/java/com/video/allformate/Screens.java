/*
 * Test helpers over Robolectric. config writes keys into the same "remote_config" preferences that
 * ConfigLoader reads. start creates and resumes an activity and then drains the main looper. next
 * and nextScreen pop the oldest activity the app started.
 */
package com.video.allformate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Writes the remote config, starts a screen as the app does and reads what it started. */
final class Screens {
    private Screens() {
    }

    /**
     * Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException when
     * reading the missing last value.
     */
    static void config(String... keysAndValues) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", 0).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // commit writes synchronously, so the screen started next already reads the new values.
        editor.commit();
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup drives the activity through create, start, resume and visible before returning it.
        T activity = Robolectric.buildActivity(type).setup().get();
        // Draining the looper runs work the screen posted while starting, so tests see its effects
        // right away.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started, or null. */
    static Intent next() {
        // Each call removes the returned intent from the recorded queue, so a second call gives
        // the following intent or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextScreen() {
        Intent intent = next();
        // Null both when nothing was started and when the intent has no component, as with a URL
        // view.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
