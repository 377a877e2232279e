/*
 * Displays a list of RouteStop entries, one durak_layout row each. Each row shows the entry's
 * order, line, direction and duration in four text views. The constructor's list is used as it is,
 * so changes to it appear only once the owner notifies the adapter. Rows have no click handling.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.RouteStop;
import cta.bus.tracker.R;

import java.util.ArrayList;

public class StopAdapter extends RecyclerView.Adapter<StopAdapter.StopViewHolder> {
    public ArrayList<RouteStop> items = new ArrayList<RouteStop>();
    public Context context;
    public LayoutInflater inflater;

    public StopAdapter(ArrayList<RouteStop> list,FragmentActivity activity) {
        items = list;
        context = activity;
    }


    @NonNull
    @Override
    public StopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the activity given to the constructor. The inflater is rebuilt on each call and
        // kept in the field.
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.durak_layout,parent,false);
        return new StopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StopViewHolder holder, int position) {
        // All four values are read by position from items on every bind, so a recycled row always
        // shows the current entry at that position.
        holder.orderText.setText(items.get(position).order);
        holder.lineText.setText(items.get(position).line);
        holder.directionText.setText(items.get(position).direction);
        holder.durationText.setText(items.get(position).duration);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class StopViewHolder extends RecyclerView.ViewHolder {

        public TextView orderText, lineText, directionText, durationText;

        public StopViewHolder(@NonNull final View itemView) {
            super(itemView);
            orderText = itemView.findViewById(R.id.sira);
            lineText = itemView.findViewById(R.id.hat_adi);
            directionText = itemView.findViewById(R.id.yon);
            durationText = itemView.findViewById(R.id.sure);


        }
    }
}
