/*
 * Opens the result screen for a tapped favourite. It saves the row's stop number as
 * "secilenDurak", sets "gonderen" to "fav", then navigates along fav2result. A user who is not
 * subscribed may see an interstitial first. That needs gecApproved, a true "favGecis" and a loaded
 * ad. After showing it, the listener posts a FavDelayedNavigation for two seconds later instead of
 * navigating now.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.navigation.Navigation;

import app.callback.FavDelayedNavigation;
import cta.bus.tracker.Fragments.FavFragment;
import cta.bus.tracker.R;

public class FavStopClickListener implements View.OnClickListener {
    public final FavAdapter adapter;
    public final int position;

    public FavStopClickListener(FavAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FavFragment.ItemListenerImpl itemListener = (FavFragment.ItemListenerImpl) adapter.listener;
        String stopNumber = itemListener.fragment.adapter.items.get(position).stopNumber;
        itemListener.fragment.prefs.editor.putString("secilenDurak", stopNumber);
        itemListener.fragment.prefs.editor.commit();
        itemListener.fragment.prefs.editor.putString("gonderen", "fav");
        itemListener.fragment.prefs.editor.commit();
        FavFragment fragment = itemListener.fragment;
        // Re-read on every tap, since FavAdLoadListener writes this flag whenever a load finishes.
        fragment.interstitialEnabled = fragment.prefs.preferences.getBoolean("favGecis", false);
        if (fragment.isSubscribed) {
            Log.w("deneme", "favabonegecisi");
        } else if (fragment.gecApproved && fragment.interstitialEnabled) {
            if (fragment.interstitialAd != null) {
                // "favGecis" is cleared before show is called. The next tap then navigates at once
                // unless FavAdLoadListener sets it true again.
                fragment.prefs.editor.putBoolean("favGecis", false);
                fragment.prefs.editor.commit();
                fragment.interstitialAd.show(fragment.getActivity());
                fragment.handler.postDelayed(new FavDelayedNavigation(itemListener), 2000L);
                // Without this return the navigation below would also run at once, ahead of the
                // delayed one.
                return;
            }
        }
        Navigation.findNavController(fragment.getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.fav2result, null, null);
    }
}
