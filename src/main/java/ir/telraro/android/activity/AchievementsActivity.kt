/*
 * Shows a three-column grid of achievement badges fetched as JSON from a URL passed in the intent,
 * falling back to the current user's own list URL. onCreate shows a help screen once, reads the
 * URL, sets up the toolbar and grid, then calls request(). request() runs AchievementModel's
 * fetch, which fills the item list and achieved count and completes an AsyncSubject; on completion
 * update() rebinds a new Adapter. The count message and the per-badge info dialog appear only when
 * the list belongs to the current user, and the isBusy flag keeps a single fetch running at a
 * time.
 */
package ir.telraro.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.dialog.AchievementInfoDialog
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.user.User
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.Logger
import ir.telraro.android.util.PrefsHelper

import kotlinx.android.synthetic.main.activity_achievements.*
import kotlinx.android.synthetic.main.item_achievemnts_list.view.*

import org.json.JSONObject

import rx.Observer
import rx.subjects.AsyncSubject

class AchievementsActivity : AppCompatActivity() {

    /**
     * Set when a fetch starts and cleared in both onError and onCompleted, so a second tap on
     * retry while a load is pending does nothing.
     */
    private var isBusy = false
    private val achievementModel = AchievementModel()
    private var user = User().restore()

    // The list belongs to the current user when it was opened with the user's own achievement URL.
    private val isOwner: Boolean by lazy {
        // Lazy, so the comparison is fixed on first read, which happens in update() or a click,
        // after importDataFromIntent has set initUrl; reading it earlier would cache a comparison
        // against an empty URL.
        user.achievementListUrl == achievementModel.initUrl
    }

    private fun importDataFromIntent() {
        val jsonObject = AppUtils.jsonFromIntent(intent)
        // A missing or empty extra falls back to the user's own URL, which makes isOwner true.
        achievementModel.initUrl = jsonObject.optString(EXTRA_INIT_URL) ?: ""
        if (achievementModel.initUrl.isEmpty()) {
            achievementModel.initUrl = user.achievementListUrl
        }
    }

    private fun initToolbar() {
        toolbarAchievements.setTitle("نشان‌ها")
        toolbarAchievements.setRightButtonOnClickListener(View.OnClickListener {
            onBackPressed()
        })
    }

    private fun initView() {
        val linearLayoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        rvAchievements.layoutManager = linearLayoutManager
        rvAchievements.isNestedScrollingEnabled = false
    }

    fun request() {
        if (!isBusy){
            isBusy = true
            wLoadRetry.showLoading()
            achievementModel.request().subscribe(object : Observer<Unit> {
                override fun onError(e: Throwable) {
                    isBusy = false
                    wLoadRetry.hideLoading()
                    // isBusy is already cleared here, so the retry action can start a new fetch.
                    snack.make(e, "تلاش مجدد", View.OnClickListener {
                        request()
                    }, true).show()
                }

                override fun onNext(t: Unit?) {
                }

                override fun onCompleted() {
                    isBusy = false
                    wLoadRetry.hideLoading()
                    update()
                }
            })
        }
    }

    fun update() {

        if (isOwner) {
            // With 3 achieved out of 12 kept items, the message shows 3 and 12.
            val userBadge = "شما ${achievementModel.achievedBadgeCount} نشان از ${achievementModel.items.size} تا را در یافت کرده‌اید!"
            tvBadgeCountMessage.text = userBadge
            tvBadgeCountMessage.visibility = View.VISIBLE
            tvBadgeMessage.visibility = View.VISIBLE
        } else {
            tvBadgeCountMessage.visibility = View.GONE
            tvBadgeMessage.visibility = View.GONE
        }
        // A fresh adapter is built on each update over the model's own list instance.
        val adapter = Adapter(this, achievementModel.items)
        rvAchievements.adapter = adapter
        adapter.notifyDataSetChanged()
    }


    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // The help screen opens only on the first visit: the key is stored before launching, so
        // later creations skip it.
        if (!PrefsHelper.get(this).contains("ACHIEVEMENT_HELP_SHARED_PREF_KEY")) {
            PrefsHelper.get(this).put("ACHIEVEMENT_HELP_SHARED_PREF_KEY" , true)
            startActivity(Intent(this ,  AchievementHelpActivity::class.java))
        }
        ActivityUtils.setContentView(this, R.layout.activity_achievements)
        // Must run before request(), which fetches from initUrl.
        importDataFromIntent()
        initToolbar()
        initView()
        request()


    }

    override fun onResume() {
        super.onResume()
        Analytics.screen(ScreenName.BADGE_LIST)
    }

    private class AchievementModel {

        var initUrl: String = ""
        val items = ArrayList<AchievementItem>()
        var achievedBadgeCount: Int = 0


        fun request(): AsyncSubject<Unit> {
            // Cleared at the start of each fetch so a retry does not append duplicates.
            items.clear()
            val subject = AsyncSubject.create<Unit>()
            JsonRequest.get(Analytics.appContext(), initUrl).subscribe(object : JsonSubscriber {
                override fun onError(e: Throwable) {
                    subject.onError(e)
                }

                override fun onNext(json: JSONObject) {
                    val itemsJson = json.optJSONArray("items")
                    itemsJson?.let {
                        val itemsObjects = ActivityUtils.toObjectArray(it)
                        // Items with an empty imageUrl are dropped, so they count neither in the
                        // total nor in the achieved count.
                        itemsObjects?.map { AchievementItem().parse(it) }?.forEach { achievementItem ->
                            if (!achievementItem.imageUrl.isEmpty()) {
                                items.add(achievementItem)
                            }
                        }
                    }
                    // For example, 5 kept items of which 2 are achieved give 2.
                    achievedBadgeCount = items.filter {
                        it.achieved
                    }.size
                    // An AsyncSubject hands its last value to observers only on completion, so
                    // onNext must come before onCompleted; an error delivers only onError.
                    subject.onNext(Unit)
                    subject.onCompleted()

                }

                // The subject is already completed in onNext, so nothing is done here.
                override fun onCompleted() {

                }
            })
            return subject
        }
    }

    inner class Adapter(val context: Context, val items: ArrayList<AchievementItem>) : RecyclerView.Adapter<Adapter.VH>() {
        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder?.update(item)
            // The listener is reset on every bind so it captures the item now at this position;
            // taps by non-owners do nothing.
            holder?.itemView?.setOnClickListener({
                if (isOwner) {
                    Analytics.track(AnalyticsCategory.BADGE_LIST, AnalyticsAction.BADGE_LIST_SHOW_INFO, "", 0)
                    val achievemntInfoDialog = AchievementInfoDialog()
                    achievemntInfoDialog.setItem(item)
                    // The cast holds because update() builds the adapter with the activity itself
                    // as context.
                    achievemntInfoDialog.show((context as AchievementsActivity).supportFragmentManager, "")
                }
            })

        }

        /**
         * There is a single item layout, so viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH()

        inner class VH : RecyclerView.ViewHolder(View.inflate(this@Adapter.context, R.layout.item_achievemnts_list, null)) {

            init {
                // The listener removes itself on the first layout pass, so the width is logged
                // once per holder.
                itemView.ivAchievementItem.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Logger.log("Height", itemView.width.toString() + "")
                    }
                });
            }

            fun update(item: AchievementItem) {
                // Resets to a plain color first so a recycled view does not show the previous
                // badge while the new image loads.
                itemView.ivAchievementItem.setImageResource(R.color.line_gray)
                // Unachieved badges show defaultImageUrl instead of their own image.
                Analytics.imageLoader().displayImage(if (item.achieved) item.imageUrl else item.defaultImageUrl, itemView.ivAchievementItem, Analytics.imageOptions())

                itemView.tvBadgeTitle.text = item.title

            }
        }
    }

    companion object {
        /**
         * Key looked up in the JSON that AppUtils.jsonFromIntent builds from the intent.
         */
        val EXTRA_INIT_URL = "EXTRA_INIT_URL"
    }
}
