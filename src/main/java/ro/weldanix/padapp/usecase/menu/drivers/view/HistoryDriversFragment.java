/*
 * Shows the drivers-history tab as a list inside DriversFragment. Unlike the other two tabs, its
 * rows report a chosen action through onDriverAction, which can toggle either the favorite or the
 * blocked flag through the inherited listener. Selecting a row opens details, and binding the last
 * row asks for the next page.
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

public final class HistoryDriversFragment extends DriverListFragment<Driver> {

    private DriverListAdapter adapter = null;

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new DriverListAdapter(items) {
            // 0 = favorite, 1 = block
            @Override
            public void onDriverAction(Driver driver, int selectedAction) {
                // Each action sends the opposite of the current flag: favoriting a driver who is
                // not a favorite sends type 0 with value 1.
                if (selectedAction == 0) {
                    HistoryDriversFragment.this.listener.onDriverUpdated(driver.driverId,
                            0,
                            driver.isFavorite ? 0 : 1);
                }
                // Block uses type 1 with the same toggle; an action other than 0 or 1 sends
                // nothing.
                if (selectedAction == 1) {
                    HistoryDriversFragment.this.listener.onDriverUpdated(driver.driverId,
                            1,
                            driver.isBlocked ? 0 : 1);
                }
            }

            // Left empty; this tab's changes arrive through onDriverAction.
            @Override
            public void onDriverStatusChange(Driver driver) {

            }

            @Override
            public void onDriverSelected(Driver driver) {
                final Bundle data = new Bundle();
                data.putParcelable("driver", driver);
                ((FragmentNavigator) HistoryDriversFragment.this.getActivity()).openFragment(
                        DriverDetailsFragment.class, data, true
                );
            }

            // Index 2 is the history tab in DriversFragment.onLoadMore.
            @Override
            public void onLastItemBound() {
                ((DriversPagingListener) HistoryDriversFragment.this.listener)
                        .onLoadMore(2);
            }

            // History returns mode 0, favorites 1 and blocked 2.
            @Override
            public int getMode() {
                return 0;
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
        return R.layout.fragment_drivers_history;
    }

    @Override
    protected void refreshAdapter() {
        super.refreshAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
