package app.ui;

import android.util.Log;
import android.view.View;

import java.util.regex.Pattern;

import cta.bus.tracker.Fragments.FavFragment;

/**
 * Removes one favourite from the saved "favoriler" string and hides its row; items keeps the
 * entry, so getItemCount is unchanged until the adapter is rebuilt.
 */
public class FavDeleteClickListener implements View.OnClickListener {
    public final FavAdapter adapter;
    public final int position;
    public final FavAdapter.FavViewHolder holder;

    public FavDeleteClickListener(FavAdapter adapter, int position, FavAdapter.FavViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FavFragment.ItemListenerImpl itemListener = (FavFragment.ItemListenerImpl) adapter.listener;
        // Each saved favourite is stored as "\u00a3" followed by its stop number
        String entry = "\u00a3" + itemListener.fragment.adapter.items.get(position).stopNumber;
        Log.w("deneme", entry);
        FavFragment fragment = itemListener.fragment;
        // Only a whole entry goes: the next "\u00a3" or the end must follow, so deleting 12 keeps 1203.
        fragment.favoritesData = fragment.favoritesData.replaceAll(Pattern.quote(entry) + "(?=\u00a3|$)", "");
        fragment.prefs.editor.putString("favoriler", fragment.favoritesData);
        fragment.prefs.editor.commit();
        holder.rowLayout.setVisibility(View.GONE);
    }
}
