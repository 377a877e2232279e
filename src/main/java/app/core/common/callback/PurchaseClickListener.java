/*
 * Click handler for the subscribe button that hands the first entry of fragment.packages to
 * fragment.purchase.
 */
package app.core.common.callback;

import android.view.View;

import cta.bus.tracker.Fragments.SettingsFragment;

/**
 * The subscribe button buys the first listed package, when there is one.
 */
public class PurchaseClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PurchaseClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Packages arrive later through OfferingsCallback, so a click before then does nothing.
        if (!fragment.packages.isEmpty()) {
            fragment.purchase(fragment.packages.get(0));
        }
    }
}
