/*
 * Accepts map links only if every query key is whitelisted, and passes the parsed search as a JSON
 * string extra; any other key sends the link to the web view. With no query the action is still
 * MAP, with no extras.
 */
package ir.telraro.android.model.urlanalyzer;

import ir.telraro.android.model.Search;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class UrlActionMap extends UrlAction {
    private final String[] mapAcceptableQueryParams = {
            "q",
            "guild",
            "area",
            "page",
            "f_guild",
            "has_image",
            "has_product",
            "order_by",
            "current_location",
            "currentlocation",
            "s_id",
            "chanel"
    };

    @Override
    public void analyze() {
        final List<String> acceptableQueryParams = new ArrayList<>(Arrays.asList(mapAcceptableQueryParams));
        final String query = url.getQuery();
        if (query != null) {
            Search search = new Search();
            // Search parses the raw query, and the keys of getOtherSearchParams are checked
            // against the list above.
            search.setSearchString(query);
            if (search.getOtherSearchParams() != null) {
                for (String key : search.getOtherSearchParams().keySet()) {
                    if (!acceptableQueryParams.contains(key)) {
                        action = Action.WEB_VIEW;
                        return;
                    }

                }
            }
            try {
                // The JSON is stored under "searchModel". A JSONException is only logged, which
                // leaves no extra while the action stays MAP.
                intentExtras.put("searchModel", search.toJsonObject().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        action = Action.MAP;
    }
}
