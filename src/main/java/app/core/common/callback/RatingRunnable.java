/*
 * Deferred task that, when run, opens the rating dialog of the result fragment it holds.
 */
package app.core.common.callback;

import cta.bus.tracker.Fragments.ResultFragment;

/**
 * Posted with a 2000 ms delay on the launch that is due for the rating prompt.
 */
public class RatingRunnable implements Runnable {
    public final ResultFragment fragment;

    public RatingRunnable(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showRatingDialog();
    }
}
