/*
 * Entry points for the menu DSL: each runs its block on a fresh builder and returns what it
 * builds.
 */
@file:JvmName("FabMenuViewKt")

package ir.telraro.dunro.widget

fun button(block: FabMenuItem.Builder.() -> Unit): FabMenuItem {
    val builder = FabMenuItem.Builder()
    block(builder)
    return builder.build()
}

fun fab(block: FabMenuParentItem.Builder.() -> Unit): FabMenuParentItem {
    val builder = FabMenuParentItem.Builder()
    block(builder)
    return builder.build()
}
