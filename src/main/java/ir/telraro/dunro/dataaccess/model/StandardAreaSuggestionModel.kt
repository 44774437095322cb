/*
 * Suggested areas, with an empty list when none are given.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardAreaSuggestionModel(val areas: List<StandardAreaModel> = listOf())
