// Stand-in for the shrunk build's name of the bottom-navigation destination listener: checks the
// item of the current destination, and drops itself once the view is gone.
package d.r.v;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class e_2 implements NavController.OnDestinationChangedListener {
    public final WeakReference<BottomNavigationView> reference;
    public final NavController navController;

    public e_2(WeakReference<BottomNavigationView> reference, NavController navController) {
        this.reference = reference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        BottomNavigationView view = reference.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            for (NavDestination node = destination; node != null; node = node.getParent()) {
                if (node.getId() == item.getItemId()) {
                    item.setChecked(true);
                }
            }
        }
    }
}
