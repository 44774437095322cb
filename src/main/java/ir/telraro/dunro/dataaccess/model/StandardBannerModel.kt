/*
 * Holds a banner's id, image URL and destination, and every field has a default value.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardBannerModel(
    val id: Int = -1,
    val imageUrl: String = "",
    val destination: StandardDestinationModel = StandardDestinationModel()
)
