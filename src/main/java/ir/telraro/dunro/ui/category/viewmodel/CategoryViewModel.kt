/*
 * Loads the category list once, on construction, and exposes it to data binding. The load drives
 * inProgress, showError and error, and on success it hands the items to the adapter. On failure it
 * builds a snackbar error whose action resubscribes the same load into the shared
 * CompositeDisposable, so retries are disposed along with the first request. The grid layout
 * manager is created lazily and reused.
 */
package ir.telraro.dunro.ui.category.viewmodel

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ir.telraro.BR
import ir.telraro.android.view.CustomSnackbar.CustomSnackbarError
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.ui.category.model.CategoryModel
import ir.telraro.dunro.ui.category.view.CategoryAdapter

class CategoryViewModel(
    private val activity: AppCompatActivity,
    private val model: CategoryModel,
    private val compositeDisposable: CompositeDisposable,
    destinationHandler: DestinationHandler
) : DunroViewModel(compositeDisposable) {

    var data: StandardCategoryModel? = null

    @Bindable
    var inProgress = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.inProgress)
        }

    @Bindable
    var showError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }

    @Bindable
    var error: CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    var categoryAdapter: CategoryAdapter = CategoryAdapter(activity, destinationHandler)

    /**
     * Lazy so that repeated getCategoryLayoutManager calls return the same three-column instance.
     */
    private val layoutManagerLazy = lazy {
        object : GridLayoutManager(activity, 3) {
            // Always lay the grid out right to left
            override fun isLayoutRTL(): Boolean {
                return true
            }
        }
    }


    init {
        compositeDisposable.add(getCategoryData())
    }

    private fun getCategoryData(): Disposable = model.getCategoryData()
        .doOnSubscribe {
            inProgress = true
            showError = false
            error = null
        }
        .subscribe({
            inProgress = false
            showError = false
            data = it
            // The adapter is only updated on success, so a failed load leaves whatever items it
            // already had.
            data?.let { categoryAdapter.data = it.items }
        }, {
            inProgress = false
            showError = true
            val errorData = CustomSnackbarError(it, listener = View.OnClickListener {
                compositeDisposable.add(getCategoryData())
            })
            showSnackError(errorData)
        })

    fun getCategoryLayoutManager() = layoutManagerLazy.value

    fun close() {
        activity.finish()
    }

    fun showSnackError(error: CustomSnackbarError) {
        this.error = error
    }
}
