/*
 * Base class for full-screen edit suggestion dialogs that slide in and out and share one view
 * model. onBindView reads the business and the enter animation from the arguments, then hands
 * inflation to the subclass. onStart styles the window and plays the enter animation once. The key
 * listener passes Back to the subclass's doOnBackPress. Leaving through finish can ask for
 * confirmation, then closes the Koin scope and dismisses.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import ir.telraro.R
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.dunro.core.BaseDialogFragment
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.helper.openEditSuggestBusiness
import ir.telraro.dunro.ui.editsuggestion.EditSuggestionDialogsAnimations
import ir.telraro.dunro.ui.editsuggestion.viewmodel.EditSuggestionViewModel
import ir.telraro.dunro.util.getOrCreateScope
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

abstract class BaseEditSuggestionDialog : BaseDialogFragment() {
    private var business: StandardBusinessModel? = null
    /**
     * Defaults to sliding in from the right. It is replaced by the resId of the
     * EditSuggestionDialogsAnimations passed under EXTRA_ENTER_ANIMATION.
     */
    private var        enterAnimation        : Int = R.anim.dialog_slide_in_right
    /**
     * Guards onStart so the window setup and enter animation run only on the first start of this
     * instance, not on later starts.
     */
    private var styleApplied: Boolean = false

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            if (it.containsKey(EXTRA_BUSINESS))
                business = it.getParcelable(EXTRA_BUSINESS)
            if (it.containsKey(EXTRA_ENTER_ANIMATION))
                // The cast throws if the serialized value is not an
                // EditSuggestionDialogsAnimations.
                enterAnimation = (it.getSerializable(EXTRA_ENTER_ANIMATION) as EditSuggestionDialogsAnimations).resId
        }

        // The arguments are read before onBindDialogView because subclasses touch viewModel there,
        // and the lazy viewModel captures business on first access. With no arguments, business
        // stays null.
        return onBindDialogView(inflater, container, savedInstanceState)
    }

    abstract fun onBindDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) {
                return@OnKeyListener true
            }

            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back on key down goes to the subclass instead of cancelling the dialog.
                    // Other keys return false and keep their default handling.
                    doOnBackPress.invoke()
                    return@OnKeyListener true
                }
            }

            return@OnKeyListener false
        })
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        onDialogViewBound(view, savedInstanceState)
    }

    abstract fun onDialogViewBound(view: View?, savedInstanceState: Bundle?)

    //region handle events
    private fun closeScopeAndDismiss() {
        // Only this exit path closes the scope. The animated dismiss(exitAnimation) used when
        // switching dialogs leaves it open.
        scope.close()
        dismiss()
    }
    //endregion

    //region load and play animation
    private fun playEnterAnimation(@AnimRes animRes: Int) {
        AnimationUtils.loadAnimation(context, animRes).let {
            // The duration is forced to 300 ms, whatever the animation resource declares.
            it.duration = 300L
            view?.startAnimation(it)
        }
    }

    open fun dismiss(exitAnimation: EditSuggestionDialogsAnimations) {
        // Without a context no animation can be loaded, so the elvis branch dismisses at once.
        // Otherwise dismissal waits for onAnimationEnd.
        context?.let {
            AnimationUtils.loadAnimation(it, exitAnimation.resId).apply {
                this.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        dismiss()
                    }
                })
                view?.startAnimation(this)
            }
        } ?: dismiss()
    }

    protected fun backToMainEditSuggestionDialog(business: StandardBusinessModel) {
        // This dialog slides out to the right while the main dialog is opened with LEFT_TO_CENTER,
        // so both transitions run in the same direction.
        dismiss(EditSuggestionDialogsAnimations.CENTER_TO_RIGHT)
        openEditSuggestBusiness(activity as AppCompatActivity,
            business,
            EditSuggestionDialogsAnimations.LEFT_TO_CENTER
        )
    }
    //endregion

    protected fun finish(prompt: Boolean = true) {
        // With prompt true, a confirmation alert is shown. Only its cancel-slot button closes the
        // scope and dismisses, while its OK-slot button just closes the alert. Without an
        // activity, nothing happens.
        if (prompt) {
            activity?.let {
                val stylizer = DialogStylizer()
                stylizer.createAndStylizeAlertDialog(it)
                    .setTitleAndMessage(null, "آیا مطمئنید می‌خواهید انصراف بدهید؟")
                    .setButtonCancel("بله، انصراف", View.OnClickListener {
                        stylizer.cancel()
                        closeScopeAndDismiss()
                    })
                    .setButtonOK("لغو", View.OnClickListener {
                        stylizer.cancel()
                    })
                    .show()
            }
        } else closeScopeAndDismiss()
    }

    override fun onStart() {
        if (!styleApplied) {
            styleApplied = true
            // Outside touches are ignored, the window background is transparent and the window
            // fills the screen, so the layout's own background and the slide animation define what
            // is seen.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            playEnterAnimation(enterAnimation)
        }
        super.onStart()
    }

    // region properties
    abstract var doOnBackPress: (() -> Unit)
    //endregion

    companion object {
        const val EXTRA_BUSINESS = "EXTRA_BUSINESS"
        const val EXTRA_ENTER_ANIMATION = "EXTRA_ENTER_ANIMATION"
    }

    // region fields
    private val scope: Scope = getOrCreateScope(
        "scope_edit_suggestion_dialog", TypeQualifier(BaseEditSuggestionDialog::class)
    )

    /**
     * Resolved lazily from scope on first access, with business as its parameter. business must
     * therefore already be set, which onBindView ensures before calling the subclass.
     */
    protected val viewModel: EditSuggestionViewModel by lazy {
        scope.get<EditSuggestionViewModel> {
            parametersOf(business)
        }
    }
    //endregion
}
