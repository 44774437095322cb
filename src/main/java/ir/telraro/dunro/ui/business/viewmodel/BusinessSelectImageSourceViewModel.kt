/*
 * Backs the image-source bottom sheet: each action hands off to the gallery or camera image
 * handler on mediaHandler and then dismisses this sheet.
 */
package ir.telraro.dunro.ui.business.viewmodel

import androidx.databinding.BaseObservable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.telraro.dunro.ui.business.view.MediaHandlerInterface

class BusinessSelectImageSourceViewModel(
    private val mediaHandler: MediaHandlerInterface,
    private val dialog: BottomSheetDialogFragment
) : BaseObservable() {
    fun selectImage() {
        mediaHandler.bottomSheetGalleryImageHandler()
        dialog.dismiss()
    }

    fun takeImage() {
        mediaHandler.bottomSheetCameraImageHandler()
        dialog.dismiss()
    }
}
