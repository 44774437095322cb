package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

/**
 * The next action, plus the score and level a set comment or rate earned. Absent keys stay null.
 */
data class SetDataResponse(
    @SerializedName("action")
    var action: ContributionActionResponse? = null,
    @SerializedName("score")
    var score: Int? = null,
    @SerializedName("level")
    var level: ContributionLevelResponse? = null
)
