/*
 * Holds one slider item for a data-bound slider page. On request, it turns the item's destination
 * into an intent through the destination handler and starts it from the fragment.
 */
package ir.telraro.dunro.ui.main.viewmodel

import androidx.databinding.BaseObservable
import androidx.fragment.app.Fragment
import ir.telraro.dunro.dataaccess.model.StandardSliderModel
import ir.telraro.dunro.helper.DestinationHandler

class MainSearchSliderPageViewModel(private val fragment: Fragment, private val destinationHandler: DestinationHandler) : BaseObservable() {
    private var slider: StandardSliderModel? = null
    fun getData(): StandardSliderModel? {
        return slider
    }

    fun setData(data: StandardSliderModel?) {
        this.slider = data
    }

    /**
     * Nothing happens when no slider is set, the slider has no destination, or the handler returns
     * no intent.
     */
    fun goToDestination() {
        slider?.destination?.let { destination ->
            destinationHandler.getIntent(destination)?.let { intent ->
                fragment.startActivity(intent)
            }
        }
    }
}
