/*
 * Chooses the league action only for a bare "/league"; any query string routes the link to the web
 * view.
 */
package ir.telraro.android.model.urlanalyzer;

public class UrlActionLeague extends UrlAction {
    @Override
    protected void analyze() {
        if (url.getQuery() != null) {
            action = Action.WEB_VIEW;
        } else {
            action = Action.LEAGUE;
        }
    }
}
