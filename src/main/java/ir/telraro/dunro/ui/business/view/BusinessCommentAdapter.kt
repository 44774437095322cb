/*
 * Keeps a mixed list of comments, loading cells and a skeleton placeholder, and updates the
 * RecyclerView with item-level notifications where it can. Paging works like this. The caller
 * appends a loading cell with addProgressItem. When that cell is bound it calls getMoreComments
 * once, guarded by loadMoreRequested. removeProgressItem then deletes the cell and re-arms the
 * guard. Because addAll appends at the very end, the loading cell must be removed before new
 * comments are added. Otherwise it is no longer last and removeProgressItem leaves it in place.
 * The skeleton cell can be added only while the list is empty.
 */
package ir.telraro.dunro.ui.business.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel

class BusinessCommentAdapter(
    private val getMoreComments: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val commentItems = ArrayList<ListItem>()

    /**
     * These values are the view types returned by getItemViewType and matched in
     * onCreateViewHolder.
     */
    private enum class CommentType(val value: Int) {
        COMMENT(0),
        LOADING(1),
        SKELETON(2)
    }

    /**
     * Stops the loading cell from asking for more comments again while a request is pending. Only
     * removeProgressItem and clear reset it.
     */
    private var loadMoreRequested = false

    /**
     * The type comes from the concrete class. Anything that is neither a loading nor a skeleton
     * item counts as a comment.
     */
    private interface ListItem {
        val typeValue: Int
            get() {
                return when (this) {
                    is LoadingItem -> CommentType.LOADING.value
                    is SkeletonItem -> CommentType.SKELETON.value
                    else -> CommentType.COMMENT.value
                }
            }
    }

    private class CommentItem(val viewModel: CommentItemViewModel) : ListItem
    private class LoadingItem : ListItem
    private class SkeletonItem : ListItem

    fun addAll(viewModels: List<CommentItemViewModel>) {
        // The start index is read before appending, so the inserted range begins right after the
        // old last item.
        val positionStart = commentItems.size
        commentItems.addAll(viewModels.map { CommentItem(it) })
        notifyItemRangeInserted(positionStart, viewModels.size)
    }

    override fun getItemCount(): Int = commentItems.size

    override fun getItemViewType(position: Int): Int {
        return commentItems[position].typeValue
    }

    fun removeProgressItem() {
        // Acts only when the last entry is a loading cell. Otherwise nothing changes, including
        // the guard.
        if (commentItems.isNotEmpty() && commentItems.last() is LoadingItem) {
            loadMoreRequested = false
            commentItems.removeAt(commentItems.lastIndex)
            // After removal, lastIndex + 1 is the removed cell's old index. For example, with 4
            // entries, index 3 is removed, lastIndex becomes 2, and position 3 is notified.
            notifyItemRemoved(commentItems.lastIndex + 1)
        }
    }

    fun addProgressItem() {
        commentItems.add(LoadingItem())
        notifyItemInserted(commentItems.lastIndex)
    }

    fun removeCommentSkeletonItem() {
        if (commentItems.isNotEmpty() && commentItems.last() is SkeletonItem) {
            commentItems.removeAt(commentItems.lastIndex)
            notifyItemRemoved(commentItems.lastIndex + 1)
        }
    }

    fun addCommentSkeletonItem() {
        // Adds the skeleton only to an empty list, so it never appears next to existing entries.
        if (commentItems.isNotEmpty()) return
        commentItems.add(SkeletonItem())
        notifyItemInserted(commentItems.lastIndex)
    }

    fun clear() {
        // Resetting the guard lets the next loading cell request comments again.
        loadMoreRequested = false
        commentItems.clear()
        notifyDataSetChanged()
    }

    fun getCommentsCount(): Int {
        // Counts only real comments and leaves out loading and skeleton cells.
        return commentItems.filterIsInstance(CommentItem::class.java).size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentViewHolder -> holder.bind(commentItems[position] as CommentItem)
            is LoadingViewHolder -> holder.bind()
            is SkeletonViewHolder -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The else branch covers LOADING.
        return when (viewType) {
            CommentType.COMMENT.value -> {
                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(inflater, R.layout.comment_item, parent, false)
                CommentViewHolder(binding)
            }

            CommentType.SKELETON.value -> {
                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.comment_item_without_business_skeleton,
                        parent,
                        false
                    )
                SkeletonViewHolder(binding)
            }

            else -> {
                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(inflater, R.layout.loading_item, parent, false)
                LoadingViewHolder(binding)
            }
        }
    }

    fun remove(viewModel: CommentItemViewModel, notifyDataSetChange: Boolean = false) {
        // Matches by comment id rather than by view model instance, and removes only the first
        // match.
        val index = commentItems.indexOfFirst {
            it is CommentItem && it.viewModel.comment.id == viewModel.comment.id
        }

        if (index == -1) return

        commentItems.removeAt(index)

        // A full refresh lets the caller redraw every cell instead of just shifting the positions
        // after index.
        if (notifyDataSetChange) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(index)
        }
    }

    /**
     * Drops any loading or skeleton cells but leaves loadMoreRequested unchanged.
     */
    fun replace(viewModels: List<CommentItemViewModel>) {
        commentItems.clear()
        commentItems.addAll(viewModels.map { CommentItem(it) })
        notifyDataSetChanged()
    }

    /**
     * An inner class, so it can read and set the adapter's guard and call getMoreComments.
     */
    private inner class LoadingViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The cell can be bound many times as it scrolls in and out of view, and the guard
            // limits this to one request until it is reset.
            if (!loadMoreRequested) {
                getMoreComments.invoke()
                loadMoreRequested = true
            }
        }
    }

    private inner class SkeletonViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    private class CommentViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemWrapper: CommentItem) {
            // Binding variable id of the view model
            binding.setVariable(BR.viewModel, itemWrapper.viewModel)
            binding.executePendingBindings()
        }
    }
}
