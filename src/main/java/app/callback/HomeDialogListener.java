package app.callback;

import cta.bus.tracker.Fragments.HomeFragment;

/**
 * Handles a request error by dismissing the progress dialog.
 */
public class HomeDialogListener implements f.a.c.p.a {
    public final HomeFragment fragment;

    public HomeDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f.a.c.t error) {
        // The check skips dismissWithAnimation() when the dialog is no longer showing; the error
        // itself is not reported.
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismissWithAnimation();
        }
    }
}
