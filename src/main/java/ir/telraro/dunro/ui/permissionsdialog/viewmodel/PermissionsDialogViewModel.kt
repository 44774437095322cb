/*
 * Backs a permission-request dialog. The permission type passed to the constructor picks a title,
 * description and drawable for data binding. Allow, close and reject each push Unit into their own
 * PublishSubject, which the dialog reads through the getters. Subscribe before those calls,
 * because a PublishSubject does not replay earlier events.
 */
package ir.telraro.dunro.ui.permissionsdialog.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.R
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialog.PermissionType

class PermissionsDialogViewModel(
    val type: PermissionType,
    val compositeDisposable: CompositeDisposable
) : DunroViewModel(compositeDisposable) {

    //region subjects
    private val closeSubject = PublishSubject.create<Unit>()
    private val rejectSubject = PublishSubject.create<Unit>()
    private val allowSubject = PublishSubject.create<Unit>()
    //endregion


    var title = ObservableField("")
    var desc = ObservableField("")
    var media = ObservableInt(0)

    init {
        when (type) {
            PermissionType.CONTACT -> {
                title = ObservableField("دسترسی به لیست مخاطبین")
                desc = ObservableField(
                    "برای پیدا کردن دوستان خود در دانرو، دانرو نیازمند دسترسی به لیست تماس شماست.\n"
                )
                media = ObservableInt(R.drawable.ic_contact_permission)
            }
            PermissionType.LOCATION -> {
                title = ObservableField("دسترسی به موقعیت مکانی")
                desc = ObservableField("دانرو برای پیدا کردن نزدیک ترین های اطرافتان نیاز به موقعیت مکانی شما دارد.")
                media = ObservableInt(R.drawable.permission_location)
            }
            // All three gallery and camera variants share one text and one drawable, so the dialog
            // cannot tell them apart.
            PermissionType.GALLERY_AND_CAMERA, PermissionType.CAMERA, PermissionType.GALLERY -> {
                title = ObservableField("دسترسی به گالری و دوربین")
                desc =
                    ObservableField("برای اضافه کردن تصویر و ویدیو و یا استفاده از دوربین، دانرو نیازمند دسترسی به گالری شما می\u200cباشد.")
                media = ObservableInt(R.drawable.ic_gallery_and_camera_permission)
            }
            else -> {
            }
        }
    }

    /**
     * Each action only emits; the dialog's subscribers decide what happens and whether it closes.
     */
    fun allow() {
        allowSubject.onNext(Unit)
    }

    fun close() {
        closeSubject.onNext(Unit)
    }

    fun reject() {
        rejectSubject.onNext(Unit)
    }

    //region getters
    val onClose get() = closeSubject

    /**
     * The getters return the subjects themselves rather than read-only Observables, so a holder
     * could also emit into them.
     */
    val onReject get() = rejectSubject

    val onAllowed get() = allowSubject
    //endregion
}
