/*
 * Holds one sidewalk category with its location fields and its items, and filters those items down
 * to the ones that are kept. removeUnknownAndEmptyItems reads only items, checks each item's type
 * against fixed rules, and returns a new list in the original order. The location and page fields
 * play no part in that filtering.
 */
package ir.telraro.dunro.dataaccess.model

/**
 * Only categoryTitle has no default and must be passed. The id fields default to -1 and the text
 * fields default to empty strings.
 */
data class StandardSidewalkModel(
    val mainPageType: String = "",
    val hasNeighbourhoodChanged: Boolean = false,
    val neighbourhoodName: String = "",
    val neighbourhoodId: Int = -1,
    val realNeighbourhoodName: String = "",
    val realNeighbourhoodId: Int = -1,
    val city: String = "",
    val realCity: String = "",
    val cityId: Int = -1,
    val realCityId: Int = -1,

    val categoryTitle: String,
    val items: List<StandardSidewalkItemModel> = emptyList()
) {
    // Keeps known item types; bundle types only when they have content, REVIEWS only when a REVIEW item exists.
    fun removeUnknownAndEmptyItems(): List<StandardSidewalkItemModel> {
        // A new list is built, so items itself is left unchanged.
        val compatibleItems = arrayListOf<StandardSidewalkItemModel>()
        // The REVIEWS test scans the whole items list, so position does not matter. For example,
        // [REVIEWS, REVIEW] keeps both, while [REVIEWS, NEW_BUSINESSES with an empty
        // businessBundle] keeps neither. Any type not named in the condition is dropped.
        items.forEachIndexed { index, standardSidewalkItemModel ->
            if (
                standardSidewalkItemModel.type == SidewalkType.REVIEW ||
                ((standardSidewalkItemModel.type == SidewalkType.REVIEWS) && items.any { it.type == SidewalkType.REVIEW }) ||
                (standardSidewalkItemModel.type == SidewalkType.BUSINESS_OWNER) ||
                ((standardSidewalkItemModel.type == SidewalkType.TRENDING_BUSINESSES) && standardSidewalkItemModel.businessBundle.isNotEmpty()) ||
                ((standardSidewalkItemModel.type == SidewalkType.NEW_BUSINESSES) && standardSidewalkItemModel.businessBundle.isNotEmpty()) ||
                ((standardSidewalkItemModel.type == SidewalkType.SPECIAL_BUSINESSES) && standardSidewalkItemModel.businessBundle.isNotEmpty()) ||
                ((standardSidewalkItemModel.type == SidewalkType.USERS_BUNDLE) && standardSidewalkItemModel.userBundle.isNotEmpty()) ||
                ((standardSidewalkItemModel.type == SidewalkType.DISCOUNTS) && standardSidewalkItemModel.discounts.isNotEmpty()) ||
                ((standardSidewalkItemModel.type == SidewalkType.BLOG_POSTS) && standardSidewalkItemModel.blogPosts.isNotEmpty()) ||
                ((standardSidewalkItemModel.type == SidewalkType.POPULAR_NEIGHBORHOODS) && standardSidewalkItemModel.popularNeighborhoods.isNotEmpty()) ||
                ((standardSidewalkItemModel.type == SidewalkType.GUILDS) && standardSidewalkItemModel.guilds.isNotEmpty())
            ) {
                compatibleItems.add(standardSidewalkItemModel)
            }
        }
        // The result is empty when nothing passes, including when items is empty.
        return compatibleItems
    }
}
