package base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Paged list adapter over a list its owner keeps adding pages to: binding the last row asks for
 * the next page (onLoadMore), a tap on a row reports its item (onItemClicked).
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The owner's list itself, not a copy; after adding a page the owner calls notifyDataChanged.
     */
    protected final List<T> items;

    public BaseAdapter(List<T> items) {
        this.items = items;
    }

    protected abstract int getRowLayoutId();

    protected abstract void bindRow(View row, T item);

    public abstract void onLoadMore();

    public abstract void onItemClicked(T item);

    /**
     * Shows the list's current content, after a page was added to it.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(getRowLayoutId(), parent, false);
        // Anonymous subclass because RecyclerView.ViewHolder is abstract; bindRow works on the row
        // view, so the holder keeps no state.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        bindRow(holder.itemView, item);
        // Set on each bind, so a recycled row reports its current item.
        holder.itemView.setOnClickListener(v -> onItemClicked(item));
        // Fires every time the last row binds, so onLoadMore must ignore calls while loading or
        // when no page remains. An empty list never asks.
        if (position == items.size() - 1) {
            onLoadMore();
        }
    }
}
