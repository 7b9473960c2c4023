package ro.weldanix.padapp.repository.asynctask.order;

import android.os.AsyncTask;

import ro.weldanix.padapp.repository.localdb.daos.OrdersDao;

/**
 * Asynchronous task to delete all orders from the local orders storage.
 */
public final class DeleteAllAsyncTask extends AsyncTask<Void, Void, Void> {
  /**
   * Clears every stored order with no confirmation or callback.
   */
  private final OrdersDao ordersDao;

  public DeleteAllAsyncTask(final OrdersDao ordersDao) {
    this.ordersDao = ordersDao;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // This is fire-and-forget, so a read started right after it may still see the old orders.
    ordersDao.deleteAll();
    return null;
  }
}
