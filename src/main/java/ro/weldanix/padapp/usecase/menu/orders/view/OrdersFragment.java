/*
 * Lists the user's orders page by page and opens the driver details for a tapped order. Page 1 is
 * requested when the view is created, with this fragment as the callback. A successful reply
 * becomes the shared items list behind a new OrdersAdapter, whose onLoadMore fetches further pages
 * and appends them in place. A failed first load installs an empty adapter with no paging or tap
 * handling. Both replies end by choosing between the list and the empty-state text, and back
 * finishes the hosting activity.
 */
package ro.weldanix.padapp.usecase.menu.orders.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ordersview.OrdersAdapter;

import ordersview.OrdersView;

import orderspresenter.OrdersPresenter;

import orderspresenter.OrdersPresenterImpl;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.usecase.menu.drivers.details.view.DriverDetailsFragment;

import fragments.BaseFragment;

public final class OrdersFragment extends BaseFragment<OrdersPresenter> implements OrdersView, RepositoryCallback<List<Order>>
{
    @BindView(R.id.rv_elements)
    protected RecyclerView rvElements;
    @BindView(R.id.tv_empty)
    protected TextView tvEmpty;

    /**
     * The adapter is given this same list, so appended pages appear after notifyDataChanged
     * without rebuilding the adapter.
     */
    private List items = null;
    /**
     * Starts at 1, the page loaded by onViewCreated; onLoadMore raises it before each request.
     */
    private Integer page = 1;

    private OrdersAdapter adapter = null;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_orders;
    }

    @Override
    protected OrdersPresenter createPresenter()
    {
        return new OrdersPresenterImpl(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().loadOrders(page, this);
    }

    @Override
    public void onReceived(List response)
    {
        items = response;

        adapter = new OrdersAdapter(getContext(), items)
        {
            @Override
            public void onLoadMore()
            {
                page++;
                // Example: with a page count of 2, the first call moves page to 2 and loads it;
                // the next call moves page to 3 and stops here.
                if(page <= getPresenter().getPagesCount())
                {
                    // A failed page puts the counter back, so the next call asks for it again.
                    getPresenter().loadOrders(page, new RepositoryCallback<List<Order>>()
                    {
                        @Override
                        public void onReceived(List response)
                        {
                            onPageReceived(response);
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMsg)
                        {
                            page--;
                        }

                        public void onPageReceived(List response)
                        {
                            items.addAll(response);
                            // The adapter is only refreshed while isAdded() is true and isDetached() is false.
                            if (isAdded() && !isDetached())
                            {
                                adapter.notifyDataChanged();
                            }
                        }
                    });
                }
            }

            @Override
            public void onItemClicked(Order item)
            {
                // An order without a driver cannot open the details screen, so a long toast is
                // shown instead.
                if (item.driver != null)
                {
                    Bundle args = new Bundle();
                    // The driver is passed as a Parcelable under the "driver" key in the arguments
                    // handed to DriverDetailsFragment.
                    args.putParcelable("driver", item.driver);
                    getNavigator().navigateTo(DriverDetailsFragment.class, args, true);
                }
                else
                {
                    Toast.makeText(getContext(), "Driver == null", Toast.LENGTH_LONG).show();
                }
            }
        };
        rvElements.setLayoutManager(new LinearLayoutManager(getContext()));
        rvElements.setAdapter(adapter);
        // Draws a vertical divider between rows.
        rvElements.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        updateVisibility(items.isEmpty());
    }

    @OnClick
    protected void onBackClicked()
    {
        // Finishes the activity rather than popping a fragment, which closes the orders screen
        // entirely.
        getNavigator().finish();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg)
    {
        // A new empty list replaces the earlier items, so the screen switches to the empty-state
        // text.
        items = new ArrayList();

        adapter = new OrdersAdapter(getContext(), items)
        {
            @Override
            public void onLoadMore()
            {
            }

            @Override
            public void onItemClicked(Order item)
            {
            }
        };
        rvElements.setLayoutManager(new LinearLayoutManager(getContext()));
        rvElements.setAdapter(adapter);

        updateVisibility(items.isEmpty());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        getNavigator().showToolbar();
        getNavigator().setTitle(getString(R.string.my_orders));
    }

    /**
     * isEmpty true hides the list and shows tvEmpty; false does the reverse.
     */
    private void updateVisibility(boolean isEmpty)
    {
        // Visibility is only changed when isVisible() is true.
        if(isVisible())
        {
            rvElements.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }
}
