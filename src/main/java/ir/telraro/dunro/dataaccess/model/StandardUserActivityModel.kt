/*
 * Holds one user activity: its id, UserActivityType, creation time as a Long, and the user and
 * business it concerns. The review, rate, edit suggestion, business registration and
 * activity-count parts all have defaults, so an instance can be built without them.
 */
package ir.telraro.dunro.dataaccess.model

/**
 * Review and rate share the StandardCommentModel type, and each default is a new instance created
 * for every construction.
 */
data class StandardUserActivityModel(
    val id: String,
    val type: UserActivityType,
    val createdAt: Long,
    val user: StandardUserModel,
    val business: StandardBusinessModel,
    val review: StandardCommentModel = StandardCommentModel(),
    val rate: StandardCommentModel = StandardCommentModel(),
    val editSuggestion: StandardEditSuggestionModel = StandardEditSuggestionModel(),
    val businessRegister: StandardBusinessRegisterModel = StandardBusinessRegisterModel(),
    val userActivitiesCount: StandardUserActivitiesCountModel = StandardUserActivitiesCountModel(),
)
