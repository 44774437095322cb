/*
 * Holds one profile's details for data binding. Fields wrapped in ObservableField or ObservableInt
 * can be changed in place and bound views refresh, while the plain fields are fixed when the model
 * is built.
 */
package ir.telraro.dunro.ui.profile

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * Every field has a default, such as an id of -1, blank strings and zero counts, so an empty model
 * can be bound before real data arrives.
 */
data class ProfileUserDetailModel(
    val id: Int = -1,
    val fullName: ObservableField<String> = ObservableField(),
    val avatarUrl: String = "",
    val followersCount: ObservableInt = ObservableInt(0),
    val followeesCount: ObservableInt = ObservableInt(0),
    val currentScore: ObservableInt = ObservableInt(0),
    val currentLevel: ProfileUserLevel = ProfileUserLevel(),
    val nextLevel: ProfileUserLevel = ProfileUserLevel(),
    val commentsAndRatesCount: ObservableInt = ObservableInt(0),
    val imagesAndVideosCount: Int = 0,
    val editSuggestionsCount: Int = 0,
    val registeredBusinessesCount: Int = 0,
    val isPrivate: Boolean = false,
    val status: String = "",
    val relationStatus: ProfileRelationStatusModel = ProfileRelationStatusModel()
)
