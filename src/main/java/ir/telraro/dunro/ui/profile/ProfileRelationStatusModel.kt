/*
 * Tracks both directions of the relation to another profile as observable fields, each starting at
 * NONE.
 */
package ir.telraro.dunro.ui.profile

import androidx.databinding.ObservableField

data class ProfileRelationStatusModel(
    val meToOther: ObservableField<ProfileStatus> = ObservableField(ProfileStatus.NONE),
    val otherToMe: ObservableField<ProfileStatus> = ObservableField(ProfileStatus.NONE )
)
