/*
 * Pairs a slider list with one category model, and each has a default value.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardHomeModel(
    val slider: List<StandardSliderModel> = emptyList(),
    val category: StandardCategoryModel = StandardCategoryModel()
)
