/*
 * Handles a tap on the retry control in the block list's loading row. It clears the activity's
 * error flag, refreshes the list, requests the next page and shows the spinner in place of the
 * retry text.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.R.id as ViewIds
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

class RetryLoadingClickListener(private val holder: BlockListActivity.RCVBlockListAdapter.LoadingSectionViewHolder, private val itemView: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.activity.isOnError = false
        holder.adapter.notifyDataSetChanged()
        holder.adapter.activity.tryGetMoreData()
        itemView.findViewById<CustomTextView>(ViewIds.retryLoadingMoreResult).visibility = View.INVISIBLE
        itemView.findViewById<MaterialProgressBar>(ViewIds.loadingMoreResult).visibility = View.VISIBLE
    }
}
