/*
 * Shows the contribution screen, binding its layout to an injected ContributionViewModel and
 * turning the view model's event streams into dialogs, business screens and web pages. Before the
 * layout is inflated, the fragment subscribes to the click and dialog streams, adding each
 * subscription to compositeDisposable, and asks the view model to set up its adapter. A registered
 * rate or comment updates the item in the view model and asks it for a congratulation dialog. That
 * request comes back through openCongratDialog to showCongratDialog, whose callbacks hand the next
 * step back to the view model after a 100 ms delay. The view model is disposed in onDestroy.
 */
package ir.telraro.dunro.ui.contribution.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.sendScreenView
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionItemModel
import ir.telraro.dunro.dataaccess.model.StandardContributionLevelModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetCommentModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetRateModel
import ir.telraro.dunro.helper.openBusinessActivity
import ir.telraro.dunro.helper.openContributionCommentDialog
import ir.telraro.dunro.helper.openContributionCongratDialog
import ir.telraro.dunro.helper.openContributionRateDialog
import ir.telraro.dunro.helper.openWebPage
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionViewModel
import org.koin.android.ext.android.inject

class ContributionFragment : BaseFragment() {

    companion object {

        fun newInstance(): ContributionFragment {
            return ContributionFragment()
        }
    }

    /**
     * Koin injects the view model lazily on first access; it stays in use until onDestroy disposes
     * it.
     */
    private val viewModel: ContributionViewModel by inject()

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Subscribing and setting up the adapter come before inflation, so the adapter exists when
        // the layout first reads the view model.
        setupSubscriptions()
        val root: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.contribution_fragment, container, false)

        root.setVariable(BR.viewModel, viewModel)
        // Forces the bindings to run now, so the returned view is already filled in.
        root.executePendingBindings()

        return root.root
    }

    private fun subscribeDialogEvents() {
        // Each event is a Pair of the item and its allowCritic flag.
        compositeDisposable.add(viewModel.openRateDialog.subscribe {
            showRateDialog(it.first, it.second)
        })


        compositeDisposable.add(viewModel.openCommentDialog.subscribe {
            showCommentDialog(it.first, it.second)
        })

        // Each event is a Triple of item, score and level.
        compositeDisposable.add(viewModel.openCongratDialog.subscribe {
            showCongratDialog(it.first, it.second, it.third)
        })

        // Each event is a Pair of callbacks, and the dialog appears only while the fragment has a
        // context. The cancel button runs the first callback and the OK button runs the second.
        compositeDisposable.add(viewModel.openRejectConfirmDialog.subscribe {
            context?.let { context ->
                val dialogStylizer = DialogStylizer()
                dialogStylizer.createAndStylizeAlertDialog(context)
                        .setTitleAndMessage(null, "آیا مطمئنید اینجا نرفته\u200cاید؟")
                        .setButtonCancel("بله، حذف", RejectCancelClickListener(dialogStylizer, it.first, it.second))
                        .setButtonOK("خیر", RejectOkClickListener(dialogStylizer, it.first, it.second))
                        .show()

            }
        })
    }

    /**
     * Runs only doAccept, then closes the dialog through the same stylizer that built it.
     */
    class RejectCancelClickListener(private val dialogStylizer: DialogStylizer, private val doAccept: () -> Any, private val doReject: () -> Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            doAccept()
            dialogStylizer.cancel()
        }

    }


    /**
     * Runs only doReject, then closes the dialog through its stylizer.
     */
    class RejectOkClickListener(private val dialogStylizer: DialogStylizer, private val doAccept: () -> Any, private val doReject: () -> Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            doReject()
            dialogStylizer.cancel()
        }

    }

    private fun showRateDialog(item: StandardContributionItemModel, allowCritic: Boolean) {

        // The dialog gets the item's id, business and its action's questions. On registration the
        // item takes the returned action, then a congratulation dialog is requested with the
        // returned score and level.
        openContributionRateDialog(
                childFragmentManager,
                item.id,
                item.business,
                item.action.meta.questions,
                allowCritic,
                object : ContributionRateDialog.ContributionRateDialogListener {
                    override fun rateRegistered(id: String, setRateModel: StandardContributionSetRateModel) {
                        viewModel.updateItem(id, setRateModel.action)
                        viewModel.openCongratDialog(id, setRateModel.score, setRateModel.level)
                    }
                })

    }

    private fun showCommentDialog(item: StandardContributionItemModel, allowCritic: Boolean) {

        // Same flow as the rate dialog but without questions; a registered comment updates the
        // item and requests the congratulation dialog.
        openContributionCommentDialog(childFragmentManager,
                item.id,
                item.business,
                allowCritic,
                object : ContributionCommentDialog.ContributionCommentDialogListener {
                    override fun commentRegistered(id: String, setCommentModel: StandardContributionSetCommentModel) {
                        viewModel.updateItem(id, setCommentModel.action)
                        viewModel.openCongratDialog(id, setCommentModel.score, setCommentModel.level)
                    }
                })
    }

    private fun showCongratDialog(item: StandardContributionItemModel, score: Int, level: StandardContributionLevelModel) {

        // True when the view model can still load more data or any strong action is incomplete.
        val userHasMoreToContribute = viewModel.hasMoreDataToLoad || viewModel.isAnyIncompleteStrongAction()
        openContributionCongratDialog(childFragmentManager,
                item.id,
                item.action,
                score,
                level,
                userHasMoreToContribute,
                object : ContributionCongratDialog.ContributionCongratDialogListener {
                    override fun done(id: String, nextAction: StandardContributionActionModel?) {
                        // The follow-up is posted 100 ms later instead of running inside the
                        // dialog callback; a null nextAction does nothing.
                        Handler().postDelayed({
                            nextAction?.let {
                                viewModel.startNextAction(id, it)
                            }
                        }, 100)
                    }

                    override fun more(id: String) {
                        // Also delayed by 100 ms, after which the view model either loads more or
                        // opens the next item.
                        Handler().postDelayed({
                            viewModel.loadMoreOrOpenNextItem(id)
                        }, 100)
                    }
                })
    }

    @SuppressLint("CheckResult")
    private fun subscribeItemClicks() {
        compositeDisposable.add(viewModel.itemsClickEvents.onBusinessClicked.subscribe {

            // Tracks the selection with the user's id, value 0 and the business uuid. This happens
            // even when no activity is attached and the open below is skipped.
            sendTrack(PiwikTrackCategory.CONTRIBUTION, PiwikTrackAction.CONTRIBUTION_SELECT_BUSINESS, viewModel.user.id,
                    0, it.business.uuid, null)

            activity?.run {
                openBusinessActivity(this, it.business)
            }

        })

        // Each emission is passed to openWebPage, and only while a context exists.
        compositeDisposable.add(viewModel.onIntroMoreClicked.subscribe {
            context?.run {
                openWebPage(this, it)
            }
        })

    }


    /**
     * Click subscriptions come first, then dialog events, then adapter setup.
     */
    private fun setupSubscriptions() {
        subscribeItemClicks()
        subscribeDialogEvents()
        viewModel.setupAdapter()
    }


    @SuppressLint("CheckResult")
    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {

    }


    override fun onDestroy() {
        // The view model is disposed only when the fragment itself is destroyed, not when its view
        // is.
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // Sends a screen view on every resume, not just the first.
        sendScreenView(activity, PiwikTrackZone.CONTRIBUTION)
    }

}
