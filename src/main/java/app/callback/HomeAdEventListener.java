package app.callback;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import cta.bus.tracker.Fragments.HomeFragment;

/**
 * Only e() has an effect, showing adView. c just logs the load error.
 */
public class HomeAdEventListener extends f.b.b.b.a.c_2 {
    public final HomeFragment fragment;

    public HomeAdEventListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(@NonNull f.b.b.b.a.k loadAdError) {
        Log.w("denemereklamerror", loadAdError.toString());
    }

    @Override
    public void e() {
        fragment.adView.setVisibility(View.VISIBLE);
    }

    /**
     * T, b and g are deliberately empty.
     */
    @Override
    public void T() {

    }

    @Override
    public void b() {

    }

    @Override
    public void g() {

    }
}
