/*
 * Parses the Volley response body as a JSON array and copies each object's "onay" value into
 * fragment.gecApproved and the "gec" preference. The result is true only when the string is
 * exactly "1". Each element overwrites the result, so the last one decides. An empty array changes
 * nothing, and a parse error is logged while writes from earlier elements stay in place.
 */
package app.callback;

import android.util.Log;

import com.android.volley.Response;

import cta.bus.tracker.Fragments.HomeFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets fragment.gecApproved and "gec" from the "onay" field of the response array.
 */
public class HomeApprovalListener implements Response.Listener<String> {
    public final HomeFragment fragment;

    public HomeApprovalListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject obj = null;
            for (int i=0; i < jsonArray.length();i++) {
                obj = jsonArray.getJSONObject(i);
                String onay = obj.getString("onay");
                if (onay.equals("1")) {
                    fragment.gecApproved = true;
                    fragment.prefs.editor.putBoolean("gec",true);
                    fragment.prefs.editor.commit();
                }
                else {
                    fragment.gecApproved = false;
                    fragment.prefs.editor.putBoolean("gec",false);
                    fragment.prefs.editor.commit();
                }
            }
        }
        catch (JSONException e) {
            Log.w("denemeerror",e.toString());
        }
    }
}
