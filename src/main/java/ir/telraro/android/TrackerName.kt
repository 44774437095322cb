/*
 * Holds one constant, APP_TRACKER, with no value property, so only its name identifies it.
 */
package ir.telraro.android

enum class TrackerName {

    APP_TRACKER
}
