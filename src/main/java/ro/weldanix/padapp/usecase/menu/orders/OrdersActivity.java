/*
 * Hosts OrdersFragment as this screen's fragment; everything else comes from BaseActivity.
 */
package ro.weldanix.padapp.usecase.menu.orders;

import activities.BaseActivity;

import ro.weldanix.padapp.usecase.menu.orders.view.OrdersFragment;

public final class OrdersActivity extends BaseActivity
{
    @Override
    protected Class getFragmentClass()
    {
        return OrdersFragment.class;
    }
}
