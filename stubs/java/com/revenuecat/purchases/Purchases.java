// Stand-in for the billing service's client: no billing; unpaid unless a test allows purchases.
package com.revenuecat.purchases;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class Purchases {
    private static final Purchases INSTANCE = new Purchases();
    private final Set<String> active = new LinkedHashSet<>();
    private boolean allowed;

    /**
     * Always answers here; the library throws until Purchases has been configured.
     */
    public static Purchases getSharedInstance() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private synchronized PurchaserInfo info() {
        return new PurchaserInfo(active);
    }

    public void getPurchaserInfo(ReceivePurchaserInfoListener l) {
        PurchaserInfo info = info();
        post(() -> l.onReceived(info));
    }

    public void getOfferings(ReceiveOfferingsListener l) {
        Offerings offerings = new Offerings(new Offering(Arrays.asList(
                new Package(new SkuDetails("monthly", "Ad-free monthly", "$0.99")),
                new Package(new SkuDetails("yearly", "Ad-free yearly", "$7.99")))));
        post(() -> l.onReceived(offerings));
    }

    public synchronized void purchasePackage(Activity activity, Package pkg, MakePurchaseListener l) {
        if (!allowed) {
            post(() -> l.onError(new PurchasesError("Purchases are not available"), false));
            return;
        }
        active.add(pkg.getProduct().getSku());
        PurchaserInfo info = info();
        post(() -> l.onCompleted(new Purchase(), info));
    }

    public synchronized void setPurchasesAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    /**
     * Clears bought ids and forbids buying; the library's reset instead switches to a new
     * anonymous user.
     */
    public synchronized void reset() {
        active.clear();
        allowed = false;
    }
}
