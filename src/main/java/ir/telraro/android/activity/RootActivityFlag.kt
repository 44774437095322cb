/*
 * Declares an enum named RootActivityFlag that has no constants.
 */
package ir.telraro.android.activity

enum class RootActivityFlag
