/*
 * Shows one user's activity list for a single page type, read back from the arguments that
 * newInstance stores. onCreate pulls a view model, a page handler and an adapter from the host
 * activity's Koin scope, passing the user id and type as parameters, and the adapter receives the
 * handler's fetchData. Once the layout is bound with the view model and handler, the handler's
 * init runs. preExecutingBindings wires the RecyclerView and removes an item from the handler
 * whenever the view model reports a deletion.
 */
package ir.telraro.dunro.ui.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.functions.Consumer
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel
import ir.telraro.dunro.ui.profile.viewmodel.UserActivityPageHandler
import ir.telraro.dunro.widget.LineItemDecoration
import kotlinx.android.synthetic.main.user_activities_list_fragment.*
import org.koin.android.scope.getCurrentScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class UserActivitiesListFragment : BaseFragment() {

    /**
     * The !! throws when the fragment has no activity, so this only works while attached; it is
     * called only from onCreate.
     */
    private fun getKoinScope(): Scope = activity?.getCurrentScope()!!

    companion object {
        fun newInstance(userId: Int, type: UserActivityPageType): UserActivitiesListFragment {
            val fragment = UserActivitiesListFragment()
            val bundle = Bundle()
            bundle.putInt("key_user_id", userId)
            bundle.putSerializable("key_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The cast is to a non-null type, so reading type without the arguments from newInstance
     * throws.
     */
    private val pageTypeLazy = lazy { arguments?.getSerializable("key_type") as UserActivityPageType }

    private val type: UserActivityPageType by pageTypeLazy


    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // keys are the generated data binding variable ids
        return bindView(inflater, R.layout.user_activities_list_fragment, container, mapOf(BR.viewModel to viewModel, BR.pageHandler to pageHandler))
    }

    private lateinit var viewModel: UserActivitiesViewModel
    private lateinit var pageHandler: UserActivityPageHandler
    private lateinit var userActivitiesAdapter: UserActivitiesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getKoinScope().get<UserActivitiesViewModel> { parametersOf(arguments?.getInt("key_user_id")) }
        pageHandler = getKoinScope().get<UserActivityPageHandler> { parametersOf(type, arguments?.getInt("key_user_id")) }
        // Order matters here: the adapter takes pageHandler.fetchData, so the handler must be
        // created first.
        userActivitiesAdapter = getKoinScope().get<UserActivitiesAdapter> { parametersOf(pageHandler.fetchData) }
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        pageHandler.init()
    }

    override fun preExecutingBindings() {
        super.preExecutingBindings()
        context?.let { context ->

            rv_user_activities_list.adapter = userActivitiesAdapter
            rv_user_activities_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Only the reviews and photos page is shown without divider lines.
            if (type != UserActivityPageType.REVIEWS_AND_PHOTOS) {
                rv_user_activities_list.addItemDecoration(
                        LineItemDecoration(context)
                )
            }
        }
        // Errors on the deletion stream are only printed, and the subscription is held in
        // compositeDisposable.
        compositeDisposable.add(
                viewModel.onItemDeleted
                        .subscribe(Consumer {
                            pageHandler.removeItem(it)
                        }, Consumer { it.printStackTrace() }))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
