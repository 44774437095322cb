/*
 * Shows a paged list of comments for one page whose JSON arrives in the intent extras. onCreate
 * parses that page, then getBusiness fetches its Business, and only on success reloadComments
 * loads page 1. That load builds a new adapter with a placeholder header row at index 0. Scrolling
 * down to the end calls loadMoreComments to append later pages. isLoadingComments is shared by the
 * scroll listener and both loaders so requests do not overlap. While the activity is resumed,
 * location updates recompute the distance to the page and push it into the adapter.
 */
package ir.telraro.android.business

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import com.google.android.gms.maps.model.LatLng
import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.ScreenName2
import ir.telraro.android.activity.LoginActivity
import ir.telraro.android.model.Business
import ir.telraro.android.user.UserComments
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.ItemClickHelper
import ir.telraro.android.util.LocationProvider
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomToolbar
import org.json.JSONException
import org.json.JSONObject
import rx.Observer
import rx.Subscription
import rx.functions.Action1

class AllCommentsActivity : AppCompatActivity() {

    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Number of the last comment page loaded. reloadComments resets it to 1, and each successful
     * loadMoreComments call raises it by one.
     */
    private var commentsPage: Int = 0
    var isLoadingComments: Boolean = false
    private lateinit var recyclerViewAdapter: AllCommentsRecyclerViewAdapter
    private lateinit var context: Context
    /**
     * Holds response.total from the last reply. loadMoreComments compares it with the number of
     * comment rows, which is the adapter item count minus the header row.
     */
    private var totalPages: Int = 0
    /**
     * Stays a default instance until onCreate parses the extras. Its uuid keys every request, and
     * its lat and lng are the distance target.
     */
    private var page: UserComments.Page = UserComments.Page()
    /**
     * Replaced when getBusiness succeeds and handed to each adapter that reloadComments builds, so
     * comments are loaded only after it arrives.
     */
    private var business = Business()
    /**
     * Non-null only between onResume and onPause.
     */
    private var locationSubscription: Subscription? = null

    companion object {
        const val REQUEST_CODE = 43
        const val PAGE_JSON_KEY = "pageJson"
    }

    /**
     * Fetches the business by page.uuid, passing two empty strings as the other arguments. On
     * success it stores the business and reloads the comments. On error it shows a snackbar whose
     * action calls getBusiness again.
     */
    fun getBusiness() {
        Business.getBusiness(context, page.uuid, "", "").subscribe(object : Observer<Business> {
            override fun onError(e: Throwable) {
                val snackbar = findViewById(R.id.snackbar) as CustomSnackbar
                snackbar.setErrorWithAction(e, "تلاش مجدد", View.OnClickListener { getBusiness() }, true).show()

            }

            override fun onCompleted() {
            }

            override fun onNext(t: Business) {
                business = t
                reloadComments()
            }
        })

    }

    private fun loadMoreComments() {
        // Example: a header plus 10 comments gives an item count of 11, so 10 is compared with
        // totalPages. With a total of 25 it loads more; with a total of 10 it stops.
        if (((findViewById(R.id.rvAllComments) as RecyclerView).adapter!!.itemCount - 1) < totalPages) {
            isLoadingComments = true
            (findViewById(R.id.pgsLoadCommentProgress) as ProgressBar).visibility = View.VISIBLE
            // Asks for commentsPage + 1. Because commentsPage only advances on success, a failed
            // request is retried with the same number on the next scroll. A failure only hides the
            // progress bar and shows no message.
            Comment.getComments(context, page.uuid, commentsPage + 1, object : Comment.GetCommentsCallback {
                override fun onGetComments(e: Throwable?, response: CommentResponse?) {
                    isLoadingComments = false
                    (findViewById(R.id.pgsLoadCommentProgress) as ProgressBar).visibility = View.GONE
                    if (e == null) {
                        totalPages = response?.total ?: 0
                        commentsPage++
                        if (response?.comments?.isEmpty() == false)
                            // Appends to the current adapter. An empty page leaves the list
                            // unchanged, but commentsPage was still advanced.
                            recyclerViewAdapter.addComments(response?.comments)

                    }
                }

            })
        }
    }

    /**
     * Starts again from page 1 and replaces the adapter, which discards any pages appended by
     * loadMoreComments.
     */
    fun reloadComments() {
        isLoadingComments = true
        // Skips setting the indicator when a swipe gesture has already turned it on.
        if (!(findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing)
            (findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing = true
        commentsPage = 1

        Comment.getComments(context, page.uuid, commentsPage, object : Comment.GetCommentsCallback {
            override fun onGetComments(e: Throwable?, response: CommentResponse?) {
                (findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing = false
                isLoadingComments = false
                if (e == null) {
                    totalPages = response?.total ?: 0
                    // When comments is null, the existing adapter is kept.
                    response?.comments?.let {
                        // the first row is a header placeholder
                        it.add(0, Comment())
                        recyclerViewAdapter = AllCommentsRecyclerViewAdapter(context, business, it)
                        (findViewById(R.id.rvAllComments) as RecyclerView).setAdapter(recyclerViewAdapter)
                    }

                } else {
                    val snackbar = findViewById(R.id.snackbar) as CustomSnackbar
                    // The snackbar action retries this same reload.
                    snackbar.setErrorWithAction(e, "تلاش مجدد", View.OnClickListener { reloadComments() }, true).show()
                }
            }
        })
    }

    /**
     * Restarts this activity with the same intent and suppresses the transition animation.
     */
    private fun reset() {
        finish()
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Restarts this activity with the same intent, using the default animation.
     */
    private fun resetActivity() {
        finish()
        startActivity(intent)
    }

    private fun setupToolbar() {
        (findViewById(R.id.toolbar) as CustomToolbar).setTitle(page.title)
        (findViewById(R.id.toolbar) as CustomToolbar).setOnBackClickListener(View.OnClickListener { onBackPressed() })
    }

    private fun setupViews() {
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout).setColorSchemeResources(R.color.loading_pink)
        val rvAllComments = findViewById(R.id.rvAllComments) as RecyclerView
        rvAllComments.setLayoutManager(linearLayoutManager)

        (findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout).setOnRefreshListener { reloadComments() }
        (findViewById(R.id.rvAllComments) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    if (!isLoadingComments) {
                        val visibleItemCount = linearLayoutManager.getChildCount()
                        val totalItemCount = linearLayoutManager.getItemCount()
                        val pastVisibleItems = linearLayoutManager
                                .findFirstVisibleItemPosition()
                        // Example: with 5 visible children, the first visible position at 15 and
                        // 20 items in total, 5 + 15 >= 20, so the next page is requested.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            loadMoreComments()
                        }
                    }
                }
            }
        })
        ItemClickHelper.addTo(findViewById(R.id.rvAllComments) as RecyclerView).setOnItemClickListener(object : ItemClickHelper.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
                // Position 0 is the header placeholder and does not open a comment.
                if (!recyclerViewAdapter.getAllComments().isEmpty() && position != 0) {
                    val intent = android.content.Intent(context, SingleCommentActivity::class.java)
                    // The adapter list holds the header at index 0, so the clicked position
                    // indexes it directly.
                    val commentJson = recyclerViewAdapter.getAllComments()[position].toJson()
                    if (!TextUtils.isEmpty(commentJson)) {
                        intent.putExtra("commentJson", commentJson)
                    }
                    // Forwards the original page JSON so the opened screen describes the same
                    // page.
                    intent.putExtra(PAGE_JSON_KEY, getIntent().getExtras().getString(PAGE_JSON_KEY))
                    startActivity(intent)
                }
            }
        })


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        // After a login the OK result is passed up and the screen restarts.
        if (resultCode == RESULT_OK && requestCode == LoginActivity.REQUEST_CODE) {
            // The OK result is set before reset, so the caller receives it even though this
            // instance finishes.
            setResult(RESULT_OK)
            reset()
        }
    }

    /**
     * commentsPage and totalPages start at 1 before the first load. If the extras lack the page
     * JSON, the activity finishes at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        ActivityUtils.setContentLayout(this, R.layout.activity_all_comments)
        Analytics.trackScreen(ScreenName2.PAGE_COMMENTS_LIST)
        commentsPage = 1
        totalPages = 1
        if (intent == null || intent.extras == null || !intent.extras!!.containsKey(PAGE_JSON_KEY)) {
            finish()
        } else {
            try {
                page = UserComments.Page.fromJson(JSONObject(intent.extras!!.getString(PAGE_JSON_KEY)))
            } catch (e: JSONException) {
                // A parse failure is only printed and leaves page at its default value. The uuid
                // check below then decides whether to continue.
                e.printStackTrace()
            }

            if (page.uuid == "") {
                finish()
            } else {
                setupToolbar()
                setupViews()
                // The toolbar and views are set up first because the callbacks started here update
                // those views.
                getBusiness()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops location updates while the activity is not in the foreground.
        locationSubscription?.unsubscribe()
        locationSubscription = null

    }

    override fun onResume() {
        super.onResume()


        locationSubscription = LocationProvider.locationUpdates().subscribe(object : Action1<Location?> {
            override fun call(t: Location?) {
                // Updates are ignored until the first reload has attached an adapter.
                if ((findViewById(R.id.rvAllComments) as RecyclerView).adapter != null && t != null) {
                    // The distance runs from the device to the page's lat and lng. The cast below
                    // expects the attached adapter to be an AllCommentsRecyclerViewAdapter.
                    val newDistance = AppUtils.distanceBetween(LatLng(t?.latitude ?: 0.0, t?.longitude ?: 0.0), LatLng(page.lat, page.lng))
                    ((findViewById(R.id.rvAllComments) as RecyclerView).adapter as AllCommentsRecyclerViewAdapter).setPageDistance(newDistance)
                }
            }

        })
    }

    /**
     * The result of the login screen comes back through onActivityResult, which passes OK up and
     * restarts this screen.
     */
    fun requestLogin() {
        startActivityForResult(Intent(context, LoginActivity::class.java), LoginActivity.REQUEST_CODE)
    }
}
