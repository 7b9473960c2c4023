/*
 * Empty view contract for the web view screen, with no methods.
 */
package webviewview;

public interface WebViewView {
}
