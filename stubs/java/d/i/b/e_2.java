// Stand-in for the shrunk build's name of the navigation lookup (Navigation.findNavController).
package d.i.b;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class e_2 {
    public static NavController u(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }
}
