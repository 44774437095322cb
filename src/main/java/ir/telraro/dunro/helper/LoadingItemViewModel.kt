/*
 * Holds the bindable loading and error flags for a list footer shown as the adapter's last item.
 * showLoading, showError and hideLoading leave at most one flag true and then post a
 * notifyItemChanged for that last position 100 ms later. A retry shows loading before it calls the
 * supplied getData callback.
 */
package ir.telraro.dunro.helper

import android.os.Handler
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR

class LoadingItemViewModel(
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    val getData: () -> Unit = {}
) : BaseObservable() {

    // notifyPropertyChanged takes the generated data-binding ids
    @Bindable
    var isOnLoading = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isOnLoading)
        }

    @Bindable
    var isOnError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isOnError)
        }

    fun showError(notifyItemChanges: Boolean = true) {
        isOnError = true
        isOnLoading = false
        // The no-argument Handler uses the calling thread's Looper, so notifying from a thread
        // without one throws.
        if (notifyItemChanges) Handler().postDelayed(
            { adapter.notifyItemChanged(adapter.itemCount - 1) },
            100
        )
    }

    fun showLoading(notifyItemChanges: Boolean = true) {
        isOnLoading = true
        isOnError = false
        if (notifyItemChanges) Handler().postDelayed(
            { adapter.notifyItemChanged(adapter.itemCount - 1) },
            100
        )
    }

    fun hideLoading(notifyItemChanges: Boolean = true) {
        isOnLoading = false
        isOnError = false
        if (notifyItemChanges) Handler().postDelayed(
            { adapter.notifyItemChanged(adapter.itemCount - 1) },
            100
        )
    }

    fun onRetryClicked() {
        showLoading()
        getData()
    }

    // Clears both flags without scheduling an adapter refresh, although bound views still see the
    // change through notifyPropertyChanged.
    fun reset() {
        isOnLoading = false
        isOnError = false
    }
}
