/*
 * Shows a business's media in three grids and lets the owner add an image. The three grids are the
 * business's own pictures and videos, a special-media grid, and user media loaded page by page.
 * onCreate takes the business from BusinessActivityKt.getHotBusiness and builds the adapters, then
 * schedules header updates and requests the first user-media page; scrolling near the end of the
 * user grid requests further pages. Tapping an item opens BusinessGalleryActivity or
 * MediaViewerActivity, and onActivityResult rebuilds or refreshes the matching grid. Adding runs
 * from showSelectPictureDialog through onCropDone, the description dialog, callAddOrEditImageApi
 * and applyChanges to updateBusinessSection, with savedUri, savedImage, savedDescriptionFromDialog
 * and calledApi carrying state between those steps.
 */
package ir.telraro.android.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.google.gson.JsonElement

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.ScreenName2
import ir.telraro.android.activity.MediaViewerActivity
import ir.telraro.android.activity.PictureHelperActivity
import ir.telraro.android.dialog.AddMediaDialog
import ir.telraro.android.dialog.AddMediaListener
import ir.telraro.android.dialog.EditDescriptionDialog
import ir.telraro.android.model.Business
import ir.telraro.android.network.RequestError
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.BitmapUtils
import ir.telraro.android.util.ResponseUtil
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.CustomToolbar

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers

/**
 * Extends PictureHelperActivity, which supplies showSelectPictureDialog and reports back through
 * onCropDone and onSelectPictureError.
 */
class BusinessPicturesActivity : PictureHelperActivity() {

    companion object {
        /**
         * Shared by the user-media and special-media viewers; onActivityResult reloads the user
         * grid for any result code on this request.
         */
        val REQUEST_MEDIA_VIEWER = 663
        /**
         * Set to true by setMediaResult together with RESULT_OK.
         */
        private val EXTRA_RESULT = "EXTRA_RESULT"
        /**
         * When true in the launching intent, onCreate opens the picture picker at once; the mere
         * presence of the key also makes a crop with no image, or a dismissed description dialog,
         * finish the activity.
         */
        val EXTRA_ADD_PICTURE: String = "EXTRA_ADD_PICTURE"
        /**
         * Returned with RESULT_CANCELED when the crop yields no image for an add-picture launch.
         */
        val EXTRA_ADD_PICTURE_UNSUCCESSFUL: String = "EXTRA_ADD_PICTURE_UNSUCCESSFUL"
        /**
         * Has one %s slot, filled in updateViews with images plus videos and formatted with
         * Locale.ENGLISH, so the count uses ASCII digits.
         */
        var PAGE_PIC_COUNT_FORMATT = "تصاویر اختصاصی مکان (%s)"
        var USER_PIC_COUNT_FORMATT = "تصاویر کاربران نمونه"
    }

    /**
     * Placeholder until onCreate replaces it with the business from getHotBusiness, or a fresh
     * Business when that returns null.
     */
    private var business: Business = Business()
    private val context: BusinessPicturesActivity = this

    /**
     * Pager for user media: items holds everything loaded so far and newItems the last page. The
     * same object goes to MediaViewerActivity, and onActivityResult copies its items back into the
     * grid.
     */
    private lateinit var businessUserMedia: CommonMedia

    private lateinit var businessPicturesAdapter: RCVPicturesAdapter
    private lateinit var userMediaAdapter: RCVUserMediaAdapter
    private lateinit var specialMediaAdapter: RCVSpecialMediaAdapter

    /**
     * Keeps requestUserMedia to one page request at a time; it is cleared in onNext and onError,
     * not in onCompleted.
     */
    private var isBusy = false
    /**
     * The image whose description is being edited, or null for a new upload; it is cleared in
     * imageAddOrEditSuccess along with the two fields below.
     */
    private var savedImage: Business.Image? = null
    private var savedDescriptionFromDialog: String? = null
    private var savedUri: Uri? = null

    /**
     * Endpoint of the last add or edit call; applyChanges acts only when it is IMAGE_ADD or
     * IMAGE_EDIT_DESCRIPTION, and nothing resets it.
     */
    private var calledApi: String? = null

    private var isOwner: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityUtils.setContentLayout(this, R.layout.activity_page_pictures)

        business = BusinessActivityKt.getHotBusiness() ?: Business()

        businessUserMedia = CommonMedia(business.showAllMediaUrl)
        isOwner = business.currentUser?.isOwner ?: false

        // getBooleanExtra defaults to false, so a present but false extra does not open the
        // picker.
        if (intent.hasExtra(EXTRA_ADD_PICTURE) && intent.getBooleanExtra(EXTRA_ADD_PICTURE, false)) {
            showSelectPictureDialog(false)
        }
        // initView must run first: updateViews reads businessPicturesAdapter, and
        // requestUserMedia's callback appends to userMediaAdapter.
        initView()
        updateViews()
        requestUserMedia()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first creation.
        Analytics.trackScreen(ScreenName.MEDIA_GALLERY)

    }

    private fun initView() {
        val media = business.media
        businessPicturesAdapter = RCVPicturesAdapter(this, media, findViewById<GridRecyclerView>(R.id.rcvPagePictures))
        findViewById<GridRecyclerView>(R.id.rcvPagePictures).setAdapter(businessPicturesAdapter)
        findViewById<CustomToolbar>(R.id.toolbarActPagePictures).setTitle(R.string.toolbarTitle_page_pictures)
        findViewById<CustomToolbar>(R.id.toolbarActPagePictures).setNavigationClickListener(View.OnClickListener { onBackPressed() })
        findViewById<CustomToolbar>(R.id.toolbarActPagePictures).setTitle(business.title)
        findViewById<CustomToolbar>(R.id.toolbarActPagePictures).refresh()

        userMediaAdapter = RCVUserMediaAdapter(context, findViewById<GridRecyclerView>(R.id.grvUserMedia))
        findViewById<GridRecyclerView>(R.id.grvUserMedia).setAdapter(userMediaAdapter)
        // Paging by scroll: with 30 items, reaching position 27 (30 - 3) triggers a request.
        // Repeated scroll events are cheap because requestUserMedia returns early while busy or
        // when the pager has no more items.
        findViewById<GridRecyclerView>(R.id.grvUserMedia).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = findViewById<GridRecyclerView>(R.id.grvUserMedia).layoutManager as GridLayoutManager
                if (layoutManager.findLastVisibleItemPosition() >= findViewById<GridRecyclerView>(R.id.grvUserMedia).adapter!!.itemCount - 3) {
                    requestUserMedia()
                }
            }
        })

        // The add button appears only for owners whose business has no template.
        if (isOwner && !business.template.hasTemplate()) {
            findViewById<CustomToolbar>(R.id.toolbarActPagePictures).addMenuItem("cmd_plus", resources.getColor(R.color.text_pink), View.OnClickListener {
                performAddMedia()
            })
        }

        // With no special media, the section and the divider below it are both removed from
        // layout.
        if (!business.media.hasSpecialMedia) {
            findViewById<RelativeLayout>(R.id.rlSpecialMedia).visibility = View.GONE
            findViewById<View>(R.id.business_section_divider).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rlSpecialMedia).visibility = View.VISIBLE

            // Videos come before images; startSpecialMediaGallery copies this same list, so tapped
            // positions line up in the viewer.
            val specialMediaPictures = ArrayList<CommonMedia.Item>()
            specialMediaPictures.addAll(business.media.specialVideos.map { CommonMedia.Item.fromBusinessVideo(it)})
            specialMediaPictures.addAll(business.media.specialImages.map { CommonMedia.Item.fromBusinessImage(it)})
            specialMediaAdapter = RCVSpecialMediaAdapter(this, findViewById<GridRecyclerView>(R.id.rcvSpecialMedia), specialMediaPictures)
            findViewById<GridRecyclerView>(R.id.rcvSpecialMedia).setAdapter(specialMediaAdapter)
            findViewById<CustomTextView>(R.id.tvSpecialMediaTitle).setText( "تصاویر ویژه نمونه (${business.media.specialImages.size + business.media.specialVideos.size})")
        }

        // Expands the grid to every row; the link is hidden because there is nothing more to
        // reveal.
        findViewById<CustomTextView>(R.id.vAllPagePics).setOnClickListener {
            businessPicturesAdapter.showAllPictures()
            findViewById<CustomTextView>(R.id.vAllPagePics).visibility = View.GONE
        }
        // Large galleries get a timed overlay with integer division: 250 items gives 250 / 100 =
        // 2, so 3000 ms; fewer than 100 items shows no overlay.
        val size = business.media.size()
        if (size >= 100) {
            showLoading(true)
            findViewById<RelativeLayout>(R.id.vLoading).postDelayed({
                showLoading(false)
            }, (size / 100) * 1500L)// for every hundred items extra 1.5 sec.
        }
    }

    private fun performAddMedia() {
        val addMediaDialog = AddMediaDialog()
        addMediaDialog.setListener(object : AddMediaListener {
            override fun onAddImageSelected() {
                Analytics.logEvent(ScreenName2.PAGE_GRID_GALLERY.screenName, AnalyticsAction2.CLICK.value, "Button Add Picture", 0L)
                showSelectPictureDialog(false)
            }

            override fun onAddVideoSelected() {
                Analytics.logEvent(ScreenName2.PAGE_GRID_GALLERY.screenName, AnalyticsAction2.CLICK.value, "Button Add Video", 0L)

                // The video screen is opened only when the business has a uuid; storeMediaUrl
                // travels as a JSON string under "extraJsonKey".
                if (business.uuid != null) {
                    val intent = Intent(this@BusinessPicturesActivity, BusinessAddVideoActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(BusinessAddVideoActivity.EXTRA_URL, business.storeMediaUrl)
                    intent.putExtra("extraJsonKey", AppUtils.bundleToJson(bundle).toString())
                    startActivity(intent)
                }
            }

        })
        addMediaDialog.show(supportFragmentManager, "")
    }

    /**
     * Lists business.media videos then images, but getItemCount returns countToShow, so it first
     * shows three rows and later all rows.
     */
    inner class RCVPicturesAdapter(private val context: Context, private val media: Business.Media, private val recyclerView: GridRecyclerView) : RecyclerView.Adapter<RCVPicturesViewHolder>() {

        private val rowsToShow = 3
        private var spanCount = 0
        private var rowCount = 0
        /**
         * Starts at 0, so the grid stays empty until the delayed block in init sets it.
         */
        private var countToShow = 0
        private var mediaCount = 0
        private val inflater: LayoutInflater
        private val galleryItems = ArrayList<BusinessGalleryItem>()

        init {
            this.inflater = LayoutInflater.from(context)
            // Fills galleryItems and mediaCount before the delayed block, which depends on
            // mediaCount.
            customNotify()

            // spanCount is read one second after construction. With 20 items and 4 spans, rowCount
            // = ceil(20 / 4) = 5 and 12 < 20, so 12 items show at a 3-row height; with 10 items,
            // 12 < 10 is false, so all 10 show.
            mHandler.postDelayed({
                spanCount = recyclerView.spanCount
                rowCount = Math.ceil(mediaCount.toDouble() / spanCount).toInt()
                if (hasMoreRowsToShow()) {
                    countToShow = rowsToShow * spanCount
                    adjustRecyclerViewHeight(rowsToShow)
                } else {
                    countToShow = mediaCount
                    showAllPictures()
                }
            }, 1000)
        }

        /**
         * Rebuilds galleryItems from scratch each time, so calling it again never duplicates
         * entries.
         */
        private fun customNotify() {
            galleryItems.clear()
            for (video in media.videos) {
                galleryItems.add(BusinessGalleryItem(video))
            }
            for (image in media.images) {
                galleryItems.add(BusinessGalleryItem(image))
            }
            notifyDataSetChanged()
            mediaCount = media.size()
        }

        /**
         * Before the delayed block sets spanCount it is 0, so this returns true for any non-empty
         * media.
         */
        fun hasMoreRowsToShow(): Boolean {
            return rowsToShow * spanCount < mediaCount

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RCVPicturesViewHolder {
            val view = inflater.inflate(R.layout.page_pictures_grid_pictures_layout, parent, false)
            return RCVPicturesViewHolder(view)
        }

        /**
         * The holder shows a gray placeholder, then loads after one second: the medium image for
         * pictures, or the thumbnail plus play icon for videos.
         */
        override fun onBindViewHolder(holder: RCVPicturesViewHolder, position: Int) {
            val item = galleryItems[position]
            holder.ivGrid.setImageResource(R.color.border_gray)
            holder.itemView.postDelayed({
                if (item.mMode == BusinessGalleryItem.ItemMode.IMAGE) {
                    KtApp.imageLoader(context).displayImage(item.image.medium, holder.ivGrid)
                    holder.ivPlayIcon.visibility = View.GONE
                } else if (item.mMode == BusinessGalleryItem.ItemMode.VIDEO) {
                    KtApp.imageLoader(context).displayImage(item.video.thumbnail, holder.ivGrid)
                    holder.ivPlayIcon.visibility = View.VISIBLE
                }
            },  1000)


            // The adapter position becomes the start index sent to BusinessGalleryActivity.
            holder.itemView.setOnClickListener { startPageGallery(position) }
        }

        override fun getItemCount(): Int {
            return countToShow
        }

        /**
         * Resizes to every row first, then after the 200 ms delay in adjustRecyclerViewHeight
         * raises the count and refreshes.
         */
        fun showAllPictures() {
            adjustRecyclerViewHeight(rowCount) {
                countToShow = mediaCount
                // The count is raised to all items before the change is announced.
                this@RCVPicturesAdapter.notifyDataSetChanged()
            }
        }


        /**
         * Sets the height to rows times 114 dp, so 3 rows is 342 dp converted to pixels; thenDo
         * runs 200 ms later.
         */
        private fun adjustRecyclerViewHeight(i: Int, thenDo: () -> Unit = {}) {
            val layoutParams = recyclerView.layoutParams
            layoutParams.height = AppUtils.dpToPx(context, (i * 114).toFloat()).toInt()
            recyclerView.layoutParams = layoutParams
            recyclerView.postDelayed({ thenDo() }, 200)
        }

    }

    /**
     * Its items grow in requestUserMedia's onNext and are replaced wholesale in onActivityResult,
     * so positions mirror businessUserMedia.items.
     */
    inner class RCVUserMediaAdapter(context: Context, private val recyclerView: GridRecyclerView, val items: ArrayList<CommonMedia.Item> = ArrayList()) : RecyclerView.Adapter<RCVPicturesViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RCVPicturesViewHolder {
            val view = inflater.inflate(R.layout.page_pictures_grid_pictures_layout, parent, false)
            return RCVPicturesViewHolder(view)
        }

        /**
         * The constructor's context parameter is not a property, so inside onBindViewHolder
         * context resolves to the activity's own field. Images load the large size and videos the
         * thumbnail, after 500 ms.
         */
        override fun onBindViewHolder(holder: RCVPicturesViewHolder, position: Int) {

            val item = items[position]
            holder.ivGrid.setImageResource(R.color.border_gray)
            holder.itemView.postDelayed({
                if (item.isVideo) {
                    KtApp.imageLoader(context).displayImage(item.thumbnail, holder.ivGrid)
                    holder.ivPlayIcon.visibility = View.VISIBLE
                } else {
                    KtApp.imageLoader(context).displayImage(item.large, holder.ivGrid)
                    holder.ivPlayIcon.visibility = View.GONE
                }
            }, 500)
            // The position indexes businessUserMedia, which startUserMediaGallery hands to the
            // viewer.
            holder.itemView.setOnClickListener { startUserMediaGallery(position) }
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }
    /**
     * Items are fixed at construction from the business's special videos and images.
     */
    inner class RCVSpecialMediaAdapter(context: Context, private val recyclerView: GridRecyclerView, val items: ArrayList<CommonMedia.Item> = ArrayList()) : RecyclerView.Adapter<RCVPicturesViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RCVPicturesViewHolder {
            val view = inflater.inflate(R.layout.page_pictures_grid_pictures_layout, parent, false)
            return RCVPicturesViewHolder(view)
        }

        override fun onBindViewHolder(holder: RCVPicturesViewHolder, position: Int) {
            val item = items[position]
            holder.ivGrid.setImageResource(R.color.border_gray)
            holder.itemView.postDelayed({
                if (item.isVideo) {
                    KtApp.imageLoader(context).displayImage(item.thumbnail, holder.ivGrid)
                    holder.ivPlayIcon.visibility = View.VISIBLE
                } else {
                    KtApp.imageLoader(context).displayImage(item.large, holder.ivGrid)
                    holder.ivPlayIcon.visibility = View.GONE
                }
            }, 500)
            // Positions match because startSpecialMediaGallery builds the viewer's list from these
            // same items.
            holder.itemView.setOnClickListener {
                startSpecialMediaGallery(position)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    /**
     * Shared by all three adapters, since they inflate the same grid cell layout.
     */
    inner class RCVPicturesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPlayIcon: ImageView
        var ivGrid: ImageView

        init {
            ivPlayIcon = itemView.findViewById(R.id.ivPlayIcon) as ImageView
            ivGrid = itemView.findViewById(R.id.grid_iv) as ImageView
        }
    }

    /**
     * Only the start position is sent, as JSON under "extraJsonKey", and it is skipped if the
     * conversion returns null. Request code 139 is matched in onActivityResult.
     */
    private fun startPageGallery(startPosition: Int) {
        Analytics.trackEvent(AnalyticsCategory.MEDIA_GALLERY, AnalyticsAction.MEDIA_GALLERY_SHOW_MEDIA, "", 0L)
        val intent = Intent(this, BusinessGalleryActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(BusinessGalleryActivity.EXTRA_POSITION, startPosition)
        val json = AppUtils.bundleToJson(bundle)
        if (json != null) {
            intent.putExtra("extraJsonKey", json.toString())
        }
        startActivityForResult(intent, 139)
    }

    /**
     * The media travel through the static MediaViewerActivity.hotCommonMedia field rather than the
     * intent.
     */
    private fun startUserMediaGallery(startPosition: Int) {
        val intent = Intent(context, MediaViewerActivity::class.java)
        intent.putExtra(MediaViewerActivity.EXTRA_POSITION, startPosition)
        MediaViewerActivity.hotCommonMedia = businessUserMedia
        startActivityForResult(intent, REQUEST_MEDIA_VIEWER)
    }

    private fun startSpecialMediaGallery(startPosition: Int) {
        val intent = Intent(context, MediaViewerActivity::class.java)
        intent.putExtra(MediaViewerActivity.EXTRA_POSITION, startPosition)

        // A one-off CommonMedia whose URL and next are both the literal "nothing", filled with a
        // copy of the special adapter's items.
        val commonMedia = CommonMedia("nothing")
        commonMedia.next = "nothing"
        commonMedia.items.addAll(specialMediaAdapter.items)
        MediaViewerActivity.hotCommonMedia = commonMedia
        startActivityForResult(intent, REQUEST_MEDIA_VIEWER)
    }

    /**
     * Posted on mHandler with the same one-second delay as the adapter's init block, which is
     * posted earlier. Equal delays on one looper run in post order, so spanCount is set before
     * hasMoreRowsToShow is checked here.
     */
    private fun updateViews() {
        mHandler.postDelayed({
            findViewById<CustomTextView>(R.id.tvPagePicturesTitle).text = String.format(Locale.ENGLISH, PAGE_PIC_COUNT_FORMATT, business.media.images.size + business.media.videos.size)

            findViewById<CustomTextView>(R.id.tvUserMediaHeader).text = USER_PIC_COUNT_FORMATT

            if (business.media.hasMedia && businessPicturesAdapter.hasMoreRowsToShow()) {
                findViewById<CustomTextView>(R.id.vAllPagePics).visibility = View.VISIBLE
            } else {
                findViewById<CustomTextView>(R.id.vAllPagePics).visibility = View.GONE
            }
        }, 1000)
    }

    /**
     * Detaches the old adapter and builds a new one from business.media, which runs the three-row
     * setup again. It then refreshes the headers and marks the result OK so the caller knows media
     * changed.
     */
    private fun updateBusinessSection() {
        findViewById<GridRecyclerView>(R.id.rcvPagePictures).setAdapter(null)
        val media = business.media
        businessPicturesAdapter = RCVPicturesAdapter(context, media, findViewById<GridRecyclerView>(R.id.rcvPagePictures))
        findViewById<GridRecyclerView>(R.id.rcvPagePictures).setAdapter(businessPicturesAdapter)
        updateViews()
        setMediaResult()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A changed gallery is passed up to the caller and the business grid is rebuilt.
        if (requestCode == 139 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            updateBusinessSection()
        } else if (requestCode == REQUEST_MEDIA_VIEWER) {
            userMediaAdapter.items.clear()
            userMediaAdapter.items.addAll(businessUserMedia.items)
            userMediaAdapter.notifyDataSetChanged()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Picture selection errors are ignored.
     */
    override fun onSelectPictureError() {

    }

    override fun onCropDone(imageUri: Uri?) {
        if (imageUri != null) {
            val imagePath = "file://" + AppUtils.getPath(this, imageUri)
            savedUri = imageUri
            showEditImageDescriptionDialog(imagePath, null)
        } else {
            // With no image on an add-picture launch, the activity reports a cancelled result with
            // the failure flag and closes.
            if (intent.hasExtra(EXTRA_ADD_PICTURE)) {
                val data = Intent()
                data.putExtra(EXTRA_ADD_PICTURE_UNSUCCESSFUL, true)
                setResult(Activity.RESULT_CANCELED, data)
                finish()
            }
        }
    }

    /**
     * Errors use the red snackbar style; other messages use the default style.
     */
    private fun showMessage(msg: String, isError: Boolean = false) {
        if (isError) {
            findViewById<CustomSnackbar>(R.id.snackbar).make(msg, CustomSnackbar.SnackbarType.RED).show()
        } else {
            findViewById<CustomSnackbar>(R.id.snackbar).make(msg).show()
        }
    }

    private fun showMessage(stringId: Int) {
        showMessage(context.getString(stringId))
    }

    private fun showLoading(isVisible: Boolean) {
        if (isVisible) {
            findViewById<RelativeLayout>(R.id.vLoading).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.vLoading).visibility = View.GONE
        }
    }

    private fun showLoadMorePics() {
        findViewById<RelativeLayout>(R.id.vgLoadMorePics).visibility = View.VISIBLE
    }

    private fun hideLoadMorePics() {
        findViewById<RelativeLayout>(R.id.vgLoadMorePics).visibility = View.GONE
    }

    /**
     * The pager's no-more-items check comes first, then isBusy, so the loading row never shows
     * once paging has finished.
     */
    private fun requestUserMedia() {
        if (businessUserMedia.hasNoMoreItems) {
            return
        }

        if (isBusy)
            return
        showLoadMorePics()
        isBusy = true
        businessUserMedia.request().subscribe(object : Observer<Unit> {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                hideLoadMorePics()
                isBusy = false
            }

            override fun onNext(t: Unit) {
                // The insert starts at the old size: 20 items plus 10 new ones announces positions
                // 20 to 29.
                val start = userMediaAdapter.items.size
                userMediaAdapter.items.addAll(businessUserMedia.newItems)
                userMediaAdapter.notifyItemRangeInserted(start, businessUserMedia.newItems.size)
                hideLoadMorePics()
                isBusy = false
                // The header is hidden only when paging has finished and nothing was ever loaded.
                if (businessUserMedia.hasNoMoreItems && businessUserMedia.items.isEmpty()) {
                    findViewById<CustomTextView>(R.id.tvUserMediaHeader).visibility = View.GONE
                }
            }
        })

    }

    /**
     * onApiError passes a null response, which makes this a no-op, so after a network error the
     * saved image, description and URI stay set.
     */
    internal fun applyChanges(success: Boolean, responseJson: JSONObject?) {
        if (responseJson != null && calledApi != null) {
            if (calledApi == BusinessGalleryActivity.EditPictureApi.IMAGE_ADD || calledApi == BusinessGalleryActivity.EditPictureApi.IMAGE_EDIT_DESCRIPTION) {
                imageAddOrEditSuccess(success, responseJson)
            }
        }
    }

    /**
     * On success an edit writes the new description onto savedImage, while an add parses the image
     * from the response's "data" and appends it. On failure media are left as they are, but the
     * saved state is still cleared.
     */
    private fun imageAddOrEditSuccess(success: Boolean, json: JSONObject) {
        if (success) {
            if (savedImage != null) {
                savedImage?.description=savedDescriptionFromDialog
            } else {
                business.media.addImage(getImageFromResponse(json))
            }
            updateBusinessSection()
        }
        savedImage = null
        savedDescriptionFromDialog = null
        savedUri = null
    }

    /**
     * Does nothing unless savedUri is set; a null finalImage means a new upload. Dismissing via
     * the second listener closes the activity on add-picture launches.
     */
    fun showEditImageDescriptionDialog(imagePath: String, finalImage: Business.Image?) {
        savedUri?.let {
            savedImage = finalImage
            EditDescriptionDialog(context, imagePath, finalImage, object : EditDescriptionDialog.EditDoneListener {
                override fun onEditDone(description: String) {
                    callAddOrEditImageApi(finalImage, it, description)
                }

            }, View.OnClickListener {
                if (intent.hasExtra(EXTRA_ADD_PICTURE)) {
                    finish()
                }
            }).show()
        }
    }

    private fun callAddOrEditImageApi(image: Business.Image?, uri: Uri, description: String?) {
        showLoading(true)
        savedDescriptionFromDialog = description

        // An edit posts only the description, to calledApi with the image id appended; put can
        // throw JSONException, which hides the loading overlay.
        if (image != null) {
            try {
                val imageId = image.id
                calledApi = BusinessGalleryActivity.EditPictureApi.IMAGE_EDIT_DESCRIPTION
                val bodyJson = JSONObject()
                bodyJson.put("description", description)
                JsonRequest.post(context, calledApi + imageId, bodyJson)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mediaChangeResponseObserver)

            } catch (e: JSONException) {
                e.printStackTrace()
                savedDescriptionFromDialog = null
                showLoading(false)
            }

        } else {
            // A new image is uploaded with the business uuid, the cropped URI and the description.
            calledApi = BusinessGalleryActivity.EditPictureApi.IMAGE_ADD
            BitmapUtils.uploadImage(context, business.uuid, uri, description)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<JsonElement> {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            onApiError(RequestError.fromThrowable(e))
                        }

                        override fun onNext(jsonElement: JsonElement) {
                            // The overlay is hidden one second after the response arrives,
                            // whatever its outcome.
                            findViewById<RelativeLayout>(R.id.vLoading).postDelayed({
                                showLoading(false)
                            }, 1000)
                            try {
                                val jsonObject = JSONObject(jsonElement.toString())
                                val responseMessage = ResponseUtil.getMessage(jsonObject)
                                if (!ResponseUtil.isSuccess(jsonObject)) {
                                    showMessage(responseMessage, true)
                                    applyChanges(false, jsonObject)
                                } else {
                                    showMessage(responseMessage, false)
                                    applyChanges(true, jsonObject)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                try {
                                    applyChanges(false, JSONObject(jsonElement.toString()))
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                            }

                        }
                    })
        }
    }

    /**
     * Used for description edits; its success and failure handling match the upload observer.
     */
    private val mediaChangeResponseObserver = object : Observer<JSONObject> {
        override fun onCompleted() {

        }

        // The message is shown in the default, not the red, style.
        override fun onError(e: Throwable?) {
            // A null throwable is replaced with an empty exception so RequestError always gets one.
            onApiError(RequestError.fromNullableThrowable(e ?: Exception("")))
        }

        override fun onNext(response: JSONObject) {
            findViewById<RelativeLayout>(R.id.vLoading).postDelayed({
                showLoading(false)
            }, 1000)
            val message = ResponseUtil.getMessage(response)
            if (!ResponseUtil.isSuccess(response)) {
                showMessage(message, true)
                applyChanges(false, response)
            } else {
                showMessage(message, false)
                applyChanges(true, response)
            }
        }
    }

    fun onApiError(networkErrorWrapper: RequestError) {
        showLoading(false)
        try {
            applyChanges(false, null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        showMessage(networkErrorWrapper.message, false)
    }

    /**
     * Called after each rebuild of the business grid.
     */
    fun setMediaResult() {
        val data = Intent()
        data.putExtra(EXTRA_RESULT, true)
        setResult(Activity.RESULT_OK, data)
    }

    /**
     * Main-looper handler for the delayed adapter setup and header updates; as a property it is
     * initialized at construction, before onCreate uses it.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * getJSONObject throws JSONException when "data" is missing or not an object.
     */
    private fun getImageFromResponse(jsonObject: JSONObject): Business.Image {
        val dataJson = jsonObject.getJSONObject("data")
        return Business.Image(dataJson)
    }


}
