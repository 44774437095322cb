/*
 * Always yields GMS, which UrlAction.buildIntent opens in the web view with the full URL.
 */
package ir.telraro.android.model.urlanalyzer;

public class UrlActionGMS extends UrlAction {
    @Override
    protected void analyze() {
        action = Action.GMS;
    }
}
