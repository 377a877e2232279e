/*
 * Handles the Go button. An empty stop number shows an error dialog. Otherwise the number is saved
 * as "secilenDurak", with "gonderen" set to "home", before moving to goResult. If an interstitial
 * is shown first, navigation is posted two seconds later through fragment.handler. Otherwise it
 * happens at once.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import androidx.navigation.Navigation;

import cta.bus.tracker.Fragments.HomeFragment;
import cta.bus.tracker.R;

public class HomeGoButtonListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeGoButtonListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String stopNumber = fragment.stopNumberInput.getText().toString();
        // Read on every click so a value written by HomeAdLoadListener since the last tap is seen.
        fragment.interstitialEnabled = fragment.prefs.preferences.getBoolean("homeGecis",false);
        if (stopNumber.equals("")) {
            fragment.errorDialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE);
            fragment.errorDialog.setTitleText("Error");
            fragment.errorDialog.setContentText("Please type in the stop number or select a stop from the list.");
            fragment.errorDialog.setConfirmText("OK");
            fragment.errorDialog.show();
        }
        else {
            fragment.prefs.editor.putString("secilenDurak",stopNumber);
            fragment.prefs.editor.commit();
            fragment.prefs.editor.putString("gonderen","home");
            fragment.prefs.editor.commit();
            // A subscriber only gets a log line and then falls through to the immediate navigation
            // below, with no ad.
            if (fragment.isSubscribed) Log.w("deneme","abonegecisi");
            else if (fragment.gecApproved && fragment.interstitialEnabled && fragment.interstitialAd != null) {
                // The flag is cleared before show is called. The next tap then skips this branch
                // unless HomeAdLoadListener sets it true.
                fragment.prefs.editor.putBoolean("homeGecis",false);
                fragment.prefs.editor.commit();
                fragment.interstitialAd.show(fragment.getActivity());
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        fragment.prefs.editor.putBoolean("homeGecis",false);
                        fragment.prefs.editor.commit();
                        Navigation.findNavController(fragment.getActivity(),
                                R.id.nav_host_fragment_activity_main).navigate(R.id.goResult,
                                null,
                                null);
                    }
                };
                fragment.handler.postDelayed(r, 2000);
                // Returning keeps the immediate navigation below from also running alongside the
                // delayed one.
                return;
            }
            Navigation.findNavController(fragment.getActivity(),
                    R.id.nav_host_fragment_activity_main).navigate(R.id.goResult,
                    null,
                    null);

        }
    }
}
