/*
 * Backs a dialog that lists either cities or the neighbourhoods of one city for the sidewalk
 * feature. Construction picks the list kind from Params.type, starts the matching fetch through
 * SidewalkModel and sets the title. Each response is reordered so the sidewalk's location, then
 * the user's, comes first; it is stored in items and pushed on onDataReceived. Search filters that
 * stored data and emits on onSearchDone, while selections and closing are reported only through
 * PublishSubjects the view must subscribe to. Load failures set error to a snackbar whose retry
 * action clears it and reruns the same load.
 */
package ir.telraro.dunro.ui.sidewalk.viewmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardCityModel
import ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsModel
import ir.telraro.dunro.ui.sidewalk.model.SidewalkModel
import ir.telraro.dunro.ui.sidewalk.view.OtherLocationsDialog

class OtherLocationsDialogViewModel(val model: SidewalkModel, val params: Params, val compositeDisposable: CompositeDisposable) :
    DunroViewModel(compositeDisposable) {

    /**
     * sidewalkLocation and userLocation are used only for their city or neighbourhood ids, which
     * decide which items reorderList pins to the top.
     */
    data class Params(
        val type: OtherLocationsDialog.OtherLocationsDialogType,
        val sidewalkLocation: StandardSidewalkLocationModel? = null,
        val userLocation: StandardSidewalkLocationModel? = null
    )

    var dialogTitle = ObservableField<String>()
    var loading: ObservableBoolean = ObservableBoolean(false)
    var error = ObservableField<CustomSnackbar.SnackBarParams>()

    /**
     * Set only by a successful load, so it stays uninitialized while loading, after an error, or
     * when loadNeighborhoods finds no city id.
     */
    lateinit var items: StandardSidewalkOtherLocationsModel

    val onNeighborhoodSelected: PublishSubject<Pair<StandardCityModel, StandardNeighbourhoodModel>> = PublishSubject.create()
    val onCitySelected: PublishSubject<StandardCityModel> = PublishSubject.create()
    val onDataReceived: PublishSubject<StandardSidewalkOtherLocationsModel> = PublishSubject.create()
    val onSearchDone: PublishSubject<List<StandardSidewalkOtherLocationsItemModel>> = PublishSubject.create()
    val onCloseClicked: PublishSubject<Unit> = PublishSubject.create()

    /**
     * The fetch starts as soon as the view model is built, so subscribers attached later to
     * onDataReceived miss an emission that happens synchronously.
     */
    init {
        when (params.type) {
            OtherLocationsDialog.OtherLocationsDialogType.CITY -> {
                loadCities()
                dialogTitle.set("شهرها")
            }
            OtherLocationsDialog.OtherLocationsDialogType.NEIGHBORHOOD -> {
                loadNeighborhoods()
                dialogTitle.set("محله‌های " + params.sidewalkLocation?.city?.name)
            }
        }
    }

    private fun loadCities() {
        compositeDisposable.add(
            model.getSidewalkOtherCities()
                .doOnSubscribe { loading.set(true) }
                .subscribe({
                    loading.set(false)
                    // Both success and error paths reset loading, because doOnSubscribe set it to
                    // true before the request.
                    items = it
                    sortItems()
                    onDataReceived.onNext(items)
                }, {
                    loading.set(false)
                    it.printStackTrace()
                    handleError(it) {
                        // Retry calls this loader again, adding a fresh subscription to the same
                        // compositeDisposable.
                        loadCities()
                    }
                })
        )
    }

    private fun loadNeighborhoods() {
        // With no sidewalk city id, no request is made, loading stays false and search becomes a
        // no-op.
        val sidewalkCityId = params.sidewalkLocation?.city?.id ?: return
        compositeDisposable.add(
            model.getSidewalkOtherNeighborhoods(sidewalkCityId)
                .doOnSubscribe { loading.set(true) }
                .subscribe({
                    loading.set(false)
                    items = it
                    sortItems()
                    onDataReceived.onNext(items)
                }, {
                    loading.set(false)
                    it.printStackTrace()
                    handleError(it) {
                        loadNeighborhoods()
                    }
                })
        )
    }

    /**
     * Copies each list into an ArrayList because reorderList mutates in place, then rebuilds the
     * model with popular as the first argument and others as the second.
     */
    private fun sortItems() {
        val reorderedOthers = reorderList(ArrayList(items.other))
        val reorderedPopular = reorderList(ArrayList(items.popular))
        items = StandardSidewalkOtherLocationsModel(reorderedPopular, reorderedOthers)
    }

    fun close() {
        onCloseClicked.onNext(Unit)
    }

    /**
     * A non-null neighbourhood emits the pair; a null one falls through the elvis and emits the
     * city alone.
     */
    fun itemSelected(city: StandardCityModel, neighborhood: StandardNeighbourhoodModel?) {
        neighborhood?.let {
            onNeighborhoodSelected.onNext(Pair(city, it))
        } ?: onCitySelected.onNext(city)
    }

    fun search(query: String) {
        if (!::items.isInitialized) {
            return
        }
        // An empty query restores the full sorted data instead of emitting an empty search result.
        if (query.isEmpty()) {
            onDataReceived.onNext(items)
        } else {
            // Merges other then popular into one list; reorderList then moves the pinned items to
            // its front in place, so its return value is not needed.
            val allItems = ArrayList(
                items.other + items.popular
            )
            reorderList(allItems)
            // Matching is a case-sensitive substring test on name.
            onSearchDone.onNext(allItems.filter { item ->
                item.name.contains(query)
            })
        }
    }

    /**
     * The snackbar's action clears error before retrying, so the same snackbar is not shown again
     * while the retried request runs.
     */
    private fun handleError(it: Throwable, retry: () -> Unit) {
        val errorWrapper = NetworkErrorWrapper.fromRetrofitError(it)
        error.set(CustomSnackbar.SnackBarParams(null, errorWrapper.errorString,
            "تلاش مجدد",
            View.OnClickListener {
                error.set(null)
                retry()
            }, null, true, true, CustomSnackbar.SnackbarType.RED))
    }

    /**
     * Mutates and returns the same list. Example for CITY with ids [5,7,9], sidewalk city 9 and
     * user city 7: the sidewalk city moves to the front, giving [9,5,7]. The user city is then
     * removed, leaving [9,5], and inserted at index 1 because the head is the sidewalk city,
     * giving [9,7,5].
     */
    private fun reorderList(list: java.util.ArrayList<StandardSidewalkOtherLocationsItemModel>): java.util.ArrayList<StandardSidewalkOtherLocationsItemModel> {
        when (params.type) {
            OtherLocationsDialog.OtherLocationsDialogType.CITY -> {
                val indexOfSidewalkCity = list.map {
                    it.id
                }.indexOf(params.sidewalkLocation?.city?.id)
                if (indexOfSidewalkCity != -1) {
                    val item = list[indexOfSidewalkCity]
                    list.removeAt(indexOfSidewalkCity)
                    list.add(0, item)
                }

                val indexOfUserCity = list.map {
                    it.id
                }.indexOf(params.userLocation?.city?.id)
                if (indexOfUserCity != -1) {
                    // When both locations share an id, the user item is left where the sidewalk
                    // step put it, so it is not moved twice.
                    if (params.userLocation?.city?.id != params.sidewalkLocation?.city?.id) {
                        val userCityItem = list[indexOfUserCity]
                        list.removeAt(indexOfUserCity)
                        // Without the sidewalk item at the head, for example sidewalk 4 with
                        // [5,7,9] and user 9, the user item goes to index 0, giving [9,5,7].
                        if (list.isNotEmpty() && list[0].id == params.sidewalkLocation?.city?.id) {
                            list.add(1, userCityItem)
                        } else {
                            list.add(0, userCityItem)
                        }
                    }
                }
            }
            // Applies the same two-step pinning as CITY, but keyed on neighbourhood ids.
            OtherLocationsDialog.OtherLocationsDialogType.NEIGHBORHOOD -> {
                val indexOfSidewalkNeighborhood = list.map {
                    it.id
                }.indexOf(params.sidewalkLocation?.neighbourhood?.id)
                if (indexOfSidewalkNeighborhood != -1) {
                    val item = list[indexOfSidewalkNeighborhood]
                    list.removeAt(indexOfSidewalkNeighborhood)
                    list.add(0, item)
                }

                val indexOfUserNeighborhood = list.map {
                    it.id
                }.indexOf(params.userLocation?.neighbourhood?.id)
                if (indexOfUserNeighborhood != -1) {
                    if (params.userLocation?.neighbourhood?.id != params.sidewalkLocation?.neighbourhood?.id) {
                        val userNeighborhoodItem = list[indexOfUserNeighborhood]
                        list.removeAt(indexOfUserNeighborhood)
                        if (list.isNotEmpty() && list[0].id == params.sidewalkLocation?.neighbourhood?.id) {
                            list.add(1, userNeighborhoodItem)
                        } else {
                            list.add(0, userNeighborhoodItem)
                        }
                    }
                }
            }
        }
        return list
    }
}
