/*
 * Bindable view model base that exposes one-way event streams for the fragment to act on: actions,
 * navigation, permission prompts, dialogs and snackbars. Each stream is a PublishSubject, so
 * events sent before BaseFragment.observe subscribes are not replayed. dispose releases only the
 * constructor's CompositeDisposable; the subjects are never completed here.
 */
package ir.telraro.dunro.core

import android.content.Intent
import androidx.databinding.BaseObservable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialogParams

open class DunroViewModel(private val disposables: CompositeDisposable) : BaseObservable() {

    /**
     * The source properties hand out these subjects directly, so callers emit by calling onNext on
     * them.
     */
    private val actionSubject = PublishSubject.create<Action>()
    private val navigationSubject = PublishSubject.create<NavigationModel>()
    private val permissionSubject = PublishSubject.create<PermissionsDialogParams>()
    private val dialogSubject = PublishSubject.create<DialogStylizer.Params>()
    private val snackbarSubject = PublishSubject.create<CustomSnackbar.SnackBarParams?>()

    open fun dispose() {
        disposables.dispose()
    }

    enum class Action {
        FINISH,
        ON_BACK_PRESSED,
        RESTART
    }

    /**
     * A null requestCode leads BaseFragment to call plain startActivity.
     */
    data class NavigationModel(val intent: Intent, val requestCode: Int? = null)

    val actionSource: PublishSubject<Action>
        get() = actionSubject

    val navigationSource: PublishSubject<NavigationModel> get() = navigationSubject

    val permissionSource: PublishSubject<PermissionsDialogParams> get() = permissionSubject

    val dialogSource: PublishSubject<DialogStylizer.Params> get() = dialogSubject

    val snackbarSource: PublishSubject<CustomSnackbar.SnackBarParams?> get() = snackbarSubject
}
