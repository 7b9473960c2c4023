/*
 * Empty view type that ContactPresenterImpl takes in its constructor.
 */
package contactview;

public interface ContactView {
}
