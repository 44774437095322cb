package ir.telraro.android.search;

/**
 * Base of the models a search screen hands to its fragments (SearchResultFragmentModel).
 */
public abstract class SearchModelBase {
}
