package lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import common.RowItem;
import ro.weldanix.padapp.R;

/**
 * Base of the driver list tabs: shows items, a list owned by the listener, in the layout's
 * rv_drivers; the tab builds the adapter over items and refreshes it in refreshAdapter.
 */
public abstract class DriverListFragment<T> extends Fragment {
    /**
     * Null until setItems. It is shared with the listener, so its changes show only after
     * refreshAdapter.
     */
    protected List<T> items;
    protected RecyclerView recyclerView;
    /**
     * Null until setListener.
     */
    protected RowItem listener;

    public abstract int getLayoutId();

    public void setListener(RowItem listener) {
        this.listener = listener;
    }

    /**
     * Keeps the list itself, not a copy, and shows its current content.
     */
    public void setItems(List<T> items) {
        // Can run before onCreateView, while recyclerView is still null; refreshAdapter overrides
        // must allow that.
        this.items = items;
        refreshAdapter();
    }

    /**
     * Tabs refresh their adapter here after the list changed.
     */
    protected void refreshAdapter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Every tab layout must contain rv_drivers, or the next line throws.
        recyclerView = view.findViewById(R.id.rv_drivers);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
}
