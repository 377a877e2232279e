/*
 * Lists subscription packages, each SubscriptionItem as an abone_item row with its name and price.
 * Both the row and its start button pass the row's position to
 * SettingsFragment.PackageSelectListener.onPackageSelect. The listener gets an index into this
 * same items list and must map it back to a package itself. A null list shows zero rows.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SubscriptionItem;
import cta.bus.tracker.Fragments.SettingsFragment;
import cta.bus.tracker.R;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {
    public Context context;
    public List<SubscriptionItem> items;
    public SettingsFragment.PackageSelectListener listener;

    public SubscriptionAdapter(Context context, List<SubscriptionItem> items, SettingsFragment.PackageSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.abone_item, parent, false);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).name);
        holder.priceText.setText(items.get(position).price);
        // The row and the button use separate listener types, but both call onPackageSelect with
        // this position, so tapping either has the same effect.
        holder.rowLayout.setOnClickListener(new SubscriptionRowClickListener(this, position));
        holder.startButton.setOnClickListener(new SubscriptionStartClickListener(this, position));
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so RecyclerView binds no rows instead of failing on
        // items.size().
        return items == null ? 0 : items.size();
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, priceText, startButton;
        public LinearLayout rowLayout;

        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.abonelikAdi);
            priceText = itemView.findViewById(R.id.abonelikUcret);
            startButton = itemView.findViewById(R.id.btnAbonelikBaslat);
            rowLayout = itemView.findViewById(R.id.abone_linear);
        }
    }
}
