/*
 * Binds the header of a business page: logo, cover image, open or closed status, a ratings widget
 * with its average and vote count, and a link to all comments. onUpdateView does all the work in
 * one pass when a Business is given. The logo comes from stored bytes or is downloaded, and the
 * downloaded bytes are written back onto the Business. The comments link is wired only after the
 * activity's comments stream emits a non-empty list. rwAnimated persists across binds so the
 * rating animation plays only once per holder, and setManager stores a BusinessSectionsManager and
 * returns the holder for chaining.
 */
package ir.telraro.android.business.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.business.AllCommentsActivity
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.business.BusinessSectionsManager
import ir.telraro.android.business.Comment
import ir.telraro.android.model.Business
import ir.telraro.android.user.UserComments
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.BitmapUtils
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.RateWidget
import org.json.JSONException
import rx.Observer

class SectionViewHolderTop(itemView: View) : RecyclerView.ViewHolder(itemView), BusinessSectionViewable {
    private var businessSectionsManager: BusinessSectionsManager? = null
    /**
     * Logos are cached on disk but not in memory and drawn with rounded corners: a corner radius
     * of 200 pixels and a margin of 5 dp converted to pixels for the current screen.
     */
    private val logoDisplayImageOptions: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .displayer(RoundedBitmapDisplayer(200, AppUtils.dpToPx(itemView.context, 5f).toInt()))
            .build()
    /**
     * Set after the first bind that shows rates, so later rebinds of the same holder set the
     * widget directly instead of animating again.
     */
    var rwAnimated : Boolean = false
    var set: Boolean=false

    @SuppressLint("SetTextI18n")
        override fun onUpdateView(context: Context, businessSection: BusinessSection, o: Any?, business: Business?): View? {
            if (business != null) {
                val imageView = itemView.findViewById<View>(R.id.sectionTopImageView) as ImageView
                        // Stored logo bytes win over the URL and are decoded synchronously on the
                        // calling thread.
                        if (business.dbbLogo != null) {
                            val bitmap = BitmapFactory.decodeByteArray(business.dbbLogo, 0, business.dbbLogo?.size ?: 0)
                            imageView.setImageBitmap(bitmap)
                        } else if (business.logo != null) {
                            val url = business.logo?:""
                            // The download waits for the first layout pass so the image view has a
                            // size when loading starts. The listener removes itself so it runs
                            // only once, using the older removal method below API 16, where the
                            // newer one is unavailable.
                            imageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    } else {
                                        imageView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                                    }
                                    KtApp.imageLoader(context).displayImage(url, imageView, logoDisplayImageOptions,
                                            object : SimpleImageLoadingListener() {
                                                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap) {
                                                    // keep the loaded logo so it is not downloaded again
                                                    business.dbbLogo = BitmapUtils.toByteArray(loadedImage)
                                                    super.onLoadingComplete(imageUri, view, loadedImage)
                                                }
                                            })
                                }
                            })
                        }


                (context as BusinessActivity).commentsList.subscribe(object : Observer<List<Comment>> {
                    // Completion and errors of the activity's comments stream are ignored; only
                    // emitted lists matter.
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {

                    }

                    // The rate area becomes clickable only once a non-empty list arrives; an empty
                    // list leaves any earlier listener in place.
                    override fun onNext(comments: List<Comment>) {
                        if (!comments.isEmpty()) {
                            val vgRate = itemView.findViewById<RelativeLayout>(R.id.vgRate)
                            vgRate.setOnClickListener {
                                Analytics.track(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_ALL_COMMENTS_RATING, "", 0)
                                val intent = Intent(context, AllCommentsActivity::class.java)
                                // The page is sent as a JSON string under "pageJson" when fromPage
                                // returns one. If it returns null or serialising throws,
                                // AllCommentsActivity still starts, just without the extra.
                                val page = UserComments.Page.fromPage(business)
                                if (page != null) {
                                    try {
                                        intent.putExtra("pageJson", page.toJson().toString())
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }

                                }
                                context.startActivity(intent)
                            }
                        }
                    }
                })

                // An empty cover URL skips the load, leaving the cover view as it was.
                if (business.cover.coverUrl.isNotEmpty()){
                    Analytics.imageLoader().displayImage(business.cover.coverUrl, this.itemView.findViewById<ImageView>(R.id.ivPageCover), Analytics.imageOptions())
                }


                val tvStatus = itemView.findViewById<View>(R.id.tv_page_open_status) as TextView
                val jsonObject = business.json
                // Without an "is_open" key the status view is not touched. A status badge shows
                // only when opening_hours is a non-empty object: is_open true gives the white open
                // badge and false the grey closed badge, while an empty object hides it.
                if (jsonObject != null && jsonObject.has("is_open")) {
                    try {
                        if (jsonObject.getBoolean("is_open") && jsonObject.getJSONObject("opening_hours").length() != 0) {
                            tvStatus.setText(R.string.is_open)
                            tvStatus.setTextColor(Color.WHITE)
                            tvStatus.setVisibility(View.VISIBLE)
                            tvStatus.setBackgroundResource(R.drawable.page_open_status_opened)
                        } else if (!jsonObject.getBoolean("is_open") && jsonObject.getJSONObject("opening_hours").length() != 0) {
                            tvStatus.setText(R.string.is_close)
                            tvStatus.setTextColor(Color.parseColor("#4d4d4d"))
                            tvStatus.setVisibility(View.VISIBLE)
                            tvStatus.setBackgroundResource(R.drawable.page_open_status_closed)
                        } else {
                            tvStatus.setVisibility(View.GONE)
                        }
                    } catch (e: JSONException) {
                        // A missing or non-object opening_hours, or a non-boolean is_open, throws
                        // above and falls back to showing the closed badge.
                        e.printStackTrace()
                        tvStatus.setText(R.string.is_close)
                        tvStatus.setTextColor(Color.parseColor("#4d4d4d"))
                        tvStatus.setVisibility(View.VISIBLE)
                        tvStatus.setBackgroundResource(R.drawable.page_open_status_closed)
                    }

                }

                val rateWidget = itemView.findViewById<View>(R.id.rw) as RateWidget
                val rateCount = itemView.findViewById<View>(R.id.tvRateCount) as CustomTextView
                val ratePoint = itemView.findViewById<View>(R.id.tvRate) as CustomTextView
                // Ratings are read from o, not from business, so o must be a non-null Business or
                // this cast throws.
                val b = o as Business

                val rates = b.rates

                if (rates != null) {
                    // Each rate is taken as a fraction and scaled by 100 to an integer percentage
                    // for the widget. With a count of zero this block is skipped, and only the
                    // score text is set to 0 below.
                    if (rates.count > 0) {
                        if (!rwAnimated) {
                            // On the first display the three bars animate after a 250 ms delay.
                            Handler().postDelayed({ rateWidget.setProgressMultipleWithAnimate((rates.popularity * 100).toInt(), (rates.reliability * 100).toInt(), (rates.credibility * 100).toInt()) }, 250)
                            rwAnimated= true;
                        }else{
                            rateWidget.setProgressMultiple((rates.popularity * 100).toInt(), (rates.reliability * 100).toInt(), (rates.credibility * 100).toInt())
                        }
                        rateCount.visibility = View.VISIBLE
                        rateCount.text = "بر اساس " + rates.count + " رای"
                        // mean of the three rates on a 0-10 scale
                        val avg = (rates.popularity * 100 + rates.reliability * 100 + rates.credibility * 100) / 30

                        ratePoint.setVisibility(View.VISIBLE)
                        // Whole scores drop the decimal. Popularity 0.8, reliability 0.6 and
                        // credibility 0.7 give (80 + 60 + 70) / 30 = 7.0, shown as "7". Rates of
                        // 0.85, 0.6 and 0.7 give 215 / 30 ≈ 7.17, shown as "7.2".
                        if (avg - (avg.toInt()) < .1) {
                            ratePoint.text =  String.format("%.0f", avg)
                        } else {
                            ratePoint.text = String.format("%.1f", avg)
                        }
                    }
                    if (rates.count == 0) {
                        ratePoint.text = "0"

                    }
                }
            }
            // The bound view is never returned, even when a business was bound.
            return null
    }

    fun setManager(businessSectionsManager: BusinessSectionsManager): SectionViewHolderTop {
        this.businessSectionsManager = businessSectionsManager
        return this
    }


}
