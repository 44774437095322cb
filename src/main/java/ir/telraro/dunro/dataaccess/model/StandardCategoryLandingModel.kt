/*
 * Bundles a category list with one banner and lists of handpicked and slider entries; every field
 * has an empty or default value.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardCategoryLandingModel(
    val category: List<StandardCategoryItemModel> = emptyList(),
    val banner: StandardBannerModel = StandardBannerModel(),
    val handpicked: List<StandardHandpickedModel> = emptyList(),
    val slider: List<StandardSliderModel> = emptyList()
)
