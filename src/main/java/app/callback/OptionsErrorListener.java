/*
 * Failed options requests reuse HomeDialogListener unchanged; the fragment goes straight to its
 * constructor.
 */
package app.callback;

import cta.bus.tracker.Fragments.HomeFragment;

/**
 * A failed options request closes the progress dialog, as HomeDialogListener does.
 */
public class OptionsErrorListener extends HomeDialogListener {
    public OptionsErrorListener(HomeFragment fragment) {
        super(fragment);
    }
}
