/*
 * Pairs a color int with a title; the defaults are black and empty.
 */
package ir.telraro.dunro.dataaccess.model

import android.graphics.Color

data class UserBundleItemLevelModel(
    val color: Int = Color.BLACK,
    val title: String = ""
)
