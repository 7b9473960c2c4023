/*
 * Writes the given user row back to local storage through the DAO on a background thread. No
 * completion is reported to the caller.
 */
package ro.weldanix.padapp.repository.asynctask.user;

import android.os.AsyncTask;

import ro.weldanix.padapp.repository.localdb.daos.UsersDao;
import ro.weldanix.padapp.repository.localdb.room_models.RoomUser;

/**
 * Asynchronous task to update an user from the local users storage.
 */
public final class UpdateAsyncTask extends AsyncTask<Void, Void, Void> {
  private final UsersDao usersDao;
  private final RoomUser roomUser;

  public UpdateAsyncTask(final UsersDao usersDao, final RoomUser roomUser) {
    this.usersDao = usersDao;
    this.roomUser = roomUser;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // Runs on the worker thread, so the DAO write happens away from the main thread.
    usersDao.update(roomUser);
    return null;
  }
}
