/*
 * Handles a pick in the direction spinner. A real entry records the direction code and reveals the
 * stop spinner. It saves the code as "box2" and asks HomeFragment.fetchOptions for the stops. The
 * request URL also carries fragment.selectedRoute, so RouteSelectedListener must already have set
 * it.
 */
package app.callback;

import android.view.View;
import android.widget.AdapterView;

import cta.bus.tracker.Fragments.HomeFragment;

public class DirectionSelectedListener implements AdapterView.OnItemSelectedListener {
    public final HomeFragment fragment;

    public DirectionSelectedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String destinationSelected = fragment.destinationSpinner.getSelectedItem().toString();
        if (!destinationSelected.equals("Tap here to select direction")) {
            // Only the text before the first " - " is kept, e.g. "N - Name" gives "N".
            String[] split = destinationSelected.split(" - ");
            fragment.stopSpinner.setVisibility(View.VISIBLE);
            fragment.selectedDestination = split[0];
            // selectionMode becomes 3 here, after RouteSelectedListener's 2, and is set before
            // fetchOptions runs.
            fragment.selectionMode = 3;
            fragment.url = "https://apps.bustracker.example/cta/thirdBox.php?no=" + fragment.selectedRoute + "&dir=" + fragment.selectedDestination;
            fragment.prefs.editor.putString("box2",fragment.selectedDestination);
            fragment.prefs.editor.commit();
            HomeFragment.fetchOptions(fragment, fragment.url);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
