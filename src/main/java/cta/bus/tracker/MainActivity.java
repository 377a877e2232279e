/*
 * Starts the mobile ads SDK, inflates the main layout, wires its bottom navigation to the
 * navigation controller, and then starts the push SDK. The layout must be set as the content view
 * before the nav controller is looked up, because that lookup searches the activity's views.
 */
package cta.bus.tracker;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.databinding.ActivityMainBinding;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;

public class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this);
        OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.w("denememain", initializationStatus.toString());
            }

        };
        // The listener on this call only logs the initialization status.
        MobileAds.initialize(this, onInitializationCompleteListener);
        // Inflate the layout and bind its bottom navigation view
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The root view is cast twice and passed to the binding as both its root and its
        // container.
        ConstraintLayout container = (ConstraintLayout) rootView;
        BottomNavigationView inflatedNavView = rootView.findViewById(R.id.nav_view);
        // Fails at once with the resource name if the layout lacks nav_view, before the binding is
        // built.
        if (inflatedNavView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) rootView;
        binding = new ActivityMainBinding(root, container, inflatedNavView);
        // After this call, findViewById below and binding.navView refer to the same bottom
        // navigation view.
        setContentView(root);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // These three destinations count as top level, so the action bar shows no Up button on
        // them.
        AppBarConfiguration.Builder appBarConfigurationBuilder = new AppBarConfiguration.Builder
                (
                    R.id.navigation_home,
                    R.id.navigation_fav,
                    R.id.navigation_settings
                );
        AppBarConfiguration appBarConfiguration = appBarConfigurationBuilder.build();
        // Works only after setContentView, because the host fragment is found in the content view.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // Keep the action bar and the bottom navigation in sync with the navigation controller
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        BottomNavigationView bottomNavigationView = binding.navView;
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
        // Same push SDK setup as in HomeFragment: verbose logcat output and no visual alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}
