/*
 * Groups a list of buttons into one menu item. Its Builder gathers the buttons from each items()
 * block and wraps them in a container when build() is called.
 */
package ir.telraro.dunro.widget

data class BottomSheetColumnContainer(
    var items: List<BottomSheetButton> = emptyList<BottomSheetButton>()
) : BottomSheetMenuItem() {

    @Suppress("unused")
    class Builder {

        private val items: MutableList<BottomSheetButton> = mutableListOf()

        fun build(): BottomSheetColumnContainer {
            return BottomSheetColumnContainer(items)
        }

        fun items(block: (BottomSheetButtons) -> Unit) {
            val builder = BottomSheetButtons()
            block(builder)
            // Appends rather than replaces, so several items() calls add up in the order they were
            // made.
            this@Builder.items.addAll(builder)
        }
    }
}
