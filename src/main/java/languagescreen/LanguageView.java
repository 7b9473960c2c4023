/*
 * Empty view type that LanguagePresenterImpl takes in its constructor.
 */
package languagescreen;

public interface LanguageView {
}
