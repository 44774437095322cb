/*
 * A query forces WEB_VIEW, as on the other plain routes. Otherwise it flags forgot-password mode
 * with a Boolean extra, which UrlAction.buildIntent passes as "true" inside its JSON extra.
 */
package ir.telraro.android.model.urlanalyzer;

public class UrlActionForgotPassword extends UrlAction {
    public static final String LOGIN_FORGOT_PASSWORD_ACTION = "forgot_password";

    @Override
    protected void analyze() {
        if (url.getQuery() != null) {
            action = Action.WEB_VIEW;
        } else {
            intentExtras.put(LOGIN_FORGOT_PASSWORD_ACTION, true);
            action = Action.FORGOT_PASSWORD;
        }
    }
}
