/*
 * Starts the route, direction and stop selection. A click loads the first box's options through
 * HomeFragment.fetchOptions and shows the route spinner, whose picks go to RouteSelectedListener.
 */
package app.callback;

import android.view.View;

import cta.bus.tracker.Fragments.HomeFragment;

public class HomeFirstBoxClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeFirstBoxClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.url = "https://apps.bustracker.example/cta/firstBox.php";
        HomeFragment.fetchOptions(fragment, "https://apps.bustracker.example/cta/firstBox.php");
        fragment.routeSpinner.setVisibility(View.VISIBLE);
    }
}
