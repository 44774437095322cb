/*
 * One profile level: its display colour, label, text and point value.
 */
package ir.telraro.dunro.ui.profile

import android.graphics.Color

data class ProfileUserLevel(
    val color: Int = Color.BLACK,
    val label: String = "",
    val text: String = "",
    val point: Int = 0
)
