/*
 * Collects menu items, building one from each button block.
 */
package ir.telraro.dunro.widget

class FabButtons : ArrayList<FabMenuItem>() {
    fun button(block: FabMenuItem.Builder.() -> Unit) {
        add(FabMenuItem.Builder().apply(block).build())
    }
}
