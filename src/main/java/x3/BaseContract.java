package x3;

/**
 * Root of the app's contract interfaces; it declares nothing itself.
 */
public interface BaseContract {
}
