/*
 * Shows the blocked-drivers tab as a list inside DriversFragment. onViewCreated wraps the
 * inherited items list in a DriverListAdapter whose callbacks go to the inherited listener:
 * toggling a row's status, opening details, and asking for the next page when the last row is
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

public final class BlockedDriversFragment extends DriverListFragment<Driver> {

    private DriverListAdapter adapter = null;

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new DriverListAdapter(items) {
            @Override
            public void onDriverStatusChange(Driver driver) {
                // Update type 1 is block/unblock. The value is the opposite of the current flag,
                // so a blocked driver sends 0 and is unblocked.
                BlockedDriversFragment.this.listener.onDriverUpdated(driver.driverId,
                        1,
                        driver.isBlocked ? 0 : 1);
            }

            @Override
            public void onDriverSelected(Driver driver) {
                // The host activity must implement FragmentNavigator or this cast throws; the
                // driver travels under the "driver" key.
                final Bundle data = new Bundle();
                data.putParcelable("driver", driver);
                ((FragmentNavigator) BlockedDriversFragment.this.getActivity()).openFragment(
                        DriverDetailsFragment.class, data,
                        true);
            }

            // The listener must also be a DriversPagingListener, as DriversFragment is, or the
            // cast throws; index 0 is the blocked tab there.
            @Override
            public void onLastItemBound() {
                ((DriversPagingListener) BlockedDriversFragment.this.listener)
                        .onLoadMore(0);
            }

            @Override
            public int getMode() {
                return 2;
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
        return R.layout.fragment_drivers_blocked;
    }

    @Override
    protected void refreshAdapter() {
        super.refreshAdapter();
        // The adapter exists only after onViewCreated, so a refresh before that only runs the
        // superclass step.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
