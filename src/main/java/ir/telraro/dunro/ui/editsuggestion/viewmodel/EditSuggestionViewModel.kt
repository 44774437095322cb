/*
 * Backs a form for suggesting edits to one business. The constructor seeds bindable fields from
 * `business`, and the view reads and writes them through the getters. User actions go out as
 * `PublishSubject` events that the view turns into dialogs or navigation. Calls on `model` are
 * added to `compositeDisposable`, and each one toggles a loading flag while subscribed. Failures
 * go to `errorField` as a red snackbar. Guild choices are staged in `tempSelectedGuilds` and only
 * copied into `guildsField` by `updateGuilds`. `submitData` then turns the fields into one
 * `SetEditSuggestionRequest`.
 */
package ir.telraro.dunro.ui.editsuggestion.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.android.gms.maps.model.LatLng
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessKeywordsItem
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessOpeningHourDayModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.request.Business
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.request.Hour
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.request.SetEditSuggestionRequest
import ir.telraro.dunro.ui.editsuggestion.WorkingHoursHelper
import ir.telraro.dunro.ui.editsuggestion.model.EditSuggestionModel
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionAddEditWorkingHoursDialog
import ir.telraro.dunro.widget.DunroMapView
import kotlin.reflect.KFunction

/**
 * `compositeDisposable` is handed to the superclass and also collects every subscription made
 * here, so disposing it cancels pending guild, keyword and submit calls.
 */
class EditSuggestionViewModel(
        val context: Context,
        val business: StandardBusinessModel,
        val model: EditSuggestionModel,
        val compositeDisposable: CompositeDisposable
) : DunroViewModel(compositeDisposable) {
    /**
     * These are `PublishSubject`s, so a subscriber only receives events emitted after it
     * subscribes; the view must subscribe before the user can trigger the matching action, or that
     * event is lost.
     */
    private val finishSubject = PublishSubject.create<Unit>()
    private val verifyMobileSubject = PublishSubject.create<Unit>()
    private val doLoginSubject = PublishSubject.create<Unit>()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val goBackSubject = PublishSubject.create<Unit>()
    private val showAddNumberDialogSubject = PublishSubject.create<Unit>()
    private val showSelectKeywordsDialogSubject = PublishSubject.create<Unit>()
    private val showSelectLocationDialogSubject = PublishSubject.create<Unit>()
    private val showSelectGuildsDialogSubject = PublishSubject.create<Unit>()
    private val showWorkingHoursListDialogSubject = PublishSubject.create<Unit>()
    /**
     * The list in these params holds days that already have a first shift, so the dialog can treat
     * them as taken.
     */
    private val showAddWorkingHoursDialogSubject = PublishSubject.create<BusinessEditSuggestionAddEditWorkingHoursDialog.Params>()
    private val showEditWorkingHoursDialogSubject = PublishSubject.create<BusinessEditSuggestionAddEditWorkingHoursDialog.Params>()

    /**
     * Form state starts from `business` in `init` and is edited through two-way binding;
     * `submitData` reads these fields as they are at that moment.
     */
    private val titleField = ObservableField<String>()
    private val addressField = ObservableField<String>()
    private val locationField = ObservableField<StandardLocationModel>()
    private val tel1Field = ObservableField<String>()
    private val tel2Field = ObservableField<String>()
    private val tel3Field = ObservableField<String>()
    private val guildsField = ObservableArrayList<StandardGuildModel>()
    private val postalCodeField = ObservableField<String>()
    private val websiteField = ObservableField<String>()
    private val emailField = ObservableField<String>()
    private val workingHoursField = ObservableArrayList<StandardBusinessOpeningHourDayModel>()
    private val keywordsField = ObservableArrayList<StandardBusinessKeywordsItem>()

    /**
     * The full, unfiltered guild tree rebuilt by `getGuildsList`; `searchGuilds` filters from it,
     * so searching before the first successful load yields an empty list.
     */
    private val guildsListItems = ArrayList<GuildsListItemViewModel>()
    private val keywordsSuggestionSubject = PublishSubject.create<List<KeywordsSuggestionItemViewModel>>()
    private val guildsListSubject = PublishSubject.create<List<GuildsListItemViewModel>>()

    /**
     * Staging copy for the guild picker: `resetTempSelectedGuilds` fills it from `guildsField`,
     * `removeTempGuild` edits it, and `updateGuilds` commits it.
     */
    val tempSelectedGuilds = ObservableArrayList<StandardGuildModel>()

    /**
     * A `var` because the `error` setter can replace the whole instance; every write in this class
     * goes to whichever instance is current.
     */
    private var errorField = ObservableField<CustomSnackbar.SnackBarParams>()
    var loadingKeywordsSuggestion = ObservableBoolean(false)
    var loadingGuilds = ObservableBoolean(false)
    var loadingEditSuggestion = ObservableBoolean(false)


    /**
     * Only the first three phone numbers are copied; with four numbers the fourth is dropped, and
     * with one number `tel2Field` and `tel3Field` stay null.
     */
    init {
        business.let {
            postalCodeField.set(it.postalCode)
            titleField.set(it.title)
            addressField.set(it.address)
            locationField.set(it.location)
            it.phoneNumbers.forEachIndexed { index, s ->
                when (index) {
                    0 -> tel1Field.set(s)
                    1 -> tel2Field.set(s)
                    2 -> tel3Field.set(s)
                }
            }
            guildsField.addAll(it.guilds)
            websiteField.set(it.website)
            emailField.set(it.email)
            workingHoursField.addAll(it.openingHour.days)
            keywordsField.addAll(it.keywords)
        }
    }

    /**
     * The retry button casts `function` to `() -> Unit` and calls it again, so only no-argument
     * bound references such as `this::getGuildsList` fit here.
     */
    private fun showErrorSnackbar(throwable: Throwable, function: KFunction<Unit>) {
        errorField.set(CustomSnackbar.SnackBarParams(
                message = NetworkErrorWrapper.fromRetrofitError(throwable).errorString,
                buttonText = "تلاش مجدد",
                listener = View.OnClickListener { (function as () -> Unit)() },
                type = CustomSnackbar.SnackbarType.RED))
    }

    fun close() {
        closeDialogSubject.onNext(Unit)
    }

    /**
     * The first list holds days that have a first shift and are not in `info.days`, i.e. days held
     * by other entries. For example, with Saturday, Sunday and Monday set and `info.days` holding
     * only Sunday, it becomes SATURDAY and MONDAY. `day!!` throws on a null day, and `valueOf`
     * throws if the upper-cased name matches no `DaysName` constant.
     */
    fun editWorkingHoursFor(info: WorkingHoursHelper.DaysAndHoursInfo) {
        showEditWorkingHoursDialogSubject.onNext(
                BusinessEditSuggestionAddEditWorkingHoursDialog.Params(
                        workingHoursField.filter { it.hasFirstShift && info.days.none { selectedDay -> selectedDay == it.englishDayName } }
                                .map {
                                    StandardBusinessOpeningHourDayModel.DaysName.valueOf(it.day!!.toUpperCase())
                                },
                        info.days,
                        info.firstDayOfSeries.shifts
                )
        )
    }

    fun getAddressObservable(): ObservableField<String> = addressField

    /**
     * Emitted by `submitData` when the user is not logged in; nothing is sent in that case.
     */
    val doLogin: PublishSubject<Unit> get() = doLoginSubject

    fun getEmailObservable(): ObservableField<String> = emailField

    var error: ObservableField<CustomSnackbar.SnackBarParams>
        get() = errorField
        set(error) {
            errorField = error
        }

    /**
     * Emitted only after the edit suggestion request succeeds.
     */
    val finish: PublishSubject<Unit> get() = finishSubject

    /**
     * Each success clears and rebuilds `guildsListItems`, marks every item as a parent, and emits
     * the full list. A failure shows a snackbar whose retry calls this method again.
     */
    fun getGuildsList() {
        compositeDisposable.addAll(
                model.getGuildsList()
                        .doOnSubscribe { loadingGuilds.set(true) }
                        .doFinally { loadingGuilds.set(false) }
                        .subscribe({ response ->
                            guildsListItems.clear()
                            response.guilds.forEach {
                                guildsListItems.add(GuildsListItemViewModel(context, it, this, business.uuid).apply { parent = true })
                            }
                            guildsListSubject.onNext(guildsListItems)
                        }, {
                            it.printStackTrace()
                            showErrorSnackbar(it, this::getGuildsList)
                        })
        )
    }

    val guildsObservable: ObservableArrayList<StandardGuildModel> get() = guildsField

    /**
     * Computed from the working-hours list rather than stored, so binding sees the right value
     * whenever it re-reads it.
     */
    @Bindable
    fun getHasWorkingHours(): Boolean {
        return workingHoursField.isNotEmpty()
    }

    /**
     * `value` is ignored; calling this only makes binding re-read `getHasWorkingHours`.
     */
    fun setHasWorkingHours(value: Boolean) {
        // binding id of the hasWorkingHours property
        notifyPropertyChanged(BR.hasWorkingHours)
    }

    val keywordsObservable: ObservableArrayList<StandardBusinessKeywordsItem> get() = keywordsField

    /**
     * Sends the ids of the currently chosen guilds. The response maps each outer key to a map of
     * entries, and every inner entry becomes one suggestion item. An item starts selected when an
     * already-chosen keyword has an id equal to the entry's value, so earlier choices show as
     * ticked.
     */
    fun getKeywordsSuggestion() {
        compositeDisposable.addAll(
                model.getKeywordsSuggestion(guildsField.map { it.id.toString() })
                        .doOnSubscribe { loadingKeywordsSuggestion.set(true) }
                        .doFinally { loadingKeywordsSuggestion.set(false) }
                        .subscribe({ response ->
                            val keywords = ArrayList<KeywordsSuggestionItemViewModel>()
                            response.suggestion.forEach { map ->
                                map.value.map {
                                    keywords.add(KeywordsSuggestionItemViewModel(context, StandardBusinessKeywordsItem(it.value, map.key, it.key), business.uuid).apply {
                                        selected = keywordsField.any { keywordItem -> keywordItem.id == it.value }
                                    })
                                }
                            }
                            keywordsSuggestionSubject.onNext(keywords)
                        }, {
                            it.printStackTrace()
                            showErrorSnackbar(it, this::getKeywordsSuggestion)
                        })
        )
    }

    val locationObservable: ObservableField<StandardLocationModel> get() = locationField

    val onCloseDialogClicked: PublishSubject<Unit> get() = closeDialogSubject

    val onGoBackClicked: PublishSubject<Unit> get() = goBackSubject

    /**
     * Receives both the full list from `getGuildsList` and the filtered lists from `searchGuilds`.
     */
    val onGuildsListReceived: PublishSubject<List<GuildsListItemViewModel>> get() = guildsListSubject

    val onKeywordsSuggestionReceived: PublishSubject<List<KeywordsSuggestionItemViewModel>> get() = keywordsSuggestionSubject

    val onShowAddNumberDialogClicked: PublishSubject<Unit> get() = showAddNumberDialogSubject
    val onShowAddWorkingHoursDialogClicked get() = showAddWorkingHoursDialogSubject
    val onShowEditWorkingHoursDialogClicked get() = showEditWorkingHoursDialogSubject
    val onShowSelectGuildsDialogClicked get() = showSelectGuildsDialogSubject

    val onShowSelectKeywordsDialogClicked: PublishSubject<Unit> get() = showSelectKeywordsDialogSubject

    val onShowSelectLocationDialogClicked: PublishSubject<Unit> get() = showSelectLocationDialogSubject

    val onShowWorkingHoursListDialogClicked get() = showWorkingHoursListDialogSubject

    /**
     * Emitted when submitting fails with status code 499.
     */
    val onVerifyMobile: PublishSubject<Unit> get() = verifyMobileSubject

    fun getPostalCodeObservable(): ObservableField<String> = postalCodeField

    fun getTel1Observable(): ObservableField<String> = tel1Field

    fun getTel2Observable(): ObservableField<String> = tel2Field

    fun getTel3Observable(): ObservableField<String> = tel3Field

    fun getTitleObservable(): ObservableField<String> = titleField

    fun getWebsiteObservable(): ObservableField<String> = websiteField

    val workingHoursObservable: ObservableArrayList<StandardBusinessOpeningHourDayModel> get() = workingHoursField

    fun goBack() {
        goBackSubject.onNext(Unit)
    }

    /**
     * Does nothing when `map` is null or no user location is available.
     */
    fun moveToUserCurrentLocationUfPossible(map: DunroMapView?) {
        map?.getUserLocation()?.let {
            map.moveCamera(it.latitude, it.longitude)
        }
    }

    /**
     * Removes only the first guild with this id, while `removeKeyword` removes every keyword with
     * a matching id.
     */
    fun removeGuild(id: Int) {
        guildsField.indexOfFirst { it.id == id }.also {
            if (it != -1) {
                guildsField.removeAt(it)
            }
        }
    }

    fun removeKeyword(id: Int) {
        keywordsField.removeAll { it.id == id }
    }

    fun removeTempGuild(id: Int) {
        tempSelectedGuilds.indexOfFirst { it.id == id }.also {
            if (it != -1) tempSelectedGuilds.removeAt(it)
        }
    }

    /**
     * Removes every entry whose day matches one of `info.days`. Binding is notified only when the
     * list ends up empty, because that is the one case where `hasWorkingHours` flips here.
     */
    fun removeWorkingHoursOf(info: WorkingHoursHelper.DaysAndHoursInfo) {
        sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION, PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_EDIT_WORK_HOURS_DELETE_WORK_HOURS_ITEM, label = business.uuid)
        info.days.forEach { dayName -> workingHoursField.removeAll { it.day == dayName.day } }
        if (workingHoursField.isEmpty()) setHasWorkingHours(false)
    }

    /**
     * Clearing the value lets the same error params be set again later and still count as a
     * change.
     */
    fun resetError() {
        errorField.set(null)
    }

    fun resetTempSelectedGuilds() {
        tempSelectedGuilds.clear()
        tempSelectedGuilds.addAll(guildsField)
    }

    /**
     * Queries shorter than three characters restore the full list, so "ab" shows everything.
     * Longer queries build new expanded parent items that keep only the children whose titles
     * contain the query (case-sensitive). Categories with no matching child are dropped, and a
     * category's own title is not searched.
     */
    fun searchGuilds(query: String) {
        val filteredList = ArrayList<GuildsListItemViewModel>()
        if (query.length >= 3) {
            guildsListItems.forEach {
                it.category.child.filter { guildChild ->
                    guildChild.title.contains(query)
                }.apply {
                    if (isNotEmpty()) filteredList.add(GuildsListItemViewModel(it.context, StandardCategoryItemModel(it.category.id, it.category.title, child = this), it.mainEditSuggestionViewModel, it.uuid).apply {
                        expanded = true
                        parent = true
                    })
                }
            }
            guildsListSubject.onNext(filteredList)
        } else {
            guildsListSubject.onNext(guildsListItems)
        }
    }

    /**
     * Entries for the incoming days are replaced and the new ones are appended. For example,
     * existing Saturday and Sunday plus new Sunday and Monday gives Saturday, Sunday, Monday.
     */
    fun setHours(newWorkingHours: ArrayList<StandardBusinessOpeningHourDayModel>) {
        workingHoursField.removeAll { oldOne -> newWorkingHours.any { it.englishDayName == oldOne.englishDayName } }
        workingHoursField.addAll(newWorkingHours)
        setHasWorkingHours(workingHoursField.isNotEmpty())
    }

    fun setKeywords(keywords: List<StandardBusinessKeywordsItem>) {
        keywordsField.clear()
        keywordsField.addAll(keywords)
    }

    /**
     * A null `latLng` leaves the current location unchanged.
     */
    fun setLocation(latLng: LatLng?) {
        latLng?.let { locationField.set(StandardLocationModel(it.latitude, it.longitude)) }
    }

    fun showAddNumberDialog() {
        showAddNumberDialogSubject.onNext(Unit)
    }

    /**
     * Seven entries block the dialog with an error. Only days with a first shift are passed as
     * taken, although every entry counts toward the seven.
     */
    fun showAddWorkingHoursDialog() {
        workingHoursField.let {
            if (it.size != 7) {
                showAddWorkingHoursDialogSubject.onNext(
                        BusinessEditSuggestionAddEditWorkingHoursDialog.Params(
                                it.filter { it.hasFirstShift }.map {
                                    StandardBusinessOpeningHourDayModel.DaysName.valueOf(it.day!!.toUpperCase())
                                }
                        )
                )
            } else {
                errorField.set(CustomSnackbar.SnackBarParams(message = "تمامی روزها دارای ساعات کاری می\u200cباشند.", type = CustomSnackbar.SnackbarType.RED))
            }
        }
    }

    /**
     * Opens the list of working hours; editing one entry then goes through `editWorkingHoursFor`.
     */
    fun showEditWorkingHoursDialog() {
        showWorkingHoursListDialogSubject.onNext(Unit)
    }

    fun showSelectGuildsDialog() {
        showSelectGuildsDialogSubject.onNext(Unit)
    }

    /**
     * Keyword suggestions are requested by guild ids, so the dialog requires at least one chosen
     * guild.
     */
    fun showSelectKeywordsDialog() {
        if (guildsField.isEmpty()) errorField.set(CustomSnackbar.SnackBarParams(message = "حداقل یک دسته\u200cبندی انتخاب کنید", type = CustomSnackbar.SnackbarType.RED))
        else showSelectKeywordsDialogSubject.onNext(Unit)
    }

    fun showSelectLocationDialog() {
        showSelectLocationDialogSubject.onNext(Unit)
    }

    /**
     * `keywordsMap` groups keywords as category to (label to id), and `guildsMap` maps guild id
     * strings to titles. `phones` keeps only non-blank numbers, so the explicit first number
     * equals `phones[0]` and the second and third slots take `phones[1]` and `phones[2]`. For
     * example, with tel1 blank, tel2 "123" and tel3 "456", the request carries 123, 456 and null.
     * A missing location is sent as empty strings. In the working-hours map, a repeated day keeps
     * its last entry.
     */
    fun submitData() {
        val keywordsMap = keywordsField.groupBy { it.category }.mapValues { stringListEntry -> stringListEntry.value.associate { it.label to it.id } }
        val guildsMap = guildsField.associate { it.id.toString() to it.title }
        val phones = listOf(tel1Field.get(), tel2Field.get(), tel3Field.get()).filterNot { it.isNullOrBlank() }

        if (!model.isUserLoggedIn()) {
            doLoginSubject.onNext(Unit)
        } else {
            compositeDisposable.add(
                model.sendEditSuggestionRequest(
                    business.uuid,
                    SetEditSuggestionRequest(
                        Business(
                                business.uuid,
                                titleField.get(),
                                addressField.get(),
                                locationField.get()?.lat?.toString() ?: "",
                                locationField.get()?.lng?.toString() ?: "",
                                emailField.get(),
                                websiteField.get(),
                                // first number: the first non-blank of the three fields
                                if (tel1Field.get().isNullOrBlank().not()) tel1Field.get()
                                else if (tel2Field.get().isNullOrBlank().not()) tel2Field.get()
                                else if (tel3Field.get().isNullOrBlank().not()) tel3Field.get()
                                else null,
                                phones.getOrNull(1),
                                phones.getOrNull(2),
                                postalCodeField.get(),
                                keywordsMap,
                                guildsMap,
                                workingHoursField.associate { it.day to it.shifts.map { Hour(it.first, it.second) } }
                        )
                    )
                )
                    .doOnSubscribe { loadingEditSuggestion.set(true) }
                    .doFinally { loadingEditSuggestion.set(false) }
                    .subscribe({
                        // The view reacts to `finish`; no fields are cleared here.
                        finishSubject.onNext(Unit)
                    }, {
                        val error = NetworkErrorWrapper.fromRetrofitError(it)

                        // Status 499 routes to mobile verification; any other error shows a red
                        // snackbar with no retry button.
                        if (error.statusCode == 499) verifyMobileSubject.onNext(Unit)
                        else errorField.set(CustomSnackbar.SnackBarParams(message = error.errorString, type = CustomSnackbar.SnackbarType.RED))
                    })
            )
        }
    }

    /**
     * Commits the staged picker selection, replacing the chosen guilds entirely.
     */
    fun updateGuilds() {
        guildsField.clear()
        guildsField.addAll(tempSelectedGuilds)
    }

    fun addNumber(prefix: String, number: String) {
    }
}
