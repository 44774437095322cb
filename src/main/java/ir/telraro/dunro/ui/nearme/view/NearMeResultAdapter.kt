/*
 * Backs the near-me result list with a RecyclerView adapter. Businesses live in an
 * insertion-ordered set, so duplicates are dropped, and a loadingMore flag adds one progress row
 * after them; each add first removes that row. When a row near the end is attached and no page is
 * loading, the listener's onEnd asks for more. Tapping a result sends a tracking event and opens
 * that business.
 */
package ir.telraro.dunro.ui.nearme.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.helper.openBusinessActivity

class NearMeResultAdapter(private val activity: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * mutableSetOf keeps insertion order, so elementAt(position) matches the order in which
     * results were added.
     */
    private val businesses: MutableSet<StandardBusinessModel> = mutableSetOf()
    var listener: SearchResultAdapterListener? = null


    private var loadingMore = false

    fun add(item: StandardBusinessModel){
        hideProgressItem()
        // add returns false for a business that is already present, and then no insert is
        // notified.
        if (businesses.add(item))
            notifyItemInserted(businesses.size - 1)
    }

    fun addAll(items: List<StandardBusinessModel>){
        hideProgressItem()
        val oldSize = businesses.size
        businesses.addAll(items)
        // The range uses the size difference: with 10 stored and 5 new, 2 of them duplicates, it
        // notifies 3 rows starting at position 10.
        notifyItemRangeInserted(oldSize, businesses.size - oldSize)
    }

    fun addProgressItem(){
        if (loadingMore)
            return
        loadingMore = true
        // The progress row sits right after the last business, at an index equal to the business
        // count.
        notifyItemInserted(Math.max(businesses.size,0))
    }

    fun clear(){
        notifyItemRangeRemoved(0, businesses.size)
        businesses.clear()
    }


    override fun getItemCount(): Int {
        return businesses.size + if (loadingMore) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 marks the trailing progress row; onCreateViewHolder inflates the progress layout
        // for any type other than 0.
        return if (loadingMore && position == itemCount - 1)
            1
        else
            0
    }

    fun hideProgressItem(){
        if (!loadingMore)
            return
        loadingMore = false
        notifyItemRemoved(Math.max(businesses.size,0))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder){
            is SearchResultViewHolder -> {
                if (businesses.isEmpty())
                    return
                holder.bind(businesses.elementAt(position))
            }
            is ProgressViewHolder -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)

        val holder: RecyclerView.ViewHolder
        when(viewType){
                0 -> {
                    val binding =
                        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.near_me_list_result_item, parent, false)
                    holder = SearchResultViewHolder(binding)
                }
                else -> {
                    holder = ProgressViewHolder(inflater.inflate(R.layout.progress_item, parent, false))
                }
        }
        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // request the next page when one of the last items is shown
        if (holder.adapterPosition >= itemCount - 3 - 1 && !loadingMore){
            listener?.onEnd()
        }
        super.onViewAttachedToWindow(holder)
    }

    inner class SearchResultViewHolder(
        private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: StandardBusinessModel){
            binding.setVariable(BR.viewModel, model)
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // The tracking event carries the business uuid and is sent before the business
                // screen opens.
                sendTrack(PiwikTrackCategory.AROUND_ME, PiwikTrackAction.AROUND_ME_SELECT_BUSINESS_ON_LIST, "", 0, model.uuid,   null)
                openBusinessActivity(activity, model)
            }
        }
    }

    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)


    interface SearchResultAdapterListener{
        fun onEnd()
    }

    companion object
}
