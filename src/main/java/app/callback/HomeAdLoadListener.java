/*
 * Receives the result of an interstitial ad load for HomeFragment and keeps the interstitialAd
 * field and the "homeGecis" preference in step. On success the ad is stored and the flag set true.
 * On failure the ad is nulled and the flag set false. HomeGoButtonListener checks both before it
 * shows an ad.
 */
package app.callback;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import cta.bus.tracker.Fragments.HomeFragment;

public class HomeAdLoadListener extends InterstitialAdLoadCallback {
    public final HomeFragment fragment;

    public HomeAdLoadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("denemegecis", loadAdError.getMessage());
        fragment.prefs.editor.putBoolean("homeGecis",false);
        fragment.prefs.editor.commit();
        fragment.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        fragment.prefs.editor.putBoolean("homeGecis",true);
        fragment.prefs.editor.commit();
        fragment.interstitialAd = interstitialAd;
        Log.i("denemegecis", "onAdLoaded");
        fragment.interstitialAd.setFullScreenContentCallback(new HomeFullScreenCallback(HomeAdLoadListener.this));
    }
}
