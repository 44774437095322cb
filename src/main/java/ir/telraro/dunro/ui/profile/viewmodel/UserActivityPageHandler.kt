/*
 * Connects the activity list screen and its fetcher: the fetcher fills the shared observable list
 * and sets the bindable scroll, refreshing and empty-state values.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.telraro.dunro.dataaccess.model.StandardUserActivitiesCountModel
import ir.telraro.dunro.helper.observablelistadapter.ObservableCollection
import ir.telraro.dunro.ui.profile.view.UserActivityUiModel

interface UserActivityPageHandler {

    /**
     * Gives the text for the count header that starts the first page.
     */
    fun getCountString(counts: StandardUserActivitiesCountModel): String

    val list: ObservableCollection<UserActivityUiModel>

    val scrollPosition: ObservableInt

    fun removeItem(id: String)

    val refreshListener: SwipeRefreshLayout.OnRefreshListener

    val showRefreshing: ObservableBoolean

    val showNoItem: ObservableBoolean

    fun init()

    val fetchData: () -> Unit
}
