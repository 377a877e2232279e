/*
 * Receives the billing offerings for the settings screen and turns the current offering's packages
 * into subscription rows. Each package is appended to fragment.packages, and its row records the
 * index it landed at, so a tapped row can find its package. The list adapter is then rebuilt over
 * all rows.
 */
package app.core.common.callback;

import android.util.Log;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;

import app.ui.SubscriptionAdapter;
import app.model.SubscriptionItem;
import cta.bus.tracker.Fragments.SettingsFragment;

/**
 * Lists the current offering's packages: each goes into fragment.packages and a row for it, with
 * its index, into fragment.items.
 */
public class OfferingsCallback implements ReceiveOfferingsListener {
    public final SettingsFragment fragment;

    public OfferingsCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceived(Offerings offerings) {
        for (Package pack : offerings.getCurrent().getAvailablePackages()) {
            fragment.packages.add(pack);
            // size() - 1 is the index just filled; e.g. with two packages already listed, the
            // third gets index 2.
            fragment.items.add(new SubscriptionItem(pack.getProduct().getTitle(), pack.getProduct().getPrice(), fragment.packages.size() - 1));
        }
        fragment.packageAdapter = new SubscriptionAdapter(fragment.getActivity(), fragment.items, fragment.clickListener);
        fragment.packageList.setAdapter(fragment.packageAdapter);
    }

    @Override
    public void onError(PurchasesError error) {
        // On error nothing is listed and no adapter is set.
        Log.w("denemeError", error.toString());
    }
}
