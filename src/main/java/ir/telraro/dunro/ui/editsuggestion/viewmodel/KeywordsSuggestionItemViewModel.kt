/*
 * Backs one keyword chip in the facilities and services suggestion list, bound through data
 * binding. A click flips selected, which re-notifies textColor and background. The click then
 * sends a tracking event labelled with uuid. The selection is kept only in this object and is not
 * written to any shared list.
 */
package ir.telraro.dunro.ui.editsuggestion.viewmodel

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_FACILITIES_AND_SERVICES_CLICK_ON_ITEM
import ir.telraro.android.PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardBusinessKeywordsItem

class KeywordsSuggestionItemViewModel(
    val context: Context, val keyword: StandardBusinessKeywordsItem,
val uuid: String
) :
    BaseObservable() {


    /**
     * The colour and background getters are derived from this flag, so both must be notified
     * whenever it changes.
     */
    @Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
            notifyPropertyChanged(BR.textColor)
            notifyPropertyChanged(BR.background)
        }

    /**
     * The setter ignores its value and only re-notifies.
     */
    @get:Bindable
    var background: Int
        get() {
            return if (selected)
                R.drawable.box_warm_gray_4dp
            else
                R.drawable.border_warm_gray_4dp

        }
        set(value) {
            notifyPropertyChanged(BR.background)
        }

    @get:Bindable
    var textColor: Int
        get() {
            return if (selected)
                ContextCompat.getColor(context, R.color.white)
            else
                ContextCompat.getColor(context, R.color.greyishBrown)
        }

        set(value) {
            notifyPropertyChanged(BR.textColor)
        }


    /**
     * Toggling comes first, so the tracked value reflects the new state: 1 after selecting, -1
     * after clearing.
     */
    fun itemClicked() {

        selected = !selected
        if (selected) {
            sendTrack(
                BUSINESS_EDIT_SUGGESTION,
                BUSINESS_EDIT_SUGGESTION_FACILITIES_AND_SERVICES_CLICK_ON_ITEM,
                value = 1,
                label = uuid
            )
        } else {
            sendTrack(
                BUSINESS_EDIT_SUGGESTION,
                BUSINESS_EDIT_SUGGESTION_FACILITIES_AND_SERVICES_CLICK_ON_ITEM,
                value = -1,
                label = uuid
            )
        }

    }

}
