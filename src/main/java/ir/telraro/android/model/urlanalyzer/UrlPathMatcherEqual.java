/*
 * Matches only an exact path, so "/map/" does not match the route "/map".
 */
package ir.telraro.android.model.urlanalyzer;

import java.net.URL;

public class UrlPathMatcherEqual extends UrlPathMatcher {
    @Override
    public boolean isMatch(URL url, String path) {
        return url.getPath().equals(path);
    }
}
