/*
 * Tests the home screen against BusServer. The route, direction and stop spinners fill step by
 * step from option requests. The tests also cover the progress dialog closing when a request fails
 * or its answer can't be read, and Go with and without a stop number and with the interstitial.
 * They end with the exact-match rule of the approval answer and the unpaid billing state.
 */
package cta.bus.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import java.time.Duration;

import app.callback.HomeApprovalListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.callback.OptionsResponseListener;
import cta.bus.tracker.Fragments.HomeFragment;
import cta.bus.tracker.Fragments.ResultFragment;

public class HomeTest extends AppTest {
    HomeFragment home() {
        start();
        return waitForScreen(HomeFragment.class);
    }

    static void waitForOptions(HomeFragment home, int count) {
        // The count includes the placeholder, e.g. 4 for three routes; requiring the dialog closed
        // too makes the wait end after onResponse has finished.
        waitFor(() -> home.options.size() == count && !home.progressDialog.isShowing());
    }

    @Test
    public void listsPickRouteDirectionAndStop() {
        HomeFragment home = home();
        tap(R.id.btn_secim);
        waitForOptions(home, 4);
        // Thread count after the first request, so later steps can show they started no new queue.
        long threads = dispatchers();
        assertEquals("22 - Clark", home.routeSpinner.getAdapter().getItem(1));
        // the placeholder, selected first, loads nothing
        assertEquals(View.GONE, home.destinationSpinner.getVisibility());

        // (position, false): Robolectric's setSelection(position) would also call the listener at
        // once, before layout calls it, and so send each request twice
        home.routeSpinner.setSelection(1, false);
        waitForOptions(home, 3);
        assertEquals("Northbound", home.destinationSpinner.getAdapter().getItem(1));
        // Choosing a route saved 22 from "22 - Clark" and requested its directions, which follow
        // the placeholder at 1.
        assertEquals("22", prefs().getString("box1", null));

        home.destinationSpinner.setSelection(1, false);
        waitForOptions(home, 5);
        assertEquals("Northbound", prefs().getString("box2", null));

        // Only idle is needed here: picking a stop fills the stop field and box3 without a server
        // answer.
        home.stopSpinner.setSelection(2, false);
        idle();
        assertEquals("1002", home.stopNumberInput.getText().toString());
        assertEquals("1002", prefs().getString("box3", null));
        // each step's request goes through the queue of the first
        assertEquals(threads, dispatchers());
    }

    @Test
    public void aFailedOrUnreadableAnswerClosesTheProgressDialog() {
        HomeFragment home = home();
        String server = System.getProperty("bustracker.server");
        // Nothing is expected to listen on loopback port 1, so the request fails and the error
        // listener must close the dialog.
        System.setProperty("bustracker.server", "http://127.0.0.1:1");
        try {
            activity.findViewById(R.id.btn_secim).performClick();
            assertTrue(home.progressDialog.isShowing());
            waitFor(() -> !home.progressDialog.isShowing());
            // A failed request sets no adapter.
            assertNull(home.routeSpinner.getAdapter());
        } finally {
            // Restored in finally so later tests of the class still reach BusServer.
            System.setProperty("bustracker.server", server);
        }
        // Resets the list and opens the dialog again before the unreadable answer is fed in
        // directly.
        HomeFragment.fetchOptions(home, "unused");
        new OptionsResponseListener(home).onResponse("<html>busy</html>");
        waitFor(() -> !home.progressDialog.isShowing());
        // Only the placeholder remains; nothing from the HTML answer was added.
        assertEquals(1, home.options.size());
    }

    @Test
    public void goWithoutStopNumberShowsTheError() {
        home();
        // With the stop field empty, Go shows an error dialog and saves no stop.
        tap(R.id.btn_getir);
        assertEquals("Error", dialog().getTitleText());
        assertEquals("OK", dialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).getText().toString());
        assertNull(prefs().getString("secilenDurak", null));
    }

    @Test
    public void goOpensTheResultForTheTypedStop() {
        // without the interstitial flag Go opens at once
        openResult("1002");
        assertEquals("1002", prefs().getString("secilenDurak", null));
        assertEquals("home", prefs().getString("gonderen", null));
        long threads = dispatchers();
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(HomeFragment.class);
        // Going back starts no new request queue.
        assertEquals(threads, dispatchers());
    }

    @Test
    public void approvedWithAnInterstitialGoShowsItAndOpensTheResultTwoSecondsLater() {
        HomeFragment home = home();
        // Both approval and the home interstitial must be in for Go to show the ad.
        waitFor(() -> home.gecApproved && home.interstitialAd != null);
        assertTrue(prefs().getBoolean("gec", false));
        assertTrue(prefs().getBoolean("homeGecis", false));
        ((EditText) activity.findViewById(R.id.durakNo)).setText("1002");
        tap(R.id.btn_getir);
        // Showing the ad clears homeGecis at once.
        assertFalse(prefs().getBoolean("homeGecis", true));
        // The result opens only after a two-second delay, so Home is still shown here.
        assertTrue(screen() instanceof HomeFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForScreen(ResultFragment.class);
    }

    @Test
    public void onlyTheExactOneApproves() {
        HomeFragment home = home();
        waitFor(() -> home.gecApproved);
        // A value with a trailing space is rejected, and the rejection is saved as gec false.
        new HomeApprovalListener(home).onResponse("[{\"onay\":\"1 \"}]");
        assertFalse(home.gecApproved);
        assertFalse(prefs().getBoolean("gec", true));
        new HomeApprovalListener(home).onResponse("[{\"onay\":\"1\"}]");
        assertTrue(home.gecApproved);
        // an answer that is not a JSON array changes nothing
        new HomeApprovalListener(home).onResponse("{\"onay\":\"0\"}");
        assertTrue(home.gecApproved);
        assertTrue(prefs().getBoolean("gec", false));
    }

    @Test
    public void billingAnswersUnpaid() {
        HomeFragment home = home();
        // Once the banner shows, the subscription state is checked both in memory and under abone.
        waitFor(() -> home.adView.getVisibility() == View.VISIBLE);
        assertFalse(home.isSubscribed);
        assertFalse(prefs().getBoolean("abone", true));
    }
}
