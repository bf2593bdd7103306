/*
 * Drives the add-a-TV flow one screen at a time under Robolectric. Steps picks up each activity
 * started for a result and hands the results back in reverse order. The tests check the name that
 * reaches HomeActivity's list and the JSON array stored under AcList, that newer names go on top,
 * the rename screen's empty-name check and presets, and how the connection screen maps its random
 * draw to an outcome.
 */
package com.calnevia.tvremotecontrol;

import static com.calnevia.tvremotecontrol.Steps.answer;
import static com.calnevia.tvremotecontrol.Steps.idle;
import static com.calnevia.tvremotecontrol.Steps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class AddTvTest {

    @Before
    public void freshState() {
        // tv_list and editRenameID are static and survive between tests in the same JVM, so each
        // test starts with an empty list and with rename not in edit mode.
        HomeActivity.tv_list = new ArrayList<>();
        SettingsActivity.editRenameID = "0";
    }

    @Test
    public void addedTvIsListedAndStored() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.addBtn).performClick();
        MainActivity main = open(home, MainActivity.class, 1001).get();

        ListView brands = main.findViewById(R.id.list);
        // Row 1 is "LG" in MainActivity's brands array. performItemClick needs the row's view, its
        // position and its id.
        brands.performItemClick(brands.getAdapter().getView(1, null, brands), 1, 1);
        assertEquals("LG", MainActivity.selectedBrand);
        ConnectivityActivity connectivity = open(main, ConnectivityActivity.class, 1001).get();
        View retry = connectivity.findViewById(R.id.retrybtn);
        // Five seconds of looper time let the connection screen's delayed outcome arrive. The loop
        // keeps retrying while the retry button shows, so the test passes whatever the random draw
        // is.
        idle(5);
        while (retry.getVisibility() == View.VISIBLE) {
            retry.performClick();
            idle(5);
        }
        connectivity.findViewById(R.id.okeybtn).performClick();
        RenameActivity rename = open(connectivity, RenameActivity.class, 1001).get();
        // The expected name further down shows that this preset turns "LG TV" into "Living Room LG
        // TV".
        rename.findViewById(R.id.textView2).performClick();
        rename.findViewById(R.id.okBtn).performClick();

        // Results go back innermost first: rename to connectivity, connectivity to main, then main
        // to home, the same chain each screen forwards along.
        answer(rename, connectivity);
        answer(connectivity, main);
        answer(main, home);
        ListView list = home.findViewById(R.id.list);
        assertEquals(1, list.getCount());
        assertEquals("Living Room LG TV", list.getItemAtPosition(0));
        assertEquals(View.GONE, home.findViewById(R.id.LL_NoDataFound).getVisibility());
        // The whole list is stored as one JSON array string under the key AcList.
        assertEquals("[\"Living Room LG TV\"]",
                Globals.getPrefString(RuntimeEnvironment.getApplication(), "AcList"));
    }

    @Test
    public void laterAddsGoOnTopAndAreStoredInTheShownOrder() {
        // Two names are already stored; both adds below must land in front of them.
        Globals.setPrefString(RuntimeEnvironment.getApplication(), "AcList", "[\"Sony TV\",\"LG TV\"]");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (String name : new String[] {"Office TCL TV", "Study Sharp TV"}) {
            home.findViewById(R.id.addBtn).performClick();
            // Skips the screens in between by answering HomeActivity's started activity directly
            // with an OK result whose finalname extra is the new name.
            shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("finalname", name));
        }
        ListView list = home.findViewById(R.id.list);
        assertEquals("Study Sharp TV", list.getItemAtPosition(0));
        // Each add goes to the front. After "Office TCL TV" and then "Study Sharp TV", the order
        // is Study, Office, then the two stored names as they were.
        assertEquals(Arrays.asList("Study Sharp TV", "Office TCL TV", "Sony TV", "LG TV"), HomeActivity.tv_list);
        assertEquals("[\"Study Sharp TV\",\"Office TCL TV\",\"Sony TV\",\"LG TV\"]",
                Globals.getPrefString(RuntimeEnvironment.getApplication(), "AcList"));
    }

    @Test
    public void renameRefusesAnEmptyNameAndFillsPresets() {
        // RenameActivity reads this static brand when it is created, so "Sony" gives the default
        // name "Sony TV".
        MainActivity.selectedBrand = "Sony";
        RenameActivity rename = Robolectric.buildActivity(RenameActivity.class).setup().get();
        EditText name = rename.findViewById(R.id.editAcNeme);
        assertEquals("Sony TV", name.getText().toString());

        name.setText("");
        rename.findViewById(R.id.okBtn).performClick();
        // An empty name shows a toast and keeps the screen open instead of returning a result.
        assertEquals("Enter the AC name", ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());

        rename.findViewById(R.id.textView3).performClick();
        // textView3 replaces the whole field with its preset followed by the brand's TV name, so
        // the earlier empty text does not matter.
        assertEquals("Bed Room Sony TV", name.getText().toString());
        rename.findViewById(R.id.okBtn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(rename).getResultCode());
        assertEquals("Bed Room Sony TV", shadowOf(rename).getResultIntent().getStringExtra("finalname"));
    }

    @Test
    public void connectionDrawsOneTwoOrFourAndOnlyOneFails() {
        ConnectivityActivity connectivity = Robolectric.buildActivity(ConnectivityActivity.class).setup().get();
        View retry = connectivity.findViewById(R.id.retrybtn);
        View ok = connectivity.findViewById(R.id.okeybtn);
        // The overridden nextInt returns 0, 1 and 2 in turn, and asserts that the bound is 3.
        // getRandomWithExclusion, given the range 1 to 5 and excludedNumbers, must map these to 1,
        // 2 and 4.
        int[] drawn = {1, 2, 4};
        for (int i = 0; i < drawn.length; i++) {
            final int pick = i;
            Random random = new Random() {
                @Override
                public int nextInt(int bound) {
                    assertEquals(3, bound);
                    return pick;
                }
            };
            // The loading indicator is visible right after each draw. After five seconds, only a
            // draw of 1 shows retry, every other draw shows OK, and the indicator is no longer
            // visible.
            assertEquals(drawn[i], connectivity.getRandomWithExclusion(random, 1, 5, connectivity.excludedNumbers));
            assertEquals(View.VISIBLE, connectivity.findViewById(R.id.avi).getVisibility());
            idle(5);
            assertEquals(drawn[i] == 1, retry.getVisibility() == View.VISIBLE);
            assertEquals(drawn[i] != 1, ok.getVisibility() == View.VISIBLE);
            assertTrue(connectivity.findViewById(R.id.avi).getVisibility() != View.VISIBLE);
        }
    }
}
