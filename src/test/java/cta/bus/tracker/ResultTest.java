/*
 * Tests the result screen against BusServer: the arrival rows of a stop, the empty cases,
 * refreshing by pull and by menu, and the interstitial on refresh. It also covers the favourite
 * heart, the back action and the rating prompt. later releases delayed work by advancing the main
 * looper clock. shown looks through every dialog shown so far for an open one with a given title.
 */
package cta.bus.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import app.core.common.callback.AdLoadListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cta.bus.tracker.Fragments.FavFragment;
import cta.bus.tracker.Fragments.HomeFragment;
import cta.bus.tracker.Fragments.ResultFragment;

public class ResultTest extends AppTest {
    /**
     * Robolectric's shadow delivers the menu item click to the activity as a tap would.
     */
    void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static boolean shown(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog stays in the shown list after it closes, so isShowing is needed as well as
            // the title.
            if (title.equals(((SweetAlertDialog) dialog).getTitleText()) && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheArrivalsOfTheStop() {
        ResultFragment result = openResult("1002");
        assertEquals("Stop Number : 1002", title());
        // Stop 1002 yields four arrivals.
        assertEquals(4, result.recyclerView.getAdapter().getItemCount());
        View row = result.recyclerView.getChildAt(0);
        assertEquals("1", ((TextView) row.findViewById(R.id.sira)).getText().toString());
        // Only the form of the time is checked: digits followed by " min".
        assertTrue(((TextView) row.findViewById(R.id.sure)).getText().toString().matches("\\d+ min"));
        assertEquals("Northbound", ((TextView) row.findViewById(R.id.yon)).getText().toString());
        String line = ((TextView) row.findViewById(R.id.hat_adi)).getText().toString();
        // Either line may come first, so both are accepted.
        assertTrue(line, line.equals("22") || line.equals("36"));
    }

    @Test
    public void anUnknownStopOrAnUnreadableAnswerShowsNoRows() {
        ResultFragment result = openResult("9999");
        // An unknown stop leaves the adapter unset.
        assertNull(result.recyclerView.getAdapter());
        // firstBox answers an array of strings, not of arrivals
        result.loadResults("https://apps.bustracker.example/cta/firstBox.php");
        // The loading dialog opens at once, before any answer.
        assertTrue(result.loadingDialog.isShowing());
        waitFor(() -> !result.loadingDialog.isShowing());
        // An answer of the wrong shape adds no results.
        assertTrue(result.results.isEmpty());
    }

    @Test
    public void refreshReloadsWithoutDoublingAndPromptsForRatingOnTheTenth() throws Exception {
        ResultFragment result = openResult("1002");
        // A failed interstitial load turns resultGecis off, so the refreshes below reload
        // directly.
        new AdLoadListener(result).onAdFailedToLoad(new LoadAdError("no fill"));
        assertFalse(prefs().getBoolean("resultGecis", true));
        // by pull: the refresh layout calls the screen that registered with it
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(result.swipeRefresh)).onRefresh();
        waitFor(() -> !result.loadingDialog.isShowing());
        // Still four rows after a reload: results are replaced, not appended.
        assertEquals(4, result.recyclerView.getAdapter().getItemCount());
        long threads = dispatchers();
        // Refreshes 2 to 9 by menu; with the pull above that makes nine, one short of the prompt.
        for (int i = 2; i <= 9; i++) {
            menu(R.id.action_refresh);
            waitFor(() -> !result.loadingDialog.isShowing());
        }
        assertEquals(4, result.recyclerView.getAdapter().getItemCount());
        // Repeated reloads start no new request queues.
        assertEquals(threads, dispatchers());
        assertFalse(shown("★★★★★"));
        // The tenth refresh shows the five-star rating dialog at once.
        menu(R.id.action_refresh);
        assertTrue(shown("★★★★★"));
    }

    @Test
    public void withTheInterstitialLoadedRefreshShowsItInstead() {
        ResultFragment result = openResult("1002");
        // The interstitial loaded, so resultGecis is on.
        assertTrue(prefs().getBoolean("resultGecis", false));
        // A one-element array lets the anonymous callback change the count.
        int[] shows = {0};
        result.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                shows[0]++;
            }
        });
        for (int i = 1; i <= 10; i++) {
            menu(R.id.action_refresh);
            waitFor(() -> !result.loadingDialog.isShowing());
        }
        // All ten refreshes showed and closed the ad, and none led to the rating prompt.
        assertEquals(10, shows[0]);
        assertFalse(shown("★★★★★"));
        // the flag is saved, so a new screen has it on before its own interstitial has loaded
        result.interstitialAd = null;
        menu(R.id.action_refresh);
        waitFor(() -> !result.loadingDialog.isShowing());
        // With the flag on but no ad, refresh still reloads the four rows.
        assertEquals(4, result.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theHeartSavesTheStopOnce() {
        start();
        // 10020 begins with 1002, so the duplicate check must compare whole numbers, not prefixes.
        prefs().edit().putString("favoriler", "£10020").commit();
        openResult("1002");
        menu(R.id.action_fav);
        // Saving appends £ and the stop number to the saved string.
        assertEquals("£10020£1002", prefs().getString("favoriler", null));
        assertEquals("Success", dialog().getTitleText());
        assertEquals("CLOSE", dialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).getText().toString());
        menu(R.id.action_fav);
        // A second tap finds 1002 already saved, shows Error and leaves the string unchanged.
        assertEquals("Error", dialog().getTitleText());
        assertEquals("£10020£1002", prefs().getString("favoriler", null));
    }

    @Test
    public void backGoesToWhereTheStopCameFrom() {
        openResult("1002");
        // gonderen is home after opening from Home, so back returns there.
        menu(R.id.action_back);
        waitForScreen(HomeFragment.class);
        openResult("1002");
        // Changing gonderen to fav makes back go to Favorites instead.
        prefs().edit().putString("gonderen", "fav").commit();
        menu(R.id.action_back);
        waitForScreen(FavFragment.class);
    }

    @Test
    public void theNinthOpeningPromptsForRatingUntilRated() {
        openResult("1002");
        // One opening leaves girisSayisi at 101, which does not prompt.
        assertEquals(101, prefs().getInt("girisSayisi", 0));
        // The prompt is posted two seconds late, so advancing two seconds is enough to see it if
        // due.
        later(2);
        assertFalse(shown("★★★★★"));

        // 108 makes the next opening 109, which prompts.
        prefs().edit().putInt("girisSayisi", 108).commit();
        menu(R.id.action_back);
        openResult("1002");
        later(2);
        assertTrue(shown("★★★★★"));
        // Cancel closes the prompt without saving oyGoster.
        click(dialog().getButton(SweetAlertDialog.BUTTON_CANCEL));
        assertFalse(dialog().isShowing());
        assertFalse(prefs().getBoolean("oyGoster", false));

        ((ResultFragment) screen()).showRatingDialog();
        // After showRatingDialog reopens the prompt, confirm saves oyGoster and opens the app's
        // store page.
        click(dialog().getButton(SweetAlertDialog.BUTTON_CONFIRM));
        assertTrue(prefs().getBoolean("oyGoster", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=cta.bus.tracker", store.getDataString());

        // Once oyGoster is saved, the next opening shows no prompt.
        prefs().edit().putInt("girisSayisi", 117).commit();
        menu(R.id.action_back);
        openResult("1002");
        later(2);
        assertFalse(shown("★★★★★"));
    }
}
