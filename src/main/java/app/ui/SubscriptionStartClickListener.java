/*
 * Click handler for a row's start button. It forwards the bind-time position to the adapter's
 * PackageSelectListener, just as the row click does.
 */
package app.ui;

import android.view.View;

public class SubscriptionStartClickListener implements View.OnClickListener {
    public final SubscriptionAdapter adapter;
    public final int position;

    public SubscriptionStartClickListener(SubscriptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPackageSelect(position);
    }
}
