/*
 * Adapts the rating questions to a RecyclerView. It builds one view model per question up front,
 * in question order, and keeps them for the adapter's lifetime. Each item's moveNext event
 * smoothly scrolls the list to the following question. rates reads every item's current rate in
 * that same order. The RecyclerView is captured when the adapter is attached, and scrolling
 * depends on it.
 */
package ir.telraro.dunro.ui.contribution.view

import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateQuestionViewModel

class ContributionRateQuestionsAdapter(
        val context: Context,
        val questions: List<StandardRateQuestionModel>
) : RecyclerView.Adapter<ContributionRateQuestionViewHolder>()
{
    /**
     * Recomputed on every read, so it reflects the latest answers.
     */
    val rates get() = items.map { it.getRate() }

    val items = ArrayList<ContributionRateQuestionViewModel>()

    private var recyclerView: RecyclerView? = null

    init
    {
        // Item i scrolls to i + 1. For the last item that equals items.size, which
        // scrollToPosition rejects.
        questions.forEachIndexed { i, question ->
            val item = ContributionRateQuestionViewModel(context, question)
            item.moveNext.subscribe {
                scrollToPosition(i + 1)
            }
            items.add(item)
        }
    }

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ContributionRateQuestionViewHolder, position: Int)
    {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributionRateQuestionViewHolder
    {
        val itemDataBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.contribution_rate_question_viewholder,
                parent,
                false)
        return ContributionRateQuestionViewHolder(itemDataBinding)
    }

    private fun scrollToPosition(position: Int)
    {
        // For example, with 5 items lastIndex is 4, so a request for position 5 does nothing.
        if (position > items.lastIndex) return

        // Runs 200 ms later on the looper of the calling thread.
        Handler().postDelayed( {
            val smoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Gives 60 ms per inch of travel. At 480 dpi that is 0.125 ms per pixel, so
                    // 1000 px takes about 125 ms.
                    return 60f / displayMetrics.densityDpi.toFloat()
                }
            }
            smoothScroller.targetPosition = position
            // Does nothing if the adapter was never attached or there is no layout manager.
            recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
        }, 200)
    }
}
