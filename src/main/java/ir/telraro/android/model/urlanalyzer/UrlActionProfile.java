/*
 * Opens the profile only for a bare "/me"; any query string routes the link to the web view.
 */
package ir.telraro.android.model.urlanalyzer;

public class UrlActionProfile extends UrlAction {
    @Override
    protected void analyze() {
        if (url.getQuery() != null) {
            action = Action.WEB_VIEW;
        } else {
            action = Action.PROFILE;
        }
    }
}
