/*
 * Holds activity counts by kind, each starting at zero when not given.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardUserActivitiesCountModel(
    val media: Int = 0,
    val review: Int = 0,
    val businessRegister: Int = 0,
    val editSuggestion: Int = 0,
)
