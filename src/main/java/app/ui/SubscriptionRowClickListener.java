/*
 * Click handler for a whole subscription row. It passes the position captured at bind time to the
 * adapter's PackageSelectListener.
 */
package app.ui;

import android.view.View;

public class SubscriptionRowClickListener implements View.OnClickListener {
    public final SubscriptionAdapter adapter;
    public final int position;

    public SubscriptionRowClickListener(SubscriptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPackageSelect(position);
    }
}
