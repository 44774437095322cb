/*
 * Says which highlight dialog is showing: options, editor or none.
 */
package ir.telraro.dunro.ui.story

enum class HighlightDialogState {
    OPTIONS,
    EDITOR,
    NONE
}
