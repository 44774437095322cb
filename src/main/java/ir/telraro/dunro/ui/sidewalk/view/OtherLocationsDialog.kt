/*
 * Shows a full-screen dialog that lists cities or neighbourhoods, with a search box, and reports
 * the chosen place to a listener. Callers build its arguments with createArgument, and onBindView
 * reads them into the type and two location fields, which the injected view model and the lazily
 * built adapter both take. View-model streams feed list data and search results into the adapter.
 * On a selection or a close click they notify the listener and dismiss. Subscriptions start in
 * onBindView, while the search box and list are wired in onViewBound, once the layout exists.
 */
package ir.telraro.dunro.ui.sidewalk.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.user.User
import ir.telraro.dunro.core.BaseDialogFragment
import ir.telraro.dunro.dataaccess.model.StandardCityModel
import ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.ui.sidewalk.model.SidewalkModel
import ir.telraro.dunro.ui.sidewalk.viewmodel.OtherLocationsDialogViewModel
import kotlinx.android.synthetic.main.other_locations_dialog.*
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OtherLocationsDialog : BaseDialogFragment() {

    enum class OtherLocationsDialogType {
        CITY, NEIGHBORHOOD
    }

    interface LocationSelectListener {
        fun onCitySelected(city: StandardCityModel)
        fun onNeighborhoodSelected(neighborhood: StandardNeighbourhoodModel, city: StandardCityModel)
    }

    private val sidewalkModel: SidewalkModel by inject()
    /**
     * Koin's inject is lazy, so these Params are built on first access and take whatever type and
     * locations hold then; onBindView sets those fields before its first use of viewModel.
     */
    private val viewModel: OtherLocationsDialogViewModel by inject {
        parametersOf(
                OtherLocationsDialogViewModel.Params(type, sidewalkLocation, userLocation)
        )
    }
    /**
     * Built on first use. userId is the logged-in user's id narrowed to Int, or null when the view
     * model's model reports no logged-in user; getLoggedInUser is called in both cases.
     */
    private val adapter: OtherLocationsDialogAdapter by lazy {

        val user: User = sidewalkModel.getLoggedInUser()
        val userId = if (viewModel.model.isUserLoggedIn()) user.id.toInt() else null

        OtherLocationsDialogAdapter(viewModel, type, sidewalkLocation, userLocation, userId)
    }
    /**
     * Left unset if the arguments lack a valid type, which makes onBindView throw.
     */
    private lateinit var type: OtherLocationsDialogType
    /**
     * After onBindView these hold a model even when both of its places were absent from the
     * arguments, so only the city and neighbourhood inside may be null.
     */
    private var sidewalkLocation: StandardSidewalkLocationModel? = null
    private var userLocation: StandardSidewalkLocationModel? = null

    /**
     * May be null; a selection still dismisses the dialog.
     */
    var listener: OtherLocationsDialog.LocationSelectListener? = null

    companion object {
        const val EXTRA_TYPE = "EXTRA_TYPE"
        const val EXTRA_SIDEWALK_CITY: String = "EXTRA_SIDEWALK_CITY"
        const val EXTRA_USER_CITY: String = "EXTRA_USER_CITY"
        const val EXTRA_SIDEWALK_NEIGHBORHOOD: String = "EXTRA_SIDEWALK_NEIGHBORHOOD"
        const val EXTRA_USER_NEIGHBORHOOD: String = "EXTRA_USER_NEIGHBORHOOD"

        /**
         * Null places are left out of the bundle and read back as null inside the location models.
         * Neighbourhoods default to null, so a CITY dialog needs only the cities.
         */
        fun createArgument(type: OtherLocationsDialogType,
                           sidewalkCity: StandardCityModel?,
                           sidewalkNeighborhood: StandardNeighbourhoodModel? = null,
                           userCity: StandardCityModel?,
                           userNeighborhood: StandardNeighbourhoodModel? = null): Bundle {

            val args = Bundle()
            args.putSerializable(EXTRA_TYPE, type)
            if (sidewalkCity != null) {
                args.putParcelable(EXTRA_SIDEWALK_CITY, sidewalkCity)
            }
            if (userCity != null) {
                args.putParcelable(EXTRA_USER_CITY, userCity)
            }
            if (sidewalkNeighborhood != null) {
                args.putParcelable(EXTRA_SIDEWALK_NEIGHBORHOOD, sidewalkNeighborhood)
            }
            if (userNeighborhood != null) {
                args.putParcelable(EXTRA_USER_NEIGHBORHOOD, userNeighborhood)
            }

            return args
        }
    }



    private fun setupSearchAndList() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each change sends the whole current text, and results come back through
            // onSearchDone.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.search(s.toString())
            }
        })

        rcvLocations.layoutManager = LinearLayoutManager(context)
        rcvLocations.adapter = adapter
    }



    private fun setupViewModelEvents() {
        compositeDisposable.add(viewModel.onCitySelected.subscribe {
            listener?.onCitySelected(it)
            dismiss()
        })

        compositeDisposable.add(viewModel.onNeighborhoodSelected.subscribe {
            // The pair holds the city first and the neighbourhood second, while the listener takes
            // the neighbourhood first, hence the swapped order.
            listener?.onNeighborhoodSelected(it.second, it.first)
            dismiss()
        })

        compositeDisposable.add(viewModel.onCloseClicked.subscribe {
            dismiss()
        })

        compositeDisposable.add(viewModel.onDataReceived.subscribe {
            // Loaded data fills the popular and other groups, while search results below are
            // passed only as searchResult.
            adapter.addItems(it.popular, it.other)
        })

        compositeDisposable.add(viewModel.onSearchDone.subscribe {
            adapter.addItems(searchResult = it)
        })

    }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (arguments != null) {
            // The safe cast gives null for a missing or wrongly typed value, leaving type unset so
            // the check below throws.
            val type = arguments?.getSerializable(EXTRA_TYPE) as? OtherLocationsDialogType
            if (type != null) {
                this.type = type
            }
            // Both models are built even when their extras are absent, so each field ends up
            // non-null.
            this.sidewalkLocation = StandardSidewalkLocationModel(city = arguments?.getParcelable(EXTRA_SIDEWALK_CITY),
                    neighbourhood = arguments?.getParcelable(EXTRA_SIDEWALK_NEIGHBORHOOD))
            this.userLocation = StandardSidewalkLocationModel(city = arguments?.getParcelable(EXTRA_USER_CITY),
                    neighbourhood = arguments?.getParcelable(EXTRA_USER_NEIGHBORHOOD))
        }

        if (!::type.isInitialized)
            throw IllegalArgumentException("Provide a type for dialog - city or neighborhood?")

        setupViewModelEvents()

        return bindView(inflater, R.layout.other_locations_dialog, container, BR.viewModel, viewModel)
    }

    override fun onStart() {
        // Keeps the keyboard hidden when the dialog opens and stretches the window to fill the
        // screen, before the base class starts the dialog.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog?.window?.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
        super.onStart()
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        // Drops the title bar and clears the window background so only the layout is drawn, then
        // applies the slide-up animation style.
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.attributes?.windowAnimations = R.style.DialogSlideUp
        setupSearchAndList()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
