/*
 * Lets tests move between screens without a real activity stack. open builds the activity that the
 * previous one's shadow recorded as started, answer feeds a finished activity's result to its
 * caller, touch sends a bare motion event, and idle advances the main looper's clock. Calls pair
 * up: one open for each start, then answer in reverse order.
 */
package com.calnevia.tvremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Moves through the app's screens as a user would, for the tests. */
class Steps {

    /** The activity that from started for a result, checked against class and request code, and started. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls, int requestCode) {
        // Takes the recorded start off the shadow's queue, so a second open on the same activity
        // finds the next start, not the same one.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return Robolectric.buildActivity(cls, next.intent).setup();
    }

    /** Hands the result that finished set back to the activity that started it. */
    static void answer(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        // finished.getIntent() is the very intent open built it from, and receiveResult matches it
        // against the caller's started intents to recover the request code.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    static void touch(View view, int action) {
        // All times and coordinates are zero, so only the action tells one event from another.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    static void idle(int seconds) {
        // Runs every main-looper task that falls due within the given seconds of simulated time,
        // such as delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
