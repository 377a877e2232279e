/*
 * Banner listener for the result screen: the ad view is made visible only when the SDK reports a
 * loaded ad, so a failed load leaves it unchanged.
 */
package app.core.common.callback;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import cta.bus.tracker.Fragments.ResultFragment;

/**
 * Makes fragment.adView visible when the banner has loaded.
 */
public class AdEventListener extends AdListener {
    public final ResultFragment fragment;

    public AdEventListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.adView.setVisibility(View.VISIBLE);
    }
}
