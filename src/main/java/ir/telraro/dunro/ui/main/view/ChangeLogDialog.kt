/*
 * Shows the change log as a full-screen, untitled, transparent dialog that slides up, bound to an
 * injected view model and dismissed whenever that model's onClose stream emits.
 */
package ir.telraro.dunro.ui.main.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseDialogFragment
import ir.telraro.dunro.ui.main.viewmodel.ChangeLogDialogViewModel
import org.koin.android.ext.android.inject

class ChangeLogDialog : BaseDialogFragment() {

    val viewModel: ChangeLogDialogViewModel by inject()

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each emission of onClose dismisses the dialog, and the subscription is kept in
        // compositeDisposable rather than dropped.
        compositeDisposable.add(viewModel.onClose.subscribe { dismiss() })
        // Binds the view model under BR.viewModel, the same id MainActivity and
        // MainSearchFragment use.
        return bindView(inflater, R.layout.changelog_dialog, container, BR.viewModel, viewModel)
    }

    /**
     * Strips the title, makes the window background transparent so only the layout's own
     * background shows, and applies the slide-up animation style.
     */
    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.attributes?.windowAnimations = R.style.DialogSlideUp
    }

    override fun onStart() {
        // Let the dialog fill the whole screen
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The layout is set before super.onStart, which is where the dialog gets shown.
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
