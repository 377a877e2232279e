/*
 * Builds the home screen, where a route, a direction and a stop are picked from searchable
 * spinners. It also starts network and purchase lookups whose results come back through listener
 * classes that each hold this fragment. onCreateView binds the views, queues a GET for the
 * approval JSON, wires the spinner and button listeners, and shows or skips ads based on the
 * stored subscription flag. fetchOptions is the shared step: it resets the option list to a prompt
 * for the current selectionMode, shows a blocking progress dialog and queues a GET for the given
 * URL. State passes between these pieces through the public fields.
 */
package cta.bus.tracker.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.onesignal.OneSignal;
import com.revenuecat.purchases.Purchases;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.callback.DirectionSelectedListener;
import app.callback.HomeAdEventListener;
import app.callback.HomeAdLoadListener;
import app.callback.HomeApprovalListener;
import app.callback.HomeDialogListener;
import app.callback.HomeFirstBoxClickListener;
import app.callback.HomeGoButtonListener;
import app.callback.HomePurchaseInfoListener;
import app.callback.OptionsErrorListener;
import app.callback.OptionsResponseListener;
import app.callback.RouteSelectedListener;
import app.callback.StopSelectedListener;
import app.data.PrefsWrapper;
import cta.bus.tracker.R;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    public View rootView;
    public SearchableSpinner routeSpinner, destinationSpinner, stopSpinner;
    public Button fetchButton, selectButton;
    public EditText stopNumberInput;
    /**
     * fetchOptions empties this list and adds a single prompt entry before each request, so the
     * prompt is at index 0 when the request is sent.
     */
    public ArrayList<String> options = new ArrayList<String>();
    public ArrayAdapter optionAdapter;
    public RequestQueue requestQueue, approvalQueue;
    public String selectedRoute, url, selectedDestination;
    public SweetAlertDialog progressDialog, errorDialog;
    /**
     * Chooses the prompt in fetchOptions: 1 is route, 2 is direction and 3 is stop; any other
     * value falls back to the route prompt. onCreateView starts it at 1.
     */
    public int selectionMode;
    public PrefsWrapper prefs;
    public Handler handler = new Handler();
    public Boolean isSubscribed, gecApproved = false, interstitialEnabled = false;
    public AdView adView;
    public InterstitialAd interstitialAd = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                          final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        prefs = new PrefsWrapper(getActivity());
        // No request in this method goes to this address; the approval request below uses its own
        // URL.
        url = "https://api.bustracker.example/cta/firstBox.php";
        selectionMode = 1;
        isSubscribed = prefs.preferences.getBoolean("abone", false);
        prefs.preferences.getBoolean("rate", false);

        adView = rootView.findViewById(R.id.homeAdview);
        routeSpinner = rootView.findViewById(R.id.spinner);
        destinationSpinner = rootView.findViewById(R.id.spinner2);
        stopSpinner = rootView.findViewById(R.id.spinner3);
        fetchButton = rootView.findViewById(R.id.btn_getir);
        selectButton = rootView.findViewById(R.id.btn_secim);
        stopNumberInput = rootView.findViewById(R.id.durakNo);

        // The reply goes to HomePurchaseInfoListener; the ad branch below decides on the
        // preference value read above, not on this lookup.
        Purchases.getSharedInstance().getPurchaserInfo(new HomePurchaseInfoListener(this));

        Log.w("deneme","https://api.bustracker.example/cta/gecisOnay.json");
        // onCreateView can run again on the same instance when the view is rebuilt, so an existing
        // queue is reused rather than a second one being made.
        if (approvalQueue == null) {
            approvalQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        // Success goes to HomeApprovalListener and failure to HomeDialogListener; Volley calls
        // both on the main thread.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://api.bustracker.example/cta/gecisOnay.json",
                new HomeApprovalListener(this),
                new HomeDialogListener(this));
        approvalQueue.add(stringRequest);

        routeSpinner.setTitle("Select Route");
        routeSpinner.setPositiveButton("OK");
        destinationSpinner.setTitle("Select Destination");
        destinationSpinner.setPositiveButton("OK");
        stopSpinner.setTitle("Select Stop");
        stopSpinner.setPositiveButton("OK");
        routeSpinner.setOnItemSelectedListener(new RouteSelectedListener(this));
        destinationSpinner.setOnItemSelectedListener(new DirectionSelectedListener(this));
        stopSpinner.setOnItemSelectedListener(new StopSelectedListener(this));
        selectButton.setOnClickListener(new HomeFirstBoxClickListener(this));
        fetchButton.setOnClickListener(new HomeGoButtonListener(this));
        // Subscribed users get a hidden banner and no ad requests; everyone else gets a banner
        // load and an interstitial load whose result goes to HomeAdLoadListener.
        if (isSubscribed) {
            adView.setVisibility(View.GONE);
            interstitialAd = null;
        } else {
            new AdView(getActivity()).setAdSize(AdSize.BANNER);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            AdRequest.Builder builder2 = new AdRequest.Builder();
            AdRequest adRequest2 = builder2.build();
            adView.loadAd(adRequest);
            InterstitialAd.load(getActivity(), "ca-app-pub-0000000000000000/0000000000", adRequest2, new HomeAdLoadListener(this));
        }
        // Placed outside the if, so the listener is attached even when the banner is hidden.
        adView.setAdListener(new HomeAdEventListener(this));
        // Sets verbose logcat output with no visual log alerts, then initializes the SDK with the
        // context and app id.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(getActivity());
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        return rootView;
    }

    // Resets the options to a placeholder entry and requests the list from the given URL
    public static void fetchOptions(HomeFragment fragment, String url) {
        // Each branch clears the list first, so repeated calls never pile up prompts.
        if (fragment.selectionMode == 1) {
            fragment.options.clear();
            fragment.options.add("Tap here to select route");
        } else if (fragment.selectionMode == 2) {
            fragment.options.clear();
            fragment.options.add("Tap here to select direction");
        } else if (fragment.selectionMode == 3) {
            fragment.options.clear();
            fragment.options.add("Tap here to select stop");
        } else {
            fragment.options.clear();
            fragment.options.add("Tap here to select route");
        }
        // The queue is made on the first call and kept for later ones, so its threads start once.
        if (fragment.requestQueue == null) {
            fragment.requestQueue = Volley.newRequestQueue(fragment.getActivity().getApplicationContext());
        }
        // The fragment must be attached, because getActivity() here and above has to be non-null.
        // A new non-cancelable dialog is made on each call and kept in the field, where the
        // listeners holding the fragment can reach it.
        fragment.progressDialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        fragment.progressDialog.setTitleText("Please Wait");
        fragment.progressDialog.setContentText("Loading...");
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.show();
        // Both listeners receive the fragment rather than copies of its values, so they see its
        // fields as they are when the reply arrives.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new OptionsResponseListener(fragment),
                new OptionsErrorListener(fragment));
        fragment.requestQueue.add(stringRequest);
    }

}
