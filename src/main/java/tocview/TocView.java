/*
 * Empty view contract; its presenter calls nothing on it.
 */
package tocview;

public interface TocView {
}
