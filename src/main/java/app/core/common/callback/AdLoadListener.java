package app.core.common.callback;

import android.util.Log;

import androidx.annotation.NonNull;

import cta.bus.tracker.Fragments.ResultFragment;

/**
 * Keeps "resultGecis" and fragment.interstitialAd in step with the outcome of the latest load.
 */
public class AdLoadListener extends f.b.b.b.a.y.b {
    public final ResultFragment fragment;

    public AdLoadListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull f.b.b.b.a.k loadAdError) {
        Log.i("denemegecis", loadAdError.b);
        fragment.prefs.editor.putBoolean("resultGecis", false);
        fragment.prefs.editor.commit();
        fragment.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        fragment.prefs.editor.putBoolean("resultGecis", true);
        fragment.prefs.editor.commit();
        fragment.interstitialAd = (f.b.b.b.a.y.a) o;
        Log.i("denemegecis", "onAdLoaded");
    }
}
