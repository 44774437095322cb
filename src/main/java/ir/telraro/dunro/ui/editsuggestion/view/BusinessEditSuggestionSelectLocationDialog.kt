/*
 * Shows a map in the edit-suggestion flow where the user picks a business's location by moving the
 * map under a fixed centre point. onBindDialogView subscribes to the view model's close and
 * go-back events, then binds the layout with the view model. onDialogViewBound then loads the map,
 * adds it to the layout, centres it after a delay and wires the buttons. Confirming stores the map
 * centre in the view model and returns to the main edit-suggestion dialog with the business. One
 * map instance, created on first use, serves all these steps.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment

import io.reactivex.functions.Consumer

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.editsuggestion.EditSuggestionDialogsAnimations
import ir.telraro.dunro.widget.DunroMapView

import kotlinx.android.synthetic.main.business_edit_suggestion_select_location_dialog.*

class BusinessEditSuggestionSelectLocationDialog : BaseEditSuggestionDialog() {
    // Used both for the system back press and for the view model's go-back event, so the two leave
    // the same way.
    override var doOnBackPress: () -> Unit =
            {
                backToMainEditSuggestionDialog(viewModel.business)
            }

    // Kotlin's lazy keeps its first result, null included: if map is read before the dialog has an
    // activity, it stays null for this dialog's life.
    private val mapLazy = lazy<DunroMapView?>() {
        activity?.let {
            DunroMapView(it).apply {

                // Fills the RelativeLayout it is added to, vgMapContent.
                layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                userLocationEnabled = true
            }
        }
    }
    val map: DunroMapView?
        get() {
            return mapLazy.value
        }

    // The cast is safe, so hosts that are not a BaseActivity get no permission request at all.
    private fun requestLocationPermission() {
        (activity as? BaseActivity)?.requestPermissionSafely(
                333,
                Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private class CloseErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            error.printStackTrace()
        }

        companion object {
            /**
             * One shared instance that only prints the stack trace, so a failed close event is
             * logged and otherwise ignored.
             */
            val closeErrorHandler = CloseErrorConsumer()
        }
    }

    private class GoBackErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            error.printStackTrace()
        }

        companion object {
            val goBackErrorHandler = GoBackErrorConsumer()
        }
    }

    // Subscriptions go into compositeDisposable, so they end when the base class disposes it.
    private fun setupViewModelEvents() {
        // A close tap sends a cancel event tagged with the business uuid, then finishes the
        // dialog.
        compositeDisposable.add(viewModel.onCloseDialogClicked
                .subscribe({
                    sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION, PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_LOCATION_CANCEL, label = viewModel.business.uuid)
                    finish()
                }, CloseErrorConsumer.closeErrorHandler))


        compositeDisposable.add(viewModel.onGoBackClicked
                .subscribe({
                    sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION, PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_LOCATION_RETURN, label = viewModel.business.uuid)
                    doOnBackPress.invoke()
                }, GoBackErrorConsumer.goBackErrorHandler))
    }

    // setupViewModelEvents runs each time the view is bound, adding a new pair of subscriptions.
    override fun onBindDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupViewModelEvents()
        viewModel.resetError()
        return super.bindView(inflater,
                R.layout.business_edit_suggestion_select_location_dialog,
                container,
                BR.viewModel,
                viewModel)
    }

    override fun onDialogViewBound(view: View?, savedInstanceState: Bundle?) {
        activity?.let {
            map?.loadMap(it, childFragmentManager)

            // Center on the selected location and mark the business after a delay
            viewModel.locationObservable.get()?.let {
                // The camera moves to the point in locationObservable, but the marker uses
                // business.location. A missing coordinate falls back to 0.0, and nothing happens
                // if the map is null.
                Handler().postDelayed({
                    map?.animateCamera(it.lat, it.lng)
                    map?.addMarker("", viewModel.business.location?.lat
                            ?: 0.0, viewModel.business.location?.lng
                            ?: 0.0, R.drawable.ic_map_current_business_location)
                }, 1000)
            }

            // Index 0 puts the map under the layout's other children, so the buttons stay on top
            // of it.
            vgMapContent.addView(map, 0)

            btnShowMe
                    .apply {
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION, PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_LOCATION_MY_LOCATION, label = viewModel.business.uuid)
                                // Without the permission, a tap only asks for it. The user must
                                // tap again after granting it.
                                if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    viewModel.moveToUserCurrentLocationUfPossible(map)
                                } else {
                                    requestLocationPermission()
                                }
                            }
                        })
                    }

            vgBtnSelectLocation.apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION, PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_LOCATION_SAVE_AND_RETURN, label = viewModel.business.uuid)
                        // The location saved is whatever point is under the map centre. A null map
                        // passes null.
                        viewModel.setLocation(map?.getCenterOfMap())
                        backToMainEditSuggestionDialog(viewModel.business)
                    }
                })
            }
        }
    }

    companion object {
        /**
         * The business is stored as a Parcelable and the animation as a Serializable, under the
         * keys the base dialog is expected to read.
         */
        fun createInstance(business: StandardBusinessModel, enterAnimation: EditSuggestionDialogsAnimations): DialogFragment {
            return BusinessEditSuggestionSelectLocationDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_BUSINESS", business)
                    putSerializable("EXTRA_ENTER_ANIMATION", enterAnimation)
                }
            }
        }
    }
}
