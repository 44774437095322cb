/*
 * Classifies a shared profile URL: a query string sends it to a web view, otherwise the profile
 * opens with the last path segment as page_name.
 */
package ir.telraro.android.model.urlanalyzer

class UrlActionShareProfile : UrlAction() {
    override fun analyze() {
        if (url.query != null) {
            action = Action.WEB_VIEW
        } else {
            action = Action.PROFILE
            intentExtras = HashMap()
            intentExtras.put("page_name", url.toString().split("/").last())
        }
    }
}
