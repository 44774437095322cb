/*
 * Shows a comment's images in a RecyclerView, one item for each entry in comment.images, each
 * inflated from comment_item_image with its url set through data binding. Tapping an item first
 * sends a tracking event chosen by the category in piwikParams. It then passes the navigation
 * handler an intent that opens BusinessMediaActivity over all of the comment's images, starting at
 * the tapped position. Both binding and clicking read comment.images by index, so that list must
 * keep matching the count the adapter last reported.
 */
package ir.telraro.dunro.ui.business.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.ui.comment.BaseCommentItemPiwikParams
import ir.telraro.dunro.ui.comment.MyActivityCommentItemPiwikParams
import ir.telraro.dunro.ui.comment.UserProfileCommentItemPiwikParams

/**
 * The adapter does no navigation itself; the caller's navigationHandler receives the built
 * NavigationModel and decides how to start it.
 */
class CommentImagesAdapter(
    private val context: Context,
    private val comment: StandardCommentModel,
    private val piwikParams: BaseCommentItemPiwikParams,
    private val navigationHandler: (DunroViewModel.NavigationModel) -> Unit
) : RecyclerView.Adapter<CommentImagesAdapter.CommentImageViewHolder>() {
    /**
     * An empty image list gives zero items, so nothing is bound and no click can happen.
     */
    override fun getItemCount() = comment.images.size

    override fun onBindViewHolder(holder: CommentImageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommentImageViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.comment_item_image, parent, false)
        )

    inner class CommentImageViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The position is captured by the click lambda below, so a rebind with a new position
            // replaces both the url and the click target.
            val model = comment.images[position]
            // 135 is the binding variable id of the image url
            binding.setVariable(BR.url, model.url)
            binding.root.setOnClickListener {
                // The when has no else branch, so any other category sends no tracking event, but
                // the tap still navigates below.
                when (piwikParams.trackCategory) {
                    PiwikTrackCategory.WALL -> sendTrack(
                        PiwikTrackCategory.WALL,
                        PiwikTrackAction.WALL_REVIEW_INFO_MEDIA,
                        label = "${comment.id}",
                        entityId = "${comment.images[position].id}"
                    )
                    PiwikTrackCategory.CATEGORY_INFO -> sendTrack(
                        PiwikTrackCategory.CATEGORY_INFO,
                        PiwikTrackAction.CATEGORY_INFO_REVIEW_INFO_MEDIA,
                        label = "${comment.id}",
                        entityId = "${comment.images[position].id}"
                    )
                    // The cast needs piwikParams to be a UserProfileCommentItemPiwikParams
                    // whenever its category is USER_PROFILE; any other type throws a
                    // ClassCastException on click.
                    PiwikTrackCategory.USER_PROFILE -> sendTrack(
                        PiwikTrackCategory.USER_PROFILE,
                        PiwikTrackAction.USER_PROFILE_ACTIVITY_MEDIA,
                        label = (piwikParams as UserProfileCommentItemPiwikParams).userActivityId,
                        entityId = "${comment.images[position].id}"
                    )
                    // MY_ACTIVITY likewise requires MyActivityCommentItemPiwikParams for its
                    // userActivityId label.
                    PiwikTrackCategory.MY_ACTIVITY -> sendTrack(
                        PiwikTrackCategory.MY_ACTIVITY,
                        PiwikTrackAction.MY_ACTIVITY_MEDIA_INFO_COMMENT_AND_RATE_DETAILS,
                        label = (piwikParams as MyActivityCommentItemPiwikParams).userActivityId,
                        entityId = "${comment.images[position].id}"
                    )

                }
                // The images are copied into a new ArrayList because createIntent takes that type.
                // For example, tapping the third of five images passes all five with position 2.
                navigationHandler(
                    DunroViewModel.NavigationModel(
                        BusinessMediaActivity.createIntent(
                            context,
                            arrayListOf<StandardMediaModel>().let { it.addAll(comment.images); it },
                            position,
                            false,
                            false
                        ),
                        0
                    )
                )
            }
            // Applies the new url at once, so a recycled view does not keep showing the previous
            // image until the next frame.
            binding.executePendingBindings()
        }
    }
}
