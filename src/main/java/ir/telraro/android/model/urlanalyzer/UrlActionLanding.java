/*
 * Takes the segment after "/landing" as the landing id. "/landing" alone splits into two parts and
 * falls back to WEB_VIEW.
 */
package ir.telraro.android.model.urlanalyzer;

public class UrlActionLanding extends UrlAction {
    static String EXTRA_ID = "";

    @Override
    protected void analyze() {
        String[] paths = url.getPath().split("/");
        /*
        /landing/<TOKEN>
         */
        if (paths.length >= 3) {
            intentExtras.put(EXTRA_ID, url.getPath().split("/")[2]);
            action = Action.LANDING;
        } else {
            action = Action.WEB_VIEW;
        }
    }
}
