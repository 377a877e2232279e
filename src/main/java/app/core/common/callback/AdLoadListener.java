/*
 * Interstitial load callback for the result screen. Each outcome writes the saved flag resultGecis
 * and the fragment's interstitialAd field together. The saved flag therefore tells a later screen
 * whether an ad was ready.
 */
package app.core.common.callback;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import cta.bus.tracker.Fragments.ResultFragment;

/**
 * Keeps "resultGecis" and fragment.interstitialAd in step with the outcome of the latest load.
 */
public class AdLoadListener extends InterstitialAdLoadCallback {
    public final ResultFragment fragment;

    public AdLoadListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("denemegecis", loadAdError.getMessage());
        fragment.prefs.editor.putBoolean("resultGecis", false);
        // commit writes synchronously, so the flag is stored before the callback returns.
        fragment.prefs.editor.commit();
        // Dropping the reference means a failed load leaves no ad from an earlier load behind to
        // show.
        fragment.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        fragment.prefs.editor.putBoolean("resultGecis", true);
        fragment.prefs.editor.commit();
        fragment.interstitialAd = interstitialAd;
        Log.i("denemegecis", "onAdLoaded");
    }
}
