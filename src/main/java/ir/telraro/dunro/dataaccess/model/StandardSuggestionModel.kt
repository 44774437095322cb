/*
 * One titled group of suggestion items; built with no arguments, it is an empty, vertical business
 * group.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardSuggestionModel(
        val type: SuggestionType = SuggestionType.BUSINESS,
        val layout: SuggestionLayoutOrientation = SuggestionLayoutOrientation.VERTICAL,
        val title: String = "",
        val items: List<StandardSuggestionItemModel> = listOf(),
)
