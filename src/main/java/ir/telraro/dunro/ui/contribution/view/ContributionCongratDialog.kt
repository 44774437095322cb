/*
 * Shows a full-screen congratulation dialog after a contribution action, using one of two layouts
 * depending on whether the action's next value marks it complete. onBindDialogView reads the
 * bundle built by createArguments, hands the action, score and level to the injected view model,
 * and subscribes to the model's onDone, onMore or onShare streams, keeping those subscriptions in
 * compositeDisposable. Listener callbacks run only once onEndExitAnimation emits, so each handler
 * subscribes to it before starting the exit or dismiss animation. onViewCreated sets up back-key
 * handling by dialogType, which onBindDialogView has already set.
 */
package ir.telraro.dunro.ui.contribution.view

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionLevelModel
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel

import org.koin.android.ext.android.inject

class ContributionCongratDialog : BaseContributionDialogFragment() {

    override fun isStartingPoint() = false

    companion object {
        const val REQUEST_CODE = 98

        const val EXTRA_DATA_ID = "EXTRA_DATA_ID"
        const val EXTRA_DATA_ACTION = "EXTRA_DATA_ACTION"
        const val EXTRA_DATA_LEVEL = "EXTRA_DATA_LEVEL"
        const val EXTRA_DATA_SCORE = "EXTRA_DATA_SCORE"

        const val EXTRA_SHOW_MORE = "EXTRA_SHOW_MORE"

        /**
         * The keys written here are the ones read in onBindDialogView; showMore is read only for
         * the COMPLETE type.
         */
        fun createArguments(
                id: String,
                action: StandardContributionActionModel,
                score: Int,
                level: StandardContributionLevelModel,
                showMore: Boolean
        ) = Bundle().apply {
            putString(EXTRA_DATA_ID, id)
            putParcelable(EXTRA_DATA_ACTION, action)
            putInt(EXTRA_DATA_SCORE, score)
            putParcelable(EXTRA_DATA_LEVEL, level)
            putBoolean(EXTRA_SHOW_MORE, showMore)
        }
    }

    /**
     * Chooses the layout, which view-model streams are subscribed, and how the back key behaves.
     */
    enum class CongratDialogType {
        COMPLETE,
        INCOMPLETE
    }

    private val viewModel: ContributionCongratDialogViewModel by inject()

    interface ContributionCongratDialogListener {
        fun done(id: String, action: StandardContributionActionModel?)
        fun more(id: String)
    }

    /**
     * Filled from arguments in onBindDialogView; with no arguments, id stays empty, score stays 0
     * and level stays null.
     */
    private var action: StandardContributionActionModel? = null
    private var score: Int = 0
    private var level: StandardContributionLevelModel? = null

    var listener: ContributionCongratDialogListener? = null
    private var id = ""

    /**
     * Stays INCOMPLETE when no arguments are supplied.
     */
    private var dialogType = CongratDialogType.INCOMPLETE

    override fun onDialogViewBound(view: View?, savedInstanceState: Bundle?) {
    }

    override fun onBindDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            id = it.getString(EXTRA_DATA_ID)
            action = it.getParcelable(EXTRA_DATA_ACTION)
            level = it.getParcelable(EXTRA_DATA_LEVEL)
            score = it.getInt(EXTRA_DATA_SCORE)

            viewModel.action = action

            // COMPLETE only when action.next equals the type of CONTRIBUTION_ACTION_TYPE_COMPLETE;
            // a null action compares null against that type and gives INCOMPLETE.
            dialogType = if (action?.next != StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_COMPLETE.type)
                CongratDialogType.INCOMPLETE
            else
                CongratDialogType.COMPLETE
        }

        // Set outside the let, so the view model still gets 0 and null when arguments are missing.
        viewModel.finalScore = score
        viewModel.level = level

        val columnRes =
                when (dialogType) {
                    CongratDialogType.COMPLETE -> {
                        // Done notifies the listener only after the exit animation ends; this
                        // branch closes with dismissAnimation, while more uses exitAnimation.
                        compositeDisposable.add(viewModel.onDone.subscribe({
                            onEndExitAnimation.subscribe({
                                listener?.done(id, action)
                            })

                            dismissAnimation()
                        }, { it.printStackTrace() }))

                        compositeDisposable.add(viewModel.onMore.subscribe({
                            onEndExitAnimation.subscribe({
                                listener?.more(id)
                            })

                            exitAnimation()
                        }))

                        // If the bundle has no EXTRA_SHOW_MORE entry, the default of true is
                        // passed.
                        arguments?.let {
                            viewModel.showOrHideShowMore(it.getBoolean(EXTRA_SHOW_MORE, true))
                        }

                        R.layout.contribution_complete_congrat_dialog
                    }
                    CongratDialogType.INCOMPLETE -> {

                        // Only the incomplete layout starts the progress animation, and it does so
                        // before the view is bound.
                        viewModel.startProgressAnimation()

                        compositeDisposable.add(viewModel.onDone.subscribe({
                            onEndExitAnimation.subscribe({
                                listener?.done(id, action)
                            })

                            exitAnimation()
                        }, { it.printStackTrace() }))

                        // Each emitted value becomes the EXTRA_TEXT of a plain-text send intent,
                        // opened through a chooser.
                        compositeDisposable.add(viewModel.onShare.subscribe {
                            val sharingIntent = Intent(Intent.ACTION_SEND)

                            sharingIntent.type = "text/plain"

                            sharingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, it)

                            startActivity(Intent.createChooser(sharingIntent, "Choose..."))
                        })

                        R.layout.contribution_incomplete_congrat_dialog
                    }
                }
        // Inflates the chosen layout and binds the view model to its viewModel variable.
        return bindView(inflater, columnRes, container, BR.viewModel, viewModel)
    }

    override fun onStart() {
        // Sets the window to match parent in both directions before super.onStart, so the dialog
        // fills the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every event that is not ACTION_DOWN is consumed. In COMPLETE, a back press starts
        // dismissAnimation and other keys pass through. In INCOMPLETE, a back press is consumed
        // with no action, so back cannot close the dialog.
        dialog?.setOnKeyListener { _, keyCode, event ->
            when (dialogType) {
                CongratDialogType.COMPLETE -> {
                    if (event.action != KeyEvent.ACTION_DOWN)
                        true
                    else {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dismissAnimation()
                            return@setOnKeyListener true
                        }

                        return@setOnKeyListener false
                    }
                }
                CongratDialogType.INCOMPLETE -> {
                    if (event.action != KeyEvent.ACTION_DOWN)
                        true
                    else {
                        return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
                    }
                }
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
