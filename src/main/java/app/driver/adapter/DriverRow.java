/*
 * Marks driver rows as RowItem without adding any members.
 */
package app.driver.adapter;

import common.RowItem;

public interface DriverRow extends RowItem
{
}
