/*
 * Never matches, which keeps the default route out of the lookup loop.
 */
package ir.telraro.android.model.urlanalyzer;

import java.net.URL;

public class UrlPathMatcherFalse extends UrlPathMatcher {
    @Override
    public boolean isMatch(URL url, String path) {
        return false;
    }
}
