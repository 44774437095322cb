/*
 * Parcelable owner record for a story, flagging whether it belongs to the current user.
 */
package ir.telraro.dunro.ui.story

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class StoryOwnerUiModel(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val isCurrentUser: Boolean
) : Parcelable
