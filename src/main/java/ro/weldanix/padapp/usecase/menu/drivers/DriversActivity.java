/*
 * Returns DriversFragment from getFragmentClass for BaseActivity, and overrides onBackPressed with
 * an empty body that never calls super.
 */
package ro.weldanix.padapp.usecase.menu.drivers;

import activities.BaseActivity;

import ro.weldanix.padapp.usecase.menu.drivers.view.DriversFragment;

public final class DriversActivity extends BaseActivity
{
    @Override
    protected Class getFragmentClass()
    {
        return DriversFragment.class;
    }

    @Override
    public void onBackPressed()
    {
        // Back navigation is disabled on this screen.
    }
}
