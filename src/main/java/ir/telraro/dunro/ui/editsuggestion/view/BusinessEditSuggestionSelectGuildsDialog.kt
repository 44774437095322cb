/*
 * Lets the user pick guilds for a business edit suggestion, holding the picks in the view model's
 * temporary guild list until they are saved. Typing in the search field asks the view model to
 * search, and guild lists it emits replace the recycler's items. Any change to the temporary list
 * redraws the chips, and removing a chip also refreshes the recycler. Setup runs in order:
 * onBindDialogView subscribes to view-model events and resets state before binding the layout.
 * onDialogViewBound then registers the list callback, wires the views and requests the guild list,
 * and onDestroy unregisters the callback.
 */
package ir.telraro.dunro.ui.editsuggestion.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ObservableList
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wefika.flowlayout.FlowLayout
import io.reactivex.functions.Consumer
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomEditText
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.ui.editsuggestion.EditSuggestionDialogsAnimations
import ir.telraro.dunro.ui.editsuggestion.RemovableKeywordsAndGuildsChipsViewHelper

class BusinessEditSuggestionSelectGuildsDialog : BaseEditSuggestionDialog() {

    /**
     * Built on first access by AdapterFactory, so the recycler, the chip remove handler and the
     * guild-list subscription all share this one instance.
     */
    val adapter by lazy(AdapterFactory)

    /**
     * Only onTextChanged acts: each edit sends the whole current text to searchGuilds, so an empty
     * field sends an empty query.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            viewModel.searchGuilds(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

    }

    /**
     * The change ranges are ignored; every insert, remove, move or change rebuilds every chip,
     * because bindGuildsChips always draws the whole list.
     */
    private val tempGuildsListChangeListener =
        object : ObservableList.OnListChangedCallback<ObservableList<StandardGuildModel>>() {
            override fun onChanged(sender: ObservableList<StandardGuildModel>?) {
                bindGuildsChips()
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<StandardGuildModel>?,
                positionStart: Int, itemCount: Int
            ) {
                bindGuildsChips()
            }

            override fun onItemRangeMoved(
                sender: ObservableList<StandardGuildModel>?,
                fromPosition: Int, toPosition: Int, itemCount: Int
            ) {
                bindGuildsChips()
            }

            override fun onItemRangeInserted(
                sender: ObservableList<StandardGuildModel>?,
                positionStart: Int, itemCount: Int
            ) {
                bindGuildsChips()
            }

            override fun onItemRangeChanged(
                sender: ObservableList<StandardGuildModel>?,
                positionStart: Int, itemCount: Int
            ) {
                bindGuildsChips()
            }


        }

    /**
     * Goes back with the current business but does not call updateGuilds, unlike the save button.
     */
    override var doOnBackPress: () -> Unit = {
        backToMainEditSuggestionDialog(viewModel.business)
    }

    /**
     * Redraws the chips in vgGuilds from tempSelectedGuilds. It needs
     * the view, so it must run only while the view exists.
     */
    private fun bindGuildsChips() {
        val tempSelectedFlowLayoutKeywords: FlowLayout = this@BusinessEditSuggestionSelectGuildsDialog
            .requireView()
            .findViewById(R.id.vgGuilds)
        RemovableKeywordsAndGuildsChipsViewHelper
            .createGuildsChipsView(
                vg = tempSelectedFlowLayoutKeywords,
                data = viewModel.tempSelectedGuilds,
                doOnRemove = {
                    sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                        PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_CATEGORY_DELETE_ITEM,
                        label = viewModel.business.uuid)
                    viewModel.removeTempGuild(it)

                    adapter.notifyDataSetChanged()
                }
            )
    }

    /**
     * The same RecyclerView is looked up twice: once to set a vertical LinearLayoutManager, then
     * to attach the shared adapter.
     */
    private fun setupGuildsRecycler() {
        requireView().findViewById<RecyclerView>(R.id.rcvGuilds).apply {
            layoutManager = LinearLayoutManager(this@BusinessEditSuggestionSelectGuildsDialog.context)
        }
        requireView().findViewById<RecyclerView>(R.id.rcvGuilds)
            .adapter = adapter
    }

    private fun setupViewModelEvents() {
        // Each subscription is kept in compositeDisposable. The error consumers only print the
        // stack trace, and under RxJava an error ends that stream, so later clicks are no longer
        // handled.
        compositeDisposable.add(viewModel.onCloseDialogClicked
            .subscribe({
                sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                    PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_CATEGORY_CANCEL,
                    label = viewModel.business.uuid)
                finish()
            }, CloseErrorConsumer))

        compositeDisposable.add(viewModel.onGoBackClicked
            .subscribe({
                sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                    PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_CATEGORY_RETURN,
                    label = viewModel.business.uuid)
                doOnBackPress()
            }, GoBackErrorConsumer))

        // Each emitted list replaces the adapter's items as a whole rather than being appended.
        compositeDisposable.add(viewModel.onGuildsListReceived
            .subscribe({ guilds ->
                adapter.setItems(guilds)
            }, GuildsListErrorConsumer))
    }

    /**
     * Undoes the registration made in onDialogViewBound, so the view model's list stops holding
     * this dialog's callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.tempSelectedGuilds.removeOnListChangedCallback(tempGuildsListChangeListener)
    }

    override fun onBindDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Subscriptions are made and the temporary selection and error are reset before bindView,
        // so the layout bound to BR.viewModel starts from the reset state.
        setupViewModelEvents()
        viewModel.resetTempSelectedGuilds()
        viewModel.resetError()
        return bindView(
            inflater,
            R.layout.business_edit_suggestion_select_guilds_dialog,
            container,
            BR.viewModel,
            viewModel
        )
    }

    override fun onDialogViewBound(view: View?, savedInstanceState: Bundle?) {

        // Registered before the first bindGuildsChips call, so any later change to the list also
        // redraws the chips.
        viewModel.tempSelectedGuilds.addOnListChangedCallback(tempGuildsListChangeListener)

        bindGuildsChips()

        requireView().findViewById<FrameLayout>(R.id.vgBtnSelectGuilds).setOnClickListener {
            sendTrack(PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION,
                PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_CATEGORY_SAVE_AND_RETURN,
                label = viewModel.business.uuid)
            // Saving calls updateGuilds and then returns to the main dialog.
            viewModel.updateGuilds()
            backToMainEditSuggestionDialog(viewModel.business)
        }
        requireView().findViewById<CustomEditText>(R.id.etSearch)
            .addTextChangedListener(textWatcher)

        setupGuildsRecycler()

        // Requested last, after the recycler has its adapter, so the list delivered through
        // onGuildsListReceived has somewhere to go.
        viewModel.getGuildsList()
    }

    /**
     * Acts as the lazy initializer for adapter, returning a new GuildsAdapter when it is invoked.
     */
    private object AdapterFactory : () -> GuildsAdapter {
        override fun invoke(): GuildsAdapter {
            return GuildsAdapter()
        }
    }

    companion object {
        /**
         * Puts the business and the enter animation into the fragment arguments under the keys
         * EXTRA_BUSINESS and EXTRA_ENTER_ANIMATION.
         */
        fun createInstance(
            business: StandardBusinessModel,
            enterAnimation: EditSuggestionDialogsAnimations
        ): DialogFragment =
            BusinessEditSuggestionSelectGuildsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_BUSINESS", business)
                    putSerializable("EXTRA_ENTER_ANIMATION", enterAnimation)
                }
            }
    }

    /**
     * This consumer and the two below only print the stack trace; nothing is shown to the user.
     */
    private object GuildsListErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    private object GoBackErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    private object CloseErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
