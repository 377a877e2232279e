/*
 * Mirrors subscription status from purchaser info into HomeFragment. Any active subscription sets
 * isSubscribed and the "abone" preference true, hides the banner adView and drops the loaded
 * interstitial. No active subscription sets both false and leaves the banner as it is. An error
 * result changes nothing.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import cta.bus.tracker.Fragments.HomeFragment;

public class HomePurchaseInfoListener implements ReceivePurchaserInfoListener {
    public final HomeFragment fragment;

    public HomePurchaseInfoListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(@NonNull PurchasesError error) {
    }
    @Override
    public void onReceived(@NonNull PurchaserInfo purchaserInfo) {
        if (purchaserInfo.getActiveSubscriptions().size() > 0) {
            Log.w("deneme","abonelikAktif");
            fragment.prefs.editor.putBoolean("abone",true);
            fragment.prefs.editor.commit();
            fragment.isSubscribed = true;
            fragment.adView.setVisibility(View.GONE);
            // A null ad also keeps HomeGoButtonListener out of its show branch, which requires a
            // non-null interstitialAd.
            fragment.interstitialAd = null;
        }
        else {
            Log.w("deneme","abonelikPasif");
            fragment.prefs.editor.putBoolean("abone",false);
            fragment.prefs.editor.commit();
            fragment.isSubscribed = false;
        }
    }
}
