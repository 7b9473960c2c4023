package app.contracts;

/**
 * Root of the app's contract interfaces; it declares nothing itself.
 */
public interface BaseContract {
}
