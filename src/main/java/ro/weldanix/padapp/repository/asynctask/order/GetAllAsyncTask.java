/*
 * Reads every stored order on a background thread, maps the rows to Order models and passes the
 * list to the callback. The callback is never given onFailed.
 */
package ro.weldanix.padapp.repository.asynctask.order;

import android.os.AsyncTask;

import java.util.List;

import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.localdb.daos.OrdersDao;
import ro.weldanix.padapp.repository.mapper.OrderMapper;
import ro.weldanix.padapp.repository.models.Order;

/**
 * Asynchronous task to get all orders from the local orders storage.
 */
public final class GetAllAsyncTask extends AsyncTask<Void, Void, Void> {
  private final OrdersDao ordersDao;
  private final RepositoryCallback<List<Order>> callback;

  public GetAllAsyncTask(final OrdersDao ordersDao, RepositoryCallback<List<Order>> callback) {
    this.ordersDao = ordersDao;
    this.callback = callback;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // onReceived is called from doInBackground, so it runs on the worker thread, not the main
    // thread. UI work must be posted by the callback.
    callback.onReceived(OrderMapper.makeOrdersFromRoomOrders(ordersDao.getAll()));
    return null;
  }
}
