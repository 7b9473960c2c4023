/*
 * Inserts one user into the local database on AsyncTask's background thread through the DAO. No
 * callback is involved, so callers get no signal when the insert completes.
 */
package ro.weldanix.padapp.repository.asynctask.user;

import android.os.AsyncTask;

import ro.weldanix.padapp.repository.localdb.daos.UsersDao;
import ro.weldanix.padapp.repository.localdb.room_models.RoomUser;

/**
 * Asynchronous task to add user to the local room storage.
 */
public final class AddAsyncTask extends AsyncTask<Void, Void, Void> {
  private final UsersDao usersDao;
  private final RoomUser roomUser;

  public AddAsyncTask(final UsersDao usersDao, final RoomUser roomUser) {
    this.usersDao = usersDao;
    this.roomUser = roomUser;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // Runs on the worker thread, so the DAO write happens away from the main thread.
    usersDao.add(roomUser);
    return null;
  }
}
