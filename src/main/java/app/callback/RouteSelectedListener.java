/*
 * Handles a pick in the route spinner. A real route entry reveals the destination spinner and
 * stores the route code in selectedRoute. It saves the code as "box1" and fetches that route's
 * directions through HomeFragment.fetchOptions. DirectionSelectedListener later puts selectedRoute
 * into its own request URL.
 */
package app.callback;

import android.view.View;
import android.widget.AdapterView;

import cta.bus.tracker.Fragments.HomeFragment;

public class RouteSelectedListener implements AdapterView.OnItemSelectedListener {
    public final HomeFragment fragment;

    public RouteSelectedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String routeSelected = fragment.routeSpinner.getSelectedItem().toString();
        if (!routeSelected.equals("Tap here to select route")) {
            // Only the text before the first " - " becomes the route code, e.g. "12 - Name" gives
            // "12".
            String[] split = routeSelected.split(" - ");
            fragment.destinationSpinner.setVisibility(View.VISIBLE);
            fragment.selectedRoute = split[0];
            fragment.selectionMode = 2;
            fragment.url = "https://apps.bustracker.example/cta/secondBox.php?no=" + fragment.selectedRoute;
            fragment.prefs.editor.putString("box1",fragment.selectedRoute);
            fragment.prefs.editor.commit();
            HomeFragment.fetchOptions(fragment, fragment.url);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
