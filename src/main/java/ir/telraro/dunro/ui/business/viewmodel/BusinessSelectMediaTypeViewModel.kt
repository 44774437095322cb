/*
 * Backs the media-type bottom sheet. Choosing an image opens a second sheet to pick the image
 * source, while choosing a video goes straight to the gallery video handler. Both then dismiss
 * this sheet.
 */
package ir.telraro.dunro.ui.business.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.telraro.dunro.ui.business.view.BusinessSelectImageSourceDialog
import ir.telraro.dunro.ui.business.view.MediaHandlerInterface

class BusinessSelectMediaTypeViewModel(
    private val activity: AppCompatActivity,
    private val mediaHandler: MediaHandlerInterface,
    private val dialog: BottomSheetDialogFragment
) : BaseObservable() {
    fun addImage() {
        // The new sheet is shown on the activity's fragment manager, not through this dialog, so
        // dismissing this dialog on the next line does not take it down.
        BusinessSelectImageSourceDialog().show(activity.supportFragmentManager, "IMAGE_SOURCE")
        dialog.dismiss()
    }

    fun addVideo() {
        mediaHandler.bottomSheetGalleryVideoHandler()
        dialog.dismiss()
    }
}
