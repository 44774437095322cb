/*
 * Decides whether a "/page/..." link can open the native page screen. It needs a uuid as the
 * second path segment and only whitelisted query keys; otherwise it falls back to WEB_VIEW.
 */
package ir.telraro.android.model.urlanalyzer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UrlActionBusinessView extends UrlAction {
    private final String[] pageAcceptableQueryParams = {
            "current_location",
            "s_id",
            "chanel",
            "chanel_details",
    };

    @Override
    protected void analyze() {
        String[] paths = url.getPath().split("/");
        if (paths.length >= 3) {
            // "/page/abc" splits to ["", "page", "abc"], so index 2 is the uuid. "/page" or
            // "/page/" gives fewer parts and takes the else branch.
            intentExtras.put("uuid", url.getPath().split("/")[2]);

            final String query = url.getQuery();
            if (query != null) {
                final List<String> acceptableQueryParams = new ArrayList<>(Arrays.asList(pageAcceptableQueryParams));
                final String[] split = query.split("&");
                for (String param : split) {
                    if (param.contains("=")) {
                        if (acceptableQueryParams.contains(param.split("=")[0])) {
                            // The -1 limit keeps an empty value, so "s_id=" stores "" rather than
                            // failing. For "?s_id=5&chanel=sms", both are stored and the action
                            // ends as PAGE_VIEW.
                            intentExtras.put(param.split("=")[0], param.split("=", -1)[1]);
                            continue;
                        }
                    }
                    // Any pair without "=" or with an unlisted key, such as "?ref=1", sends the
                    // whole link to the web view.
                    action = Action.WEB_VIEW;
                    return;
                }
            }
            action = Action.PAGE_VIEW;
        } else {
            action = Action.WEB_VIEW;
        }
    }
}
