package app.callback;

import android.util.Log;

import androidx.annotation.NonNull;

import cta.bus.tracker.Fragments.FavFragment;

/**
 * Keeps "favGecis" and fragment.interstitialAd in step with the outcome of the latest load.
 */
public class FavAdLoadListener extends f.b.b.b.a.y.b {
    public final FavFragment fragment;

    public FavAdLoadListener(FavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull f.b.b.b.a.k loadAdErrors) {
        Log.i("denemegecis",loadAdErrors.b);
        // On failure the flag is cleared and the ad dropped, so taps navigate directly.
        fragment.prefs.editor.putBoolean("favGecis",false);
        fragment.prefs.editor.commit();
        fragment.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        f.b.b.b.a.y.a interstitialAd = (f.b.b.b.a.y.a) o;
        // On success, "favGecis" is set true before the ad is stored on fragment.
        fragment.prefs.editor.putBoolean("favGecis",true);
        fragment.prefs.editor.commit();
        fragment.interstitialAd = interstitialAd;
        Log.i("denemegecis", "onAdLoaded");
        fragment.interstitialAd.b(new FavFullScreenCallback(FavAdLoadListener.this));
    }
}
