/*
 * Shows the favorite-drivers tab as a list inside DriversFragment. onViewCreated wraps the
 * inherited items list in a DriverListAdapter whose callbacks go to the inherited listener:
 * toggling the favorite flag, opening details, and asking for the next page when the last row is
 * bound.
 */
package ro.weldanix.padapp.usecase.menu.drivers.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.driver.adapter.DriverListAdapter;

import app.navigation.FragmentNavigator;

import lists.DriverListFragment;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.usecase.menu.drivers.details.view.DriverDetailsFragment;

public final class FavoriteDriversFragment extends DriverListFragment<Driver> {

    private DriverListAdapter adapter = null;

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new DriverListAdapter(items) {
            @Override
            public void onDriverStatusChange(Driver driver) {
                // Update type 0 is favorite. The value is the opposite of the current flag, so a
                // favorite driver sends 0 and is removed from favorites.
                FavoriteDriversFragment.this.listener.onDriverUpdated(driver.driverId,
                        0,
                        driver.isFavorite ? 0 : 1);
            }

            @Override
            public void onDriverSelected(Driver driver) {
                // The host activity must implement FragmentNavigator or this cast throws; the
                // driver travels under the "driver" key.
                final Bundle data = new Bundle();
                data.putParcelable("driver", driver);
                ((FragmentNavigator) FavoriteDriversFragment.this.getActivity()).openFragment(
                        DriverDetailsFragment.class, data, true
                        );
            }

            // Index 1 is the favorites tab in DriversFragment.onLoadMore; the listener must be a
            // DriversPagingListener for the cast.
            @Override
            public void onLastItemBound() {
                ((DriversPagingListener) FavoriteDriversFragment.this.listener)
                        .onLoadMore(1);
            }

            @Override
            public int getMode() {
                return 1;
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(),
                DividerItemDecoration.VERTICAL
        ));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drivers_favorite;
    }

    @Override
    protected void refreshAdapter() {
        super.refreshAdapter();
        // Null until onViewCreated, so an early refresh only runs the superclass step.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
