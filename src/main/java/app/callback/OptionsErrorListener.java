package app.callback;

import cta.bus.tracker.Fragments.HomeFragment;

/**
 * A failed options request closes the progress dialog.
 */
public class OptionsErrorListener implements f.a.c.p.a {
    public final HomeFragment fragment;

    public OptionsErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f.a.c.t error) {
        fragment.progressDialog.c(false);
    }
}
