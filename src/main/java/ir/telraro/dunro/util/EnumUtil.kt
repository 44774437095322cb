package ir.telraro.dunro.util

import java.util.EnumSet

/**
 * Checks if this enum set has only given constant in it
 *
 * @param value Given enum constant to check
 *
 * @return Return true if this enum set has only given constant, otherwise return false
 */
fun <T : Enum<T>> EnumSet<T>?.hasOnly(value: T) = this != null && size == 1 && contains(value)
