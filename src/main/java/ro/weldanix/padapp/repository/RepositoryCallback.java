package ro.weldanix.padapp.repository;

/**
 * @param <E> The Entity Object we want to use for our crud operations
 */
public interface RepositoryCallback<E> {
  /**
   * When the operation starts to fail we should have a call for this.
   *
   * @param error An error code that should be handled if we have some
   * @param message An additional message that might be displayed to the user
   */
  void onFailed(String error, String message);
  /**
   * Receives the result of a successful operation. Local storage tasks call it on their background
   * thread, not the main thread.
   */
  void onReceived(E data);
}
