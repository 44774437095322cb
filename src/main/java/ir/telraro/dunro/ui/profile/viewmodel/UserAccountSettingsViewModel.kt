/*
 * Loads the user's account settings once on construction, keeps the last copy received, and
 * exposes loading flags plus subjects for close, logout and received data. saveSetting flips one
 * boolean item, builds a full settings copy with that item replaced, and sends it to the model.
 * Saves queue as closures in pendingUpdates and run one at a time. Each finished or skipped save
 * removes the head and runs the next. Each caller gets its own Observable that emits the changed
 * item or an error.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsItemModel
import ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsModel
import ir.telraro.dunro.ui.profile.model.ProfileModel

class UserAccountSettingsViewModel(val context: Context,
                                   val model: ProfileModel,
                                   val compositeDisposable: CompositeDisposable
) : DunroViewModel(compositeDisposable) {

    /**
     * Null until the first load succeeds; every save that runs while it is null is skipped with an
     * error.
     */
    private var currentSettings: StandardUserAccountSettingsModel? = null
    /**
     * Set on subscribe and cleared in doFinally; saveSetting starts the queue head only while this
     * is false.
     */
    private var updateInProgress = false

    val onClose = PublishSubject.create<Unit>()
    val onLogout = PublishSubject.create<Unit>()
    val onDataReceived = PublishSubject.create<StandardUserAccountSettingsModel>()

    val loadingLogout = ObservableBoolean(false)
    val loadData = ObservableBoolean(false)

    init {
        loadUserAccountSettings()
    }

    // Setting updates are queued and sent one at a time.
    private val pendingUpdates = ArrayList<() -> Unit>()

    private fun loadUserAccountSettings() {
        compositeDisposable.add(
                model
                        .getUserAccountSettings()
                        .doOnSubscribe {
                            loadData.set(true)
                        }.subscribe({
                            loadData.set(false)
                            // Stored before emitting, so saves triggered by listeners of
                            // onDataReceived already see these settings.
                            currentSettings = it
                            onDataReceived.onNext(it)

                        }, {
                            loadData.set(false)
                            it.printStackTrace()
                        })
        )
    }

    fun close() {
        onClose.onNext(Unit)
    }

    fun logout() {
        compositeDisposable.add(
                model.logout().doOnSubscribe {
                    loadingLogout.set(true)
                }
                        .doFinally {
                            loadingLogout.set(false)
                        }
                        .subscribe({
                            onLogout.onNext(Unit)
                        }, {
                            it.printStackTrace()
                        })
        )
    }

    fun saveSetting(setting: StandardUserAccountSettingsItemModel): Observable<StandardUserAccountSettingsItemModel> {

        // A ReplaySubject keeps the result if the closure finishes before the caller subscribes.
        val subject = io.reactivex.subjects.ReplaySubject.create<StandardUserAccountSettingsItemModel>()
        // The value is inverted, so an item holding true is sent as false.
        val updatedSetting = setting.copy(
                value = !setting.value
        )
        pendingUpdates.add {

            if (currentSettings == null) {
                skipUpdate(subject)
                return@add
            }

            var updated: StandardUserAccountSettingsModel? = null

            // The replaced item is appended, so the order changes: updating a in [a, b, c] gives
            // [b, c, a].
            if (currentSettings!!.mainSetting.any { it.key == setting.key }) {
                val moded = currentSettings!!.mainSetting.filter { it.key != setting.key }.toMutableList()
                moded.add(updatedSetting)
                updated = currentSettings!!.copy(
                        mainSetting = moded
                )
            }

            // If the key is in both lists, this copy starts again from currentSettings and
            // replaces the mainSetting result.
            if (currentSettings!!.optionalSetting.any { it.key == setting.key }) {
                val moded = currentSettings!!.optionalSetting.filter { it.key != setting.key }.toMutableList()
                moded.add(updatedSetting)
                updated = currentSettings!!.copy(
                        optionalSetting = moded
                )
            }

            // Reached with null only when neither list holds the key.
            val updatedCurrentSettings = updated ?: run {
                skipUpdate(subject)
                return@add
            }

            compositeDisposable.add(
                    model.updateUserAccountSettings(updatedCurrentSettings)
                            .doOnSubscribe {
                                updateInProgress = true
                            }.doFinally {
                                // The head is the closure that started this request; removing it
                                // lets the next queued save run.
                                if (pendingUpdates.isNotEmpty()) {
                                    pendingUpdates.removeAt(0)
                                }
                                updateInProgress = false
                                pendingUpdates.firstOrNull()?.let { it() }
                            }
                            .subscribe({
                                // Queued closures read currentSettings when they run, so later
                                // saves build on this result.
                                currentSettings = updatedCurrentSettings
                                subject.onNext(updatedSetting)
                                subject.onComplete()
                            }, {
                                it.printStackTrace()
                                subject.onError(it)
                            })
            )

        }

        // While a request is in flight, the new closure waits and is started from that request's
        // doFinally.
        if (!updateInProgress) {
            pendingUpdates.firstOrNull()?.let { it() }
        }

        return subject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Drops the head, fails its subject, then runs the next queued save; updateInProgress is left
     * as it is.
     */
    private fun skipUpdate(subject: io.reactivex.subjects.Subject<StandardUserAccountSettingsItemModel>) {
        if (pendingUpdates.isNotEmpty()) {
            pendingUpdates.removeAt(0)
        }
        subject.onError(IllegalStateException("Setting could not be updated"))
        pendingUpdates.firstOrNull()?.let { it() }
    }

}
