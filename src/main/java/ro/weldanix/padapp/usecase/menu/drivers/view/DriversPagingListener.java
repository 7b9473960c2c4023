/*
 * Lets a tab ask its host to load the next page, by tab index.
 */
package ro.weldanix.padapp.usecase.menu.drivers.view;

import common.RowItem;

interface DriversPagingListener extends RowItem {

    void onLoadMore(int tabIndex);
}
