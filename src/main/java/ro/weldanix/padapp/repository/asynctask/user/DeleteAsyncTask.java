package ro.weldanix.padapp.repository.asynctask.user;

import android.os.AsyncTask;

import ro.weldanix.padapp.repository.localdb.daos.UsersDao;

/**
 * Asynchronous task to delete a user from the local users storage.
 */
public final class DeleteAsyncTask extends AsyncTask<Void, Void, Void> {
  /**
   * Deletion is by user id, run off the main thread.
   */
  private final UsersDao usersDao;
  private final Integer userId;

  public DeleteAsyncTask(final UsersDao usersDao, final Integer userId) {
    this.usersDao = usersDao;
    this.userId = userId;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // Fire-and-forget. A missing id gives no signal to the caller.
    usersDao.delete(userId);
    return null;
  }
}
