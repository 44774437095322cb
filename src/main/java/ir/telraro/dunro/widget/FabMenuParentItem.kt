/*
 * Models a floating menu as one main item plus its child items. The main item's fields feed the
 * superclass, which gets nulls and an empty action when no parent is set. The nested builder fills
 * both through lambdas.
 */
package ir.telraro.dunro.widget

class FabMenuParentItem(
    val parent: FabMenuItem?,
    val items: List<FabMenuItem>
) :
    FabMenuItem(
        parent?.drawable,
        parent?.backgroundColor,
        parent?.expandedBackgroundColor,
        parent?.label, parent?.action ?: {}
    ) {

    class Builder {
        private var parentItem: FabMenuItem? = null
        private val childItems: ArrayList<FabMenuItem> = ArrayList()

        /**
         * The builder's own list is passed, so children added after build also appear in the built
         * item.
         */
        fun build(): FabMenuParentItem {
            return FabMenuParentItem(parentItem, childItems)
        }

        fun parent(block: FabMenuItem.Builder.() -> Unit) {
            val builder = FabMenuItem.Builder()
            block(builder)
            parentItem = builder.build()
        }

        fun children(block: FabButtons.() -> Unit) {
            val buttons = FabButtons()
            block(buttons)
            childItems.addAll(buttons)
        }

    }

}
