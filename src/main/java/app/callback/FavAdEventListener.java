package app.callback;

import android.view.View;

import cta.bus.tracker.Fragments.FavFragment;

/**
 * Makes fragment.adView visible when e() runs; nothing here hides it again.
 */
public class FavAdEventListener extends f.b.b.b.a.c_2 {
    public final FavFragment fragment;

    public FavAdEventListener(FavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void e() {
        fragment.adView.setVisibility(View.VISIBLE);
    }
}
