/*
 * Receives the result of an interstitial ad load for FavFragment and keeps the interstitialAd
 * field and the "favGecis" preference in step. On success the ad is stored and the flag set true.
 * On failure the ad is cleared to null and the flag set false. FavStopClickListener reads both
 * before deciding whether to show an ad.
 */
package app.callback;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import cta.bus.tracker.Fragments.FavFragment;

public class FavAdLoadListener extends InterstitialAdLoadCallback {
    public final FavFragment fragment;

    public FavAdLoadListener(FavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdErrors) {
        Log.i("denemegecis",loadAdErrors.getMessage());
        fragment.prefs.editor.putBoolean("favGecis",false);
        fragment.prefs.editor.commit();
        fragment.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        fragment.prefs.editor.putBoolean("favGecis",true);
        fragment.prefs.editor.commit();
        fragment.interstitialAd = interstitialAd;
        Log.i("denemegecis", "onAdLoaded");
        fragment.interstitialAd.setFullScreenContentCallback(new FavFullScreenCallback(FavAdLoadListener.this));
    }
}
