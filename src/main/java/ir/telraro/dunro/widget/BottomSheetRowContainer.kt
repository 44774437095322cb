/*
 * A menu item whose buttons appear stacked in one box. The Builder appends buttons from each items
 * block in call order, and build wraps that list.
 */
package ir.telraro.dunro.widget

data class BottomSheetRowContainer(
    var items: List<BottomSheetButton> = listOf()
) : BottomSheetMenuItem() {

    class Builder {

        private val items = mutableListOf<BottomSheetButton>()

        fun build(): BottomSheetRowContainer {
            return BottomSheetRowContainer(items)
        }

        fun items(block: BottomSheetButtons.() -> Unit){
            val buttons = BottomSheetButtons().apply(block)
            items.addAll(buttons)
        }
    }
}
