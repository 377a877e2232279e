package app.callback;

import android.util.Log;

import androidx.annotation.NonNull;

import cta.bus.tracker.Fragments.HomeFragment;

/**
 * Keeps "homeGecis" and fragment.interstitialAd in step with the outcome of the latest load.
 */
public class HomeAdLoadListener extends f.b.b.b.a.y.b {
    public final HomeFragment fragment;

    public HomeAdLoadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull f.b.b.b.a.k loadAdError) {
        Log.i("denemegecis", loadAdError.b);
        // On failure the flag is cleared and the ad dropped, so taps navigate directly.
        fragment.prefs.editor.putBoolean("homeGecis",false);
        fragment.prefs.editor.commit();
        fragment.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        f.b.b.b.a.y.a interstitialAd = (f.b.b.b.a.y.a) o;
        // On success, "homeGecis" is set true before the ad is stored on fragment.
        fragment.prefs.editor.putBoolean("homeGecis",true);
        fragment.prefs.editor.commit();
        fragment.interstitialAd = interstitialAd;
        Log.i("denemegecis", "onAdLoaded");
        fragment.interstitialAd.b(new HomeFullScreenCallback(HomeAdLoadListener.this));
    }
}
