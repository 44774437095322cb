/*
 * Shows a confirm dialog as a full-width panel pinned to the bottom of the screen, driven by a
 * data-bound view model. The dialog mode is kept in the fragment arguments. When the view is
 * built, the mode is copied into the view model and the layout is inflated with that view model
 * bound to it. Window styling is split: onViewBound sets position, background and animation, and
 * onStart sets size and outside-touch behaviour.
 */
package ir.telraro.dunro.ui.login.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseDialogFragment
import ir.telraro.dunro.ui.login.viewmodel.LoginConfirmDialogViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

@Suppress("NAME_SHADOWING")
class LoginConfirmDialogFragment : BaseDialogFragment() {

    /**
     * Koin resolves this lazily on first access, which happens in onBindView, and passes this
     * fragment as a construction parameter.
     */
    private val viewModel: LoginConfirmDialogViewModel by inject { parametersOf(this) }

    /**
     * Read only once, in onBindView, so it must be set before the dialog is shown. Later changes
     * do not reach the view model. Kept in the arguments, which the fragment manager restores
     * when the dialog is recreated.
     */
    var loginConfirmDialogFragmentType: LoginConfirmDialogFragmentType
        get() = arguments?.getSerializable("type") as? LoginConfirmDialogFragmentType ?: LoginConfirmDialogFragmentType.NORMAL
        set(value) { arguments = (arguments ?: Bundle()).apply { putSerializable("type", value) } }

    override fun onBindView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View {

        // This is set before binding so that the layout already sees the chosen mode when it is
        // first evaluated.
        viewModel.type = loginConfirmDialogFragmentType

        return bindView(
                inflater, R.layout.login_confirm_mobile_dialog, container, BR.viewModel, viewModel
        )
    }

    override fun onStart() {
        super.onStart()

        // Tapping outside the panel does not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)

        // The panel spans the full screen width, and its height fits its content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {

        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.attributes?.windowAnimations = R.style.DialogSlideUp
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
