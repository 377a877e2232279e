/*
 * Backs the favourites RecyclerView, where each FavStop in items becomes one fav_item row showing
 * its stop number. Each bind attaches a delete handler and a row click handler for that position.
 * Both handlers reach FavFragment by casting the listener to FavFragment.ItemListenerImpl, so the
 * listener passed in must be of that type. Deleting only hides the row, so items and the positions
 * bound to it stay unchanged.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FavStop;
import cta.bus.tracker.Fragments.FavFragment;
import cta.bus.tracker.R;

import java.util.ArrayList;

public class FavAdapter extends RecyclerView.Adapter<FavAdapter.FavViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly.
     */
    public ArrayList<FavStop> items = new ArrayList<FavStop>();
    public Context context;
    public LayoutInflater inflater;
    public FavFragment.ItemListener listener;


    /**
     * The activity becomes the context that onCreateViewHolder inflates rows with.
     */
    public FavAdapter(ArrayList<FavStop> list, FragmentActivity activity,FavFragment.ItemListener itemListener) {
        items = list;
        context = activity;
        listener = itemListener;

    }


    @NonNull
    @Override
    public FavViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fav_item,parent,false);
        return new FavViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavViewHolder holder, int position) {
        // Rows are recycled and a delete sets a row GONE, so each bind resets it to VISIBLE first.
        holder.rowLayout.setVisibility(View.VISIBLE);
        holder.stopText.setText("Stop Number : " + String.valueOf(items.get(position).stopNumber));
        // New listeners are made on each bind, so a recycled row never keeps the position from its
        // earlier use.
        holder.deleteButton.setOnClickListener(new FavDeleteClickListener(this, position, holder));
        holder.rowLayout.setOnClickListener(new FavStopClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class FavViewHolder extends RecyclerView.ViewHolder {

        public TextView stopText;
        public ImageView deleteButton;
        public LinearLayout rowLayout;

        public FavViewHolder(@NonNull View itemView) {
            super(itemView);
            stopText = itemView.findViewById(R.id.fav_durak_adi_text);
            TextView numberText = itemView.findViewById(R.id.fav_durak_no_text);
            ImageView goButton = itemView.findViewById(R.id.fav_go);
            deleteButton = itemView.findViewById(R.id.fav_delete);
            rowLayout = itemView.findViewById(R.id.linear2);

        }
    }
}
