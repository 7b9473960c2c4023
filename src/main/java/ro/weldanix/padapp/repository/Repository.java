package ro.weldanix.padapp.repository;

import java.util.List;

/**
 * Base interface that defines basic CRUD operations. Results are delivered
 * through a {@link RepositoryCallback}.
 *
 * @param <E> the Entity Object we want to use for our crud operations
 * @param <K> the Key of the Entity Object
 */
public interface Repository<E, K> {
  /**
   * Adds data to repository.
   *
   * @param item item to be added.
   */
  void add(E item);

  /**
   * Deletes data from repository.
   *
   * @param key key of the item to be deleted.
   */
  void delete(K key);

  /**
   * Deletes all data from repository
   */
  void deleteAll();

  /**
   * Retrieves the item with the given key from repo.
   *
   * @param key key of the item to be retrieved.
   * @param callback async callback to use onReceived or onFailed function.
   */
  void get(K key, RepositoryCallback<E> callback);

  /**
   * Retrieves all items from repo with an additional integer argument.
   *
   * @param callback async callback to use onReceived or onFailed function.
   * @param argument additional argument of the request
   */
  void getAll(Integer argument, RepositoryCallback<List<E>> callback);

  /**
   * Retrieves all items from repo.
   *
   * @param callback async callback to use onReceived or onFailed function.
   */
  void getAll(RepositoryCallback<List<E>> callback);

  /**
   * Updates an item from repo.
   *
   * @param item updated item.
   */
  void update(E item);
}
