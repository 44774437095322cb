/*
 * Sends every link it receives to the web view; it serves claim links and paths that no other
 * entry matches.
 */
package ir.telraro.android.model.urlanalyzer;

public class UrlActionDefault extends UrlAction {
    @Override
    protected void analyze() {
        action = Action.WEB_VIEW;
    }
}
