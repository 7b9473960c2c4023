/*
 * Looks up one order by id on a background thread and delivers the mapped Order through the
 * callback. The id and callback are fixed when the task is built, so each lookup needs a new task.
 */
package ro.weldanix.padapp.repository.asynctask.order;

import android.os.AsyncTask;

import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.localdb.daos.OrdersDao;
import ro.weldanix.padapp.repository.mapper.OrderMapper;
import ro.weldanix.padapp.repository.models.Order;

/**
 * Asynchronous task to get a specific order from the local orders storage.
 */
public final class GetAsyncTask extends AsyncTask<Void, Void, Void> {
  private final OrdersDao ordersDao;
  private final Integer orderId;
  private final RepositoryCallback<Order> callback;

  public GetAsyncTask(final OrdersDao ordersDao,
                      final Integer orderId,
                      final RepositoryCallback<Order> callback) {
    this.ordersDao = ordersDao;
    this.orderId = orderId;
    this.callback = callback;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // Called on every run, from the worker thread, with whatever the mapper returns for the DAO
    // row. The result is passed to the mapper without checking it first.
    callback.onReceived(OrderMapper.makeOrderFromRoomOrder(ordersDao.get(orderId)));
    return null;
  }
}
