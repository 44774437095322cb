/*
 * Lets a bottom sheet report camera-image, gallery-image or gallery-video picks.
 */
package ir.telraro.dunro.ui.business.view

interface MediaHandlerInterface {
    fun bottomSheetCameraImageHandler()
    fun bottomSheetGalleryImageHandler()
    fun bottomSheetGalleryVideoHandler()
}
