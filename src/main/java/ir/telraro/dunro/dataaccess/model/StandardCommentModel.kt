/*
 * Holds one comment as a Parcelable value with its author, rating, media and replies. Because
 * replyItems holds StandardCommentModel, replies nest and are parcelled with their parent. Every
 * property has a default, so a no-argument instance is valid.
 */
package ir.telraro.dunro.dataaccess.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The like and reply counts, the like flag and replyItems can change after construction, and
 * data-class equality compares them too.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class StandardCommentModel(
    val parentId: String = "",
    val images: List<StandardMediaModel> = emptyList(),
    val pageUuid: String = "",
    val createdAt: Long = -1,
    val id: String = "",
    var isLikedByUser: Boolean = false,
    val title: String = "",
    val content: String = "",
    val user: StandardUserModel = StandardUserModel(),
    var likeCount: Int = 0,
    val likeItems: List<StandardMediaModel> = emptyList(),
    var repliesCount: Int = 0,
    val replyItems: MutableList<StandardCommentModel> = mutableListOf(),
    val userRate: StandardRateModel = StandardRateModel(),
    val totalReviews: Int = 0,
    val totalViews: Int = 0
) : Parcelable
