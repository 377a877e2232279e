/*
 * Shows the user's subscription state and lets a non-subscriber buy a package through the
 * RevenueCat Purchases shared instance. onCreateView reads "abone"; when it is true, it hides the
 * package list and shows a notice. It then requests offerings with OfferingsCallback. A tapped row
 * reaches clickListener, which maps it to a Package and calls purchase. A completed purchase saves
 * "abone" as true, hides the list and navigates with set2home.
 */
package cta.bus.tracker.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;

import app.ui.SubscriptionAdapter;
import app.model.SubscriptionItem;
import app.core.common.callback.PurchaseClickListener;
import app.core.common.callback.OfferingsCallback;
import app.data.PrefsWrapper;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends Fragment {

    public PrefsWrapper prefs;
    public Button purchaseButton;
    public Boolean subscribed;
    public TextView description;
    public SubscriptionAdapter packageAdapter;
    public RecyclerView packageList;
    public RecyclerView.LayoutManager layoutManager;
    public View rootView;
    /**
     * items back the list rows, and packages holds the purchasable packages that each item points
     * into by packageIndex.
     */
    public List<SubscriptionItem> items = new ArrayList<>();
    public List<Package> packages = new ArrayList<>();
    /**
     * Maps a row position to its item's packageIndex and buys the package at that index; row 0
     * with packageIndex 2 buys packages.get(2). packageAdapter must be set and packages filled
     * before a row is tapped, or these lookups fail.
     */
    public PackageSelectListener clickListener = new PackageSelectListener() {
        // adapter position -> package index -> purchase
        public void onPackageSelect(int index) {
          SubscriptionItem  packageGroup = packageAdapter.items.get(index);
          int  packageId = packageGroup.packageIndex;
            Package purchasePackage = packages.get(packageId);
            purchase(purchasePackage);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(cta.bus.tracker.R.layout.fragment_settings, container, false);
        prefs = new PrefsWrapper(getActivity());
        subscribed = prefs.preferences.getBoolean("abone",false);
        purchaseButton = rootView.findViewById(cta.bus.tracker.R.id.downGame);
        description = rootView.findViewById(cta.bus.tracker.R.id.aboneAciklama);
        packageList = rootView.findViewById(cta.bus.tracker.R.id.aboneRecyclerview);
        layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        packageList.setLayoutManager(layoutManager);
        // Offerings are still requested below when subscribed; only the list is hidden.
        if (subscribed){
            packageList.setVisibility(View.GONE);
            description.setText("Your subscription is ongoing. You can continue to use the application ad-free.");
        }
        purchaseButton.setOnClickListener(new PurchaseClickListener(this));
        Purchases.getSharedInstance().getOfferings(new OfferingsCallback(this));


        return rootView;
    }

    /**
     * Starts the store purchase flow for one package and handles its outcome.
     */
    public final void purchase(Package selectedPackage) {
        Purchases.getSharedInstance().purchasePackage(getActivity(), selectedPackage, new MakePurchaseListener() {
            @Override
            public void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo) {
               // A stored true for "abone" makes ResultFragment hide its banner and skip
               // interstitials the next time its view is created.
               prefs.editor.putBoolean("abone",true);
               prefs.editor.commit();
               description.setVisibility(View.GONE);
               packageList.setVisibility(View.GONE);
                Navigation.findNavController(getActivity(), cta.bus.tracker.R.id.nav_host_fragment_activity_main).navigate(cta.bus.tracker.R.id.set2home,null,null);
            }

            @Override
            public void onError(PurchasesError error, boolean userCancelled) {
                Log.w("denemeError",error.toString());
            }
        });
    }

    /**
     * Callback that receives the tapped row's adapter position.
     */
    public interface PackageSelectListener{
        void onPackageSelect(int index);
    }
}
