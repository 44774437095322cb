/*
 * Text label styling: hex color string, label text, bold flag, and a size that defaults to -1.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardLabelModel(
    val hexColorCode: String = "",
    val label: String = "",
    val isBold: Boolean = false,
    val size: Int = -1
)
