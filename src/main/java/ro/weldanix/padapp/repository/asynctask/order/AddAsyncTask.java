/*
 * Inserts one order into the local orders database on AsyncTask's background thread through the
 * DAO. No callback is involved, so the caller is never told when the insert has finished.
 */
package ro.weldanix.padapp.repository.asynctask.order;

import android.os.AsyncTask;

import ro.weldanix.padapp.repository.localdb.daos.OrdersDao;
import ro.weldanix.padapp.repository.localdb.room_models.RoomOrder;

/**
 * Asynchronous task to add an order to the local orders storage.
 */
public final class AddAsyncTask extends AsyncTask<Void, Void, Void> {
  private final OrdersDao ordersDao;
  private final RoomOrder roomOrder;

  public AddAsyncTask(final OrdersDao ordersDao, final RoomOrder roomOrder) {
    this.ordersDao = ordersDao;
    this.roomOrder = roomOrder;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // Runs on the worker thread, so the DAO write happens away from the main thread.
    ordersDao.add(roomOrder);
    return null;
  }
}
