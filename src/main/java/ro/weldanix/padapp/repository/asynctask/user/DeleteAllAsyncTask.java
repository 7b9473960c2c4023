package ro.weldanix.padapp.repository.asynctask.user;

import android.os.AsyncTask;

import ro.weldanix.padapp.repository.localdb.daos.UsersDao;

/**
 * Asynchronous task to delete all users from the local storage.
 */
public final class DeleteAllAsyncTask extends AsyncTask<Void, Void, Void> {
  private final UsersDao usersDao;

  public DeleteAllAsyncTask(final UsersDao usersDao) {
    this.usersDao = usersDao;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // Runs off the main thread; by default Room rejects database calls made on the main thread.
    usersDao.deleteAll();
    return null;
  }
}
