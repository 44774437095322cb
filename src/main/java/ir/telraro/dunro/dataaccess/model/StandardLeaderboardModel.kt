/*
 * Parcelable leaderboard entry; @Parcelize generates the Parcel writing and reading for its
 * fields.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardLeaderboardModel(
        val id: Int,
        val name: String,
        val position: Int,
        val backgroundUrl: String
) : Parcelable
