/*
 * Builds the favorites screen: it reads saved stops from preferences and shows them in a
 * one-column list, and shows ads unless a stored subscription flag is set. When no favorites are
 * stored it shows a warning dialog instead of filling the list. Ad loading, ad events and the
 * dialog's confirm click go to separate listener classes that each receive this fragment and work
 * through its public fields.
 */
package cta.bus.tracker.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.callback.FavAdEventListener;
import app.callback.FavAdLoadListener;
import app.callback.FavDialogDismissListener;
import app.data.PrefsWrapper;
import app.model.FavStop;
import app.ui.FavAdapter;
import cta.bus.tracker.R;

import java.util.ArrayList;

public class FavFragment extends Fragment {
    public PrefsWrapper prefs;
    /**
     * Read from the "gec" preference each time the view is built; false until then.
     */
    public Boolean gecApproved = false;
    public Handler handler = new Handler();
    public Boolean isSubscribed;
    public AdView adView;
    /**
     * Stays null when the subscribed branch runs; otherwise onCreateView only starts the load and
     * passes this fragment to FavAdLoadListener.
     */
    public InterstitialAd interstitialAd = null;
    public Boolean adLoaded = false;
    public ArrayList<FavStop> favorites = new ArrayList<>();
    public RecyclerView recyclerView;
    public FavAdapter adapter;
    public View rootView;
    public String favoritesData;
    public Boolean interstitialEnabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fav, container, false);

        prefs = new PrefsWrapper(getActivity());
        gecApproved = prefs.preferences.getBoolean("gec", false);
        isSubscribed = prefs.preferences.getBoolean("abone", false);
        adView = rootView.findViewById(R.id.favAdview);

        recyclerView = rootView.findViewById(R.id.fav_recy);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // When isSubscribed, read from the "abone" preference, is true, the banner is hidden and
        // no ad request is made.
        if (isSubscribed) {
            adView.setVisibility(View.GONE);
            interstitialAd = null;
        } else {
            new AdView(getActivity()).setAdSize(AdSize.BANNER);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            AdRequest.Builder builder2 = new AdRequest.Builder();
            AdRequest adRequest2 = builder2.build();
            adView.loadAd(adRequest);
            InterstitialAd.load(getActivity(), "ca-app-pub-0000000000000000/0000000000", adRequest2, new FavAdLoadListener(this));
            adView.setAdListener(new FavAdEventListener(this));
        }
        favoritesData = prefs.preferences.getString("favoriler", null);
        // A missing key and an empty string both count as having no favorites.
        if (favoritesData == null || favoritesData.equals("")) {
            final SweetAlertDialog favDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
            favDialog.setTitle("There are no stops in your favorites");
            favDialog.setContentText("You can save that stop to your favorites by pressing the \u2665 symbol on the page where the buses arriving at the station are displayed");
            favDialog.setConfirmText("Close");
            // Not cancelable, so back presses and outside taps leave it open; the confirm click is
            // handled by FavDialogDismissListener, which gets both the fragment and this dialog.
            favDialog.setCancelable(false);
            favDialog.setConfirmClickListener(new FavDialogDismissListener(this, favDialog));
            favDialog.show();
        } else {
            String[] splitFavs = favoritesData.split("\u00a3");
            // The list is filled again each time the view is built, as on return from Result.
            favorites.clear();
            for (int i = 1; i < splitFavs.length; i++) {
                favorites.add(new FavStop(splitFavs[i]));
                adapter = new FavAdapter(favorites, getActivity(), itemListener);
                recyclerView.setAdapter(adapter);
            }
        }

        return rootView;
    }

    /**
     * Field initializers run when the fragment is constructed, before onCreateView, so this
     * listener is already set when the adapter is built.
     */
    public ItemListener itemListener = new ItemListenerImpl(this);

    public static class ItemListenerImpl implements ItemListener {
        public final FavFragment fragment;

        public ItemListenerImpl(FavFragment fragment) {
            this.fragment = fragment;
        }
    }

    public interface ItemListener {
    }

}
