/*
 * Holds one neighborhood entry: a title, an image, and its neighborhood and city ids, which
 * default to 0.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardSidewalkNeighborhoodBundleItemModel(
    val title: String = "",
    val image: String = "",
    val neighborhoodId: Int = 0,
    val cityId: Int = 0
)
