/*
 * Shows a user's profile in one RecyclerView. It works out whose profile it is from the arguments,
 * fetches that profile from the API, and stores it in userWrapper as either the own user's or
 * another user's data. Only then does it attach RCVProfileAdapter and open the comment tab. A
 * failed fetch closes the activity. The click handlers start the business screen for a favourite
 * page and the event screen for an event card.
 */
package ir.telraro.android.fragment

import android.content.Intent
import ir.telraro.android.activity.EventActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.user.FavPage
import ir.telraro.android.user.ProfileAdapterTab
import ir.telraro.android.user.RCVProfileAdapter
import ir.telraro.android.user.User
import ir.telraro.android.user.UserEvents
import ir.telraro.android.user.UserWrapper
import ir.telraro.android.util.AppUtils
import ir.telraro.dunro.ui.business.view.BusinessActivity
import org.json.JSONObject

/**
 * The older version's profile page, shown by activity.ProfileActivity: the user's top section, the
 * tab buttons and the rows of the chosen tab (RCVProfileAdapter). The page is the signed-in user's
 * own unless its arguments carry another "user_id".
 */
class ProfileFragment : Fragment() {

    /** The arguments (the activity's extras) as JSON. */
    val args: JSONObject by lazy { AppUtils.toJson(arguments ?: Bundle()) }

    val userWrapper = UserWrapper()

    /**
     * Taken once, when the fragment is constructed, from User().restore().
     */
    private val myId = User().restore().id

    /**
     * True when no "user_id" is passed or it equals myId; passing the own id still loads the
     * profile as OwnUser.
     */
    val isOwner: Boolean
        get() = !args.has("user_id") || args.optString("user_id") == myId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userId = if (isOwner) myId else args.optString("user_id")
        // The profile URL is the default host followed by api/v1.4/user/<id>/profile.
        JsonRequest.get(requireContext(), API.getDefault().hostname + "api/v1.4/user/" + userId + "/profile")
                .subscribe(object : JsonSubscriber {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Only while still attached; the page has nothing to show without a
                        // profile.
                        if (isAdded) activity?.finish()
                    }

                    override fun onNext(json: JSONObject) {
                        // The answer may arrive after the fragment has been removed; it is then
                        // dropped.
                        if (!isAdded) return
                        val data = json.getJSONObject("data")
                        if (isOwner) {
                            userWrapper.user = UserWrapper.OwnUser(data)
                        } else {
                            userWrapper.profileUser = UserWrapper.ProfileUser(data)
                        }
                        // The adapter is created only after userWrapper has been filled for this
                        // page.
                        val adapter = RCVProfileAdapter(this@ProfileFragment)
                        (view as RecyclerView).adapter = adapter
                        // The comment tab is opened once the data is in place.
                        adapter.onTabSelect(ProfileAdapterTab.COMMENT, true)
                    }
                })
    }

    /** The arguments could not be read: the page can't tell whose it is. */
    fun onJsonError() {
        activity?.finish()
    }

    fun onFavItemClick(view: View?, favPage: FavPage) {
        startActivity(BusinessActivity.createIntent(requireContext(), favPage.uuid, false, false))
    }

    /** Opens the old event screen on the event's "self" link. */
    fun onEventCardClick(view: View?, event: UserEvents.Event, screenName: String, label: String) {
        val extra = Bundle()
        extra.putString("self", event.links["self"])
        val intent = Intent(requireContext(), EventActivity::class.java)
        // The event link travels as the JSON string {"self": link} under the "extraJsonKey" extra.
        intent.putExtra("extraJsonKey", AppUtils.toJson(extra).toString())
        startActivity(intent)
    }
}
