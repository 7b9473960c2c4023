/*
 * Removes the order with the given id from local storage on a background thread. With no callback,
 * callers cannot tell when or whether a row was removed.
 */
package ro.weldanix.padapp.repository.asynctask.order;

import android.os.AsyncTask;

import ro.weldanix.padapp.repository.localdb.daos.OrdersDao;

/**
 * Asynchronous task to delete an order from the local orders storage.
 */
public final class DeleteAsyncTask extends AsyncTask<Void, Void, Void> {
  private final OrdersDao ordersDao;
  private final Integer orderId;

  public DeleteAsyncTask(final OrdersDao ordersDao, final Integer orderId) {
    this.ordersDao = ordersDao;
    this.orderId = orderId;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    ordersDao.delete(orderId);
    return null;
  }
}
