/*
 * Holds the root layout, the fragment container and the bottom navigation bar of the main
 * activity's layout. All three are set once, through the constructor, and are final.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views of activity_main that MainActivity binds.
 */
public class ActivityMainBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final BottomNavigationView navView;

    public ActivityMainBinding(ConstraintLayout root, ConstraintLayout container, BottomNavigationView navView) {
        this.root = root;
        this.container = container;
        this.navView = navView;
    }
}
