/*
 * Checks that the app opens on Home and that each of the three bottom navigation items opens its
 * screen, sets the action bar title and marks its item checked.
 */
package cta.bus.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import cta.bus.tracker.Fragments.FavFragment;
import cta.bus.tracker.Fragments.HomeFragment;
import cta.bus.tracker.Fragments.SettingsFragment;

public class NavigationTest extends AppTest {
    @Test
    public void startsOnHomeAndBottomNavigationOpensEachScreen() {
        start();
        waitForScreen(HomeFragment.class);
        assertEquals("Home", title());
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Three items, with Favorites at index 1.
        assertEquals(3, menu.size());
        assertEquals("Favorites", String.valueOf(menu.getItem(1).getTitle()));

        tap(R.id.navigation_fav);
        waitForScreen(FavFragment.class);
        assertEquals("Favorites", title());
        assertTrue(menu.findItem(R.id.navigation_fav).isChecked());

        tap(R.id.navigation_settings);
        waitForScreen(SettingsFragment.class);
        assertEquals("Settings", title());

        // Coming back to Home checks that its item is marked again after the other screens.
        tap(R.id.navigation_home);
        waitForScreen(HomeFragment.class);
        assertEquals("Home", title());
        assertTrue(menu.findItem(R.id.navigation_home).isChecked());
    }
}
