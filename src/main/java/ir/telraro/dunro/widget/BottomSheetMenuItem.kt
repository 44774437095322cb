/*
 * Sealed root for bottom-sheet menu entries such as buttons and column containers, so a when over
 * its subtypes can be exhaustive.
 */
package ir.telraro.dunro.widget

sealed class BottomSheetMenuItem
