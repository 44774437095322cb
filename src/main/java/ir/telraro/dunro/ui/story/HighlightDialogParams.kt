/*
 * Pairs a highlight dialog state with the optional page it concerns.
 */
package ir.telraro.dunro.ui.story

data class HighlightDialogParams(
    val state: HighlightDialogState,
    val highlight: StoryPageUiModel? = null
)
