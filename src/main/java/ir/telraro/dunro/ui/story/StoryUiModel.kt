/*
 * Parcelable single story item carrying media links, timing values, its owner and a mutable seen
 * flag.
 */
package ir.telraro.dunro.ui.story

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StoryUiModel(
    val id: String,
    val thumbnail: String,
    val url: String,
    val duration: Long,
    val createdAt: Long,
    var isSeen: Boolean,
    val owner: StoryOwnerUiModel,
    val moreDetailUrl: String
) : Parcelable
