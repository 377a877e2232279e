package app.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cta.bus.tracker.Fragments.HomeFragment;

/**
 * Handles a request error by dismissing the progress dialog.
 */
public class HomeDialogListener implements Response.ErrorListener {
    public final HomeFragment fragment;

    public HomeDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The check skips dismissWithAnimation() when the dialog is no longer showing; the error
        // itself is not reported.
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismissWithAnimation();
        }
    }
}
