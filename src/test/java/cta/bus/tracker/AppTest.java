/*
 * Base class for the Robolectric screen tests. Before a class runs, it starts BusServer on a free
 * port and stores its address in a system property. It also installs a URL handler that rewrites
 * the app's https server base to that address; after the class, the server is stopped. Helpers
 * start MainActivity, run the main looper until Volley answers arrive, find the screen now shown
 * and reach dialogs and preferences.
 */
package cta.bus.tracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.NetworkDispatcher;
import com.revenuecat.purchases.Purchases;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.function.BooleanSupplier;

import app.data.PrefsWrapper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cta.bus.tracker.Fragments.HomeFragment;
import cta.bus.tracker.Fragments.ResultFragment;
import stubs.server.BusServer;

/**
 * What every screen test shares: the server stand-in on a free loopback port with the app's
 * setting pointing at it, MainActivity as the host starts it, and waiting for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test of a class: started in startServer and stopped in stopServer.
     */
    static HttpServer server;
    MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress then reports.
        server = BusServer.start(0);
        System.setProperty("bustracker.server", "http://127.0.0.1:" + server.getAddress().getPort());
        serveFromSetting();
    }

    /**
     * The setting bustracker.server (e.g. http://127.0.0.1:8080) takes the place of the app's
     * server base in every request URL; unset, URLs go out as written.
     */
    static void serveFromSetting() throws IOException {
        // Created before the factory is installed, so it keeps the default https handler.
        URL plainHttps = new URL("https://localhost/");
        try {
            // Returning null for every protocol but https leaves those to the default handlers.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    String server = System.getProperty("bustracker.server"), asWritten = url.toExternalForm();
                    String local = server == null ? asWritten
                            : asWritten.replaceFirst("^https://(apps|api)\\.bustracker\\.example", server);
                    // An unchanged URL is rebuilt against plainHttps so it takes the default
                    // handler; otherwise opening it would come back to this handler without end.
                    return (local.equals(asWritten) ? new URL(plainHttps, asWritten) : new URL(local)).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test class of this run; it reads the setting on every request
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @After
    public void resetBilling() {
        // Resets the shared billing instance so state set in one test does not carry into the
        // next.
        Purchases.getSharedInstance().reset();
    }

    MainActivity start() {
        // setup() takes the activity through create, start and resume; idle then runs what those
        // steps posted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Types the stop on Home and goes, as a user does; the interstitial is left out of the way. */
    ResultFragment openResult(String stop) {
        if (activity == null) {
            start();
        }
        HomeFragment home = waitForScreen(HomeFragment.class);
        // Waits for the home interstitial so its load is settled before the test goes on.
        waitFor(() -> home.interstitialAd != null);
        // Clearing homeGecis makes Go open the result without the interstitial's two-second delay.
        prefs().edit().putBoolean("homeGecis", false).commit();
        ((EditText) activity.findViewById(R.id.durakNo)).setText(stop);
        tap(R.id.btn_getir);
        ResultFragment result = waitForScreen(ResultFragment.class);
        // A closed loading dialog shows the result screen's request has finished.
        waitFor(() -> !result.loadingDialog.isShowing());
        return result;
    }

    SharedPreferences prefs() {
        // A new wrapper on each call, reading the same file the app writes.
        return new PrefsWrapper(activity).preferences;
    }

    /** Runs the main looper until the condition holds; Volley answers on it from its threads. */
    static void waitFor(BooleanSupplier condition) {
        // At most 200 rounds of idle plus a 20 ms sleep, about 4 seconds, before the final check
        // fails with "timed out".
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checked again after the loop, so a condition that never held fails the test instead of
        // passing silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Volley's live network threads: each request queue started adds four. */
    static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        // The nav host's primary navigation fragment is the screen now shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T waitForScreen(Class<T> kind) {
        // A screen counts only once its view exists, so callers can look up its views straight
        // away.
        waitFor(() -> kind.isInstance(screen()) && screen().getView() != null);
        return (T) screen();
    }

    void tap(int id) {
        // performClick runs the listener at once; idle then runs anything it posted to the main
        // looper.
        activity.findViewById(id).performClick();
        idle();
    }

    /** The latest dialog, once it shows and no request is loading behind it. */
    static SweetAlertDialog dialog() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static void click(View button) {
        button.performClick();
        idle();
    }

    String title() {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }
}
