/*
 * Holds the data for one sidewalk item: a title, a SidewalkType, and several models and lists.
 * Every property has a non-null default, so calling the constructor with no arguments gives an
 * empty item with type NONE.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardSidewalkItemModel(
    val title: String = "",
    val type: SidewalkType = SidewalkType.NONE,
    val business: StandardBusinessModel = StandardBusinessModel(),
    val comment: StandardCommentModel = StandardCommentModel(),
    val businessBundle: List<StandardBusinessModel> = emptyList(),
    val userBundle: List<StandardSidewalkUserBundleItemModel> = emptyList(),
    val blogPosts: List<StandardSidewalkBlogPostItemModel> = emptyList(),
    val popularNeighborhoods: List<StandardSidewalkNeighborhoodBundleItemModel> = emptyList(),
    val guilds: List<StandardCategoryItemModel> = emptyList(),
    val businessOwner: StandardSidewalkBusinessOwnerModel = StandardSidewalkBusinessOwnerModel(),
    val discounts: List<StandardBusinessMenuItemModel> = emptyList()
)
