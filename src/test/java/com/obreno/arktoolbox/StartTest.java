/*
 * Checks MainActivity's start-up. With no saved settings, it writes "1" for both theme and update
 * and toasts, wears the kaltsit colour and asks for permissions, and bottom navigation moves
 * between home and toolbox. With a saved theme of "4", it wears the w colour and shows no toast.
 */
package com.obreno.arktoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    @Test
    public void firstRunSeedsSettingsWearsKaltsitAndNavigates() {
        // Null for both arguments is the first run, with neither a theme nor an update setting
        // saved.
        MainActivity activity = launch(null, null);

        assertEquals("1", FileUtil.readFile(THEME));
        assertEquals("1", FileUtil.readFile(UPDATE));
        assertTrue(ShadowToast.showedToast("检测到第一次运行终端,已为您设置默认主题"));
        assertEquals(activity.getColor(R.color.kaltsit), primaryColor(activity));
        // The permission request goes out as an activity start with this action, so it is read
        // from the shadow's queue of started activities.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
        navView.setSelectedItemId(R.id.navigation_toolbox);
        // The navigation change is committed on the main looper; without idling, the old
        // destination could still be current.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_toolbox, navController.getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.functionList));
        navView.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.random_text));
    }

    @Test
    public void savedThemeIsWorn() {
        MainActivity activity = launch("4", "0");

        // These assertions tie theme "4" to R.color.w and show that a saved theme brings no
        // first-run toast.
        assertEquals(activity.getColor(R.color.w), primaryColor(activity));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
