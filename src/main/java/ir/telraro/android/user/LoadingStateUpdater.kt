/*
 * A Runnable that matches the load-more row to the adapter's isOnError flag. On error the retry
 * text shows and the progress bar is removed; otherwise the progress bar shows.
 */
package ir.telraro.android.user

import android.view.View

import ir.telraro.android.R
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.MaterialProgressBar

internal class LoadingStateUpdater(private val holder: RCVProfileAdapter.LoadingSectionViewHolder) : Runnable {

    override fun run() {
        if (holder.adapter.isOnError) {
            holder.itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.VISIBLE
            holder.itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.GONE
        } else {
            // INVISIBLE keeps the retry text's layout space here, whereas GONE on error frees the
            // progress bar's space.
            holder.itemView.findViewById<CustomTextView>(R.id.retryLoadingMoreResult).visibility = View.INVISIBLE
            holder.itemView.findViewById<MaterialProgressBar>(R.id.loadingMoreResult).visibility = View.VISIBLE
        }
    }
}
