/*
 * Enumerates three modes, MAIN, KEYWORDS and WORKING_HOURS, with no behaviour.
 */
package ir.telraro.dunro.ui.editsuggestion.view

enum class BusinessEditSuggestionMode {
    MAIN,
    KEYWORDS,
    WORKING_HOURS,
}
