package app.callback;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Passed to interstitialAd.setFullScreenContentCallback on load; onAdDismissedFullScreenContent()
 * takes no action.
 */
public class FavFullScreenCallback extends FullScreenContentCallback {
    public FavFullScreenCallback(FavAdLoadListener favAdLoadListener) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }
}
