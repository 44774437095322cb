/*
 * Shows one comment with its page summary, its replies and the actions on them, in an activity
 * that first resolves the logged-in user and then the comment. Start-up runs as a fixed chain.
 * onCreate asks for the user, and its onNext calls continueLaunching. That method reads the intent
 * and either fetches the comment from initUrl or builds it from JSON extras, and both paths end in
 * onCommentReady, which sets up the toolbar, list and input row and then loads replies. The inner
 * adapter keeps the comment at row 0 and each reply after it, so reply row n is index n-1 in the
 * activity's reply field. Posting, deleting and liking go through JsonRequest and set
 * RESULT_UPDATE_COMMENT when they succeed.
 */
package ir.telraro.android.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.assist.ImageSize
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.R
import ir.telraro.android.ScreenName2
import ir.telraro.android.activity.LoginActivity
import ir.telraro.dunro.ui.profile.view.ProfileActivity
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.fragment.FullScreenImageFragment
import ir.telraro.android.model.FullReply
import ir.telraro.android.user.User
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.CalendarUtils
import ir.telraro.android.util.LocationProvider
import ir.telraro.android.util.ResponseUtil
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import ir.telraro.android.util.Util
import ir.telraro.android.view.CustomEditText
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.CustomToolbar
import ir.telraro.android.view.LoadingRetryWidget
import ir.telraro.android.view.LottieLikeButton
import ir.telraro.android.view.MaterialProgressBar
import ir.telraro.android.view.RateWidget
import ir.telraro.android.view.SelectiveRoundedImageView

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers

/**
 * Implements FullScreenImageFragment.OnCloseButtonClickListener so the full-screen image fragment,
 * added under FULL_SCREEN_IMAGE_FRAGMENT_TAG, can ask this activity to remove it.
 */
class SingleCommentActivity : AppCompatActivity(), FullScreenImageFragment.OnCloseButtonClickListener {

    /**
     * The activity itself, used as the Context for every request, inflater, dialog and intent in
     * this class and its inner classes.
     */
    var context: Context =this
    /**
     * Set while requestForComment waits for the server, so a second call, such as a retry tapped
     * twice, does nothing until onNext or onError clears it.
     */
    var isBusy = false

    /**
     * True from the moment reportComment sends a report until its answer arrives; the report
     * button ignores taps while it is set.
     */
    var isReportingComment = false

    lateinit var adapter: SingleCommentAdapter
    /**
     * Logged-in user delivered by getLoggedInUser, or null when there is none; null keeps the
     * login button visible and sends report taps to the login screen.
     */
    var user: User? = null
    /**
     * Comment shown in the top row; processIntent or requestForComment sets it before
     * onCommentReady runs.
     */
    var comment: Comment? = null
    /**
     * Last known location, read once when the activity is constructed; when it is null the top row
     * hides the distance label.
     */
    val loc = LocationProvider.lastLocation();
    /**
     * Replies loaded by getReply plus any posted here; its items line up with adapter rows from
     * position 1 on, and total feeds the reply-count header.
     */
    var reply: FullReply = FullReply();

    private var logoDisplayImageOptions: DisplayImageOptions? = null
    private var optionAvatar: DisplayImageOptions ?= null
    /**
     * URL taken from the EXTRA_INIT_URL entry of the intent's JSON extra; when it is not blank the
     * comment is fetched from it instead of being read from extras.
     */
    private var initUrl = ""
    /**
     * Options for the comment's large image; it is lateinit, so continueLaunching must assign it
     * before any top row binds, and in both start-up paths the list is created only after that.
     */
    lateinit var commentImageDisplayImageOptions: DisplayImageOptions

    private var replyuUrl = ""
    companion object {
        const val PAGE_JSON_KEY = "pageJson"
        const val COMMENT_JSON_KEY = "commentJson"
        const val EXTRA_INIT_URL = "EXTRA_INIT_URL"
        /**
         * Result code set after a successful reply post, like or reply delete.
         */
        const val RESULT_UPDATE_COMMENT = 84
        const val REQUEST_CODE = 12
        /**
         * Tag of the full-screen image fragment; onBackPressed and onCloseButtonClicked look the
         * fragment up by it.
         */
        private val FULL_SCREEN_IMAGE_FRAGMENT_TAG = "full_image"
    }

    /**
     * Runs once the user is known. It builds the image options (logo rounded with radius 200 and a
     * 5 dp margin, avatars with a 3 dp margin, neither cached in memory), then reads the intent,
     * then either fetches the comment or goes straight to onCommentReady. processIntent must run
     * before the initUrl check because it is what sets initUrl.
     */
    internal fun continueLaunching() {
        logoDisplayImageOptions = DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .displayer(RoundedBitmapDisplayer(200, Util.toPx(context, 5f).toInt()))
                .showImageOnLoading(R.drawable.placeholder_gray)
                .build()
        commentImageDisplayImageOptions = DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build()
        optionAvatar = DisplayImageOptions.Builder()
                .displayer(RoundedBitmapDisplayer(200, Util.toPx(context, 3f).toInt()))
                .showImageOnLoading(R.drawable.default_profile_pic)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .build();
        processIntent()
        val toolbar: CustomToolbar? = findViewById(R.id.toolbar)
        // Placeholder title; setupToolbarTitleAndActionButton later replaces it with one that
        // names the comment's author.
        toolbar?.setTitle("نظر")
        if (initUrl.isNotBlank()) {
            requestForComment()
        } else {
            onCommentReady()
        }
    }

    /**
     * First step of start-up, called from onCreate. It shows the loading widget, and on success
     * stores the user, which may be null, before continuing with continueLaunching. On failure a
     * snackbar offers a retry that calls this method again, so start-up can repeat without
     * recreating the activity.
     */
    internal fun getLoggedInUser() {
        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).showLoading()
        User.getLoggedInUser(context).subscribe(object : Observer<User?> {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                findViewById<CustomSnackbar>(R.id.snackbar).showError(e,"تلاش مجدد",object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        getLoggedInUser()
                    }
                },true).show()
            }

            override fun onNext(user: User?) {
                this@SingleCommentActivity.user = user
                continueLaunching()
            }
        })
    }

    /**
     * Loads the comment's replies from its allReplies link and appends each one to the adapter, so
     * adapter must already exist; onCommentReady calls setupRecyclerView first for that reason.
     * Results are observed on the main thread because onNext touches views. A blank link, or one
     * containing the text null, closes the screen without a request.
     */
    internal fun getReply() {
        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).showLoading()
        val url = getReplyuUrl()
        if (!url.isBlank() && !url.contains("null")) {
            FullReply.getReply(context,url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<FullReply> {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                            findViewById<CustomSnackbar>(R.id.snackbar)
                                    .showError(e, "تلاش مجدد", object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            getReply()
                                        }
                                    }, true)
                                    .show()
                        }

                        override fun onNext(fullReply: FullReply) {
                            findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                            reply = fullReply
                            // Each item becomes its own row after the top row; reply keeps the
                            // whole response, including total, which the header reads.
                            for (item in fullReply.items) {
                                adapter.updateDataSet(item)
                            }
                        }
                    })
        } else {
            this@SingleCommentActivity.finish()
        }
    }

    /**
     * Empty when the comment or its links are missing, which makes getReply finish the activity.
     */
    private fun getReplyuUrl(): String {
        return this.comment?._links?.allReplies ?: ""
    }

    /**
     * Wires the send and login buttons, and hides the login button once a user is known.
     */
    private fun initViews() {
        findViewById<CustomTextView>(R.id.btnSend).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sendReply()
            }
        })
        findViewById<CustomTextView>(R.id.btnLogin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goToLogin()
            }
        })
        if (user != null) {
            findViewById<CustomTextView>(R.id.btnLogin).visibility = View.GONE
        }
    }

    /**
     * The order matters. The toolbar needs comment, getReply needs the adapter that
     * setupRecyclerView creates, and initViews reads user.
     */
    internal fun onCommentReady() {
        setupToolbarTitleAndActionButton()
        setupRecyclerView()
        initViews()
        getReply()
    }

    /**
     * Chooses between the two ways the screen can be opened. If the intent's JSON extra has
     * EXTRA_INIT_URL, only initUrl is set and comment stays null until requestForComment fills it.
     * Any exception from that lookup, a missing key included, falls back to the PAGE_JSON_KEY and
     * COMMENT_JSON_KEY extras.
     */
    private fun processIntent() {
        try {
            this.initUrl = Util.intentExtraToJsonObject(intent).getString(EXTRA_INIT_URL)
        } catch (e: Exception) {
            // no init url: the page and the comment are passed as JSON extras
            val pageJson = intent.extras.getString(PAGE_JSON_KEY)
            val commentJson = intent.extras.getString(COMMENT_JSON_KEY)
            // The page JSON is nested under the page key of the comment JSON.
            // Comment.fromJsonString then builds a comment that carries its page, which the top
            // row, the delete URL and the report URL all read.
            val jsonObject = JSONObject(commentJson)
                    .put("page", JSONObject(pageJson))
            comment = Comment.fromJsonString(jsonObject.toString())

        }
    }

    /**
     * Fetches the comment from initUrl, with isBusy guarding against overlapping calls. Success
     * parses it and runs onCommentReady; failure clears isBusy and offers a retry that calls this
     * method again.
     */
    internal fun requestForComment() {
        if (!isBusy) {
            isBusy = true
            findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).showLoading()
            JsonRequest.getComment(context, initUrl).subscribe(object : JsonSubscriber {
                override fun onNext(json: JSONObject) {
                    isBusy = false
                    findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                    comment = Comment.fromJsonString(json.toString())
                    onCommentReady()
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    isBusy = false
                    findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                    findViewById<CustomSnackbar>(R.id.snackbar)
                            .showError(e, "تلاش مجدد", object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    requestForComment()
                                }
                            }, true).show()
                }
            })
        }
    }

    /**
     * Restarts the screen with the same intent and no transition animation, so the whole start-up
     * chain runs again and picks up the newly logged-in user.
     */
    private fun reset() {
        finish()
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Posts the reply box's text as replyContent to the comment's reply link. While the request
     * runs, the box is disabled and the send button is replaced by a progress bar, and both
     * callbacks restore them. Blank or whitespace-only text stops before any request and shows a
     * message dialog instead.
     */
    private fun sendReply() {
        if (comment != null) {

            val replyText = (findViewById<CustomEditText>(R.id.etReplyContent).text.toString())
            if (replyText.trim().isEmpty()) {
                val toast = Toast.makeText(this, "متن پاسخ خالی است ", Toast.LENGTH_SHORT)
                MessageDialog.create(context, toast).show()
                return
            } else {
                // Captured by the callback and set to false when the server returns a reply whose
                // id is already listed, so the same reply is not shown twice.
                var shouldAddItem = true
                val reply = JSONObject()
                findViewById<CustomEditText>(R.id.etReplyContent).isEnabled = false
                findViewById<MaterialProgressBar>(R.id.mpbLoading).visibility = View.VISIBLE
                findViewById<CustomTextView>(R.id.btnSend).visibility = View.GONE
                reply.put("replyContent", findViewById<CustomEditText>(R.id.etReplyContent).text.toString())
                val replyUrl = comment?._links?.reply
                JsonRequest.post(context, replyUrl ?: "", reply).subscribe(object : JsonSubscriber {
                    override fun onNext(json: JSONObject) {
                        // This local reply shadows the activity's reply field, which is why the
                        // activity's list is reached through this@SingleCommentActivity below.
                        val reply = FullReply.FullReplyItem.fromJson(json);
                        //check if reply.id is repeated
                        for (item in this@SingleCommentActivity.reply.items) {
                            if (item.id == reply.id) {
                                shouldAddItem = false
                                break
                            }
                        }
                        if (shouldAddItem) {
                            setResult(RESULT_UPDATE_COMMENT)
                            // The new row's author name and avatar come from the locally restored
                            // user, not from the response.
                            val user = User().restore()
                            reply.userAvatar = user.avatar;
                            reply.userFullName = user.fullName;
                            this@SingleCommentActivity.reply.items.add(reply)
                            this@SingleCommentActivity.reply.total = this@SingleCommentActivity.reply.total + 1
                            adapter.updateDataSet(reply)
                            // After the add, reply.items.size equals the last adapter position
                            // because the top row is position 0. With two earlier replies, the new
                            // one is item 3 of reply.items and sits at adapter position 3.
                            this@SingleCommentActivity.findViewById<RecyclerView>(R.id.rcvSinglComment).smoothScrollToPosition(this@SingleCommentActivity.reply.items.size)
                        } else {
                            Toast.makeText(context, "پاسخ شما تکراری است", Toast.LENGTH_SHORT).show()
                        }
                        // On success the box is cleared in both branches; onError below re-enables
                        // it but keeps the text so it can be sent again.
                        findViewById<CustomEditText>(R.id.etReplyContent).isEnabled = true
                        findViewById<CustomEditText>(R.id.etReplyContent).setText("")
                        findViewById<MaterialProgressBar>(R.id.mpbLoading).visibility = View.INVISIBLE
                        findViewById<CustomTextView>(R.id.btnSend).visibility = View.VISIBLE
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        findViewById<CustomSnackbar>(R.id.snackbar).showError(e).show()
                        findViewById<CustomEditText>(R.id.etReplyContent).isEnabled = true
                        findViewById<MaterialProgressBar>(R.id.mpbLoading).visibility = View.INVISIBLE
                        findViewById<CustomTextView>(R.id.btnSend).visibility = View.VISIBLE
                    }
                })
            }

        }
    }

    /**
     * Reports an analytics event under the single-comment screen; page_id defaults to 0 when no
     * page is given.
     */
    private fun sendTrack(action: String, value: String, page_id: Long = 0) {
        Analytics.track(ScreenName2.SINGLE_COMMENT_PAGE.value,
                action,
                value,
                page_id)
    }


    /**
     * Creates a fresh adapter holding only the top row; replies arrive later through
     * updateDataSet. setInitialData closes the screen when comment is null.
     */
    private fun setupRecyclerView() {
        adapter = SingleCommentAdapter()
        adapter.setInitialData(comment);
        findViewById<RecyclerView>(R.id.rcvSinglComment).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcvSinglComment).adapter = adapter;
        adapter.notifyDataSetChanged()
    }


    /**
     * From Lollipop on, the status bar is made translucent and the vgStatusBar view is shown; on
     * older versions that view is set to GONE.
     */
    private fun setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            findViewById<View>(R.id.vgStatusBar).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.vgStatusBar).visibility = View.GONE
        }
    }

    private fun setupToolbarBackButton() {
        val toolbar = findViewById<CustomToolbar>(R.id.toolbar)
        toolbar.setOnBackClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
    }

    /**
     * Sets the toolbar title from the comment_toolbar_title format and the author's name. It adds
     * a delete action only when the comment author's id matches the logged-in user's id, compared
     * ignoring case. A null comment calls finish, and the null-safe calls below then skip the
     * rest.
     */
    private fun setupToolbarTitleAndActionButton() {
        if (comment == null) {
            finish()
        }
        val formatedToolbarTitle = String.format(Locale.ENGLISH, getString(R.string.comment_toolbar_title), comment?.user?.name)
        val toolbar: CustomToolbar? = findViewById(R.id.toolbar)
        toolbar?.setTitle(formatedToolbarTitle)
        comment?.apply {
            // Inside apply, user means the comment's author, so the activity's user has to be
            // reached through this@SingleCommentActivity.
            if (user.id.equals(this@SingleCommentActivity.user?.id, true)) {
                findViewById<CustomToolbar>(R.id.toolbar).addIconicsActionButton("cmd-delete", context.resources.getColor(R.color.ib_white), View.OnClickListener {
                    val stylizer = MessageDialog()
                            .setContext(context);
                    stylizer.setTitleAndMessage(getString(R.string.remove_comment), getString(R.string.sure_to_remove_comment));
                    stylizer.setPositiveButton(getString(R.string.yes), object : View.OnClickListener {
                        override fun onClick(v: View) {
                            //delete comment


                            if (stylizer.getDialog() != null) {
                                stylizer.getDialog()?.dismiss();
                            }
                            findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).showLoading()
                            sendTrack(AnalyticsAction2.DELETE_COMMENT.value, this@apply.title)
                            // The delete URL is built from the page uuid and the comment id; page
                            // is forced non-null here, so a comment without a page throws at this
                            // point.
                            JsonRequest.delete(context, API.getDefault().getDeleteUrl(this@apply.page!!.uuid, this@apply.id)).subscribe(object : JsonSubscriber {

                                override fun onNext(json: JSONObject) {
                                    findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                                    try {
                                        val status: Boolean = json.getBoolean("status")
                                        // A true status sets User.hasUserUpdated and sets
                                        // BusinessActivity.shouldResetForUuid to this page's uuid
                                        // before closing. A false status shows the server's
                                        // message. A missing or non-boolean status throws and
                                        // lands in the JSONException branch.
                                        if (status) {
                                            User.hasUserUpdated = true;
                                            BusinessActivity.shouldResetForUuid = this@apply.page!!.uuid
                                            this@SingleCommentActivity.finish()
                                        } else {
                                            val message: String = ResponseUtil.getMessage(json)
                                            showSnackBar(message, false)
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                        showSnackBar(context.getString(R.string.load_error), false)
                                    }
                                }
                                override fun onCompleted() {
                                }

                                override fun onError(e: Throwable) {
                                    isReportingComment = false
                                    findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                                    showSnackBar(getString(R.string.loading_data_in_background_error), false)
                                }
                            })
                        }
                    })

                    stylizer.setNegativeButton(getString(R.string.no), object : View.OnClickListener {
                        override fun onClick(v: View) {
                            //hide alert dialog
                            if (stylizer.getDialog() != null) {
                                stylizer.getDialog()?.dismiss();
                            }
                        }
                    })
                    stylizer.show();


                })
            }

        }
    }

    /**
     * Uses a red snackbar for errors and the default style otherwise; isError defaults to true.
     */
    internal fun showSnackBar(message: String, isError: Boolean = true) {
        if (isError) {
            findViewById<CustomSnackbar>(R.id.snackbar).make(message, CustomSnackbar.SnackbarType.RED).show();
        } else {
            findViewById<CustomSnackbar>(R.id.snackbar).make(message).show();
        }
    }


    fun goToLogin() {
        val intent = Intent(context, LoginActivity::class.java)
        // The request code is checked in onActivityResult. A successful login restarts the screen
        // through reset().
        startActivityForResult(intent, LoginActivity.REQUEST_CODE)
    }


    /**
     * Only a successful return from the login screen restarts this one; every result still passes
     * on to the superclass.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            reset()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back first closes a full-screen image opened from the comment, with a fade; only when none
     * is showing does it leave the activity.
     */
    override fun onBackPressed() {
        val fullImageFragment = supportFragmentManager.findFragmentByTag(FULL_SCREEN_IMAGE_FRAGMENT_TAG)
        if (fullImageFragment != null) {
            val t = supportFragmentManager.beginTransaction()
            t.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            t.remove(fullImageFragment).commit()
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Called by the full-screen image fragment. The fragment is looked up by tag and forced
     * non-null, so it must still be attached when this runs.
     */
    override fun onCloseButtonClicked() {
        val fragment = supportFragmentManager.findFragmentByTag(FULL_SCREEN_IMAGE_FRAGMENT_TAG)
        val t = supportFragmentManager.beginTransaction()
        t.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        t.remove(fragment!!).commit()


    }

    /**
     * Sets the layout, status bar and back button, then starts the chain through getLoggedInUser;
     * the rest of the UI waits for that request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_single_comment)
        Analytics.trackScreen(ScreenName2.SINGLE_COMMENT_PAGE)
        setupStatusBar()
        setupToolbarBackButton()
        getLoggedInUser()
    }

    override fun onResume() {
        super.onResume()
        User.logoutOldUser(this);
    }

    /**
     * Holds the list's rows: one top row wrapping the comment at position 0, then one reply row
     * per reply in arrival order. Because it is an inner class, it reads the activity's user, loc,
     * reply and image options directly.
     */
    inner class SingleCommentAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<SingleCommentItem>()

        private val inflater: LayoutInflater

        override fun getItemCount(): Int {
            return items.size
        }

        init {
            inflater = LayoutInflater.from(context)
        }

        /**
         * The wrapper's type value selects the layout in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return items[position].getTypeValue();
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is SingleCommentTopSectionViewHolder -> {
                    holder.updateView(position)
                }
                is SingleCommentReplySectionViewHolder -> {
                    holder.updateView(position)
                }
            }
        }

        /**
         * Only the TOP and REPLY values are mapped; any other value leaves holder null, and the
         * final !! throws.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, typeValue: Int): RecyclerView.ViewHolder {
            var holder: RecyclerView.ViewHolder? = null
            when (typeValue) {
                SingleCommentAdapterItemType.TOP.value -> {
                    val view = inflater.inflate(R.layout.single_comment_top_section_view, viewGroup, false)
                    holder = SingleCommentTopSectionViewHolder(view)
                }
                SingleCommentAdapterItemType.REPLY.value -> {
                    val view = inflater.inflate(R.layout.single_comment_reply_section_view, viewGroup, false)
                    holder = SingleCommentReplySectionViewHolder(view)

                }
            }
            return holder!!
        }

        /**
         * Must be called before any reply is added so the comment lands at position 0. With a null
         * comment it adds nothing and closes the activity.
         */
        fun setInitialData(comment: Comment?) {
            if (comment != null) {
                items.add(SingleCommentTopWrapper(comment));
            } else {
                this@SingleCommentActivity.finish()
            }
        }

        /**
         * Appends one reply row and refreshes the whole list; the full refresh also rebinds
         * position 1, so the reply-count header shows the current total.
         */
        fun updateDataSet(replyItem: FullReply.FullReplyItem) {
            items.add(SingleCommentReplyWrapper(replyItem));
            notifyItemInserted(items.size)
            notifyDataSetChanged()
        }


        /**
         * Binds the top row: page summary, optional comment image, text, rate circles, author,
         * date, and the report, profile and like actions.
         */
        inner class SingleCommentTopSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun updateView(position: Int) {
                val topItem = items[position] as SingleCommentTopWrapper
                val comment = topItem.comment


                // The report button is hidden on the viewer's own comment and shown on anyone
                // else's; with no logged-in user this block is skipped. The id comparison ignores
                // case.
                if (user != null) {
                    try {
                        if (comment?.user?.id.equals(user?.id, ignoreCase = true)) {
                            itemView.findViewById<CustomTextView>(R.id.btnReportSensitiveContent).visibility = View.GONE
                        } else itemView.findViewById<CustomTextView>(R.id.btnReportSensitiveContent)?.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        e.printStackTrace()
                        itemView.findViewById<CustomTextView>(R.id.btnReportSensitiveContent).visibility = View.VISIBLE
                    }
                }


                itemView.findViewById<RelativeLayout>(R.id.vgPageContainer).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onPageClick(topItem.comment.page!!.uuid)
                    }
                });
                //set page title
                itemView.findViewById<CustomTextView>(R.id.tvPageTitle)?.text = comment?.page?.title

                //set page guild
                itemView.findViewById<CustomTextView>(R.id.tvPageGuild)?.text = comment?.page?.guilds?.title


                // Page rates show only when the page has at least one rating. Each value is scaled
                // by 100 and truncated, so 0.756 becomes 75. The widget update is posted 100 ms
                // later on the current thread's looper.
                if (comment?.page!!.rates.count > 0) {
                    val popularity = (comment.page.rates.popularity * 100).toInt()
                    val reliability = (comment.page.rates.reliability * 100).toInt()
                    val credibility = (comment.page.rates.credibility * 100).toInt()
                    Handler().postDelayed(Runnable {
                        itemView.findViewById<RateWidget>(R.id.rwPageRate).setProgressMultiple(
                                popularity,
                                reliability,
                                credibility
                        )
                    }, 100)
                    itemView.findViewById<CustomTextView>(R.id.tvPageRatesCount)?.text = comment.page.rates.count.toString()
                }

                // The distance needs both the stored location and the page coordinates; without a
                // location the label is set to GONE.
                if (loc == null) {
                    itemView.findViewById<CustomTextView>(R.id.tvPageDistance).visibility = View.GONE
                } else {
                    val distance = Util.distance(loc.latitude, comment.page.lat, loc.longitude, comment.page.lng)
                    itemView.findViewById<CustomTextView>(R.id.tvPageDistance).visibility = View.VISIBLE
                    itemView.findViewById<CustomTextView>(R.id.tvPageDistance).text = Util.formatDistance(context, distance)

                }
                val imageLoader = Analytics.imageLoader()
                // The page logo uses the avatar options, so it gets the 3 dp rounded style and the
                // default profile placeholder.
                imageLoader.displayImage(comment.page.logo.Small, itemView.findViewById<ImageView>(R.id.imgPageLogo),optionAvatar)

                //set page comment image if any
                if (comment.images != null && !comment.images!!.isEmpty()) {
                    itemView.findViewById<RelativeLayout>(R.id.vgImageComment).visibility = View.VISIBLE
                    itemView.findViewById<SelectiveRoundedImageView>(R.id.imgCommentImage).visibility = View.VISIBLE
                    // The image is requested only after layout, so the view has a real width and
                    // height to size the load. The listener removes itself first, so it runs once
                    // per bind. JELLY_BEAN added removeOnGlobalLayoutListener; earlier versions
                    // use the deprecated name.
                    itemView.findViewById<SelectiveRoundedImageView>(R.id.imgCommentImage).getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                itemView.findViewById<SelectiveRoundedImageView>(R.id.imgCommentImage)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            } else {
                                @Suppress("DEPRECATION")
                                itemView.findViewById<SelectiveRoundedImageView>(R.id.imgCommentImage)?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
                            }
                            val size = ImageSize(itemView.findViewById<SelectiveRoundedImageView>(R.id.imgCommentImage).width, itemView.findViewById<SelectiveRoundedImageView>(R.id.imgCommentImage).height)
                            val imageLoader = Analytics.imageLoader()
                            imageLoader!!.loadImage(comment.images!!.largeUrl, size, commentImageDisplayImageOptions, object : SimpleImageLoadingListener() {
                                override fun onLoadingStarted(imageUri: String?, view: View?) {
                                    // Load progress shows on the activity's loading widget, not in
                                    // the row; every end state (complete, failed, cancelled) hides
                                    // it again.
                                    findViewById<View>(R.id.wLoadingRetry)?.visibility = View.VISIBLE
                                    super.onLoadingStarted(imageUri, view)
                                }

                                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                                    itemView.findViewById<SelectiveRoundedImageView>(R.id.imgCommentImage).setImageBitmap(loadedImage)
                                    findViewById<View>(R.id.wLoadingRetry)?.visibility = View.GONE
                                    super.onLoadingComplete(imageUri, view, loadedImage)
                                }

                                override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                                    findViewById<View>(R.id.wLoadingRetry)?.visibility = View.GONE
                                    super.onLoadingFailed(imageUri, view, failReason)
                                }

                                override fun onLoadingCancelled(imageUri: String?, view: View?) {
                                    findViewById<View>(R.id.wLoadingRetry)?.visibility = View.GONE
                                    super.onLoadingCancelled(imageUri, view)
                                }
                            })
                        }
                    })
                    // Opens the large image in a FullScreenImageFragment over the whole content
                    // view, tagged FULL_SCREEN_IMAGE_FRAGMENT_TAG so back and the close button can
                    // remove it. The URL is passed in the iUrl argument.
                    itemView.findViewById<SelectiveRoundedImageView>(R.id.imgCommentImage).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val f = FullScreenImageFragment()
                            val b = Bundle()
                            b.putString("iUrl", comment.images!!.largeUrl)
                            f.setArguments(b)
                            var t = supportFragmentManager.beginTransaction();
                            t.replace(android.R.id.content, f, FULL_SCREEN_IMAGE_FRAGMENT_TAG).commit()
                        }
                    });
                }

                //set page comment details
                itemView.findViewById<CustomTextView>(R.id.tvCommentTitle).text = comment.title
                itemView.findViewById<CustomTextView>(R.id.tvCommentContent).text = comment.content


                //set page comment rate

                itemView.findViewById<View>(R.id.vCommentPopularity).setBackgroundResource(R.drawable.comment_empty_circle)
                // All three circles are reset to empty first so a rebound row does not keep an
                // earlier fill; each rate flag that is true then fills its own circle.
                itemView.findViewById<View>(R.id.vCommentReliability).setBackgroundResource(R.drawable.comment_empty_circle)
                itemView.findViewById<View>(R.id.vCommentCredibility).setBackgroundResource(R.drawable.comment_empty_circle)

                if(comment.rates.getPopularity()){
                    itemView.findViewById<View>(R.id.vCommentPopularity).setBackgroundResource(R.drawable.comment_popularity_circle)
                }
                if(comment.rates.getReliability()){
                    itemView.findViewById<View>(R.id.vCommentReliability).setBackgroundResource(R.drawable.comment_reliablity_circle)
                }
                if(comment.rates.getCredibility()){
                    itemView.findViewById<View>(R.id.vCommentCredibility).setBackgroundResource(R.drawable.comment_credibility_circle)
                }



                Analytics.imageLoader().displayImage(comment.user?.avatar?.smallestUrl, itemView.findViewById<SelectiveRoundedImageView>(R.id.imgCommentUserImage),optionAvatar)
                itemView.findViewById<CustomTextView>(R.id.tvCommentUserFullName).setText(comment.user.name);
                // A date that fails to parse leaves the label empty. For a parsed month of 3 the
                // converter receives 2, and the converted zero-based month is shown plus one.
                val date = Util.parseDate(comment.created_at);
                if (date != null) {
                    val calendarDate = CalendarUtils.CalendarDate(date.year, date.monthOfYear - 1, date.dayOfMonth); // the converter takes a zero-based month
                    val convertedDate = CalendarUtils.convert(calendarDate);
                    itemView.findViewById<CustomTextView>(R.id.tvCommentDate).text = String.format(Locale.ENGLISH, "%d/%d/%d", convertedDate.year, convertedDate.month + 1, convertedDate.day)
                } else itemView.findViewById<CustomTextView>(R.id.tvCommentDate).text = ("")


                // With no user, a tap opens login; while a report is in flight, taps are ignored;
                // otherwise a confirmation dialog sends the report on yes.
                itemView.findViewById<CustomTextView>(R.id.btnReportSensitiveContent).setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View) {
                        when {
                            user == null -> goToLogin()
                            isReportingComment -> return

                            else -> {
                                val stylizer = MessageDialog()
                                        .setContext(this@SingleCommentActivity)
                                stylizer.setTitleAndMessage("گزارش نظر","آیا این نظر محتوای نامناسبی دارد؟")

                                        .setPositiveButton(this@SingleCommentActivity.getString(R.string.yes), object : View.OnClickListener {
                                            override fun onClick(v: View) {
                                                reportComment(comment)
                                                stylizer.dismiss()

                                            }
                                        })

                                stylizer.setNegativeButton(this@SingleCommentActivity.getString(R.string.no), object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        //hide alert dialog
                                        if (stylizer.getDialog() != null) {
                                            stylizer.getDialog()?.dismiss();
                                        }
                                    }
                                })

                                stylizer.show();
                            }
                        }
                    }
                })
                itemView.findViewById<SelectiveRoundedImageView>(R.id.imgCommentUserImage).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The author id is converted to Int for ProfileActivity.createIntent and
                        // is also sent as user_id inside the extraJsonKey JSON extra.
                        val intent = ProfileActivity.createIntent(context, comment.user.id.toInt());
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("user_id", comment.user?.id)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        intent.putExtra("extraJsonKey", jsonObject.toString())
                        startActivity(intent)
                    }
                })

                itemView.findViewById<CustomTextView>(R.id.tvCommentUserFullName)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        //just activate click of above listener
                        itemView.findViewById<SelectiveRoundedImageView>(R.id.imgCommentUserImage).performClick()

                    }
                });
                setupLike(comment)
            }

            /**
             * Shows the like count and button state from the comment and handles taps. With no
             * stored user, a tap clears the like status and opens login. With one, the button and
             * count change at once, down one from liked and up one from unliked, and userLiked is
             * sent in both cases.
             */
            private fun setupLike(comment: Comment) {

                itemView.findViewById<CustomTextView>(R.id.tvLikeCount).setText(comment.likeCount.toString())
                if (comment!!.UserLikeDislikeStatus == "like") {
                    itemView.findViewById<LottieLikeButton>(R.id.llbLikeComment).setLikedAnimated(true)
                } else {
                    itemView.findViewById<LottieLikeButton>(R.id.llbLikeComment).setLikedAnimated(false)
                }
                itemView.findViewById<LottieLikeButton>(R.id.llbLikeComment).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (User().restore().isEmpty()) {
                            //send to login if no user is logged in
                            comment!!.UserLikeDislikeStatus = ""
                            goToLogin()
                        } else {
                            // The button and the count change at once, before the server answers.
                            // userLiked's onError uses UserLikeDislikeStatus to undo the change.
                            if (itemView.findViewById<LottieLikeButton>(R.id.llbLikeComment).isLiked()) {
                                userLiked(comment!!)
                                itemView.findViewById<LottieLikeButton>(R.id.llbLikeComment).reset()
                                itemView.findViewById<CustomTextView>(R.id.tvLikeCount)
                                        .setText((--comment.likeCount).toString())
                                comment.UserLikeDislikeStatus = ""
                            } else {
                                userLiked(comment!!)
                                itemView.findViewById<LottieLikeButton>(R.id.llbLikeComment).like()
                                itemView.findViewById<CustomTextView>(R.id.tvLikeCount)
                                        .setText((++comment.likeCount).toString())
                                comment.UserLikeDislikeStatus = "like"
                            }
                        }

                    }

                })
            }

            /**
             * Posts the action like to the comment's like link, both when liking and when
             * unliking. Success only sets the activity result; failure reverts the local change.
             * Example: count 5, a tap to like shows 6 with status like; if the post fails, the
             * status is like, so the count returns to 5 and the status to empty.
             */
            internal fun userLiked(comment: Comment) {
                val jsonObject = JSONObject()
                jsonObject.put("action", "like")
                val likeUUrl = comment._links.like
                JsonRequest.post(this@SingleCommentActivity.context, likeUUrl, jsonObject).subscribe(object : JsonSubscriber {
                    override fun onCompleted() {

                    }

                    // Reverts the local like state and count in the opposite direction of the
                    // current UserLikeDislikeStatus, then shows the error.
                    override fun onError(e: Throwable) {
                        findViewById<CustomSnackbar>(R.id.snackbar).showError(e).show()
                        if (comment.UserLikeDislikeStatus == "like") {
                            itemView.findViewById<LottieLikeButton>(R.id.llbLikeComment)
                                    .setLikedAnimated(false)
                            itemView.findViewById<CustomTextView>(R.id.tvLikeCount)
                                    .setText((--comment.likeCount).toString())
                            comment.UserLikeDislikeStatus = ""
                        } else {
                            itemView.findViewById<LottieLikeButton>(R.id.llbLikeComment)
                                    .setLikedAnimated(true)
                            itemView.findViewById<CustomTextView>(R.id.tvLikeCount)
                                    .setText((++comment.likeCount).toString())
                            comment.UserLikeDislikeStatus = "like"
                        }
                    }

                    override fun onNext(json: JSONObject) {
                        setResult(RESULT_UPDATE_COMMENT)
                    }
                })
            }

            /**
             * Sends an empty JSON body to the report URL built from the page uuid and the comment
             * id. isReportingComment stays true until onNext or onError, which blocks repeat
             * reports from the button.
             */
            private fun reportComment(comment: Comment) {
                //set true for async task
                isReportingComment = true
                findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).showLoading()
                sendTrack(AnalyticsAction2.REPORT_COMMENT.value, comment.title)
                val reportUrl = API.getDefault().getReportUrl(comment.page!!.uuid, comment.id)
                JsonRequest.post(context, reportUrl, JSONObject()).subscribe(object : JsonSubscriber {
                    override fun onNext(json: JSONObject) {
                        //set false for async task
                        this@SingleCommentActivity.isReportingComment = false
                        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                        // When the response carries a message, it is shown in the default style.
                        // If reading it throws, or there is no message, the red snackbar with the
                        // generic background-error text is shown.
                        if (ResponseUtil.hasErrorMessage(json)) {
                            try {
                                val message = ResponseUtil.getMessage(json)
                                showSnackBar(message,false);
                            } catch (e: Exception) {
                                e.printStackTrace()
                                showSnackBar(getString(R.string.loading_data_in_background_error))
                            }

                        } else showSnackBar(getString(R.string.loading_data_in_background_error))
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        this@SingleCommentActivity.isReportingComment = false
                        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                        showSnackBar(getString(R.string.loading_data_in_background_error))
                    }
                })
            }

            /**
             * Opens the page screen with the uuid wrapped in a Bundle, converted to JSON and
             * passed as extraJsonKey; if the conversion returns null, the screen starts without
             * that extra.
             */
            fun onPageClick(uuid: String) {
                //navigate to uuid
                val intent = Intent(context, BusinessActivity::class.java);
                val binding = Bundle();
                binding.putString("uuid", uuid)
                val jsonObject = Util.bundleToJson(binding)
                if (jsonObject != null) {
                    intent.putExtra("extraJsonKey", jsonObject.toString())
                }
                startActivity(intent)
            }

        }

        /**
         * Binds one reply row: author, text, avatar, date, the reply-count header, and a delete
         * control on the viewer's own replies.
         */
        inner class SingleCommentReplySectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun updateView(position: Int) {
                val reply = (items[position] as SingleCommentReplyWrapper).reply
                // Position 1 is the first reply, so only that row shows the header with
                // reply.total, such as 4 followed by the reply label.
                if(this@SingleCommentActivity.reply.total > 0 && position == 1){
                    itemView.findViewById<RelativeLayout>(R.id.vgReplyCountContainer)?.visibility = View.VISIBLE
                    itemView.findViewById<CustomTextView>(R.id.tvReplyCount).text = this@SingleCommentActivity.reply.total.toString() + " پاسخ:"
                }else itemView.findViewById<RelativeLayout>(R.id.vgReplyCountContainer)?.visibility = View.GONE

                itemView.findViewById<CustomTextView>(R.id.tvUsernameReply).text = reply.userFullName
                itemView.findViewById<CustomTextView>(R.id.tvReplyContent).text = reply.content
                val imageLoader = Analytics.imageLoader()
                imageLoader.displayImage(reply.userAvatar,itemView.findViewById<SelectiveRoundedImageView>(R.id.ivUserAvatarReply))
                // Delete is offered only when the logged-in user's id, converted to Int, equals
                // the reply's userId; on other users' rows it is hidden.
                if(user != null){
                    if(user!!.id.toInt() == reply.userId){
                        itemView.findViewById<RelativeLayout>(R.id.vgDeleteReply).visibility = View.VISIBLE
                        itemView.findViewById<RelativeLayout>(R.id.vgDeleteReply).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View) {
                                val activity = this@SingleCommentActivity
                                val stylizer = MessageDialog()
                                        .setContext(activity)
                                stylizer.setTitleAndMessage("حذف پاسخ","آیا از حذف پاسخ مطمئن هستید؟")
                                        .setPositiveButton(activity.getString(R.string.yes), object : View.OnClickListener {
                                            override fun onClick(v: View) {
                                                activity.sendTrack(AnalyticsAction2.REMOVE_REPLY.value,"yes")
                                                // The position captured at bind time is passed on,
                                                // and deleteReply removes that row.
                                                deleteReply(reply._links.delete,position)
                                                stylizer.dismiss()
                                            }
                                        })
                                stylizer.setNegativeButton(activity.getString(R.string.no), object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        //hide alert dialog
                                        activity.sendTrack(AnalyticsAction2.REMOVE_REPLY.value,"no")
                                        if (stylizer.getDialog() != null) {
                                            stylizer.getDialog()?.dismiss();
                                        }

                                    }

                                })
                                stylizer.show();
                            }
                        })
                    }else itemView.findViewById<RelativeLayout>(R.id.vgDeleteReply).visibility = View.GONE
                }

                itemView.findViewById<CustomTextView>(R.id.tvReplyDate).text = ActivityUtils.formatDate(reply.date);


            }

            /**
             * Sends DELETE to the reply's delete link. On success it removes the row and its entry
             * in reply.items, lowers total by one, and refreshes the whole list so the header at
             * position 1 updates. On failure nothing is shown and the row stays.
             */
            internal fun deleteReply(url: String, position: Int) {
                JsonRequest.delete(this@SingleCommentActivity.context, url).subscribe(object : JsonSubscriber {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onNext(json: JSONObject) {
                        setResult(RESULT_UPDATE_COMMENT)
                        items.removeAt(position)
                        // Adapter positions run one ahead of reply.items because of the top row: a
                        // reply at position 3 is index 2.
                        this@SingleCommentActivity.reply.items.removeAt(position-1)
                        this@SingleCommentActivity.reply.total = this@SingleCommentActivity.reply.total - 1
                        this@SingleCommentAdapter.notifyDataSetChanged()
                    }

                })
            }
        }





    }
}
