/*
 * Full-screen dialog that offers an app update, with the store URL supplied through the bundle
 * built by createArgument. The injected view model's onClose stream just dismisses it, and its
 * onUpdate stream opens the URL as a web page and then dismisses it. Without the URL argument, the
 * dialog dismisses itself as soon as its view is bound.
 */
package ir.telraro.dunro.ui.main.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseDialogFragment
import ir.telraro.dunro.helper.openWebPage
import ir.telraro.dunro.ui.main.viewmodel.NewAppVersionDialogViewModel

import org.koin.android.ext.android.inject

class NewAppVersionDialog : BaseDialogFragment() {
    companion object {
        const val EXTRA_STORE_URL = "EXTRA_STORE_URL"
        /**
         * Builds the bundle to set as this dialog's arguments, under the key that onViewBound
         * checks for.
         */
        fun createArgument(storeUrl: String): Bundle {
            val args = Bundle()
            args.putString(EXTRA_STORE_URL, storeUrl)
            return args
        }
    }

    val viewModel by inject<NewAppVersionDialogViewModel>()

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        compositeDisposable.add(viewModel.onClose.subscribe { dismiss() })
        compositeDisposable.add(viewModel.onUpdate.subscribe {
            context?.run {
                // The fallback URL is used only when the key is present with a null value, because
                // without the key the dialog has already dismissed itself.
                openWebPage(this, arguments?.getString(EXTRA_STORE_URL) ?: "https://m.app.example/")
                dismiss()
            }
        })
        return bindView(
            inflater, R.layout.new_app_version_dialog, container,
            BR.viewModel, viewModel
        )
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        if (arguments?.containsKey(EXTRA_STORE_URL) != true) {
            dismiss()
            return
        }
        // These calls give the window no title bar, a transparent background so only the layout's
        // own drawing shows, and the DialogSlideUp animation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.attributes?.windowAnimations = R.style.DialogSlideUp
    }

    override fun onStart() {
        // Stretches the dialog window to match the parent in both dimensions each time the dialog
        // starts.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
