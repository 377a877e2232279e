/*
 * FavStopClickListener posts this Runnable to run two seconds after it shows the interstitial.
 * When it runs it clears "favGecis" again and navigates the main nav host along fav2result.
 */
package app.callback;

import androidx.navigation.Navigation;

import cta.bus.tracker.Fragments.FavFragment;
import cta.bus.tracker.R;

public class FavDelayedNavigation implements Runnable {
    public final FavFragment.ItemListenerImpl listener;

    public FavDelayedNavigation(FavFragment.ItemListenerImpl listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.prefs.editor.putBoolean("favGecis",false);
        listener.fragment.prefs.editor.commit();
        Navigation.findNavController(listener.fragment.getActivity(),
                R.id.nav_host_fragment_activity_main).navigate(R.id.fav2result,
                null,
                null);
    }
}
