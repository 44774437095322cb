/*
 * Maps each dialog slide-in or slide-out direction to its animation resource, so callers choose an
 * animation by direction rather than by resource id.
 */
package ir.telraro.dunro.ui.editsuggestion

import androidx.annotation.AnimRes

import ir.telraro.R

enum class EditSuggestionDialogsAnimations(@AnimRes val resId: Int) {
    RIGHT_TO_CENTER(resId = R.anim.dialog_slide_in_right),
    LEFT_TO_CENTER(resId = R.anim.dialog_slide_in_left),
    BOTTOM_TO_CENTER(resId = R.anim.dialog_slide_up),
    CENTER_TO_RIGHT(resId = R.anim.dialog_slide_out_right),
    CENTER_TO_LEFT(resId = R.anim.dialog_slide_out_left),
}
