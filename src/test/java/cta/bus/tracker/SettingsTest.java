/*
 * Drives the settings screen through the running app to check the subscription list, refused
 * purchases, allowed purchases and the ad flags. settings() is the shared way in: it starts the
 * activity only when none exists and returns once the package adapter is set. Bought ids live in
 * the Purchases stub singleton and the subscribed flag lives in prefs under abone, so tests set
 * both before calling settings().
 */
package cta.bus.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Set;

import com.google.android.gms.ads.LoadAdError;

import app.callback.FavAdLoadListener;
import app.callback.HomeAdLoadListener;
import app.core.common.callback.AdLoadListener;
import cta.bus.tracker.Fragments.FavFragment;
import cta.bus.tracker.Fragments.HomeFragment;
import cta.bus.tracker.Fragments.ResultFragment;
import cta.bus.tracker.Fragments.SettingsFragment;

public class SettingsTest extends AppTest {
    /**
     * The wait and the final idle() let the offerings answer, which the stub posts to the main
     * looper, be handled before callers read the rows.
     */
    SettingsFragment settings() {
        if (activity == null) {
            start();
        }
        tap(R.id.navigation_settings);
        SettingsFragment settings = waitForScreen(SettingsFragment.class);
        waitFor(() -> settings.packageAdapter != null);
        idle();
        return settings;
    }

    /**
     * The stub answers through the main looper, so the array carries the value out of the callback
     * and idle() must run first; without an answer, info[0] stays null and the call on it throws.
     */
    static Set<String> activeSubscriptions() {
        Object[] info = new Object[1];
        Purchases.getSharedInstance().getPurchaserInfo(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                info[0] = purchaserInfo;
            }

            @Override
            public void onError(PurchasesError error) {
            }
        });
        idle();
        return ((PurchaserInfo) info[0]).getActiveSubscriptions();
    }

    /**
     * Rows follow the stub's package order, 0 monthly and 1 yearly; past the last row getChildAt
     * gives null.
     */
    static View row(SettingsFragment settings, int index, int id) {
        return settings.packageList.getChildAt(index).findViewById(id);
    }

    @Test
    public void listsTheSubscriptionsUnlessSubscribed() {
        SettingsFragment settings = settings();
        assertEquals("Ad-free yearly", ((TextView) row(settings, 1, R.id.abonelikAdi)).getText().toString());
        assertEquals("$7.99", ((TextView) row(settings, 1, R.id.abonelikUcret)).getText().toString());

        // set after Home has had the billing answer, which writes the flag too
        tap(R.id.navigation_home);
        prefs().edit().putBoolean("abone", true).commit();
        settings = settings();
        assertEquals(View.GONE, settings.packageList.getVisibility());
        assertTrue(settings.description.getText().toString().startsWith("Your subscription is ongoing."));
    }

    @Test
    public void unpaidEveryBuyingTapOnlyLogsTheError() {
        SettingsFragment settings = settings();
        click(row(settings, 0, R.id.abone_linear));
        click(row(settings, 1, R.id.btnAbonelikBaslat));
        click(settings.purchaseButton);
        assertEquals(3, ShadowLog.getLogsForTag("denemeError").size());
        assertTrue(activeSubscriptions().isEmpty());
        assertFalse(prefs().getBoolean("abone", false));
        assertEquals(View.VISIBLE, settings.packageList.getVisibility());
        assertTrue(screen() instanceof SettingsFragment);
    }

    @Test
    public void aPurchaseLetThroughBuysThatPackageAndDropsTheAds() {
        // Each round pairs a tap with the id it must buy: a downGame entry stands for
        // purchaseButton, expected to buy monthly; the others tap a view in row 1 (yearly) or row
        // 0 (monthly).
        int[][] taps = {{0, R.id.downGame}, {1, R.id.abone_linear}, {0, R.id.btnAbonelikBaslat}};
        String[] bought = {"monthly", "yearly", "monthly"};
        for (int i = 0; i < taps.length; i++) {
            // The singleton keeps ids across rounds, so without reset round 2 would hold both ids
            // and the Set.of check would fail; reset also forbids buying, hence the allow after
            // it.
            Purchases.getSharedInstance().reset();
            Purchases.getSharedInstance().setPurchasesAllowed(true);
            // Round 1 has no activity yet, so only later rounds clear the flag the last purchase
            // set.
            if (activity != null) {
                prefs().edit().putBoolean("abone", false).commit();
            }
            SettingsFragment settings = settings();
            click(taps[i][1] == R.id.downGame ? settings.purchaseButton : row(settings, taps[i][0], taps[i][1]));
            assertEquals(Set.of(bought[i]), activeSubscriptions());
            assertTrue(prefs().getBoolean("abone", false));
            assertEquals(View.GONE, settings.packageList.getVisibility());
            assertEquals(View.GONE, settings.description.getVisibility());
            waitForScreen(HomeFragment.class);
        }
        HomeFragment home = waitForScreen(HomeFragment.class);
        // Home may learn of the subscription late, so wait for its flag before checking that its
        // ads are gone.
        waitFor(() -> home.isSubscribed);
        assertEquals(View.GONE, home.adView.getVisibility());
        assertNull(home.interstitialAd);
        ((EditText) activity.findViewById(R.id.durakNo)).setText("1002");
        tap(R.id.btn_getir);
        ResultFragment result = waitForScreen(ResultFragment.class);
        assertEquals(View.GONE, result.adView.getVisibility());
        assertNull(result.interstitialAd);
        tap(R.id.navigation_fav);
        assertEquals(View.GONE, waitForScreen(FavFragment.class).adView.getVisibility());
    }

    @Test
    public void bannersShowAndInterstitialLoadsKeepTheirFlags() {
        start();
        HomeFragment home = waitForScreen(HomeFragment.class);
        assertEquals(View.VISIBLE, home.adView.getVisibility());
        assertTrue(prefs().getBoolean("homeGecis", false));
        new HomeAdLoadListener(home).onAdFailedToLoad(new LoadAdError("no fill"));
        assertFalse(prefs().getBoolean("homeGecis", true));
        assertNull(home.interstitialAd);

        tap(R.id.navigation_fav);
        FavFragment fav = waitForScreen(FavFragment.class);
        assertEquals(View.VISIBLE, fav.adView.getVisibility());
        assertTrue(prefs().getBoolean("favGecis", false));
        new FavAdLoadListener(fav).onAdFailedToLoad(new LoadAdError("no fill"));
        assertFalse(prefs().getBoolean("favGecis", true));
        assertNull(fav.interstitialAd);

        tap(R.id.navigation_home);
        ResultFragment result = openResult("1002");
        assertEquals(View.VISIBLE, result.adView.getVisibility());
        assertTrue(prefs().getBoolean("resultGecis", false));
        new AdLoadListener(result).onAdFailedToLoad(new LoadAdError("no fill"));
        assertFalse(prefs().getBoolean("resultGecis", true));
        assertNull(result.interstitialAd);
    }
}
