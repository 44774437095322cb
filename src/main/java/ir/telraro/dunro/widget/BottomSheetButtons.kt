/*
 * Lets a block declare buttons in turn: each button() call hands a fresh Builder to the block and
 * appends what it builds, keeping call order.
 */
package ir.telraro.dunro.widget

class BottomSheetButtons : ArrayList<BottomSheetButton>() {

    @Suppress("unused")
    fun button(block: (BottomSheetButton.Builder) -> Unit) {
        val builder = BottomSheetButton.Builder()
        block(builder)
        add(builder.build())
    }
}
