// Stand-in for the shrunk build's name of the bottom-navigation item listener: a tapped item
// navigates to its destination.
package d.r.v;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class d_2 implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;

    public d_2(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
