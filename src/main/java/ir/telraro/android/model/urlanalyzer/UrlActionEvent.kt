/*
 * Takes the third slash-separated path segment, e.g. "abc" from "/events/abc", parses it into the
 * "self" extra as an event action, or falls back to web view on any failure.
 */
package ir.telraro.android.model.urlanalyzer

import ir.telraro.android.network.API

class UrlActionEvent : UrlAction() {
    override fun analyze() {
        try {
            val segments = url.path.split("/".toRegex()).dropLastWhile { it.isEmpty() }
            val self = segments[2]
            intentExtras.put("self", API().parse(self))
            action = Action.EVENT
        } catch (ignored: Exception) {
            action = Action.WEB_VIEW
        }
    }
}
