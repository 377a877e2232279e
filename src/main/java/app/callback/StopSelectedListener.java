/*
 * Handles a pick in the stop spinner, the last selection step. A real entry puts its stop number
 * into the stop number input, where HomeGoButtonListener reads it, and saves it as "box3".
 */
package app.callback;

import android.view.View;
import android.widget.AdapterView;

import cta.bus.tracker.Fragments.HomeFragment;

public class StopSelectedListener implements AdapterView.OnItemSelectedListener {
    public final HomeFragment fragment;

    public StopSelectedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String stopSelected = fragment.stopSpinner.getSelectedItem().toString();
        if (!stopSelected.equals("Tap here to select stop")) {
            // The stop number is the text after "~", e.g. "Name~1203" gives split[1] = "1203".
            String[] split = stopSelected.split("~");
            fragment.stopNumberInput.setText(split[1]);
            fragment.prefs.editor.putString("box3",split[1]);
            fragment.prefs.editor.commit();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
