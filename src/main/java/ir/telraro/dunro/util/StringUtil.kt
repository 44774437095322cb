/*
 * Compares strings ignoring case and converts digits between ASCII and Persian forms by shifting
 * code points. All other characters are copied unchanged.
 */
package ir.telraro.dunro.util

import android.text.SpannableStringBuilder

/**
 * Returns true when compareTo with ignoreCase finds no difference, for example "Abc" isSameAs
 * "aBC".
 */
infix fun String.isSameAs(other: String) = this.compareTo(other, true) == 0

fun CharSequence.toEnglishDigits(): CharSequence {
    if (isEmpty()) {
        return this
    }
    val builder = SpannableStringBuilder()
    forEach {
        var code = it.code
        // Extended Arabic-Indic digits 1776..1785 and Arabic-Indic digits 1632..1641 both map to
        // ASCII 48..57. For example, 1781 - 1728 = 53, which is '5'.
        if (code in 1776..1785) {
            code -= 1728
        } else if (code in 1632..1641) {
            code -= 1584
        }
        builder.append(code.toChar())
    }
    return builder
}

fun CharSequence.toPersianDigits(): CharSequence {
    if (isEmpty()) {
        return this
    }
    val builder = SpannableStringBuilder()
    forEach {
        var code = it.code
        // ASCII digits and Arabic-Indic digits both move into 1776..1785. For example, '3' (51) +
        // 1728 = 1779, and 1632 + 144 = 1776.
        if (code in 48..57) {
            code += 1728
        } else if (code in 1632..1641) {
            code += 144
        }
        builder.append(code.toChar())
    }
    return builder
}
