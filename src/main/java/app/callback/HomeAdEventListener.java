package app.callback;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import cta.bus.tracker.Fragments.HomeFragment;

/**
 * Only onAdLoaded() has an effect, showing adView. onAdFailedToLoad just logs the load error.
 */
public class HomeAdEventListener extends AdListener {
    public final HomeFragment fragment;

    public HomeAdEventListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.w("denemereklamerror", loadAdError.toString());
    }

    @Override
    public void onAdLoaded() {
        fragment.adView.setVisibility(View.VISIBLE);
    }

    /**
     * onAdClicked, onAdClosed and onAdOpened are deliberately empty.
     */
    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdOpened() {

    }
}
