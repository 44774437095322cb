package ir.telraro.dunro.ui.story.view

/**
 * Listener fired when a [BaseHighlightDialog] is cancelled by pressing back.
 */
interface OnDialogCancelListener {
    /**
     * This is called on back release instead of closing the dialog. The implementation must
     * dismiss it itself if wanted.
     */
    fun onDialogCancel()
}
