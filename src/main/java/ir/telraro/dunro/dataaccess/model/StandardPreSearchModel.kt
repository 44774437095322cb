/*
 * Groups a title and a list of businesses with a destination, which is the only field without a
 * default.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardPreSearchModel(
    val title: String = "",
    val businesses: List<StandardBusinessModel> = listOf(),
    val destination: StandardDestinationModel
)
