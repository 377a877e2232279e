package app.core.common.callback;

import android.view.View;

import cta.bus.tracker.Fragments.ResultFragment;

/**
 * Makes fragment.adView visible when the banner has loaded.
 */
public class AdEventListener extends f.b.b.b.a.c_2 {
    public final ResultFragment fragment;

    public AdEventListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void e() {
        fragment.adView.setVisibility(View.VISIBLE);
    }
}
