/*
 * Lists the images chosen for a comment in a RecyclerView, newest first, followed by an optional
 * add-image cell. When that cell is present it sits at position selectedImages.size. Item count,
 * view type and the notify calls in addAddButton, removeAddButton and addItem are all derived from
 * that size. Add taps and remove taps from the cells' view models are forwarded to
 * onAddButtonClicked and onRemoveClicked. The list itself changes only through addItem, removeItem
 * or direct edits to selectedImages.
 */
package ir.telraro.dunro.ui.contribution.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentAddImageButtonViewModel
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentSelectedImageViewModel

class ContributionCommentSelectedImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type values are 0 for an image cell and 1 for the add cell; getItemViewType and
     * onCreateViewHolder must agree on them.
     */
    private val selectedViewType = 0
    /**
     * Public list; changing it directly skips the notify calls that addItem and removeItem make.
     */
    val selectedImages = ArrayList<String>()
    private val addButtonViewType = 1
    /**
     * Starts true, so a new adapter shows only the add cell, at position 0.
     */
    private var addButtonVisible = true

    val onAddButtonClicked = PublishSubject.create<Unit>()
    val onRemoveClicked = PublishSubject.create<String>()


    fun addAddButton() {
        // The guard keeps the flag and the notified item count in step; a repeated call would
        // otherwise report an insert that getItemCount does not reflect.
        if (!addButtonVisible) {
            addButtonVisible = true
            notifyItemInserted(selectedImages.size)
        }
    }

    fun addItem(image: String) {
        // Newest first: the image takes position 0 and every other cell, the add cell included,
        // shifts down by one.
        selectedImages.add(0, image)
        notifyItemInserted(0)
    }


    override fun getItemCount(): Int {
        return if (addButtonVisible) {
            // Example: two images with the button visible give 3 items, with the button at
            // position 2.
            selectedImages.size + 1
        } else {
            selectedImages.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Checks only the index, not addButtonVisible; while the button is hidden the count equals
        // size, so position size is never requested.
        return if (position == selectedImages.size)
            addButtonViewType
        else
            selectedViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class built in onCreateViewHolder; the add cell never reads
        // selectedImages, so its position, equal to size, is never used as an index.
        when (holder) {
            is ContributionCommentSelectedImagesViewHolder -> {
                holder.bind(selectedImages[position], onRemoveClicked)
            }
            is ContributionCommentAddImageButtonViewHolder -> {
                holder.bind(onAddButtonClicked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == addButtonViewType) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.contribution_comment_add_image_button_view_holder,
                    parent,
                    false
            )
            ContributionCommentAddImageButtonViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.contribution_comment_selected_image_view_holder,
                    parent,
                    false
            )
            ContributionCommentSelectedImagesViewHolder(binding)
        }
    }

    fun removeAddButton() {
        if (addButtonVisible) {
            addButtonVisible = false
            // The add cell sat at position selectedImages.size, so that index is reported as
            // removed.
            notifyItemRemoved(selectedImages.size)
        }
    }

    fun removeItem(image: String) {
        // An absent path does nothing; if a path appears more than once, only its first occurrence
        // is removed.
        if (selectedImages.contains(image)) {
            val removedItem = selectedImages.indexOfFirst { it == image }
            selectedImages.removeAt(removedItem)
            notifyItemRemoved(removedItem)
        }
    }

    class ContributionCommentSelectedImagesViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(image: String, onRemoveClicked: PublishSubject<String>) {
            binding.apply {
                val vm = ContributionCommentSelectedImageViewModel("file://$image")
                vm.imageRemoved.subscribe(
                        SelectedImageRemoveForwarder(
                                onRemoveClicked
                        )
                )
                setVariable(BR.viewModel, vm)
                executePendingBindings()
            }
        }

        // Forwards the removed image path without the "file://" prefix
        private class SelectedImageRemoveForwarder(private val subject: PublishSubject<String>) : Consumer<String> {
            override fun accept(t: String) {
                subject.onNext(t.removePrefix("file://"))
            }

        }

    }

    class ContributionCommentAddImageButtonViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(addButtonClicked: PublishSubject<Unit>) {
            binding.apply {
                val vm = ContributionCommentAddImageButtonViewModel()
                vm.onAddButtonClicked.subscribe(
                        AddButtonClickForwarder(
                                addButtonClicked
                        )
                )
                setVariable(BR.viewModel, vm)
                executePendingBindings()
            }
        }

        /**
         * Relays each add-button click from the cell's view model to the adapter's
         * onAddButtonClicked stream as Unit.
         */
        private class AddButtonClickForwarder(private val subject: PublishSubject<Unit>) : Consumer<Unit> {
            override fun accept(t: Unit) {
                subject.onNext(Unit)
            }
        }

    }
}
