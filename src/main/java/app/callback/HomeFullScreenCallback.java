package app.callback;

/**
 * Passed to interstitialAd.b on load; a() takes no action.
 */
public class HomeFullScreenCallback extends f.b.b.b.a.j_2 {
    public HomeFullScreenCallback(HomeAdLoadListener homeAdLoadListener) {
    }

    @Override
    public void a() {
    }
}
