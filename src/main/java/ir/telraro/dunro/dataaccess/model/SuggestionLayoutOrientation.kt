/*
 * Maps a layout name string to a vertical or horizontal orientation.
 */
package ir.telraro.dunro.dataaccess.model

enum class SuggestionLayoutOrientation(private val layoutName: String) {
    VERTICAL("vertical"), HORIZONTAL("horizontal");

    fun getLayoutName(): String = layoutName

    companion object {
        fun getByLayoutName(layoutName: String?): SuggestionLayoutOrientation {
            // Matching ignores case, and a null or unmatched name falls back to VERTICAL, so
            // "Horizontal" gives HORIZONTAL.
            return values().singleOrNull { it.getLayoutName().toLowerCase().equals(layoutName?.toLowerCase(), true) } ?: VERTICAL
        }
    }
}
