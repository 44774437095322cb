/*
 * An immutable menu item, plus a mutable Builder whose defaults are blue for both colors, an empty
 * label and a no-op action. build copies the builder's current fields into a new item.
 */
package ir.telraro.dunro.widget

import android.graphics.Color
import android.graphics.drawable.Drawable

open class FabMenuItem(
    val drawable: Drawable?,
    val backgroundColor: Int?,
    val expandedBackgroundColor: Int?,
    val label: String?,
    val action: () -> Unit = {},
) {
    class Builder(
        var drawable: Drawable? = null,
        var backgroundColor: Int? = Color.BLUE,
        var expandedBackgroundColor: Int? = Color.BLUE,
        var lable: String? = "",
        var action: () -> Unit = {}
    ) {

        fun build(): FabMenuItem {
            return FabMenuItem(
                this.drawable,
                this.backgroundColor,
                this.expandedBackgroundColor,
                this.lable,
                this.action
            )
        }

    }
}
