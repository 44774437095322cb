/*
 * Enumerates story menu actions, each carrying the label text displayed for it.
 */
package ir.telraro.dunro.ui.story.viewmodel

enum class StoryMenuType(val label: String) {
    DELETE("حذف"),
    REPORT("گزارش"),
    DELETE_FROM_HIGHLIGHT("حذف از هایلایت")
}
