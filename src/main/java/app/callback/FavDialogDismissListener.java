package app.callback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import androidx.navigation.Navigation;

import cta.bus.tracker.Fragments.FavFragment;
import cta.bus.tracker.R;

/**
 * Its onClick() callback navigates from the favourites screen to fav2home.
 */
public class FavDialogDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public final FavFragment fragment;
    public final SweetAlertDialog dialog;

    public FavDialogDismissListener(FavFragment fragment, SweetAlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Acts on the dialog given to the constructor, not the parameter, calling
        // dismissWithAnimation() on it before navigating.
        this.dialog.dismissWithAnimation();
        Navigation.findNavController(fragment.getActivity(),
                R.id.nav_host_fragment_activity_main).navigate(R.id.fav2home,
                null,
                null);
    }

}
