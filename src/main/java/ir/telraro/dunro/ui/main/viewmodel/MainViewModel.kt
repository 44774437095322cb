/*
 * Switches the main screen between pages and keeps binding flags in step. loadFragment records the
 * current state as previous, sets the new state, notifies the three state flags, and swaps the
 * matching fragment into the given container. goToPreviousPage replays loadFragment with the
 * stored container and state, so it does nothing until loadFragment has run once. The search and
 * sidewalk fragments are created lazily and reused on every switch. The class also holds a
 * bindable snackbar error, and on dispose it disposes the model before the base class.
 */
package ir.telraro.dunro.ui.main.viewmodel

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.BR
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.ui.main.model.MainModel
import ir.telraro.dunro.ui.main.model.MainPageState
import ir.telraro.dunro.ui.main.view.MainPageAdapter
import ir.telraro.dunro.ui.main.view.MainSearchFragment
import ir.telraro.dunro.ui.sidewalk.view.SidewalkFragment

class MainViewModel(private val activity: AppCompatActivity, private val model: MainModel, compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {

    private var previousContainer: FrameLayout? = null

    @Bindable
    var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    val mainPageAdapter = MainPageAdapter(activity.supportFragmentManager)

    @Bindable
    var currentPageIndex: Int = 2
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentPageIndex)
        }

    private var previousState: MainPageState = MainPageState.SEARCH

    private var state: MainPageState = MainPageState.SEARCH

    /**
     * Read-only in effect: the setter ignores its value, so this flag, like the other two, changes
     * only through state.
     */
    var mainPageStateSearch: Boolean
        get() = state == MainPageState.SEARCH
        set(value) = Unit

    var mainPageStateWalk: Boolean
        get() = state == MainPageState.WALK
        set(value) = Unit

    var mainPageStateProfile: Boolean
        get() = state == MainPageState.PROFILE
        set(value) = Unit

    init {
        model.updateSetting()
    }

    private val searchFragmentLazy = lazy {
        MainSearchFragment()
    }
    private val sideWalkFragmentLazy = lazy {
        SidewalkFragment()
    }

    private val mainSearchFragment by searchFragmentLazy

    private val sideWalkFragment by sideWalkFragmentLazy

    fun clearError() {
        error = null
    }

    override fun dispose() {
        model.dispose()
        super.dispose()
    }

    fun goToPreviousPage() {
        previousContainer?.let { p -> loadFragment(p, previousState) }
    }

    fun loadFragment(container: FrameLayout, state: MainPageState) {
        // Captures the state from before this call. Any state other than the three flagged ones
        // falls back to SEARCH.
        previousState = when {
            mainPageStateSearch -> MainPageState.SEARCH
            mainPageStateWalk -> MainPageState.WALK
            mainPageStateProfile -> MainPageState.PROFILE
            else -> MainPageState.SEARCH
        }
        previousContainer = container
        this.state = state
        // All three flags are notified because one turns false and another may turn true.
        notifyPropertyChanged(BR.mainPageStateSearch)
        notifyPropertyChanged(BR.mainPageStateWalk)
        notifyPropertyChanged(BR.mainPageStateProfile)
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val containerID = container.id
        // Every state except SEARCH, PROFILE included, shows the sidewalk fragment.
        val fragment: BaseFragment = when (state) {
            MainPageState.SEARCH -> mainSearchFragment
            else -> sideWalkFragment
        }

        // replace removes whatever fragment occupies the container before adding this one. commit
        // schedules the transaction rather than running it at once.
        transaction.replace(containerID, fragment)
            .commit()
    }

    fun showSnackError(error: CustomSnackbar.CustomSnackbarError) {
        this.error = error
    }
}
