package app.callback;

import cta.bus.tracker.Fragments.FavFragment;
import cta.bus.tracker.R;

/**
 * Its a() callback navigates from the favourites screen to fav2home.
 */
public class FavDialogDismissListener implements e.a.a.f_2.c_2 {
    public final FavFragment fragment;
    public final e.a.a.f_2 dialog;

    public FavDialogDismissListener(FavFragment fragment, e.a.a.f_2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(e.a.a.f_2 dialog) {
        // Acts on the dialog given to the constructor, not the parameter, calling c(false) on it
        // before navigating.
        this.dialog.c(false);
        d.i.b.e_2.u(fragment.g(),
                R.id.nav_host_fragment_activity_main).navigate(R.id.fav2home,
                null,
                null);
    }

}
