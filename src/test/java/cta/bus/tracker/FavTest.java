/*
 * Tests the favourites screen through MainActivity. Saved stops are seeded into the favoriler
 * preference before the screen is opened from the bottom navigation. In that preference each stop
 * number is preceded by £. The tests cover listing, the empty case, opening a result with and
 * without the interstitial delay, and deleting one stop.
 */
package cta.bus.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cta.bus.tracker.Fragments.FavFragment;
import cta.bus.tracker.Fragments.HomeFragment;
import cta.bus.tracker.Fragments.ResultFragment;

public class FavTest extends AppTest {
    /** Opens Favorites from the bottom navigation once the approval answer is in. */
    FavFragment favorites(String saved) {
        if (activity == null) {
            start();
            HomeFragment home = waitForScreen(HomeFragment.class);
            // Waiting for approval first means a test that writes gec afterwards is not
            // overwritten by the late answer.
            waitFor(() -> home.gecApproved);
        }
        // Written before the tap, so the screen reads the new list when it opens.
        prefs().edit().putString("favoriler", saved).commit();
        tap(R.id.navigation_fav);
        FavFragment fav = waitForScreen(FavFragment.class);
        // Measure and layout make the RecyclerView create its row views, so getChildAt can reach
        // them.
        fav.recyclerView.measure(0, 0);
        fav.recyclerView.layout(0, 0, 480, 800);
        return fav;
    }

    static String row(FavFragment fav, int index) {
        return ((TextView) fav.recyclerView.getChildAt(index).findViewById(R.id.fav_durak_adi_text)).getText().toString();
    }

    @Test
    public void listsTheSavedStops() {
        // "£1203£1507" holds two numbers and yields two rows in saved order.
        FavFragment fav = favorites("£1203£1507");
        assertEquals(2, fav.recyclerView.getChildCount());
        assertEquals("Stop Number : 1203", row(fav, 0));
        assertEquals("Stop Number : 1507", row(fav, 1));
    }

    @Test
    public void withNothingSavedTheDialogsCloseGoesHome() {
        // null stands for no saved list at all.
        favorites(null);
        assertEquals("There are no stops in your favorites", dialog().getTitleText());
        click(dialog().getButton(SweetAlertDialog.BUTTON_CONFIRM));
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void tappingARowOpensItsResult() {
        // The first call starts the app and waits for approval, so the gec value written next
        // stays.
        favorites("");
        // not approved: the interstitial is skipped
        prefs().edit().putBoolean("gec", false).commit();
        // The second call reuses the running activity; it only writes the list and reopens the
        // screen.
        FavFragment fav = favorites("£1203£1507");
        // linear2 is the part of a row that takes taps; row 1 is stop 1507.
        fav.recyclerView.getChildAt(1).findViewById(R.id.linear2).performClick();
        idle();
        assertEquals("1507", prefs().getString("secilenDurak", null));
        assertEquals("fav", prefs().getString("gonderen", null));
        waitForScreen(ResultFragment.class);
        assertEquals("Stop Number : 1507", title());
        // back pops to the same screen, which builds its list again
        activity.getOnBackPressedDispatcher().onBackPressed();
        fav = waitForScreen(FavFragment.class);
        assertEquals(2, fav.favorites.size());
    }

    @Test
    public void approvedWithAnInterstitialTheResultOpensTwoSecondsLater() {
        FavFragment fav = favorites("£1203");
        assertTrue(fav.gecApproved);
        assertTrue(prefs().getBoolean("favGecis", false));
        fav.recyclerView.getChildAt(0).findViewById(R.id.linear2).performClick();
        idle();
        assertTrue(screen() instanceof FavFragment);
        // Advancing the clock two seconds runs the delayed navigation to the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForScreen(ResultFragment.class);
        assertEquals("1203", prefs().getString("secilenDurak", null));
    }

    @Test
    public void deleteRemovesOnlyThatStop() {
        // 12 is a prefix of 1203, so deleting it must not touch the longer number.
        FavFragment fav = favorites("£12£1203£1507");
        View row = fav.recyclerView.getChildAt(0);
        row.findViewById(R.id.fav_delete).performClick();
        assertEquals("£1203£1507", prefs().getString("favoriler", null));
        // The deleted row is hidden in place rather than taken out of the list.
        assertEquals(View.GONE, row.findViewById(R.id.linear2).getVisibility());

        tap(R.id.navigation_home);
        waitForScreen(HomeFragment.class);
        // Reopening from the saved string shows only the two remaining stops.
        fav = favorites(prefs().getString("favoriler", null));
        assertEquals(2, fav.recyclerView.getChildCount());
        assertEquals("Stop Number : 1203", row(fav, 0));
    }
}
