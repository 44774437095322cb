/*
 * Shows a swipeable full-screen pager over the items of a CommonMedia list shared through the
 * companion object, starting at the page index passed in the intent. The adapter builds one view
 * per page and loads its image, retrying while loading fails; nearing the end of the list asks the
 * list for more items. Each selected page sets the top button to an options popup for images, a
 * delete button for deletable videos, or hides it. Deleting removes the item at once and reinserts
 * it at its old index if the server request fails. Two busy flags keep a second paging or delete
 * request from starting while one is pending.
 */
package ir.telraro.android.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Toast

import com.mikepenz.iconics.IconicsDrawable
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener
import com.pnikosis.materialishprogress.ProgressWheel

import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.business.CommonMedia
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.FileDownloader
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.TouchImageView

import kotlinx.android.synthetic.main.activity_media_viewer.*

import org.json.JSONObject

import rx.Observer

class MediaViewerActivity : AppCompatActivity()
{
    companion object{
        /**
         * Every member reads this one shared list rather than an instance copy, and pager
         * positions index straight into its items.
         */
        var hotCommonMedia: CommonMedia = CommonMedia("")
        /**
         * Intent extra key holding the page index to open on.
         */
        var EXTRA_POSITION = "EXTRA_POSITION"
    }

    /**
     * Stays 0 when the intent carries no position extra.
     */
    private var initialPosition = 0
    /**
     * Set while a paging request is pending and cleared on error or after the adapter refresh; if
     * the refresh throws, it stays true and no further pages are requested.
     */
    private var isBusy : Boolean = false
    /**
     * True from confirming a delete until the server answers, so a second delete only shows a
     * warning toast.
     */
    private var isBusyDeletting : Boolean = false
    private var optionsButtonState: String = ""
    private lateinit var adapter: CommonMediaAdapter
    /**
     * Looked up at click time, so the top button acts on the page shown when tapped, not the page
     * shown when the listener was set.
     */
    private fun currentItem(): CommonMedia.Item = hotCommonMedia.items[vpImageViewer.currentItem]
    private fun initView() {
        // The adapter holds the same list object, so changes to hotCommonMedia.items appear after
        // notifyDataSetChanged.
        adapter = CommonMediaAdapter(this, hotCommonMedia)
        vpImageViewer.adapter = adapter

        vgBtnClose.setOnClickListener {
            finish()
        }
        setOptionsButtonState("")
        val pageListener = object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            // Fires many times during a drag; requestMoreItems' busy guard keeps this to one
            // request. With 20 items, any position from 15 on triggers it.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if(position >= hotCommonMedia.items.size-5) {
                    requestMoreItems()
                }
            }
            // Deletable video gives "d", other videos "", images "s"; images reach delete through
            // the popup, which shows it only when canDelete is true.
            override fun onPageSelected(position: Int) {
                val item: CommonMedia.Item = hotCommonMedia.items[position]
                if(item.isVideo){
                    if(item.canDelete)
                        setOptionsButtonState("d")
                    else
                        setOptionsButtonState("")
                } else
                    setOptionsButtonState("s")
            }
        }
        vpImageViewer.addOnPageChangeListener(pageListener)

        vpImageViewer.setCurrentItem(initialPosition)
        // The pager reports no selection for the page it already shows, so the first page is
        // applied here.
        if(vpImageViewer.currentItem == 0 && hotCommonMedia.items.isNotEmpty())
            pageListener.onPageSelected(0)
    }

    private fun onSettingsBtnClick(commonMediaItem: CommonMedia.Item)
    {
        // The popup is built fresh on each click, so its buttons always reflect the item passed
        // in.
        val layout = View.inflate(this, R.layout.options_common_media, null)
        val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val downloadBtn = layout.findViewById<View>(R.id.popupSettingDownloadBtn)
        val deleteBtn = layout.findViewById<View>(R.id.popupSettingDeleteBtn)
        if(!commonMediaItem.canDelete)
            deleteBtn.visibility = View.GONE
        else {
            deleteBtn.visibility = View.VISIBLE
            deleteBtn.setOnClickListener {
                requestDeleteItem(commonMediaItem);
                popupWindow.dismiss();
            }
        }

        downloadBtn.setOnClickListener {
            // Download acts only on images; for a video the tap does nothing and the popup stays
            // open.
            if(!commonMediaItem.isVideo){
                val downloader = FileDownloader()
                try {
                    downloader.download(this@MediaViewerActivity, "${System.currentTimeMillis().toString()}.jpg", commonMediaItem.fullsize)
                }catch (e: IllegalArgumentException){
                    FileDownloader.showError(this@MediaViewerActivity)
                }
                popupWindow.dismiss()
            }
        }

        // Outside-touchable and focusable with a background set, so a touch outside or the back
        // key closes the popup.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(BitmapDrawable())

        popupWindow.showAsDropDown(vgBtnSettings)

    }

    private fun requestMoreItems(){
        // Stops once the list reports no more items or while a request is pending.
        if(hotCommonMedia.hasNoMoreItems || isBusy)
            return
        isBusy = true
        // When the request emits, the adapter is refreshed so getCount picks up the list's new
        // size.
        hotCommonMedia.request().subscribe(object : Observer<Unit> {
            override fun onError(e: Throwable?) {
                isBusy = false;
            }

            override fun onNext(t: Unit?) {
                try {
                    adapter.notifyDataSetChanged()
                    isBusy = false
                }catch (e: Exception){
                    e.stackTrace
                }
            }

            override fun onCompleted() {}
        })
    }

    /**
     * Builds page views straight from the CommonMedia items; each page view is its own key object.
     */
    private inner class CommonMediaAdapter(val context: Context, private val commonMedia: CommonMedia) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * Videos show their thumbnail, hide the details panel and open PlayerActivity with the
         * high URL from the play icon; images show the full-size picture with their description.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = commonMedia.items[position]
            var url = ""
            val itemView = View.inflate(context, R.layout.item_common_media, null)
            if (item.isVideo) {
                url = item.thumbnail
                itemView.findViewById<ImageView>(R.id.ivVideoIcon).visibility = View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.vgItemDetails).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ivVideoIcon).setOnClickListener {
                    val int = Intent(context, PlayerActivity::class.java)
                    int.putExtra(PlayerActivity.URL_HIGH, item.high)
                    context.startActivity(int)
                }
            } else {
                url = item.fullsize
                itemView.findViewById<ImageView>(R.id.ivVideoIcon).visibility = View.GONE
                // A description holding the literal text "null" is treated like a blank one.
                if(item.description.isBlank() || item.description == "null")
                    itemView.findViewById<RelativeLayout>(R.id.vgItemDetails).visibility = View.GONE
                else
                    itemView.findViewById<CustomTextView>(R.id.tvItemDesc).text = item.description
            }
            loadAndShowImage(url, itemView)

            // The view is both added and returned as the key, matching the identity check in
            // isViewFromObject.
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: View, position: Int, obj: Any) {
            (container as ViewGroup).removeView(obj as View?)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return commonMedia.items.size
        }

        /**
         * Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
         * removing or reinserting an item shifts the pages correctly.
         */
        override fun getItemPosition(obj: Any):Int {
            return POSITION_NONE
        }

        /**
         * Loads into the page's TouchImageView and drives the page's progress wheel from the
         * loader's callbacks.
         */
        fun loadAndShowImage(imageUrl: String, itemView: View){
            Analytics.imageLoader().displayImage(imageUrl, itemView.findViewById<TouchImageView>(R.id.tivItem),
                    Analytics.displayOptions(), object : ImageLoadingListener {
                override fun onLoadingCancelled(imageUri: String, view: View) {}

                override fun onLoadingComplete(imageUri: String, view: View, loadedImage: Bitmap) {
                    try {
                        itemView.findViewById<ProgressWheel>(R.id.progressWheel).visibility = View.GONE
                    } catch (e: Exception){}
                }

                // Loading is attempted again every 200 ms for as long as it keeps failing.
                override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {
                    // retry loading after a short delay
                    itemView.postDelayed({
                        ActivityUtils.runSafely({
                            loadAndShowImage(imageUrl, itemView)
                        })
                    }, 200)
                }

                override fun onLoadingStarted(imageUri: String, view: View) {
                    try {
                        itemView.findViewById<ProgressWheel>(R.id.progressWheel).visibility = View.VISIBLE
                        itemView.findViewById<ProgressWheel>(R.id.progressWheel).setProgress(.5f)
                    } catch (e: Exception){}
                }
            }, ImageLoadingProgressListener { s, view, current, total ->
                itemView.findViewById<ProgressWheel>(R.id.progressWheel).setProgress(current.toFloat() / total)
            })
        }
    }

    /**
     * Asks for confirmation, then removes the item locally before the server replies.
     */
    private fun requestDeleteItem(item: CommonMedia.Item){
        if(!item.canDelete)
            return

        // Only one delete may be in flight at a time.
        if(isBusyDeletting){
            MessageDialog.showToast(this, Toast.makeText(this, "عملیات قبلی هنوز تمام نشده است", Toast.LENGTH_LONG)).show()
            return
        }

        val d = MessageDialog().withContext(this@MediaViewerActivity)
        d.setTitleAndMessage("حذف پاسخ", "آیا از حذف این مدیا مطمئن هستید؟")
           .setPositiveButton(getString(R.string.yes), View.OnClickListener {
               isBusyDeletting = true;
               MessageDialog.showToast(this, Toast.makeText(this, "درخواست حذف ارسال شد...", Toast.LENGTH_LONG)).show()
               // Saved before removal so a failed request can restore the item at its old place;
               // it is -1 when the item is not in the list.
               val removedIndex = hotCommonMedia.items.indexOf(item)
               hotCommonMedia.items.remove(item)
               adapter.notifyDataSetChanged()
               // With nothing left to show, the top button is hidden.
               if(hotCommonMedia.items.isEmpty())
                   setOptionsButtonState("")
               JsonRequest.delete(this@MediaViewerActivity,  item.deleteUrl).subscribe(object: JsonSubscriber{
                   override fun onNext(json: JSONObject) {
                       isBusyDeletting = false;
                   }

                   override fun onError(e: Throwable) {
                       isBusyDeletting = false;
                       // Add accepts any index up to the current size: removed at 3 with 3 items
                       // now left, it is appended at the end; a list that shrank below that keeps
                       // it removed.
                       if(removedIndex >= 0 && removedIndex <= hotCommonMedia.items.size) {
                           hotCommonMedia.items.add(removedIndex, item)
                           adapter.notifyDataSetChanged()
                       }
                       MessageDialog.showToast(this@MediaViewerActivity, Toast.makeText(this@MediaViewerActivity, "حذف انجام نشد", Toast.LENGTH_LONG)).show()
                   }

                   override fun onCompleted() {
                   }
               })
               d.dismiss()
           }).setNegativeButton(getString(R.string.no), View.OnClickListener {
                d.getDialog()?.dismiss()
            })
        d.show()
    }

    // "s": options popup for images, "d": delete button for deletable videos, otherwise hidden
    private fun setOptionsButtonState(state: String)
    {
        // Each state also replaces the click listener, so a click always matches the icon shown.
        optionsButtonState = state
        if(optionsButtonState == "s") {
            vgBtnSettings.visibility = View.VISIBLE
            iivSettings.setIcon(IconicsDrawable(this, "cmd-dots-vertical"))
            vgBtnSettings.setOnClickListener({onSettingsBtnClick(currentItem())})
        } else
        if(optionsButtonState == "d") {
            vgBtnSettings.visibility = View.VISIBLE
            iivSettings.setIcon(IconicsDrawable(this, "cmd-delete"))
            vgBtnSettings.setOnClickListener { requestDeleteItem(currentItem()) }
        }
        else {
            vgBtnSettings.visibility = View.GONE
            iivSettings.setIcon(IconicsDrawable(this, ""))
            // An empty listener replaces the previous one so the hidden button does nothing.
            vgBtnSettings.setOnClickListener{}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_viewer)
        if(intent.hasExtra(EXTRA_POSITION))
            initialPosition = intent.getIntExtra(EXTRA_POSITION, 0)
        initView()
        // The result is set to OK at creation, so the caller receives OK however the activity is
        // closed.
        setResult(Activity.RESULT_OK)
    }

}
