/*
 * Parcelable value pairing a comment's LikeAction with its like count.
 */
package ir.telraro.dunro.dataaccess.model

import ir.telraro.dunro.dataaccess.CommentDataSource
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Defaults give NONE and zero likes.
 */
@Parcelize
data class StandardCommentLikeModel(
    val status: CommentDataSource.LikeAction = CommentDataSource.LikeAction.NONE,
    val likeCount: Int = 0
): Parcelable
