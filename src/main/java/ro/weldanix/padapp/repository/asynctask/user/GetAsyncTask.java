/*
 * Looks up one stored user by id on a background thread and hands the mapped User to the callback.
 */
package ro.weldanix.padapp.repository.asynctask.user;

import android.os.AsyncTask;

import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.localdb.daos.UsersDao;
import ro.weldanix.padapp.repository.localdb.room_models.RoomUser;
import ro.weldanix.padapp.repository.mapper.UserMapper;
import ro.weldanix.padapp.repository.models.User;

/**
 * Asynchronous task to get a specific user from the local storage.
 */
public final class GetAsyncTask extends AsyncTask<Void, Void, Void> {
  private final UsersDao usersDao;
  private final Integer userId;
  private final RepositoryCallback<User> callback;

  public GetAsyncTask(final UsersDao usersDao, final Integer userId,
                      final RepositoryCallback<User> callback) {
    this.usersDao = usersDao;
    this.callback = callback;
    this.userId = userId;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // The DAO may return null when no row has this id.
    final RoomUser roomUser = usersDao.get(userId);
    // When no row matches, the callback gets neither onReceived nor onFailed, so a caller waiting
    // on it gets no call at all. A match is delivered on the worker thread.
    if (roomUser != null) callback.onReceived(UserMapper.makeUserFromRoomUser(roomUser));
    return null;
  }
}
