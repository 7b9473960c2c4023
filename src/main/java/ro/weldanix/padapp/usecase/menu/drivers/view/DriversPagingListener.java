package ro.weldanix.padapp.usecase.menu.drivers.view;

import pager.BaseAdapter;

/**
 * Adds paged loading to the child-tab listener; children cast their listener to this type.
 */
interface DriversPagingListener extends BaseAdapter {

    void onLoadMore(int tabIndex);
}
