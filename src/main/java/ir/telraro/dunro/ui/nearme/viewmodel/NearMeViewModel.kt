/*
 * Drives a nearby-businesses screen. Once a location is found, it loads businesses page by page
 * from NearMeModel and pushes each page into both a list fragment and a map fragment. Paging state
 * lives in a private Request (page, guild) and a ResponseArgs (reported total, items loaded so
 * far), and requestNextPage stops once the loaded count reaches the total. Picking a guild in the
 * category dialog resets paging, clears both fragments and fetches again from page 1. Both
 * subscriptions made here go into the CompositeDisposable that is also handed to the base class.
 */
package ir.telraro.dunro.ui.nearme.viewmodel

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.fragment.GetLocationFragment
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomSnackbar.CustomSnackbarError
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.ui.nearme.model.NearMeModel
import ir.telraro.dunro.ui.nearme.view.NearMeListResultFragment
import ir.telraro.dunro.ui.nearme.view.NearMeMapResultFragment

class NearMeViewModel(
        private val activity: BaseActivity,
        private val nearMeModel: NearMeModel,
        private val compositeDisposable: CompositeDisposable
) : DunroViewModel(compositeDisposable) {

    @get:Bindable
    var hasLocation = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasLocation)
            // Each assignment of true notifies the map fragment and fetches the current page,
            // while false only updates the binding.
            if (field) {
                nearMeMapResultFragment.onLocationPermissionGranted()
                fetchBusinesses()
            }
        }

    @get:Bindable
    var loadingCategories: Boolean = false
        set(loading) {
            field = loading
            notifyPropertyChanged(BR.loadingCategories)
        }

    @get:Bindable
    var error: CustomSnackbarError? = null
        set(error) {
            field = error
            notifyPropertyChanged(BR.error)
        }

    val fragmentManager: FragmentManager = activity.supportFragmentManager

    /**
     * Both fragments always receive the same results, progress and clear calls, so they show the
     * same data in two layouts.
     */
    val nearMeListResultFragment = NearMeListResultFragment()
    val nearMeMapResultFragment = NearMeMapResultFragment()

    val getLocationFragment = GetLocationFragment()
            .apply {
                // Setting hasLocation here is what starts the first fetch.
                onLocationFoundListener = object : GetLocationFragment.OnLocationFoundListener {
                    override fun onFound(location: Location) {
                        hasLocation = true
                    }
                }
            }

    /**
     * page is 1-based. A null guild means fetchBusinesses passes a null id, so no guild filter is
     * sent.
     */
    data class Request(
            var page: Int = 1,
            var guild: StandardGuildModel? = null
    )

    /**
     * totalCount stays null until the first response. currentItemsCount adds up the items across
     * every page fetched since the last reset.
     */
    data class ResponseArgs(
            var totalCount: Int? = null,
            var currentItemsCount: Int = 0
    )

    private val request = Request()
    private val responseArgs = ResponseArgs()

    enum class NearMeViewState {
        LIST,
        MAP
    }

    @get:Bindable
    var currentViewState = NearMeViewState.LIST
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentViewState)
        }

    private var category = StandardCategoryModel()

    /**
     * There is no backing field, so changes to request.guild must be followed by an explicit
     * notifyPropertyChanged(BR.currentGuild), as the guild callback does.
     */
    @get:Bindable
    val currentGuild: StandardGuildModel?
        get() = request.guild

    private fun addResults(list: List<StandardBusinessModel>) {
        nearMeListResultFragment.addResult(list)
        nearMeMapResultFragment.addResult(list)
    }

    fun fetchBusinesses() {
        val page = request.page
        val guild = request.guild

        // doFinally hides progress after success, error or disposal. A failed call offers a retry
        // that refetches the same page.
        compositeDisposable.add(
                nearMeModel.getNearMeBusinesses(page, guild?.id)
                        .doOnSubscribe { showProgress() }
                        .doFinally { hideProgress() }
                        .subscribe(
                                { response ->
                                    responseArgs.totalCount = response.total
                                    // For example, with a total of 45 and pages of 20, the count
                                    // goes 20, 40, 45, and then allItemsLoaded becomes true.
                                    responseArgs.currentItemsCount += response.items.size
                                    addResults(response.items)
                                },
                                { error ->
                                    error.printStackTrace()
                                    this.error = CustomSnackbarError(error, listener = View.OnClickListener { fetchBusinesses() })
                                }

                        )
        )
    }

    /**
     * Returns false before the first response because totalCount is still null, so paging is never
     * blocked before data arrives.
     */
    private fun allItemsLoaded() = responseArgs.totalCount != null && responseArgs.currentItemsCount >= (responseArgs.totalCount
            ?: 0)

    private fun hideProgress() {
        nearMeListResultFragment.hideProgress()
        nearMeMapResultFragment.hideProgress()
    }

    private fun showProgress() {
        nearMeListResultFragment.showProgress()
        nearMeMapResultFragment.showProgress()
    }

    fun close() {
        activity.finish()
    }

    fun requestNextPage() {
        if (allItemsLoaded())
            return

        // The page is incremented before the fetch, so a retry after a failure requests the
        // incremented page again rather than the previous one.
        request.page++
        fetchBusinesses()
    }

    /**
     * Categories are cached in the category field and only requested from the model while its
     * items list is empty. Later calls reuse the cached model.
     */
    fun showCategoryDialog() {
        loadingCategories = true
        compositeDisposable.add(
                Single.just(category)
                        .flatMap {
                            if (category.items.isEmpty())
                                nearMeModel.getCategories()
                            else
                                Single.just(category)
                        }
                        .doFinally { loadingCategories = false }
                        .subscribe({ model ->
                            category = model

                            val dialog = Dialog(activity)
                            // The no-title feature must be requested before setContentView adds
                            // content to the window.
                            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.near_me_category_dialog, null, false)
                            binding!!.setVariable(BR.viewModel,
                                    NearMeCategoryDialogViewModel(
                                            activity,
                                            model,
                                            compositeDisposable,
                                            nearMeModel,
                                            { guild ->
                                                sendTrack(PiwikTrackCategory.AROUND_ME, PiwikTrackAction.AROUND_ME_SELECT_GUILD, "", 0, guild.id.toString())
                                                // Selecting a guild resets the page and loaded
                                                // count, but totalCount keeps the old guild's value
                                                // until the new response overwrites it.
                                                request.guild = guild
                                                request.page = 1
                                                responseArgs.currentItemsCount = 0
                                                notifyPropertyChanged(BR.currentGuild)
                                                dialog.dismiss()
                                                // Clearing happens before the fetch so that the new
                                                // guild's first page is not wiped when it arrives.
                                                clearResults()
                                                fetchBusinesses()
                                            },
                                            { error -> this.error = error },
                                            {
                                                dialog.dismiss()
                                            }
                                    )
                            )

                            dialog.setContentView(binding.root)
                            val metrics = activity.resources.displayMetrics
                            val width = metrics.widthPixels.toDouble()
                            val height = metrics.heightPixels.toDouble()
                            // The dialog is sized to 90% of the screen in each direction. For
                            // example, a 1080×1920 display gives a 972×1728 dialog.
                            dialog.window!!.setLayout((width * 0.9).toInt(), (height * 0.9).toInt())
                            dialog.setCancelable(true)
                            dialog.show()
                        }, { e ->
                            e.printStackTrace()
                            // Retrying runs the whole flow again, including fetching categories if
                            // none are cached.
                            this.error = CustomSnackbarError(e, listener = View.OnClickListener { showCategoryDialog() })
                        }))
    }

    fun toggleResultView() {
        // Each toggle sends a tracking event for the view being switched to, then flips between
        // LIST and MAP.
        currentViewState = when (currentViewState) {
            NearMeViewState.LIST -> {
                sendTrack(PiwikTrackCategory.AROUND_ME, PiwikTrackAction.AROUND_ME_SEE_MAP)
                NearMeViewState.MAP
            }
            NearMeViewState.MAP -> {
                sendTrack(PiwikTrackCategory.AROUND_ME, PiwikTrackAction.AROUND_ME_SEE_LIST)
                NearMeViewState.LIST
            }
        }
    }

    /**
     * Only clears what the fragments show. Request and ResponseArgs are left unchanged, so callers
     * reset paging themselves, as the guild callback does.
     */
    fun clearResults() {
        nearMeListResultFragment.clear()
        nearMeMapResultFragment.clear()
    }

}
