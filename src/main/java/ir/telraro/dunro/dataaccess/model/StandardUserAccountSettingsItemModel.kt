/*
 * One keyed boolean setting with display text, defaulting to false and empty strings.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardUserAccountSettingsItemModel(
    val key: String = "",
    val value: Boolean = false,
    val title: String = "",
    val description: String = "",
)
