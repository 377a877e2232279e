// Stand-in for the shrunk build's name of the action-bar destination listener: the title follows
// the destination's label, and the Up arrow shows only off the top-level destinations.
package d.r.v;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public class b implements NavController.OnDestinationChangedListener {
    public final AppCompatActivity activity;
    public final c_2 config;

    public b(AppCompatActivity activity, c_2 config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        ActionBar bar = activity.getSupportActionBar();
        if (destination.getLabel() != null) {
            bar.setTitle(destination.getLabel());
        }
        bar.setDisplayHomeAsUpEnabled(!config.configuration.getTopLevelDestinations().contains(destination.getId()));
    }
}
