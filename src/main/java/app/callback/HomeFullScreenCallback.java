package app.callback;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Passed to interstitialAd.setFullScreenContentCallback on load; onAdDismissedFullScreenContent()
 * takes no action.
 */
public class HomeFullScreenCallback extends FullScreenContentCallback {
    public HomeFullScreenCallback(HomeAdLoadListener homeAdLoadListener) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }
}
