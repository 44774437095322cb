/*
 * Opens sign-up for "/user/register" and carries a referrer id from the query. A query containing
 * "=" must consist only of referrer_id pairs with a non-empty value; anything else sends the link
 * to the web view.
 */
package ir.telraro.android.model.urlanalyzer;

public class UrlActionSignUp extends UrlAction {
    public static final String SIGNUP_KEY_REFERRER_ID = "referrer_id";

    @Override
    protected void analyze() {
        final String query = url.getQuery();
        String referrerId = "";
        // A query with no "=" at all, such as "?abc", skips the check and still opens sign-up.
        if (query != null && query.length() > 0) {
            if (query.contains("=")) {
                final String[] split = query.split("&");
                for (String param : split) {
                    if (param.contains("=")) {
                        if (param.split("=")[0].equalsIgnoreCase(SIGNUP_KEY_REFERRER_ID)) {
                            // "referrer_id=" splits into a single part and fails this test, so it
                            // goes to WEB_VIEW. "REFERRER_ID=7" passes because the key match
                            // ignores case.
                            if (param.split("=").length == 2) {
                                referrerId = param.split("=").length > 1 ? param.split("=")[1] : "";
                                continue;
                            }
                        }
                    }
                    action = Action.WEB_VIEW;
                    return;
                }
            }
        }
        action = Action.SIGN_UP;
        // When a pair repeats, the last value wins; e.g. "?referrer_id=42" stores "42".
        if (referrerId.length() > 0)
            intentExtras.put(SIGNUP_KEY_REFERRER_ID, referrerId);
    }
}
