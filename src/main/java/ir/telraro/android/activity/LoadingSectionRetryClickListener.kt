/*
 * Retry handler for the list's loading-more row. It clears the adapter's error state, refreshes
 * the list and runs the holder's retry callback, then swaps the retry text for the progress bar.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.R
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

private class LoadingSectionRetryClickListener(
    private val holder: RCVFollowersFolloweesAdapter.LoadingSectionViewHolder,
    private val itemView: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.setError(false)
        holder.adapter.notifyDataSetChanged()
        holder.onRetryClick.invoke()
        itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.INVISIBLE
        itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.VISIBLE
    }
}
