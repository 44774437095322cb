/*
 * Top-level builder helpers for menu containers: each creates a new Builder, runs the caller's
 * block with it as receiver and returns what build produces.
 */
@file:JvmName("BottomSheetMenuViewKt")

package ir.telraro.dunro.widget

fun column(block: BottomSheetColumnContainer.Builder.() -> Unit):BottomSheetColumnContainer {
    val builder = BottomSheetColumnContainer.Builder()
    builder.block()
    return builder.build()
}

fun row(block: BottomSheetRowContainer.Builder.() -> Unit): BottomSheetRowContainer {
    val builder = BottomSheetRowContainer.Builder()
    builder.block()
    return builder.build()
}
