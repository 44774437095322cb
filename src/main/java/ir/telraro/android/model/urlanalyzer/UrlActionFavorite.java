/*
 * Chooses the favorites action only for a bare "/favorite"; any query string routes the link to
 * the web view.
 */
package ir.telraro.android.model.urlanalyzer;

public class UrlActionFavorite extends UrlAction {
    @Override
    public void analyze() {
        if (url.getQuery() != null) {
            action = Action.WEB_VIEW;
        } else {
            action = Action.FAVORITE;
        }
    }
}
