/*
 * Every test here starts at SettingsActivity for "LG TV", reached from HomeActivity through
 * RemoteActivity, and keeps all three screens so results can be passed back by hand. The tests
 * cover three things: switching vibration off silences keys after the remote resumes, a rename
 * reaches both home's list and storage while cancel keeps the old name, and delete removes only
 * the tapped TV.
 */
package com.calnevia.tvremotecontrol;

import static android.view.MotionEvent.ACTION_DOWN;
import static com.calnevia.tvremotecontrol.Steps.answer;
import static com.calnevia.tvremotecontrol.Steps.open;
import static com.calnevia.tvremotecontrol.Steps.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;
    /**
     * Kept as a controller rather than the activity, so a test can drive its lifecycle with
     * pause() and resume().
     */
    private ActivityController<RemoteActivity> remote;
    private SettingsActivity settings;

    /** From the app's list of two TVs, the second one's remote and its settings. */
    @Before
    public void openSettingsOfSecondTv() {
        // The static state is reset first, because the activities read it during the setup below.
        HomeActivity.tv_list = new ArrayList<>();
        SettingsActivity.vibrateBtnID = "0";
        SettingsActivity.editRenameID = "0";
        Globals.setPrefString(app, "AcList", "[\"Sony TV\",\"LG TV\"]");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.list);
        // Row 1 is "LG TV", the second stored name; home starts RemoteActivity for it with request
        // 1005.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        remote = open(home, RemoteActivity.class, 1005);
        // setting_btn starts SettingsActivity, also with request 1005.
        remote.get().findViewById(R.id.setting_btn).performClick();
        settings = open(remote.get(), SettingsActivity.class, 1005).get();
    }

    @Test
    public void vibrationTurnedOffStopsKeysVibrating() {
        CheckBox vibration = settings.findViewById(R.id.vibrateBtn);
        assertTrue(vibration.isChecked());
        vibration.performClick();
        assertFalse(vibration.isChecked());
        // Back closes settings without a result. The remote is then paused and resumed as it would
        // be when returning from settings, and a key pressed after power on must not vibrate.
        settings.onBackPressed();
        remote.pause().resume();

        remote.get().findViewById(R.id.on_off_btn).performClick();
        touch(remote.get().findViewById(R.id.one_btn), ACTION_DOWN);
        assertFalse(shadowOf(remote.get().getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void renameReachesTheListAndCancelKeepsTheName() {
        settings.findViewById(R.id.renameBtn).performClick();
        RenameActivity rename = open(settings, RenameActivity.class, 1001).get();
        // Settings set editRenameID to "1", and rename then shows its save button and the current
        // name.
        assertEquals(View.VISIBLE, rename.findViewById(R.id.saveBtn).getVisibility());
        assertEquals("LG TV", ((EditText) rename.findViewById(R.id.editAcNeme)).getText().toString());
        // Cancel returns no OK result with data, so SettingsActivity.onActivityResult leaves
        // settings open.
        rename.findViewById(R.id.cancelBtn).performClick();
        answer(rename, settings);
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.renameBtn).performClick();
        rename = open(settings, RenameActivity.class, 1001).get();
        ((EditText) rename.findViewById(R.id.editAcNeme)).setText("Kitchen TV");
        // Save returns the new name. Settings forwards it with RESULT_OK and closes, the remote
        // passes it on after its back button, and home replaces the entry at the tapped position.
        rename.findViewById(R.id.saveBtn).performClick();
        answer(rename, settings);
        answer(settings, remote.get());
        remote.get().findViewById(R.id.back_btn).performClick();
        answer(remote.get(), home);

        ListView list = home.findViewById(R.id.list);
        assertEquals("Kitchen TV", list.getItemAtPosition(1));
        // Order is kept: only the renamed entry changes in the stored array.
        assertEquals("[\"Sony TV\",\"Kitchen TV\"]", Globals.getPrefString(app, "AcList"));
    }

    @Test
    public void deleteRemovesTheTappedTv() {
        // Delete answers 1005 with no data. The remote passes that on, and home drops the tapped
        // row, leaving only "Sony TV".
        settings.findViewById(R.id.deleteBtn).performClick();
        answer(settings, remote.get());
        answer(remote.get(), home);

        ListView list = home.findViewById(R.id.list);
        assertEquals(1, list.getCount());
        assertEquals("Sony TV", list.getItemAtPosition(0));
        assertEquals("[\"Sony TV\"]", Globals.getPrefString(app, "AcList"));
    }
}
