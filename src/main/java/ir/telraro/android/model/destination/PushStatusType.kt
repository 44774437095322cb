/*
 * Push actions reported to the server; type is sent as pushAction.
 */
package ir.telraro.android.model.destination

enum class PushStatusType(val type: String) {
    CLICK("click"),
    VIEW("view"),
}
