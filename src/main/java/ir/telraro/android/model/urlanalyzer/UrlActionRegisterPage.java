/*
 * Opens page registration only for a bare "/page/create"; any query string routes the link to the
 * web view.
 */
package ir.telraro.android.model.urlanalyzer;

public class UrlActionRegisterPage extends UrlAction {
    @Override
    protected void analyze() {
        if (url.getQuery() != null) {
            action = Action.WEB_VIEW;
        } else {
            action = Action.REGISTER_PAGE;
        }
    }
}
