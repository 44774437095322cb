/*
 * Shows reservation content for one business in a dialog fragment whose uuid comes from its
 * arguments and whose view model comes from Koin. The dialog window has no title and a transparent
 * decor background. Cancelability follows the view model's cancelablePublisher through a
 * subscription kept in compositeDisposable. onDestroy disposes the view model.
 */
package ir.telraro.dunro.ui.business.view

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseDialogFragment
import ir.telraro.dunro.ui.business.viewmodel.BusinessReservationViewModel

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class BusinessReservationFragment : BaseDialogFragment() {

    /**
     * The lambda runs on first access, so the uuid is read from the arguments only at that point.
     */
    private val viewModel: BusinessReservationViewModel by lazy {
        getKoin().rootScope.get<BusinessReservationViewModel> {
            parametersOf(
                    arguments?.getString(ARG_BUSINESS_UUID) ?: run {
                        dismiss()
                        Unit
                    }
            )
        }
    }

    override fun onBindView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View =
            bindView(
                    inflater,
                    R.layout.business_reservation_fragment,
                    container,
                    BR.viewModel,
                    viewModel
            )

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        // Each emitted value replaces the dialog's isCancelable, so the view model decides whether
        // back or outside taps close it.
        compositeDisposable.add(
                viewModel.cancelablePublisher.subscribe { isCancelable -> this.isCancelable = isCancelable }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window

        window?.apply {
            // Must run before any content is set on the window, which is why it happens in
            // onCreateDialog.
            requestFeature(Window.FEATURE_NO_TITLE)
            decorView.apply {
                setBackgroundColor(Color.TRANSPARENT)
                invalidate()
            }
        }

        return dialog
    }

    override fun onDestroy() {
        // Disposed before the base class is destroyed.
        viewModel.dispose()
        super.onDestroy()
    }

    companion object {
        private const val ARG_BUSINESS_UUID = "business_uuid"

        /**
         * The uuid is stored under ARG_BUSINESS_UUID, which the lazy view model reads.
         */
        fun newInstance(businessUuid: String): BusinessReservationFragment {
            return BusinessReservationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BUSINESS_UUID, businessUuid)
                }
            }
        }
    }
}
