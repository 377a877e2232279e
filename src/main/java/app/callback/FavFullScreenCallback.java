package app.callback;

/**
 * Passed to interstitialAd.b on load; a() takes no action.
 */
public class FavFullScreenCallback extends f.b.b.b.a.j_2 {
    public FavFullScreenCallback(FavAdLoadListener favAdLoadListener) {
    }

    @Override
    public void a() {
    }
}
