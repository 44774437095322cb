/*
 * Drives a full-screen media gallery built from a pager plus a strip of clickable thumbnails.
 * Assigning data pushes the list into the page adapter and rebuilds the thumbnails. Page changes
 * flow out through pageListener into itemIndex, and thumbnail clicks flow in through pageIndex.
 * The overflow popup downloads the current item or, after a confirm dialog, deletes it through the
 * model. It then rebuilds the thumbnails and adapter, keeps the pager position in range and stores
 * the remaining list as the activity result.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager

import com.makeramen.roundedimageview.RoundedImageView

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.sendTrack
import ir.telraro.android.util.CustomDownloadManager
import ir.telraro.android.util.tryAndIgnore
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.ui.business.model.BusinessModel
import ir.telraro.dunro.ui.business.view.BusinessMediaPageAdapter
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.util.loadUrl

class BusinessMediaViewModel(val activity: BaseActivity, val model: BusinessModel) : BaseObservable() {

    /**
     * Written only by thumbnail clicks, then pushed to bindings so the pager can jump to that
     * page.
     */
    @Bindable
    var pageIndex: Int = 0
    /**
     * Mirrors the pager's selected position as reported by pageListener.
     */
    @Bindable
    var itemIndex: Int = 0
    @Bindable
    var thumbnail: List<View> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.thumbnail)
        }
    /**
     * Creates one 72dp rounded image per data item in list order, replacing the whole list each
     * time. Each click listener captures its position, so rebuilding after a removal keeps the
     * indices matched to the items.
     */
    private fun buildThumbnails() {
        val temp = ArrayList<View>(data.size)
        data.forEachIndexed { index, it ->
            val webView = RoundedImageView(activity)
            webView.adjustViewBounds = true
            webView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            webView.loadUrl(it.url)
            webView.layoutParams = LinearLayout.LayoutParams(72.dpToPx(activity), 72.dpToPx(activity))
            webView.setOnClickListener {
                pageIndex = index
                notifyPropertyChanged(BR.pageIndex)
            }
            temp.add(webView)
        }

        thumbnail = temp
    }

    var showThumbnail = false

    fun close() {
        activity.finish()
    }

    /**
     * Everything here keys off vp.currentItem at the moment of each action, not at the moment the
     * popup opened.
     */
    fun more(view: View, vp: ViewPager) {
        val popupWindow = ListPopupWindow(activity)
        sendTrack(PiwikTrackCategory.MEDIA_INFO, PiwikTrackAction.MEDIA_INFO_MORE_OPTIONS,
                label = data[vp.currentItem].id.toString())
        popupWindow.anchorView = view
        popupWindow.width = 120.dpToPx(activity)
        val adapter = object : ArrayAdapter<String>(activity, R.layout.popup_item) {
            @SuppressLint("ViewHolder")
            override fun getView(position: Int, view: View?, group: ViewGroup): View {
                // Inflates a fresh binding for every row rather than recycling the passed view.
                val b = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.popup_item, null, false)
                b.setVariable(BR.title, getItem(position))
                return b.root
            }
        }
        // This entry is always at position 0, which the click handler maps to download.
        adapter.add("\u0630\u062e\u06cc\u0631\u0647")
        // Position 1, mapped to delete, exists only when the current item is owned and deletion is
        // allowed.
        if (data[vp.currentItem].isOwner && canDelete) {
            adapter.add("\u062d\u0630\u0641")
        }
        popupWindow.setAdapter(adapter)
        popupWindow.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> {
                    sendTrack(PiwikTrackCategory.MEDIA_INFO, PiwikTrackAction.MEDIA_INFO_DOWNLOAD,
                            label = data[vp.currentItem].id.toString())
                    // Names the file from the current epoch milliseconds with a .jpg suffix.
                    CustomDownloadManager().file_download(activity, System.currentTimeMillis().toString() + ".jpg", data[vp.currentItem].url)
                }
                1 -> {
                    popupWindow.dismiss()
                    // Dismisses the popup before showing the confirmation dialog.
                    confirmDelete(vp)
                }
            }
        }
        popupWindow.show()
    }

    /**
     * Read each time the popup is built, so changing it affects only later popups.
     */
    var canDelete = true

    var pageListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Any exception from tracking, such as a position beyond data, is swallowed so that
            // itemIndex is still updated.
            tryAndIgnore({
                sendTrack(PiwikTrackCategory.MEDIA_INFO, PiwikTrackAction.MEDIA_INFO_SHOW,
                        label = data[position].id.toString())
            })
            itemIndex = position
            notifyPropertyChanged(BR.itemIndex)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    @Bindable
    var inProgress = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.inProgress)
        }

    /**
     * Only the OK button starts deletion; cancel and outside taps just close the dialog.
     */
    private fun confirmDelete(vp: ViewPager) {
        DialogStylizer().createAndStylizeAlertDialog(activity).apply {
            setTitleAndMessage("\u062d\u0630\u0641 \u0641\u0627\u06cc\u0644",
                    "\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f")
            setCancellable(true)
            setButtonOK("\u0628\u0644\u0647", deleteMediaDialogListener(this, vp))
            setButtonCancel("\u062e\u06cc\u0631", cancelMediaDialogListener(this))
            show()
        }
    }

    private fun deleteMediaDialogListener(alert: DialogStylizer, vp: ViewPager): View.OnClickListener {
        return View.OnClickListener {
            alert.cancel()
            sendTrack(PiwikTrackCategory.MEDIA_INFO, PiwikTrackAction.MEDIA_INFO_DELETE,
                    label = data[vp.currentItem].id.toString())
            // The deleted id is the item shown when OK is tapped; the request runs when subscribed
            // here.
            model.deleteBusinessMedia(data[vp.currentItem].id)
                    .doOnSubscribe {
                        // Set when the subscription starts, so progress shows before the request
                        // runs.
                        inProgress = true
                    }
                    .subscribe({
                        inProgress = false
                        // Captured before the list shrinks and the pager gets a new adapter, so
                        // the old position can be restored after both changes.
                        val currentItem = vp.currentItem
                        data.removeAt(currentItem)
                        buildThumbnails()
                        // Swaps in a new adapter built over the shortened list so the pager drops
                        // the removed page.
                        vp.adapter = BusinessMediaPageAdapter(activity.supportFragmentManager).apply { items = data }
                        // With 5 items left, currentItem 3 stays 3 (3 < 5), while currentItem 5
                        // moves to 4 (5 < 5 is false).
                        vp.currentItem = if (currentItem < data.size)
                            currentItem else data.size - 1
                        Toast.makeText(activity,
                                "\u0641\u0627\u06cc\u0644 \u0628\u0627 \u0645\u0648\u0641\u0642\u062a \u062d\u0630\u0641 \u0634\u062f",
                                Toast.LENGTH_SHORT).show()
                        // Returns a copy of the remaining items under the "data" extra so the
                        // caller can refresh.
                        activity.setResult(Activity.RESULT_OK, Intent().apply { putExtra("data", ArrayList(this@BusinessMediaViewModel.data)) })
                    }, {
                        // Clears progress on failure too; the list, thumbnails and pager stay
                        // unchanged.
                        inProgress = false
                        Toast.makeText(activity,
                                "\u062e\u0637\u0627 \u062f\u0631 \u062d\u0630\u0641 \u0641\u0627\u06cc\u0644",
                                Toast.LENGTH_SHORT).show()
                        it.printStackTrace()
                    })
        }
    }

    private fun cancelMediaDialogListener(alert: DialogStylizer): View.OnClickListener {
        return View.OnClickListener {
            alert.cancel()
        }
    }

    /**
     * The initial list is stored without running this setter, so pageAdapter, declared below, is
     * not touched during construction.
     */
    var data: MutableList<StandardMediaModel> = ArrayList()
        set(value) {
            field = value
            // The adapter receives this same list instance, not a copy.
            pageAdapter.items = value
            buildThumbnails()
        }
    var pageAdapter: BusinessMediaPageAdapter = BusinessMediaPageAdapter(activity.supportFragmentManager)
}
