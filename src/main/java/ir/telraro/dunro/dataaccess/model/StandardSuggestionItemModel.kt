/*
 * Suggestion item data whose defaults make it enabled and unselected, with no labels and empty
 * strings, unless given otherwise.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardSuggestionItemModel(
    val iconUrl: String = "",
    val destination: StandardDestinationModel = StandardDestinationModel(),
    val labels: List<StandardLabelModel> = emptyList(),
    val isEnabled: Boolean = true,
    val isSelected: Boolean = false,
    val title: String = "",
    val value: String = ""
)
