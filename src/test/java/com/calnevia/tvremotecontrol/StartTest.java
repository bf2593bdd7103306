/*
 * Checks how the app starts: the launcher's intent names DefaultActivity, its button opens
 * HomeActivity, and back from home leads to the start screen again. It also checks that home
 * builds its list from the names under AcList, and that it keeps the static tv_list it already has
 * when the stored value holds no names.
 */
package com.calnevia.tvremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshList() {
        // tv_list is static; clearing it keeps names left by another test out of these checks.
        HomeActivity.tv_list = new ArrayList<>();
    }

    @Test
    public void launcherOpensHomeAndHomeBackReturnsToIt() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DefaultActivity.class.getName(), launch.getComponent().getClassName());
        DefaultActivity start = Robolectric.buildActivity(DefaultActivity.class, launch).setup().get();

        start.findViewById(R.id.startBtn).performClick();
        // The start screen finishes itself as it moves on, so it is not left under home.
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Back on home finishes it and starts DefaultActivity again instead of simply leaving.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(DefaultActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeListsTheSavedNamesAndKeepsItsListWhenNoneAreSaved() {
        Globals.setPrefString(app, "AcList", "[\"Sony TV\",\"Office LG TV\"]");
        ListView list = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.list);
        assertEquals(2, list.getCount());
        assertEquals("Sony TV", list.getItemAtPosition(0));
        assertEquals("Office LG TV", list.getItemAtPosition(1));

        // A single space holds no names. Home then leaves the static tv_list from the previous
        // build as it was, so the new list still shows the two earlier names.
        Globals.setPrefString(app, "AcList", " ");
        list = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.list);
        assertEquals(Arrays.asList("Sony TV", "Office LG TV"), HomeActivity.tv_list);
        assertEquals(2, list.getCount());
    }
}
