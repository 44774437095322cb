/*
 * Matches when the route string occurs anywhere in the path, so "/comment/" hits
 * "/page/abc/comment/42".
 */
package ir.telraro.android.model.urlanalyzer;

import java.net.URL;

public class UrlPathMatcherContain extends UrlPathMatcher {
    @Override
    public boolean isMatch(URL url, String path) {
        return url.getPath().contains(path);
    }
}
