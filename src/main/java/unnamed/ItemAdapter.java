/*
 * Adapts a list to RecyclerView rows: onCreateViewHolder inflates layoutId into a Holder that
 * wraps the row in a ViewBinder, and onBindViewHolder hands that binder, the item at the position
 * and the position to the subclass's onBind. data is kept by reference, so once the list changes
 * refresh must be called before the rows show it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over a list of items, each shown in the given row layout and bound by the
 * subclass.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public final Activity context;
    public final List<T> data;
    public final int layoutId;

    public ItemAdapter(Activity context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    public abstract void onBind(ViewBinder holder, T item, int position);

    /**
     * Shows the list's current items.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(context.getLayoutInflater().inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A recycled row still shows its previous item, so onBind should set every view it uses,
        // not just the ones that differ.
        onBind(holder.binder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewBinder binder;

        public Holder(View itemView) {
            super(itemView);
            binder = ViewBinder.create(itemView.getContext(), itemView);
        }
    }
}
