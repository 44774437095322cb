/*
 * Strategy for testing a URL's path against a route string; each AppUrlAnalyzer route picks one.
 */
package ir.telraro.android.model.urlanalyzer;

import java.net.URL;

public abstract class UrlPathMatcher {
    public abstract boolean isMatch(URL url, String path);
}
