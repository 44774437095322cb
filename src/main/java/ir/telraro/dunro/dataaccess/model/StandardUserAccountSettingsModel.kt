/*
 * Groups setting items into main and optional lists, both empty by default.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardUserAccountSettingsModel(
    val mainSetting: List<StandardUserAccountSettingsItemModel> = listOf(),
    val optionalSetting: List<StandardUserAccountSettingsItemModel> = listOf(),
)
