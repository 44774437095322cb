/*
 * Loads one landing page by its id as soon as the view model is built, and feeds the returned
 * sections into a bindable adapter. getData subscribes to the model's request inside the shared
 * composite disposable and sets isLoading around it. On failure it publishes an error whose click
 * listener calls getData again. The view observes adapter, isLoading and error through data
 * binding.
 */
package ir.telraro.dunro.ui.landing.viewmodel

import android.app.Activity
import android.view.View

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import io.reactivex.disposables.CompositeDisposable

import ir.telraro.BR
import ir.telraro.android.util.Log
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.ui.landing.model.LandingModel
import ir.telraro.dunro.ui.landing.view.LandingAdapter

class LandingViewModel(
    private val model: LandingModel,
    private val activity: Activity,
    private val compositeDisposable: CompositeDisposable,
    private val landingId: String
) : DunroViewModel(compositeDisposable) {

    @Bindable
    var adapter: LandingAdapter? = LandingAdapter(activity)
        set(value) {
            field = value
            // data binding id of the adapter property
            notifyPropertyChanged(BR.adapter)
        }

    val isLoading: ObservableBoolean = ObservableBoolean(false)

    val error: ObservableField<CustomSnackbar.CustomSnackbarError> = ObservableField()

    /**
     * landingId must parse as an integer: parseInt throws on anything else before the request is
     * built, so that case never reaches the error field.
     */
    private fun getData() {
        compositeDisposable.add(
            model.getLanding(Integer.parseInt(landingId))
                .doOnSubscribe {
                    isLoading.set(true)
                }
                .doFinally {
                    isLoading.set(false)
                }
                .subscribe({
                    Log.d("resulllllt", it.toString())
                    // Info is added only when non-null, and each list only when non-empty, so the
                    // adapter receives only sections that have content.
                    it.landingInfo?.let { adapter?.addInfoItem(it) }
                    if (it.specialBusinesses.isNotEmpty())
                        adapter?.addSpecialBusinesses(it.specialBusinesses)
                    if (it.seeAlso.isNotEmpty())
                        adapter?.addSeeAlso(it.seeAlso)
                    if (it.mostVisitedBusiness.isNotEmpty())
                        adapter?.addMostVisitedBusinesses(it.mostVisitedBusiness)
                }, {
                    it.printStackTrace()
                    // A click retries by calling getData, which adds another subscription to the
                    // same composite disposable.
                    error.set(CustomSnackbar.CustomSnackbarError(it, listener = View.OnClickListener {
                        getData()
                    })
                    )
                })
        )
    }

    /**
     * init runs after the property initializers, so adapter, isLoading and error already exist
     * when the request starts.
     */
    init {
        getData()
    }
}
