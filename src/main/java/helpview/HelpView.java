/*
 * Empty view type that HelpPresenterImpl takes in its constructor.
 */
package helpview;

public interface HelpView {
}
