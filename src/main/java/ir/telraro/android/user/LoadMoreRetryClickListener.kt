/*
 * Retries loading more profile items after an error. It clears the adapter's error flag, refreshes
 * the load-more view and asks for more data, then hides the retry text and shows the progress bar.
 */
package ir.telraro.android.user

import android.view.View

import ir.telraro.android.R
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

internal class LoadMoreRetryClickListener(private val holder: RCVProfileAdapter.LoadingSectionViewHolder, private val itemView: View) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapter.setError(false)
        holder.adapter.updateLoadMoreDataView()
        holder.adapter.tryGetMoreData()
        // INVISIBLE keeps the retry text's space in the layout while the progress bar is shown.
        itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.INVISIBLE
        itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.VISIBLE
    }
}
