/*
 * Data class whose fields all default, so it can be built with no arguments.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardSidewalkUserBundleItemModel(
    val avatar: String = "",
    val name: String = "",
    val id: Int = 0,
    val level: UserBundleItemLevelModel = UserBundleItemLevelModel()
)
