/*
 * Searches users by name as the user types and lists the matches, while follow-state events from
 * the bus update rows that are already listed. The layout is inflated into mView in onCreateView.
 * onViewCreated wires the toolbar, the clear button, the focus row and the search field, then
 * builds the adapter. Text of three or more characters calls searchUser, which reads the logged-in
 * user's search URL into ff, shows a loading row and replaces any running request with a new one.
 * Events that arrive while paused mark the list stale, and onResume refreshes it.
 */
package ir.telraro.android.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.activity.FollowerFolloweeViewType
import ir.telraro.android.activity.RCVFollowersFolloweesAdapter
import ir.telraro.android.hideKeyboard
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.sendScreenView
import ir.telraro.android.showKeyboard
import ir.telraro.android.user.User
import ir.telraro.android.util.BusHelper
import ir.telraro.android.view.CustomEditText
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.CustomToolbar
import ir.telraro.dunro.dataaccess.AccountDataSource

import java.util.ArrayList

import org.json.JSONObject
import org.koin.android.ext.android.getKoin

class SearchUserFragment : Fragment() {

	/**
	 * searchUser clears and refills this holder on each search, and the success callback reads
	 * ff.allList rather than the emitted value.
	 */
	val ff: FollowersFollowees = FollowersFollowees()
	/**
	 * Set true in onResume and false in onPause; the bus handler acts only while this is false.
	 */
	var isInForeground = false
	/**
	 * Set by the bus handler while paused and consumed in onResume, which then redraws the list
	 * once.
	 */
	var shouldUpdate = false
	/**
	 * Set true when a search starts and false when either callback runs; nothing in this class
	 * reads it.
	 */
	var isLoading = false
	private var followersAdapter: RCVFollowersFolloweesAdapter? = null
	/**
	 * Holds the latest search request so that a new search or onDestroy can dispose it.
	 */
	private var searchDisposable: Disposable? = null
	/**
	 * Assigned in onCreateView; every view lookup goes through it, so nothing may touch it before
	 * that.
	 */
	lateinit var mView: View

	/**
	 * User ids seen in bus events while paused, cleared in onResume; an id's first sighting sets
	 * shouldUpdate.
	 */
	private val userIds = ArrayList<Int>()

	/**
	 * Passed to the adapter as its callback so that the callback does nothing.
	 */
	private object NoOpAction:()->Unit{

		override fun invoke() {}

	}

	/**
	 * Runs only while the screen is not in the foreground. For each listed user whose id matches
	 * result's userId, followStatus is compared with each enum value in turn; a string that
	 * matches none leaves the row unchanged. For example,
	 * {"userId":7,"followStatus":FOLLOWING.value} marks user 7 as FOLLOWING.
	 */
	@Subscribe
	fun followStatusChanged(result:JSONObject){
		if(!isInForeground) {

			if(followersAdapter!=null){
				if(followersAdapter!!.items!=null){
					for(item in followersAdapter!!.items!!){

						if(item is RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper){

							val innerItem = item.item as FollowersFollowees.FollowersFolloweesItem
							if(innerItem.userId == result.getInt("userId")) {
								val followStatus = result.getString("followStatus")
								if(followStatus == FollowersFollowees.FollowStatus.UNFOLLOW.value){
									innerItem.meToOtherFollowStatus = FollowersFollowees.FollowStatus.UNFOLLOW
								}else if(followStatus == FollowersFollowees.FollowStatus.FOLLOWING.value){
									innerItem.meToOtherFollowStatus = FollowersFollowees.FollowStatus.FOLLOWING
								}else if(followStatus == FollowersFollowees.FollowStatus.PENDING.value){
									innerItem.meToOtherFollowStatus = FollowersFollowees.FollowStatus.PENDING
								}
							}

						}

						// This sits inside the loop, but the contains check means each id is added
						// only once, even when no row matches it.
						if(!userIds.contains(result.getInt("userId"))) {
							userIds.add(result.getInt("userId"))
							shouldUpdate = true
						}

					}

					// With an empty list the loop never runs, so only this line can set
					// shouldUpdate.
					if(followersAdapter?.items?.size==0) shouldUpdate = true

				}

			}



		}

	}

	/**
	 * Resolves AccountDataSource from the Koin root scope on first use and reuses it after that.
	 */
	private val accountRepoLazy = lazy { getKoin().rootScope.get<AccountDataSource>() }
	private val accountRepo: AccountDataSource
		get() = accountRepoLazy.value

	private fun setupRecyclerView() {

		// A detached fragment has no context, so the adapter stays null; the text watcher then
		// treats all input as too short.
		val mActivity: Context = context ?: return

		var mItems = ArrayList<RCVFollowersFolloweesAdapter.ListItem>()

		followersAdapter = RCVFollowersFolloweesAdapter(
				mActivity,
				mItems,
				loadLoggedInUser(),
				NoOpAction
		)

		followersAdapter?.type = FollowerFolloweeViewType.SEARCH

		mView.findViewById<RecyclerView>(R.id.rcvSearchList).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		// Keeps three off-screen rows bound instead of rebinding them.
		mView.findViewById<RecyclerView>(R.id.rcvSearchList).setItemViewCacheSize(3)

		mView.findViewById<RecyclerView>(R.id.rcvSearchList).adapter = followersAdapter

	}

	private fun loadLoggedInUser(): User {
		// blockingGet blocks the calling thread until the logged-in user is emitted. It is called
		// at setup and twice per search.
		return accountRepo.getLoggedInUser().blockingGet()
	}


	private fun updateSearchDeleteVisibility() {
		val etSearchValue: String = mView.findViewById<CustomEditText>(R.id.etSearch).text.toString()
		// The clear button is shown only while the field holds text.
		mView.findViewById<RelativeLayout>(R.id.searchDeleteBtn).visibility = if (etSearchValue.isEmpty()) View.GONE else View.VISIBLE
	}

	private fun onBackPressed() {
		activity?.onBackPressed()
		sendScreenView(activity, PiwikTrackZone.FIND_FRIENDS)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// retainInstance keeps this fragment instance across configuration changes, and the
		// visible hint starts as false.
		retainInstance = true
		userVisibleHint = false
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		// Inflate the layout for this fragment
		mView = inflater.inflate(ir.telraro.android.R.layout.fragment_search_user, container, false)
		return mView
	}

	override fun onDestroy() {

		// The bus registration made in each onResume is undone only here.
		BusHelper.unregister(this)
		searchDisposable?.dispose()
		if(followersAdapter!=null){
			// The adapter's own subscriptions are disposed along with the search.
			followersAdapter!!.compositeDisposable?.dispose()
		}
		super.onDestroy()
	}

	override fun onPause() {
		super.onPause()
		isInForeground = false
	}

	override fun onResume() {
		super.onResume()

		isInForeground = true
		// isInForeground was just set, so only shouldUpdate decides whether to refresh.
		if(isInForeground && shouldUpdate) {
			shouldUpdate = false
			userIds.clear()
			followersAdapter?.notifyDataSetChanged()
		}
		BusHelper.register(this)
	}
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		mView.findViewById<CustomToolbar>(R.id.fsuToolbar).setTitle("جستجوی نام")

		mView.findViewById<CustomToolbar>(R.id.fsuToolbar).setRightButtonOnClickListener(object : View.OnClickListener {
			override fun onClick(view: View?) {
				hideKeyboard(activity)
				this@SearchUserFragment.onBackPressed()
			}
		})

		mView.findViewById<RelativeLayout>(R.id.searchDeleteBtn).setOnClickListener(
			object : View.OnClickListener {
				override fun onClick(view: View?) {

					// Setting empty text fires the text watcher, which clears the list and shows
					// the guide.
					mView.findViewById<CustomEditText>(R.id.etSearch).setText("")

				}
			})

		mView.findViewById<RelativeLayout>(R.id.titleField).setOnClickListener(
			object : View.OnClickListener {
				override fun onClick(view: View?) {
					mView.findViewById<CustomEditText>(R.id.etSearch).requestFocus()

					val editText = mView.findViewById<CustomEditText>(R.id.etSearch)

					showKeyboard(editText)

				}
			})

		mView.findViewById<CustomEditText>(R.id.etSearch).setOnEditorActionListener(object : TextView.OnEditorActionListener {
			override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {

				// The keyboard search action runs a search whatever the length of the text.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchUser()
					hideKeyboard(activity)
					return true
				} else {
					return false
				}

			}
		})

		mView.findViewById<CustomEditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {

				// "ab" clears the list and shows the guide, while "abc" falls through and starts a
				// search; each later keystroke starts another.
				if (s != null && (s.toString().length < 3 || followersAdapter == null)) {
					updateSearchDeleteVisibility()
					followersAdapter?.items?.clear()
					followersAdapter?.notifyDataSetChanged()
					mView.findViewById<CustomTextView>(R.id.tvSearchGuide).visibility = View.VISIBLE
					return
				}

				if (s != null) {

					updateSearchDeleteVisibility()

					mView.findViewById<CustomTextView>(R.id.tvSearchGuide).visibility = View.GONE

					searchUser()

				}

			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}
		})

		// Runs last, so the adapter is still null while the listeners above are set up.
		setupRecyclerView()

	}

	fun searchUser() {

		val searchName = mView.findViewById<CustomEditText>(R.id.etSearch).text.toString()

		isLoading = true
		val user = loadLoggedInUser()
		// Without a search URL for the user, the screen is closed instead of searching.
		if (user?.searchUser == null) {
			onBackPressed()
			return
		} else {
			ff.initUrl = loadLoggedInUser()?.searchUser ?: ""
		}

		mView.findViewById<CustomTextView>(R.id.tvEmptyAlert).visibility = View.GONE
		mView.findViewById<RecyclerView>(R.id.rcvSearchList).visibility = View.VISIBLE

		val params = JSONObject()
		params.put("q", searchName)


		followersAdapter?.setError(false)

		//Clearing results
		ff.allList.clear()
		ff.newList.clear()
		followersAdapter?.items?.clear()
		// A single loading row stays shown until one of the callbacks replaces it.
		followersAdapter?.items?.add(RCVFollowersFolloweesAdapter.FollowersFolloweesLoadingWrapper())
		followersAdapter?.notifyDataSetChanged()

		// Disposing the earlier request keeps slower, older results from overwriting newer ones.
		if (searchDisposable != null) {
			searchDisposable?.dispose()
		}

		// Only subscribes while attached; otherwise the loading row stays.
		if (context != null) {
			searchDisposable = ff.searchUsers(params)
					.subscribe(object : Consumer<FollowersFollowees> {
						override fun accept(result: FollowersFollowees) {

							followersAdapter?.items?.clear()

							// Each entry of ff.allList is wrapped as a row, replacing the loading
							// row.
							for (item in ff.allList) {
								followersAdapter?.items?.add(RCVFollowersFolloweesAdapter.FollowersFolloweesItemWrapper(item))
							}

							followersAdapter?.notifyDataSetChanged()

							isLoading = false

						}
					}, object : Consumer<Throwable> {
						override fun accept(e: Throwable) {
							followersAdapter?.setError(false)
							followersAdapter?.items?.clear()
							followersAdapter?.notifyDataSetChanged()
							// The snackbar is built from the error and offers a retry.
							mView.findViewById<CustomSnackbar>(R.id.snackbar).showRetryRetrofitError(e).show()
							isLoading = false

						}
					})
		}

	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		// A screen view is sent each time the fragment becomes visible to the user.
		if (isVisibleToUser) {
			sendScreenView(activity, PiwikTrackZone.SEARCH_NAMES)
		}
	}
}
