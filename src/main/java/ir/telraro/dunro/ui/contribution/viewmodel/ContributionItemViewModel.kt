/*
 * Backs one contribution list item through data binding. Bindable getters derive the button label
 * and which action, completion and loading views to show from the item's current and next action
 * types plus a loading flag. User taps go out through the PublishSubjects in params.clickEvents
 * rather than being handled here, so a subscriber owns any follow-up work. Reject flows hand the
 * subscriber callbacks, letting it decide when loading starts and when tracking fires. Loading
 * changes must go through setLoadingStatus so that the dependent visibility properties are
 * re-notified.
 */
package ir.telraro.dunro.ui.contribution.viewmodel

import android.content.Context
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionItemModel
import ir.telraro.dunro.util.dpToPx

class ContributionItemViewModel constructor(
    context: Context,
    data: StandardContributionItemModel,
    params: ContributionItemViewModelParams
) : BaseObservable() {
    var data: StandardContributionItemModel = data
    var params: ContributionItemViewModelParams = params

    /**
     * A null clickEvents turns every emit in this class into a no-op through the safe calls. A
     * null userId is sent to tracking as an empty string.
     */
    data class ContributionItemViewModelParams(
        var clickEvents: ClickEvents? = null,
        var userId: Int? = null
    )

    /**
     * Only a next type of COMMENT selects the first label. Every other next type gets the second
     * label, including CHECKIN and COMPLETE.
     */
    @Bindable
    fun getNextActionButtonText() = data.action.next.let { next ->
        if (next == StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_COMMENT.type) {
            "نوشتن نظر"
        } else {
            "ثبت امتیاز"
        }
    }

    @Bindable
    fun getShowComplete() = (data.action.next == StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_COMPLETE.type)

    // Raw numbers passed to notifyPropertyChanged/setVariable are generated data binding property ids
    @get:Bindable
    var showLoading = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showLoading)
        }

    /**
     * For example, current RATE with next COMMENT and no loading gives true. The same item after
     * setLoadingStatus(true) gives false. A next type of COMPLETE hides it regardless.
     */
    @Bindable
    fun getShowStrongAction() =
        (data.action.current == StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_RATE.type
                || data.action.current == StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_COMMENT.type
                || data.action.current == StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_CHECKIN.type)
                && !showLoading && data.action.next != StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_COMPLETE.type

    /**
     * Unlike the strong action, this ignores a COMPLETE next type, so only loading hides it.
     */
    @Bindable
    fun getShowWeakAction() =
        (data.action.current == StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_CALL.type
                || data.action.current == StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_SNAPP.type
                || data.action.current == StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_DIRECTION.type)
                && !showLoading


    /**
     * Any other next type, such as COMPLETE, matches no branch and emits nothing. CHECKIN turns
     * loading on first, and it stays on until something calls setLoadingStatus(false).
     */
    fun nextAction() {
        when (data.action.next) {
            StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_RATE.type,
            StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_COMMENT.type -> {
                params.clickEvents?.onNextActionClicked?.onNext(data)
            }
            StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_CHECKIN.type -> {
                setLoadingStatus(true)
                params.clickEvents?.onNextActionClicked?.onNext(data)
            }
        }
    }

    fun openBusiness() {
        params.clickEvents?.onBusinessClicked?.onNext(data)
    }

    fun setNextActionButtonText(value: String) {
        notifyPropertyChanged(BR.nextActionButtonText)
    }

    /**
     * The showLoading setter notifies only its own id. The three visibility getters are computed,
     * so they must be re-notified here or the bound views keep stale values.
     */
    fun setLoadingStatus(flag: Boolean) {
        showLoading = flag
        notifyPropertyChanged(BR.showWeakAction)
        notifyPropertyChanged(BR.showStrongAction)
        notifyPropertyChanged(BR.showComplete)
    }


    data class ClickEvents(
        var onBusinessClicked: PublishSubject<StandardContributionItemModel> = PublishSubject.create(),
        var onNextActionClicked: PublishSubject<StandardContributionItemModel> = PublishSubject.create(),
        var onRejectClicked: PublishSubject<Triple<StandardContributionItemModel, () -> Unit, () -> Unit>> = PublishSubject.create()
    )

    fun showMore(view: View) {
        val options = mutableListOf(
            "اینجا نرفته‌ام"
        )

        /**
         * The popup is anchored to the tapped view, and its 120 dp width is converted to pixels
         * for the window.
         */
        ListPopupWindow(view.context).apply {
            anchorView = view
            width = dpToPx(view.context, 120)
            height = ListPopupWindow.WRAP_CONTENT
            isModal = true
            setAdapter(object : ArrayAdapter<String>(
                view.context,
                R.layout.popup_item_view,
                options
            ) {
                // Each call inflates a fresh binding and ignores convertView, which is why the
                // ViewHolder lint warning is suppressed.
                @SuppressLint("ViewHolder")
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(view.context), R.layout.popup_item_view, null, false
                    )
                    binding.setVariable(BR.title, getItem(position))
                    binding.executePendingBindings()

                    return binding.root
                }
            })
            // Position 0 is the only option in the list. The popup is dismissed after any click.
            setOnItemClickListener { _, _, position, _ ->
                if (position == 0) {
                    this@ContributionItemViewModel.reportNotVisited()
                }
                dismiss()
            }
            show()
        }
    }

    /**
     * The start callback tracks the value 1 and the success callback tracks -1, both with the
     * business uuid. Neither is tracked unless the subscriber invokes the callback.
     */
    internal fun reportNotVisited() {
        emitRejectClick(
            {
                sendTrack(
                    PiwikTrackCategory.CONTRIBUTION,
                    PiwikTrackAction.CONTRIBUTION_CLICK_ON_OPTION,
                    params.userId?.toString() ?: "",
                    1,
                    data.business.uuid
                )
            },
            {
                sendTrack(
                    PiwikTrackCategory.CONTRIBUTION,
                    PiwikTrackAction.CONTRIBUTION_CLICK_ON_OPTION,
                    params.userId?.toString() ?: "",
                    -1,
                    data.business.uuid
                )
            }
        )
    }

    /**
     * Tracking happens immediately, before any subscriber reacts. The emit then uses empty
     * callbacks, so invoking start only turns loading on.
     */
    fun reject() {
        sendTrack(
            PiwikTrackCategory.CONTRIBUTION,
            PiwikTrackAction.CONTRIBUTION_CONTRIBUTE_TO_BUSINESS,
            params.userId?.toString() ?: "",
            -1,
            data.business.uuid
        )
        emitRejectClick()
    }

    /**
     * The subscriber receives the item, a start callback that runs onStart and then turns loading
     * on, and a success callback. Nothing here turns loading back off.
     */
    private fun emitRejectClick(onStart: () -> Unit = {}, onSuccess: () -> Unit = {}) {
        params.clickEvents?.onRejectClicked?.onNext(
            Triple(
                data,
                {
                    onStart()
                    setLoadingStatus(true)
                },
                { onSuccess() }
            )
        )
    }
}
