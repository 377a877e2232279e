package app.callback;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import cta.bus.tracker.Fragments.FavFragment;

/**
 * Makes fragment.adView visible when onAdLoaded() runs; nothing here hides it again.
 */
public class FavAdEventListener extends AdListener {
    public final FavFragment fragment;

    public FavAdEventListener(FavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.adView.setVisibility(View.VISIBLE);
    }
}
