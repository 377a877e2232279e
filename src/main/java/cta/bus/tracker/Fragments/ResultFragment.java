/*
 * Shows live arrival results for the stop saved under "secilenDurak", fetched with Volley as a
 * JSON array and listed in a RecyclerView through StopAdapter. onCreateView sets up the view,
 * starts the first load, loads banner and interstitial ads for non-subscribers, and counts
 * launches to schedule a rating prompt. onRefresh and the refresh menu item clear the list and
 * load again. Results build up in the shared results list, so each caller clears it before
 * loadResults. The options menu also navigates away and appends the stop to the "£"-separated
 * "favoriler" preference.
 */
package cta.bus.tracker.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import cta.bus.tracker.MainActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.ui.StopAdapter;
import app.model.RouteStop;
import app.core.common.callback.RatingRunnable;
import app.core.common.callback.AdEventListener;
import app.core.common.callback.AdLoadListener;
import app.data.PrefsWrapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final int DEFAULT_VALUE = 0;

    public StopAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public String stopNumber;
    public Boolean subscribed;
    public ProgressBar progressBar;
    /**
     * Shared by loadResults, which appends to it, and by each StopAdapter built from it; it is
     * never cleared inside loadResults.
     */
    public ArrayList<RouteStop> results = new ArrayList<>();
    public SweetAlertDialog loadingDialog;
    /**
     * Created on the first loadResults call and reused by every later call on this instance.
     */
    public RequestQueue requestQueue;
    public View rootView;
    /**
     * Counts refreshes for this fragment instance only; it is not saved, so a new instance starts
     * again at 0.
     */
    public int refreshCount = 0;
    public AdView adView;
    public PrefsWrapper prefs;
    public Boolean rateShown;
    public int loginCount;
    public InterstitialAd interstitialAd;
    public Boolean interstitialEnabled = false;
    /**
     * Cached copy of "favoriler": each entry is the stop number prefixed with "£", e.g. "£123£45";
     * null when nothing has been saved yet.
     */
    public String favorites;


    /**
     * Reads "abone", "secilenDurak" and "favoriler" once, so later changes to them are seen only
     * when the view is created again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(cta.bus.tracker.R.layout.fragment_result, container, false);
        // A reused fragment instance keeps its list across view recreation, so it is emptied
        // before the first load appends to it.
        results.clear();
        prefs = new PrefsWrapper(getActivity());
        subscribed = prefs.preferences.getBoolean("abone",false);
        adView = rootView.findViewById(cta.bus.tracker.R.id.resultAdview);
        stopNumber = prefs.preferences.getString("secilenDurak",null);
        favorites = prefs.preferences.getString("favoriler",null);
        progressBar = rootView.findViewById(cta.bus.tracker.R.id.pBar);
        recyclerView = rootView.findViewById(cta.bus.tracker.R.id.resultrecy);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefresh = rootView.findViewById(cta.bus.tracker.R.id.swiper);
        swipeRefresh.setOnRefreshListener(this);
        // The hosting activity must be MainActivity and have a support action bar, or this cast or
        // the title call fails.
        ActionBar actionBar = ((MainActivity)getActivity()).getSupportActionBar();
        final String title = "Stop Number : " + stopNumber;
        actionBar.setTitle(title);
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        loadResults("https://apps.bustracker.example/cta/getResult.php?no=" + stopNumber);
        if (subscribed){
            adView.setVisibility(View.GONE);
            // Subscribers get no interstitial. onRefresh only uses interstitialAd when the user is not
            // subscribed.
            interstitialAd = null;
        } else{
            AdView adView1 = new AdView(getActivity());
            adView1.setAdSize(AdSize.BANNER);
            AdRequest ad = new AdRequest.Builder().build();
            AdRequest ad2 = new AdRequest.Builder().build();
            // The banner uses the layout's AdView, and AdEventListener receives its events.
            adView.loadAd(ad);
            adView.setAdListener(new AdEventListener(this));
            // The interstitial loads asynchronously; onRefresh shows it only once interstitialAd
            // is non-null.
            InterstitialAd.load(getActivity(), "YOUR_INTERSTITIAL_AD_UNIT_ID", ad2, new AdLoadListener(this));
        }
        loginCount = prefs.preferences.getInt("girisSayisi",0);
        rateShown = prefs.preferences.getBoolean("oyGoster",false);
        // A stored 0 means no count yet, so counting starts at 100. The first launch uses 100,
        // gets remainder 1 and saves 101. The ninth launch reads 108, gets remainder 0 and posts
        // the prompt. Later prompts come at 117, 126 and so on, while "oyGoster" is false.
        if (loginCount == 0){
            loginCount = 100;
        }
        final int loginRemainder = loginCount % 9;
        loginCount = loginCount + 1;
        prefs.editor.putInt("girisSayisi",loginCount);
        prefs.editor.commit();
        if ((!rateShown) && (loginRemainder == 0) ){
            // A Handler made here posts to the thread that creates the view; RatingRunnable runs
            // 2000 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new RatingRunnable(this), 2000);
        }
        return rootView;
    }

    /**
     * Appends the server's results for url to results and displays them. A non-cancelable progress
     * dialog blocks the screen until the response or the error callback dismisses it.
     */
    public final void loadResults(String url){
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        // Each call makes a new dialog, and the callbacks dismiss whichever one the field holds
        // when they run.
        loadingDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText("Please Wait");
        loadingDialog.setContentText("Loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        Log.w("denemeurl",url);
        StringRequest request =  new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    loadingDialog.dismissWithAnimation();

                    // Expects a JSON array of objects with string fields sira, hat_adi, sure and
                    // yon, passed to RouteStop in that order. A missing field or a body that is
                    // not an array throws JSONException, and any items parsed before it stay in
                    // the list.
                    JSONArray result = new JSONArray(response);
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject obj = result.getJSONObject(i);

                        String sira = obj.getString("sira");
                        String hat_adi = obj.getString("hat_adi");
                        String sure = obj.getString("sure");
                        String yon = obj.getString("yon");
                        results.add(new RouteStop(sira,hat_adi,sure,yon));
                        // The adapter is rebuilt from the full list after each item and the
                        // progress bar hidden; an empty array changes neither.
                        adapter = new StopAdapter(results, getActivity());
                        recyclerView.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    Log.w("denemeerror",e.toString());
                    loadingDialog.dismissWithAnimation();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only the dialog closes, and the list stays as the
                // caller left it.
                loadingDialog.dismissWithAnimation();
            }
        });

        // Volley runs the request off the main thread and calls these listeners back on the main
        // thread, so they can touch views directly.
        requestQueue.add(request);
    }

    /**
     * Clears the menu first so that only the items from menu_result_actionbar show.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)  {
        menu.clear();
        inflater.inflate(cta.bus.tracker.R.menu.menu_result_actionbar,menu);

    }

    /**
     * Returns false for every item, including the ones it handles.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)  {
        switch (item.getItemId()){
            case cta.bus.tracker.R.id.action_back:
                // A "gonderen" value of "fav" navigates with backFav; any other value uses goHome.
                String gonderen = prefs.preferences.getString("gonderen",null);
                if (gonderen.equals("fav")){
                    Navigation.findNavController(getActivity(), cta.bus.tracker.R.id.nav_host_fragment_activity_main).navigate(cta.bus.tracker.R.id.backFav,null,null);
                } else{
                    Navigation.findNavController(getActivity(), cta.bus.tracker.R.id.nav_host_fragment_activity_main).navigate(cta.bus.tracker.R.id.goHome,null,null);
                }
                break;
            case cta.bus.tracker.R.id.action_refresh:
                onRefresh();
                break;

            case cta.bus.tracker.R.id.action_fav:
                final SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitle("Success");
                String msg = " Bus stop number " + stopNumber + " has been successfully added to your favorites";
                dialog.setContentText(msg);
                dialog.setConfirmText("CLOSE");
                // For the first favorite, the stored string becomes "£" plus the stop number.
                if (favorites == null) {
                    String resultText = "£" + stopNumber;
                    favorites = resultText;
                    prefs.editor.putString("favoriler",resultText);
                    prefs.editor.commit();
                } else if ((favorites + "£").indexOf("£" + stopNumber + "£") != -1) {
                    SweetAlertDialog dialog1 = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
                    dialog1.setTitle("Error");
                    String msg2 = "Bus stop " + stopNumber + " is already in your favorites list";
                    dialog1.setContentText(msg2);
                    dialog1.setConfirmText("CLOSE");
                    dialog1.show();

                    // Leaves the switch so the success dialog is not shown.
                    break;
                } else  {
                    // The in-memory copy is updated too, so a second tap in this view sees the new
                    // entry.
                    favorites = favorites + "£" + stopNumber;
                    prefs.editor.putString("favoriler",favorites);
                    prefs.editor.commit();
                }
                dialog.show();


        }
    return false;



}

    // marks the lifecycle call as handled
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // marks the lifecycle call as handled
    @Override
    public void onResume() {
        super.onResume();
    }

    // pull-to-refresh callback, also used by the refresh menu item
    public void onRefresh(){
        refreshCount = refreshCount + 1;
        // "resultGecis" is read again on every refresh, so a change to it takes effect without
        // recreating the view.
        interstitialEnabled = prefs.preferences.getBoolean("resultGecis",false);
        final int refreshRemainder = refreshCount % 10;
        // With the interstitial enabled for a non-subscriber, the ad is shown on every refresh once
        // it has loaded, and the rating prompt is skipped. Otherwise the prompt appears on every
        // tenth refresh, such as the 10th or 20th, whatever "oyGoster" holds.
        if (!(subscribed) && interstitialEnabled) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }else{
            if(refreshRemainder == 0){
                showRatingDialog();
            }
        }
        // The progress bar shows until loadResults adds the first new item.
        progressBar.setVisibility(View.VISIBLE);
        results.clear();
        loadResults("https://apps.bustracker.example/cta/getResult.php?no=" + stopNumber);
        // set the spinner's end offset and redraw it
        swipeRefresh.setProgressViewEndTarget(false, -1110);
        // The swipe spinner stops as soon as the request is queued; the loading dialog and
        // progress bar show the progress instead.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Asks for a store rating. "Yes, Now" saves the flag and opens the app's store listing with
     * ACTION_VIEW; "Maybe Later" only closes the dialog, so the prompt can appear again.
     */
    public final void showRatingDialog(){
        final SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText("★★★★★");
        dialog.setContentText("You can support us by rating our application");
        dialog.setCancelText("Maybe Later");
        dialog.setConfirmText("Yes, Now");
        dialog.showCancelButton(true);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                     {
                         @Override
                         public void onClick(SweetAlertDialog dialog) {
                             // Setting "oyGoster" stops the launch-count prompt in
                             // onCreateView. The refresh-count prompt in onRefresh does not
                             // check it.
                             prefs.editor.putBoolean("oyGoster",true);
                             prefs.editor.commit();
                             dialog.dismissWithAnimation();
                             try{
                                 // An ACTION_VIEW intent on the store's web address, opened by
                                 // whichever app handles it.
                                 Intent geri = new Intent(Intent.ACTION_VIEW,
                                         Uri.parse("https://play.google.com/store/apps/details?id=cta.bus.tracker"));
                                 startActivity(geri);
                             } catch (android.content.ActivityNotFoundException e) {
                                 Intent geri = new Intent(Intent.ACTION_VIEW,
                                         Uri.parse("https://play.google.com/store/apps/details?id=cta.bus.tracker"));
                                 startActivity(geri);
                             }
                         }
                     });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // turn on the options menu and refresh it while the fragment is shown
        setHasOptionsMenu(true);
    }
}
