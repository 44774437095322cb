/*
 * Wraps a list of suggestion groups, which is empty by default.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardTitleSuggesterModel(
        val suggestions: List<StandardSuggestionModel> = listOf()
)
