/*
 * Pairs parking and public-transport business lists, both empty by default; it is not Parcelable.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardNearestBusinessModel(
    val parking: List<StandardBusinessModel> = emptyList(),
    val publicTransport: List<StandardBusinessModel> = emptyList(),
)
