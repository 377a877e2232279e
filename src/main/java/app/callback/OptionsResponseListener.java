/*
 * Handles a successful options request. The body is parsed as a JSON array of strings, which are
 * appended to fragment.options. A copy of that list goes into a new adapter for the spinner that
 * selectionMode picks. The progress dialog is dismissed whatever the outcome.
 */
package app.callback;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import cta.bus.tracker.Fragments.HomeFragment;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Appends the answered options after the placeholder and puts them on the spinner that
 * selectionMode names: 1 route, 2 direction, 3 stop. Each spinner gets its own copy, since
 * fetchOptions clears the shared list while the spinner still shows its choice.
 */
public class OptionsResponseListener implements Response.Listener<String> {
    public final HomeFragment fragment;

    public OptionsResponseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A body that is not a JSON array, such as an HTML page, throws here before anything
            // is added, so the list stays as it was before the answer.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Appended, not replacing, so whatever fetchOptions left at the front stays first.
                fragment.options.add(jsonArray.getString(i));
            }
            fragment.optionAdapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, new ArrayList<>(fragment.options));
            // Any mode other than 2 or 3, including 1, falls through to the route spinner.
            if (fragment.selectionMode == 2) {
                fragment.destinationSpinner.setAdapter(fragment.optionAdapter);
            } else if (fragment.selectionMode == 3) {
                fragment.stopSpinner.setAdapter(fragment.optionAdapter);
            } else {
                fragment.routeSpinner.setAdapter(fragment.optionAdapter);
            }
        }
        catch (JSONException e) {
            Log.w("denemeerror", e.toString());
        }
        // Outside the try, so a parse failure still closes the dialog.
        fragment.progressDialog.dismissWithAnimation();
    }
}
