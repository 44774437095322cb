/*
 * Drives the home search screen. On construction it loads the home data, exposes progress and
 * error state to data binding, and feeds the slider adapter. Data flows from model.getHomeData
 * through loadHomeData's two callbacks, which set inProgress, showError, data and error. A failure
 * builds a snackbar error whose click clears it and starts another load. Each load's disposable
 * joins the shared composite disposable. The remaining actions send a tracking event and then open
 * a page through the fragment's activity.
 */
package ir.telraro.dunro.ui.main.viewmodel

import android.view.View
import androidx.databinding.Bindable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardHomeModel
import ir.telraro.dunro.helper.openCategoryLandingPage
import ir.telraro.dunro.helper.openCategoryPage
import ir.telraro.dunro.helper.openNearMePage
import ir.telraro.dunro.helper.openRegisterBusinessPage
import ir.telraro.dunro.helper.openSearchPage
import ir.telraro.dunro.ui.main.model.MainSearchModel
import ir.telraro.dunro.ui.main.view.MainSearchFragment
import ir.telraro.dunro.ui.main.view.MainSearchSliderPageAdapter

class MainSearchViewModel(private val fragment: MainSearchFragment,
                          private val model: MainSearchModel,
                          private val compositeDisposable: CompositeDisposable)
    : DunroViewModel(compositeDisposable) {

    var smoothScroll = false
        private set

    var data: StandardHomeModel? = null

    /**
     * The adapter is built on first access and needs the fragment's activity. If there is no
     * activity yet, the initializer returns null, and lazy caches that null, so later reads stay
     * null.
     */
    private val sliderPageAdapterLazy = lazy {
        MainSearchSliderPageAdapter(fragment.activity?.supportFragmentManager ?: return@lazy null)
    }


    val sliderPageAdapter: MainSearchSliderPageAdapter?
        get() = sliderPageAdapterLazy.value

    @Bindable
    var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    @Bindable
    var showError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }

    @Bindable
    var inProgress = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.inProgress)
        }

    init {
        // The first load starts as soon as the view model is constructed, and the spinner is
        // shown.
        compositeDisposable.add(loadHomeData())
        inProgress = true
    }

    /**
     * Returns the subscription so callers can add it to the composite disposable. No scheduler is
     * set here, so callbacks run on whatever thread getHomeData's stream delivers on.
     */
    private fun loadHomeData(): Disposable {
        return model.getHomeData()
            .doOnSubscribe {
                inProgress = true
                showError = false
            }
            .subscribe(
                {
                    inProgress = false
                    showError = false
                    data = it
                    // The adapter gets the slider only when data is non-null. Because data itself
                    // is not @Bindable, notifyChange then refreshes all bound properties.
                    data?.also { data ->
                        sliderPageAdapter?.data = data.slider
                        notifyChange()
                    }
                },
                { error ->
                    inProgress = false
                    showError = true
                    // The retry listener first clears the shown error, then starts a fresh load
                    // whose disposable is added to the same composite.
                    this.error = CustomSnackbar.CustomSnackbarError(error, listener = View.OnClickListener {
                        this.error = null
                        compositeDisposable.add(loadHomeData())
                    })
                }
            )
    }


    fun addPoint() {
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_REGISTER_BUSINESS)
        openRegisterBusinessPage(fragment.activity)
    }

    fun nearMe() {
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_AROUND_ME)
        openNearMePage(fragment.activity)
    }

    fun search() {
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SEARCH_BUSINESS)
        openSearchPage(fragment.activity)
    }

    fun sendItBack(pos: Int): Int {
        return pos
    }

    fun showAllCategory() {
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_ALL_CATEGORIES)
        openCategoryPage(fragment.activity)
    }

    fun showCategoryAt(index: Int) {
        // A null category or item list, or an index past the list, is skipped.
        data?.category?.items?.getOrNull(index)?.let {
            // An id of -1 is tracked with an empty label; any other id is sent as its decimal
            // text, for example 12 becomes "12".
            sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_CATEGORY_INFO, if (it.id == -1) "" else it.id.toString())
            openCategoryLandingPage(fragment.activity, it.id, it.title)
        }
    }
}
