/*
 * Holds a contribution's current and next action names and sends the next one to callbacks the
 * caller supplies. openCongratOrDoNext chooses between a congratulation callback and doNext, and
 * doNext matches next against the enum's type strings.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class StandardContributionActionModel(
    var current: String = "",
    var next: String = "",
    var link: String = "",
    var meta: StandardContributionMetaModel = StandardContributionMetaModel()
) : Parcelable {

    /**
     * Compares next exactly with the enum type strings. Only rate, comment and checkin call a
     * callback; any other value, including an empty next, does nothing.
     */
    fun doNext(
        commentWizard: () -> Unit = {},
        rateWizard: () -> Unit = {},
        doCheckin: () -> Unit = {},
    ) = when (next) {
        ContributionActionType.CONTRIBUTION_ACTION_TYPE_COMMENT.type -> {
            commentWizard.invoke()
        }
        ContributionActionType.CONTRIBUTION_ACTION_TYPE_RATE.type -> {
            rateWizard.invoke()
        }
        ContributionActionType.CONTRIBUTION_ACTION_TYPE_CHECKIN.type -> {
            doCheckin.invoke()
        }
        else -> {

        }
    }

    fun openCongratOrDoNext(
        score: Int,
        openCongrat: () -> Unit = {},
        commentWizard: () -> Unit = {},
        rateWizard: () -> Unit = {},
        doCheckin: () -> Unit = {},
    ) {

        // Any nonzero score, including a negative one, opens the congratulation and skips doNext.
        if (score != 0) {
            openCongrat.invoke()
        } else {
            doNext(commentWizard, rateWizard, doCheckin)
        }

    }

    enum class ContributionActionType(val type: String) {
        CONTRIBUTION_ACTION_TYPE_RATE("rate"),
        CONTRIBUTION_ACTION_TYPE_COMMENT("comment"),
        CONTRIBUTION_ACTION_TYPE_CHECKIN("checkin"),
        CONTRIBUTION_ACTION_TYPE_CALL("call"),
        CONTRIBUTION_ACTION_TYPE_DIRECTION("direction"),
        CONTRIBUTION_ACTION_TYPE_SNAPP("snapp"),
        CONTRIBUTION_ACTION_TYPE_COMPLETE("complete")
    }


}
