/*
 * No-argument function that does nothing, for callers that require an action.
 */
package ir.telraro.dunro.ui.business.viewmodel

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
