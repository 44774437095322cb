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
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentNearestImageViewModel

class ContributionCommentNearestImagesAdapter : RecyclerView.Adapter<ContributionCommentNearestImagesAdapter.ContributionCommentNearestImagesViewHolder>() {

    /**
     * Holds the raw paths in display order; addItems appends to the end, so paths already shown
     * keep their positions.
     */
    private val items = ArrayList<String>()
    val onImageClicked = PublishSubject.create<String>()

    fun addItems(images: List<String>) {
        items.addAll(images)
        // Refreshes every cell rather than only the appended range.
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ContributionCommentNearestImagesViewHolder, position: Int) {
        // Every row gets the same adapter-level subject, so clicks from all rows arrive on one
        // stream.
        holder.bind(items[position], onImageClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributionCommentNearestImagesAdapter.ContributionCommentNearestImagesViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.contribution_comment_nearest_image_view_holder,
                parent,
                false
        )
        return ContributionCommentNearestImagesViewHolder(binding)
    }


    class ContributionCommentNearestImagesViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(image: String, onImageClicked: PublishSubject<String>) {
            binding.apply {
                val vm = ContributionCommentNearestImageViewModel("file://$image")
                vm.onNearestImageClicked.subscribe(
                        NearestImageClickForwarder(
                                onImageClicked
                        )
                )
                // Executing pending bindings right away updates the views before the holder is
                // displayed instead of on the next frame.
                setVariable(BR.viewModel, vm)
                executePendingBindings()
            }
        }

        // Forwards the clicked image path without the "file://" prefix
        private class NearestImageClickForwarder(private val subject: PublishSubject<String>) : Consumer<String> {
            override fun accept(t: String) {
                subject.onNext(t.removePrefix("file://"))
            }

        }

    }
}
