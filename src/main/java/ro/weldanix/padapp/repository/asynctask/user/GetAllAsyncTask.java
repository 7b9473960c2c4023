/*
 * Reads all locally stored users on a background thread, maps the rows to User models and passes
 * the list to the callback. The callback is never given onFailed.
 */
package ro.weldanix.padapp.repository.asynctask.user;

import android.os.AsyncTask;

import java.util.List;

import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.localdb.daos.UsersDao;
import ro.weldanix.padapp.repository.mapper.UserMapper;
import ro.weldanix.padapp.repository.models.User;

/**
 * Asynchronous task to get all users from the local storage.
 */
public final class GetAllAsyncTask extends AsyncTask<Void, Void, Void> {
  private final UsersDao usersDao;
  private final RepositoryCallback<List<User>> callback;

  public GetAllAsyncTask(final UsersDao usersDao, RepositoryCallback<List<User>> callback) {
    this.usersDao = usersDao;
    this.callback = callback;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // onReceived is called from doInBackground, on the worker thread rather than the main thread,
    // so the callback must move any UI work itself.
    callback.onReceived(UserMapper.makeUsersFromRoomUsers(usersDao.getAll()));
    return null;
  }
}
