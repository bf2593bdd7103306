/*
 * Checks RemoteActivity's keys through Robolectric's shadow vibrator. It checks that the pressed
 * and released images swap, and that key vibration depends both on the power button and on
 * SettingsActivity.vibrateBtnID.
 */
package com.calnevia.tvremotecontrol;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static com.calnevia.tvremotecontrol.Steps.idle;
import static com.calnevia.tvremotecontrol.Steps.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class RemoteKeysTest {

    /**
     * Returns the drawable resource id the view currently shows, which the shadow records when the
     * drawable is built from a resource.
     */
    private static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void keysShowPressedImagesAndVibrateOnlyWhilePowerIsOn() {
        // "0" allows vibration. The field is static and keeps whatever an earlier test left in it,
        // so it is set here.
        SettingsActivity.vibrateBtnID = "0";
        RemoteActivity remote = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        ShadowVibrator vibrator = shadowOf(remote.getSystemService(Vibrator.class));
        ImageView one = remote.findViewById(R.id.one_btn);
        ImageView power = remote.findViewById(R.id.on_off_btn);

        touch(one, ACTION_DOWN);
        assertEquals(R.drawable.btn_1_2, shown(one));
        assertFalse(vibrator.isVibrating());
        touch(one, ACTION_UP);
        assertEquals(R.drawable.btn_1_1, shown(one));

        // Power on swaps its image and vibrates. One second of looper time ends that pulse, so the
        // next check sees only the key's own 100 ms vibration.
        power.performClick();
        assertEquals(R.drawable.on_btn, shown(power));
        assertTrue(vibrator.isVibrating());
        idle(1);
        assertFalse(vibrator.isVibrating());
        touch(one, ACTION_DOWN);
        assertTrue(vibrator.isVibrating());
        assertEquals(100, vibrator.getMilliseconds());
        idle(1);

        // A second click turns power off, and keys then stay silent even though vibration is still
        // allowed.
        power.performClick();
        assertEquals(R.drawable.off_btn, shown(power));
        touch(one, ACTION_DOWN);
        assertFalse(vibrator.isVibrating());
    }
}
