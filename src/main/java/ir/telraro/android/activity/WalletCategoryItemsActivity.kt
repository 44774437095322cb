/*
 * Shows one category of wallet voucher cards in a horizontally scrolling list, in either an active
 * mode or an archive mode picked by the integer under EXTRA_TYPE_KEY. onCreate first turns the
 * intent extras into jsonExtra, then initView parses the JSON string under EXTRA_ITEMS_KEY into an
 * item list, and setupToolbar reads the title from that same JSON, so processIntent has to run
 * before both. Active mode lets the user archive the centred card and share or save a picture of a
 * card through the ShareDialog callbacks; archive mode lets the user restore a card, delete one
 * card, or delete all cards. Each server action posts to, or deletes, a link carried by the item
 * or the list. On success it sets RESULT_OK and removes the card from RVAdapter's list, which is
 * the same list object the PagerAdapter was built with.
 */
package ir.telraro.android.activity

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.dunro.ui.business.view.BusinessActivity
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.dialog.ShareDialog
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.mainpage.listener.PagerScrollListener
import ir.telraro.android.model.Business
import ir.telraro.android.model.WalletActiveItems
import ir.telraro.android.model.WalletArchiveItems
import ir.telraro.android.model.WalletBusinessItem
import ir.telraro.android.model.WalletIntegrationItem
import ir.telraro.android.model.WalletItem
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.CustomToolbar
import ir.telraro.android.view.EndlessPagerIndicator
import ir.telraro.android.view.LoadingRetryWidget
import ir.telraro.android.view.RateCommentCountShow
import ir.telraro.android.view.SelectiveRoundedImageView
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONObject

/**
 * Implements ShareDialog.ShareListener so that each ShareDialog the card binders create can call
 * back into this activity with the card view to capture, through onWSASSaveToGalleryClick,
 * onWSASShareItemClick or onWSASCancelClick.
 */
class WalletCategoryItemsActivity : AppCompatActivity(), ShareDialog.ShareListener {

    /**
     * The activity itself. The adapters cast this value back to Activity, to read the window size,
     * and to WalletCategoryItemsActivity, to reach the snackbar, the fragment manager and the
     * share listener.
     */
    val context: Context = this
    /**
     * Holds the last card view handed over by ShareDialog. It starts as a blank view built on the
     * application context so it is never null. onRequestPermissionsResult captures this view once
     * storage permission arrives, so it must be assigned before any permission request.
     */
    var itemView: View = View(Analytics.getAppContext())
    /**
     * Queue of permission groups to ask for. requestPermissions only ever sends the group at index
     * 0.
     */
    private var permissiontToGet: MutableList<Array<String>> = ArrayList()

    /**
     * PagerAdapter built in initView over the very same list object as rvAdapter, so any removal
     * or clear done through rvAdapter.items also changes the list this adapter counts.
     */
    private var adapter: WalletCategoryItemsAdapter? = null
    /**
     * Set in initView in both modes and attached to rvCards. If the type is neither 1 nor 2 it
     * stays null, and the safe calls in the request callbacks then skip the list updates.
     */
    var rvAdapter: RVAdapter? = null

    /**
     * Every intent extra as JSON. It must hold an int under EXTRA_TYPE_KEY and a JSON string under
     * EXTRA_ITEMS_KEY; getInt and getString throw JSONException when either key is missing, and
     * that would happen in onCreate, onResume and during binding.
     */
    var jsonExtra: JSONObject = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content layout has to be set before initView and setupToolbar look up any view by
        // id.
        ActivityUtils.setContentLayout(this, R.layout.activity_wallet_category_items)

        // Fills jsonExtra before initView and setupToolbar read it. With the default empty
        // JSONObject, the getInt in initView would throw.
        processIntent(intent)

        initView()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // The type is read again on each resume only to pick the screen name to log. Any type
        // other than 1 or 2 logs nothing.
        val type = jsonExtra.getInt(EXTRA_TYPE_KEY)
        if (type == CategoryItemsType.ACTIVE_ITEM.type) Analytics.logScreen(ScreenName.VOUCHER_GROUP)
        else if (type == CategoryItemsType.ARCHIVE_ITEM.type) Analytics.logScreen(ScreenName.ARCHIVED_VOUCHERS)
    }


    /**
     * Branches on the mode type. Active mode shows the archive icon and parses WalletActiveItems.
     * Archive mode hides that icon, turns the toolbar action into delete-all and parses
     * WalletArchiveItems. Both branches then create the two adapters over the parsed list and wire
     * the same RecyclerView and indicator.
     */
    private fun initView() {
        val type = jsonExtra.getInt(EXTRA_TYPE_KEY)
        if (type == CategoryItemsType.ACTIVE_ITEM.type) {
            findViewById<IconicsImageView>(R.id.iivArchive).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvArchiveUnarchive).setText("آرشیو کردن")
            // The items travel as a JSON string inside the extras, so the string is parsed again
            // into a JSONObject before the model parses it.
            val items = WalletActiveItems().parse(JSONObject(jsonExtra.getString(EXTRA_ITEMS_KEY)))
            // Both adapters receive items.items itself, not a copy, so the archive callbacks edit
            // the list the archive button indexes into.
            rvAdapter = RVAdapter(context, items.items)
            adapter = WalletCategoryItemsAdapter(context, items.items)

            // The text button acts on whichever card is at the centre of rvCards when the user
            // confirms, not on a card chosen earlier.
            findViewById<CustomTextView>(R.id.tvArchiveUnarchive).setOnClickListener {
                val dialog = MessageDialog()
                dialog.setup(context)
                dialog.setContent("آرشیو کردن\u200c", "آیا می\u200cخواهید این کوپن آرشیو شود؟")
                dialog.setPositiveButton("بله", View.OnClickListener {
                    dialog.dismissDialog()
                    // Archives the card over the middle of the list (the one that shows most) when
                    // the user confirms, rather than a position saved when the dialog opened.
                    archiveItem(items.items[findViewById<RecyclerView>(R.id.rvCards).let { it.getChildAdapterPosition(it.findChildViewUnder(it.width / 2f, it.height / 2f)!!) }])
                })
                dialog.setNegativeButton("خیر", View.OnClickListener {
                    dialog.dismissDialog()
                })
                dialog.showDialog()
            }

        } else if (type == CategoryItemsType.ARCHIVE_ITEM.type) {
            findViewById<IconicsImageView>(R.id.iivArchive).visibility = View.GONE
            findViewById<CustomTextView>(R.id.tvArchiveUnarchive).setText("بازگرداندن")
            val items = WalletArchiveItems().parse(JSONObject(jsonExtra.getString(EXTRA_ITEMS_KEY)))
            // Repurposes the toolbar's save button as delete-all behind a confirmation dialog. The
            // lambda captures items, because the deleteAll link belongs to the whole archive list
            // rather than to any single card.
            findViewById<CustomToolbar>(R.id.toolbar).setSaveButtonTitle("حذف همه").setSaveButtonClickListener(View.OnClickListener {
                val dialog = MessageDialog()
                dialog.setup(context)
                dialog.setContent("حذف همه", "آیا همگی کوپن\u200cها حذف شوند؟")
                dialog.setPositiveButton("بله", View.OnClickListener {
                    dialog.dismissDialog()
                    deleteAllArchivedItems(items)
                })
                dialog.setNegativeButton("خیر", View.OnClickListener {
                    dialog.dismissDialog()
                })
                dialog.showDialog()
            })

            // An empty archive shows the empty-state views at once. The adapters are still created
            // and attached with the empty list.
            if (items.itemsCount == 0) {
                setupViewsForEmptyList()
            }

            rvAdapter = RVAdapter(context, items.items)
            adapter = WalletCategoryItemsAdapter(context, items.items)

            findViewById<CustomTextView>(R.id.tvArchiveUnarchive).setOnClickListener {
                val dialog = MessageDialog()
                dialog.setup(context)
                dialog.setContent("بازگرداندن", "آیا می\u200cخواهید این کوپن به دسته\u200cبندی خود بازگردانی شود؟")
                dialog.setPositiveButton("بله", View.OnClickListener {
                    dialog.dismissDialog()
                    // The RecyclerView's midpoint is probed. For a 1080×600 px list the probe is
                    // at (540, 300), and the child found there is mapped back to its adapter index
                    // into items.items. The !! needs a card to lie under that point.
                    unarchiveItem(items.items[findViewById<RecyclerView>(R.id.rvCards).let { it.getChildAdapterPosition(it.findChildViewUnder(it.width / 2f, it.height / 2f)!!) }])
                })
                dialog.setNegativeButton("خیر", View.OnClickListener {
                    dialog.dismissDialog()
                })
                dialog.showDialog()
            }
        }
        // Unselected dots are white and the selected dot pink. Both colours are fixed here, not
        // taken from the items.
        findViewById<EndlessPagerIndicator>(R.id.epi).colorNotSelected = Color.parseColor("#FFFFFF")
        findViewById<EndlessPagerIndicator>(R.id.epi).colorSelected = Color.parseColor("#F291CD")
        // Horizontal with reverseLayout set to true, so position 0 is laid out at the right-hand
        // edge and later cards extend to the left.
        findViewById<RecyclerView>(R.id.rvCards).layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, true)
        findViewById<RecyclerView>(R.id.rvCards).adapter = rvAdapter
        findViewById<RecyclerView>(R.id.rvCards).addOnScrollListener(PagerScrollListener())
        findViewById<EndlessPagerIndicator>(R.id.epi).setRecyclerView(findViewById<RecyclerView>(R.id.rvCards))
    }

    private fun processIntent(intent: Intent) {
        // Replaces jsonExtra wholesale with the extras of the given intent.
        jsonExtra = AppUtils.intentExtraToJsonObject(intent)
    }

    private fun setupToolbar() {
        // The title comes from inside the items JSON, not from the top-level extras. isNull is
        // true both for a missing key and for a JSON null, and in either case the toolbar keeps
        // whatever title it already had.
        if (!JSONObject(jsonExtra.getString(EXTRA_ITEMS_KEY)).isNull("title")) {
            findViewById<CustomToolbar>(R.id.toolbar).setTitle(JSONObject(jsonExtra.getString(EXTRA_ITEMS_KEY)).getString("title"))
        }
        findViewById<CustomToolbar>(R.id.toolbar).setSubtitle("")
        // The toolbar's right button acts as back navigation.
        findViewById<CustomToolbar>(R.id.toolbar).setRightButtonOnClickListener(View.OnClickListener { onBackPressed() })
    }

    /**
     * Hides the archive/restore button and the toolbar action, and shows the empty-archive layout.
     * It is called from initView and when deleting one card, restoring one card or deleting all
     * leaves the list empty. Nothing shown here makes these views visible again.
     */
    fun setupViewsForEmptyList() {
        findViewById<CustomTextView>(R.id.tvArchiveUnarchive).visibility = View.GONE
        findViewById<CustomToolbar>(R.id.toolbar).setActionVisible(false)
        findViewById<RelativeLayout>(R.id.vgEmptyArchive).visibility = View.VISIBLE
    }

    /**
     * Does nothing unless the item carries an "archive" link. On success it logs the event, sets
     * RESULT_OK, shows a snackbar and removes the card. Unlike restore and delete, it closes the
     * screen one second later if no cards remain, instead of showing the empty state.
     */
    fun archiveItem(item: WalletItem) {
        if (item.links != null
                && item.links!!.get("archive") != null) {
            findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).showLoading()

            // The archive request is a POST with an empty JSON body to the item's own link.
            JsonRequest.post(context, item.links!!.get("archive")!!, JSONObject())
                    .subscribe(object : JsonSubscriber {
                        override fun onCompleted() {}

                        override fun onError(e: Throwable) {
                            findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                            showError(e)
                        }

                        override fun onNext(json: JSONObject) {
                            Analytics.logEvent(AnalyticsCategory.VOUCHER_GROUP, AnalyticsAction.VOUCHER_GROUP_ARCHIVE, "", 0)
                            // Marks the result OK so the launching screen gets RESULT_OK when this
                            // one finishes, even if a later action fails.
                            setResult(Activity.RESULT_OK)
                            findViewById<CustomSnackbar>(R.id.snackbar).make("با موفقیت بایگانی شد")
                                    .show()
                            findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                            // indexOf compares with equals, so it finds the card by the item
                            // object that was centred when the request began. If that item is no
                            // longer in the list, the value is -1 and nothing is removed.
                            val position = rvAdapter?.items?.indexOf(item) ?: -1
                            if (position >= 0) {
                                (rvAdapter?.items)?.removeAt(position)
                                rvAdapter?.notifyItemRemoved(position)
                            }
                            // After 1000 ms the indicator is attached again to the RecyclerView so
                            // it reflects the shorter list. Only then is the item count checked
                            // for zero to finish the activity.
                            Handler().postDelayed({
                                findViewById<EndlessPagerIndicator>(R.id.epi).setRecyclerView(findViewById<RecyclerView>(R.id.rvCards))
                                if (rvAdapter?.itemCount == 0) {
                                    finish()
                                }
                            }, 1000)
                        }
                    })
        }
    }

    /**
     * The item only provides the "delete" link. The card that gets removed is the one that was
     * deleted.
     */
    fun deleteArchivedItem(item: WalletItem) {
        // Both a links map and a "delete" entry in it are required; otherwise the method returns
        // before any loading indicator appears.
        if (item.links == null
                || item.links!!.get("delete") == null) return
        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).showLoading()

        // Deletion is an HTTP DELETE to the item's link with no body.
        JsonRequest.delete(context, item.links!!.get("delete")!!)
                .subscribe(object : JsonSubscriber {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                        showError(e)
                    }

                    override fun onNext(json: JSONObject) {
                        Analytics.logEvent(AnalyticsCategory.ARCHIVED_VOUCHERS, AnalyticsAction.ARCHIVED_VOUCHERS_DELETE, "", 0)
                        setResult(Activity.RESULT_OK)
                        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                        // The item here is the one captured when the card was bound in
                        // setupHeader. Its index is looked up afresh, because earlier removals may
                        // have shifted positions.
                        val position = rvAdapter?.items?.indexOf(item) ?: -1
                        if (position >= 0) {
                            (rvAdapter?.items)?.removeAt(position)
                            rvAdapter?.notifyItemRemoved(position)
                        }
                        // An emptied archive switches to the empty-state views and keeps the
                        // screen open.
                        if (rvAdapter?.itemCount == 0) {
                            setupViewsForEmptyList()
                        }
                        // The indicator is re-attached after 1000 ms, as in archiveItem, but
                        // without closing the screen.
                        Handler().postDelayed({
                            findViewById<EndlessPagerIndicator>(R.id.epi).setRecyclerView(findViewById<RecyclerView>(R.id.rvCards))
                        }, 1000)
                    }
                })
    }

    /**
     * Needs an "unarchive" link on the item. Otherwise it returns before showing the loading
     * indicator.
     */
    fun unarchiveItem(item: WalletItem) {
        if (item.links == null
                || item.links!!.get("unarchive") == null) return
        // The loading indicator stays up until onError or onNext hides it.
        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).showLoading()

        // Restoring a card is a POST with an empty JSON body to the item's "unarchive" link.
        JsonRequest.post(context, item.links!!.get("unarchive")!!, JSONObject())
                .subscribe(object : JsonSubscriber {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                        showError(e)
                    }

                    override fun onNext(json: JSONObject) {
                        Analytics.logEvent(AnalyticsCategory.ARCHIVED_VOUCHERS, AnalyticsAction.ARCHIVED_VOUCHERS_UNARCHIVE, "", 0)
                        // setResult comes before the list update, so the caller is told of the
                        // change even if the card is no longer found in the list.
                        setResult(Activity.RESULT_OK)
                        findViewById<CustomSnackbar>(R.id.snackbar).make("با موفقیت از بایگانی خارج شد")
                                .show()
                        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                        // The restored card leaves this archive list in the same way a deleted
                        // card does: it is found by equals, removed, and the RecyclerView is told
                        // which position went.
                        val position = rvAdapter?.items?.indexOf(item) ?: -1
                        if (position >= 0) {
                            (rvAdapter?.items)?.removeAt(position)
                            rvAdapter?.notifyItemRemoved(position)
                        }
                        // Restoring the last archived card leaves the empty-state views showing
                        // instead of closing the screen.
                        if (rvAdapter?.itemCount == 0) {
                            setupViewsForEmptyList()
                        }
                        Handler().postDelayed({
                            findViewById<EndlessPagerIndicator>(R.id.epi).setRecyclerView(findViewById<RecyclerView>(R.id.rvCards))
                        }, 1000)
                    }
                })
    }

    /**
     * The request is sent only when the list carries a "deleteAll" link. The loading indicator is
     * shown after that check.
     */
    fun deleteAllArchivedItems(items: WalletArchiveItems) {
        if (items.links == null
                || items.links!!.get("deleteAll") == null) return
        // The indicator is shown only after the link check, so a missing deleteAll link leaves no
        // spinner behind.
        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).showLoading()

        // The deleteAll link is taken from the list model that initView captured, not from any
        // single card.
        JsonRequest.delete(context, items.links!!.get("deleteAll")!!)
                .subscribe(object : JsonSubscriber {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                        showError(e)
                    }

                    override fun onNext(json: JSONObject) {
                        Analytics.logEvent(AnalyticsCategory.ARCHIVED_VOUCHERS, AnalyticsAction.ARCHIVED_VOUCHERS_DELETE_ALL, "", 0)
                        (rvAdapter?.items)?.clear()
                        // Every row is gone at once, so the whole data set is invalidated instead
                        // of single positions. Since the list is shared, the pager adapter's list
                        // is empty too.
                        rvAdapter?.notifyDataSetChanged()
                        // Goes straight to the empty-state views. There is no delayed indicator
                        // re-attach here, unlike the single-card paths.
                        setupViewsForEmptyList()
                        setResult(Activity.RESULT_OK)
                        findViewById<LoadingRetryWidget>(R.id.wLoadingRetry).hideLoading()
                    }
                })
    }

    /**
     * Every request's onError and both file-write failure paths report through this one snackbar.
     */
    fun showError(e: Throwable) {
        findViewById<CustomSnackbar>(R.id.snackbar).showRetryRetrofitError(e).show()
    }


    /**
     * Closing the share dialog without choosing anything needs no work here.
     */
    override fun onWSASCancelClick() {

    }

    /**
     * itemView is stored first, so that if a permission prompt has to run,
     * onRequestPermissionsResult can later capture the same card. Before API 23 (Android 6.0)
     * there are no runtime permissions, so the image is saved at once.
     */
    override fun onWSASSaveToGalleryClick(mView: View) {
        itemView = mView
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            saveToGallery(takeScreenShot(mView))
        } else {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The missing permission is queued and requested after a delay. The save then
                // happens only in onRequestPermissionsResult when the grant comes back.
                permissiontToGet.add(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                requestPermissions()
            } else {
                saveToGallery(takeScreenShot(mView))
            }
        }
    }

    /**
     * Sharing asks for no permission, because shareItem writes to the app's own cache directory
     * and hands the file out through FileProvider.
     */
    override fun onWSASShareItemClick(mView: View) {
        itemView = mView
        shareItem(takeScreenShot(mView))
    }

    /**
     * Turns on the view's drawing cache and returns the cached rendering. The bitmap has the
     * view's current on-screen size.
     */
    private fun takeScreenShot(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        return view.drawingCache
    }

    fun saveToGallery(bitmap: Bitmap) {
        // The folder sits under the root of external storage and is created, along with any
        // missing parents, on first use.
        val folder = File(Environment.getExternalStorageDirectory().toString() + File.separator + "Dunro")
        if (!folder.exists()) {
            folder.mkdirs()
        }

        // Each save gets a distinct name from the current milliseconds; a clock value of 123456
        // gives "D-123456.png". Earlier saves are therefore kept.
        val imageFile = File(folder.toString() + File.separator + "D-" + System.currentTimeMillis() + ".png")
        try {
            val outputStream = FileOutputStream(imageFile)
            // For PNG the quality argument is ignored because the format is lossless. The 100 has
            // no effect on size.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            // Both failure kinds are printed and reported through showError, and then the method
            // returns.
            e.printStackTrace()
            showError(e)
            return
        } catch (e: IOException) {
            e.printStackTrace()
            showError(e)
            return
        }

        // Registers the file's absolute path with MediaStore so it shows in the gallery. This runs
        // only when the write above succeeded.
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        contentValues.put(MediaStore.MediaColumns.DATA, imageFile.absolutePath)
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

    }

    fun shareItem(bitmap: Bitmap) {
        // Screenshots for sharing go into an images folder inside the app cache, not into shared
        // storage.
        val cachePath = File(cacheDir.toString() + File.separator + "images")
        if (!cachePath.exists()) {
            cachePath.mkdirs()
        }
        // The file name is fixed, so each share overwrites the previous screenshot.png.
        // java.io.File merges the leading separator, giving cache/images/screenshot.png.
        val imageFile = File(cachePath, File.separator + "screenshot.png")
        try {
            val outputStream = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            showError(e)
            return
        } catch (e: IOException) {
            e.printStackTrace()
            showError(e)
            return
        }

        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException unless a provider with that authority is declared and its paths
        // cover the cache images folder.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", imageFile)
        val intent = Intent(Intent.ACTION_SEND)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The read grant lets the receiving app open the content URI without any storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, contentResolver.getType(uri))
        // Assigning type clears the data URI set on the line before, so the receiver gets the
        // image only through EXTRA_STREAM, with MIME type image/png.
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The chooser lets the user pick the target app each time. Its title is a fixed English
        // string.
        context.startActivity(Intent.createChooser(intent, "Choose an app"))
    }

    /**
     * Handles only PERMISSION_REQUEST_CODE. An empty result array, which happens when the request
     * is interrupted, is treated as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // A denial leaves the screen through onBackPressed after 500 ms, instead of just
                // skipping the save.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Handler().postDelayed({
                        onBackPressed()
                    }, 500)
                } else {
                    // Captures the view stored by onWSASSaveToGalleryClick, not a fresh one from
                    // the dialog, so the card must still be laid out at this point.
                    saveToGallery(takeScreenShot(itemView))
                }
            }
        }
    }

    private fun requestPermissions() {
        // With nothing queued, no request is made.
        if (permissiontToGet.size == 0) return

        // After 500 ms only the first queued group is requested, tagged with
        // PERMISSION_REQUEST_CODE so that onRequestPermissionsResult recognises the answer.
        Handler().postDelayed({
            ActivityCompat.requestPermissions(this, permissiontToGet[0], PERMISSION_REQUEST_CODE)
        }, 500)
    }


    /**
     * An inner class, so it can read jsonExtra to pick each card's header action, and can call
     * deleteArchivedItem on the enclosing activity. The items list it holds is the shared list,
     * which the request callbacks edit directly before notifying.
     */
    inner class RVAdapter(val context: Context, val items: ArrayList<WalletItem>) : RecyclerView.Adapter<RVAdapter.VH>() {

        val itemWidth: Float

        init {
            // Card width is the screen width minus 36 dp. On a 1080 px screen at density 3 that is
            // 1080 − 108 = 972 px, and the image rows below become 972 / 2.5 = 388.8, truncated to
            // 388 px.
            itemWidth = (context as Activity).windowManager.defaultDisplay.width.toFloat() - (AppUtils.dpToPx(context, 36f)).toFloat()
        }

        /**
         * Picks the binder by the item's runtime subclass. Items that are neither
         * WalletBusinessItem nor WalletIntegrationItem get no content binding, only the copy
         * listener.
         */
        override fun onBindViewHolder(vh: VH, position: Int) {
            val item = items[position]

            val view = vh.itemView

            if (item is WalletBusinessItem) {
                setupWalletBusinessItem(view, item)
            } else if (item is WalletIntegrationItem) {
                setupWalletIntegrationItem(view, item)
            }
            // Tapping the bottom section copies the code only when tvCode holds non-blank text.
            // setupNoneCharity sets tvCode to the first code or to "", so a card with no codes
            // ignores the tap.
            vh.itemView.findViewById<RelativeLayout>(R.id.vgBottomSection).setOnClickListener {
                if (vh.itemView.findViewById<CustomTextView>(R.id.tvCode).text.toString().isNotBlank()) {
                    // Copies englishText from the custom text view rather than its displayed text.
                    val code = vh.itemView.findViewById<CustomTextView>(R.id.tvCode).englishText
                    AppUtils.copyToClipboard(context, "code", code)
                    (context as WalletCategoryItemsActivity).findViewById<CustomSnackbar>(R.id.snackbar).make(R.string.copied).show()
                }
            }
            // update currently has no body, so all binding happens in the setup calls above.
            vh.update(item)
        }

        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): VH {
            // Inflated against the parent for layout params but not attached; the RecyclerView
            // adds the row itself.
            val view = LayoutInflater.from(context).inflate(R.layout.wallet_item_view, group, false)
            return VH(view)
        }


        override fun getItemCount(): Int {
            return items.size
        }

        inner class VH(view: View) : RecyclerView.ViewHolder(view) {
            fun update(item: WalletItem) {
            }
        }

        /**
         * The order matters: header and common fields first, then the owner section last, because
         * setupIntegration and setupBusiness decide between the business block and the app label.
         */
        private fun setupWalletIntegrationItem(view: View, item: WalletIntegrationItem) {
            setupHeader(view, item)
            setupMidlleSectionTitlesColor(view, item)
            setupNoneCharity(view, item)
            setupIntegration(view, item)
        }

        private fun setupWalletBusinessItem(view: View, item: WalletBusinessItem) {
            setupHeader(view, item)
            setupMidlleSectionTitlesColor(view, item)
            setupNoneCharity(view, item)
            setupBusiness(view, item)
        }


        private fun setupHeader(view: View, item: WalletItem) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything else. A bad topHeaderColor therefore fails the
            // bind.
            view.findViewById<RoundedImageView>(R.id.ivTopRadius).setColorFilter(Color.parseColor(item.topHeaderColor))
            view.findViewById<RelativeLayout>(R.id.vgAboutCardItem).setBackgroundColor(Color.parseColor(item.topHeaderColor))
            view.findViewById<CustomTextView>(R.id.tvAboutItem).text = item.description
            // The banner is cleared before the asynchronous load, so a recycled row does not show
            // the previous item's banner while the new one arrives.
            view.findViewById<ImageView>(R.id.ivBanner).setImageResource(android.R.color.transparent)
            Analytics.getImageLoader().displayImage(item.topHeaderImage, view.findViewById<ImageView>(R.id.ivBanner), Analytics.getImageOptions())

            // The header button depends on the mode. Active cards open ShareDialog with this
            // card's view; archived cards get a close icon that deletes the card after
            // confirmation.
            val type = jsonExtra.getInt(EXTRA_TYPE_KEY)
            if (type == CategoryItemsType.ACTIVE_ITEM.type) {
                view.findViewById<IconicsImageView>(R.id.btnShare).setOnClickListener {
                    Analytics.logEvent(AnalyticsCategory.VOUCHER_GROUP, AnalyticsAction.VOUCHER_GROUP_SHARE, "", 0)
                    val dialog = ShareDialog()
                    // The activity is the share listener, and the card view is passed so the later
                    // callbacks capture exactly this card.
                    dialog.setListener(context as WalletCategoryItemsActivity)
                    dialog.setItemView(view)
                    dialog.show(context.supportFragmentManager, "")
                }
            } else if (type == CategoryItemsType.ARCHIVE_ITEM.type) {
                view.findViewById<IconicsImageView>(R.id.btnShare).setIcon(IconicsDrawable(context, "cmd-close"))
                view.findViewById<IconicsImageView>(R.id.btnShare).setOnClickListener {
                    val dialog = MessageDialog()
                    dialog.setup(context)
                    dialog.setContent("حذف کوپن\u200c", "آیا می\u200cخواهید این کوپن حذف شود؟")
                    dialog.setPositiveButton("بله", View.OnClickListener {
                        dialog.dismissDialog()
                        // Deletes the item captured at bind time, not whichever card happens to be
                        // centred.
                        deleteArchivedItem(item)
                    })
                    dialog.setNegativeButton("خیر", View.OnClickListener {
                        dialog.dismissDialog()
                    })
                    dialog.showDialog()

                }
            }

        }

        /**
         * The buying-date, expiry-date and discount titles take the same colour as the card
         * header.
         */
        private fun setupMidlleSectionTitlesColor(view: View, item: WalletItem) {
            view.findViewById<CustomTextView>(R.id.tvTitleBuyingDate).setTextColor(Color.parseColor(item.topHeaderColor))
            view.findViewById<CustomTextView>(R.id.tvTitleExpiryDate).setTextColor(Color.parseColor(item.topHeaderColor))
            view.findViewById<CustomTextView>(R.id.tvTitleDiscountPercent).setTextColor(Color.parseColor(item.topHeaderColor))
        }

        /**
         * A cost above zero shows the amount, the coin icon and one label text. A cost of zero or
         * below hides the amount and coin and shows the other label text.
         */
        private fun setupNoneCharity(view: View, item: WalletItem) {
            if (item.cost > 0) {
                view.findViewById<CustomTextView>(R.id.tvCost).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.ivCoin).visibility = View.VISIBLE
                view.findViewById<CustomTextView>(R.id.tvCostText).visibility = View.VISIBLE
                view.findViewById<CustomTextView>(R.id.tvCostText).setText("پرداخت شده")
                view.findViewById<CustomTextView>(R.id.tvCost).text = item.cost.toString()
            } else {
                view.findViewById<CustomTextView>(R.id.tvCost).visibility = View.GONE
                view.findViewById<ImageView>(R.id.ivCoin).visibility = View.GONE
                view.findViewById<CustomTextView>(R.id.tvCostText).visibility = View.VISIBLE
                view.findViewById<CustomTextView>(R.id.tvCostText).setText("دریافت شده")
            }

            view.findViewById<CustomTextView>(R.id.tvItemTitle).text = item.itemTitle

            // A date of 0 or below counts as absent and hides its whole row. Otherwise setDate
            // formats it.
            if (item.expiryDate > 0) {
                view.findViewById<CustomTextView>(R.id.tvExpiryDate).text = setDate(item.expiryDate)
                view.findViewById<LinearLayout>(R.id.vgExpiryDate).visibility = View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.vgExpiryDate).visibility = View.GONE
            }

            if (item.buyingDate > 0) {
                view.findViewById<CustomTextView>(R.id.tvBuyingDate).text = setDate(item.buyingDate)
                view.findViewById<LinearLayout>(R.id.vgBuyingDate).visibility = View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.vgBuyingDate).visibility = View.GONE
            }

            // Only the first code is shown. With no codes tvCode is cleared.
            if (item.codes.size > 0) {
                view.findViewById<CustomTextView>(R.id.tvCode).text = item.codes[0]
            } else {
                view.findViewById<CustomTextView>(R.id.tvCode).text = ""
            }

            // A blank discount string hides the discount row entirely.
            if (item.discount.isNotBlank()) {
                view.findViewById<LinearLayout>(R.id.vgDiscount).visibility = View.VISIBLE
                view.findViewById<CustomTextView>(R.id.tvDiscountPercent).text = item.discount
            } else {
                view.findViewById<LinearLayout>(R.id.vgDiscount).visibility = View.GONE
            }

            // The expired overlay is given the same size as the item image below, itemWidth by
            // itemWidth / 2.5, so it covers the image exactly when isExpired is true.
            view.findViewById<RelativeLayout>(R.id.vgExpired).layoutParams.width = itemWidth.toInt()
            view.findViewById<RelativeLayout>(R.id.vgExpired).layoutParams.height = (itemWidth / 2.5).toInt()
            if (item.isExpired)
                view.findViewById<RelativeLayout>(R.id.vgExpired).visibility = View.VISIBLE
            else
                view.findViewById<RelativeLayout>(R.id.vgExpired).visibility = View.GONE

            view.findViewById<ImageView>(R.id.ivItem).layoutParams.width = itemWidth.toInt()
            view.findViewById<ImageView>(R.id.ivItem).layoutParams.height = (itemWidth / 2.5).toInt()

            view.findViewById<ImageView>(R.id.ivItem).setImageResource(android.R.color.transparent)
            Analytics.getImageLoader().displayImage(item.imageUrl, view.findViewById<ImageView>(R.id.ivItem))
        }

        private fun setupBusiness(view: View, item: WalletBusinessItem) {
            // An empty business hides the business section and clears the owner click listener.
            if (item.business.isEmpty) {
                view.findViewById<RelativeLayout>(R.id.vgBusiness).visibility = View.GONE
                view.findViewById<CustomTextView>(R.id.tvApp).text = ""
                view.findViewById<CustomTextView>(R.id.tvBusinessTitle).text = ""
                view.findViewById<SelectiveRoundedImageView>(R.id.ivLogo).setImageResource(android.R.color.transparent)
                view.findViewById<RelativeLayout>(R.id.vgOwner).setOnClickListener(null)
                return
            }

            // For a business card the app label is emptied, so text left from an integration card
            // bound earlier to this row does not remain.
            view.findViewById<CustomTextView>(R.id.tvApp).text = ""

            view.findViewById<RelativeLayout>(R.id.vgBusiness).visibility = View.VISIBLE

            view.findViewById<SelectiveRoundedImageView>(R.id.ivLogo).setImageResource(android.R.color.transparent)
            Analytics.getImageLoader().displayImage(item.business.logo, view.findViewById<SelectiveRoundedImageView>(R.id.ivLogo), Analytics.getImageOptions())

            // Rating and comment counts are drawn from the whole business model.
            view.findViewById<RateCommentCountShow>(R.id.rccs).showBusinessModel(item.business)
            view.findViewById<CustomTextView>(R.id.tvBusinessTitle).text = item.business.title

            view.findViewById<RelativeLayout>(R.id.vgOwner).setOnClickListener({
                openBusiness(item.business.uuid)
            })
        }

        /**
         * Logs an event chosen by mode, then opens BusinessActivity. The uuid is passed both to
         * createIntent and as a JSON string under "extraJsonKey".
         */
        private fun openBusiness(uuid: String) {
            val type = jsonExtra.getInt(EXTRA_TYPE_KEY)
            if (type == CategoryItemsType.ACTIVE_ITEM.type) {
                Analytics.logEvent(AnalyticsCategory.VOUCHER_GROUP, AnalyticsAction.VOUCHER_GROUP_SHOW_ORIGIN_BUSINESS, "", 0)
            } else if (type == CategoryItemsType.ARCHIVE_ITEM.type) {
                Analytics.logEvent(AnalyticsCategory.ARCHIVED_VOUCHERS, AnalyticsAction.ARCHIVED_VOUCHERS_SHOW_ORIGIN_BUSINESS, "", 0)
            }
            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            val json = AppUtils.bundleToJsonObject(bundle)
            val intent = BusinessActivity.createIntent(context, uuid)
            intent.putExtra("extraJsonKey", json.toString())
            context.startActivity(intent)
        }

        private fun setupIntegration(view: View, item: WalletIntegrationItem) {
            // Without an integration title the owner section is left as it is.
            if (item.integrationItem.title.isNullOrEmpty()) return

            // Integration cards hide the business block and show the app label with the
            // integration's icon and title.
            view.findViewById<RelativeLayout>(R.id.vgBusiness).visibility = View.GONE
            view.findViewById<CustomTextView>(R.id.tvApp).visibility = View.VISIBLE

            view.findViewById<SelectiveRoundedImageView>(R.id.ivLogo).setImageResource(android.R.color.transparent)
            Analytics.getImageLoader().displayImage(item.integrationItem.icon, view.findViewById<SelectiveRoundedImageView>(R.id.ivLogo), Analytics.getImageOptions())

            view.findViewById<CustomTextView>(R.id.tvApp).text = item.integrationItem.title

            view.findViewById<RelativeLayout>(R.id.vgOwner).setOnClickListener({
                openApp(item.integrationItem)
            })
        }

        /**
         * Tries to open orderUri with ACTION_VIEW. The analytics event is logged only after
         * startActivity returns, so a failed launch logs the website event instead.
         */
        private fun openApp(item: Business.IntegrationItem) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(item.orderUri)
                context.startActivity(intent)
                val type = jsonExtra.getInt(EXTRA_TYPE_KEY)
                if (type == CategoryItemsType.ACTIVE_ITEM.type) {
                    Analytics.logEvent(AnalyticsCategory.VOUCHER_GROUP, AnalyticsAction.VOUCHER_GROUP_SHOW_ORIGIN_APP, "", 0)
                } else if (type == CategoryItemsType.ARCHIVE_ITEM.type) {
                    Analytics.logEvent(AnalyticsCategory.ARCHIVED_VOUCHERS, AnalyticsAction.ARCHIVED_VOUCHERS_SHOW_ORIGIN_APP, "", 0)
                }
            } catch (e: Exception) {
                // no app handles the order uri: fall back to the website
                ActivityUtils.openUrl(item.orderUrl)
                val type = jsonExtra.getInt(EXTRA_TYPE_KEY)
                if (type == CategoryItemsType.ACTIVE_ITEM.type) {
                    Analytics.logEvent(AnalyticsCategory.VOUCHER_GROUP, AnalyticsAction.VOUCHER_GROUP_SHOW_ORIGIN_WEBSITE, "", 0)
                } else if (type == CategoryItemsType.ARCHIVE_ITEM.type) {
                    Analytics.logEvent(AnalyticsCategory.ARCHIVED_VOUCHERS, AnalyticsAction.ARCHIVED_VOUCHERS_SHOW_ORIGIN_WEBSITE, "", 0)
                }
            }
        }

        /**
         * Builds "year/month/day" without zero padding. month is shifted by one, so year 7, month
         * 0, date 3 gives "7/1/3". When toDate returns null the result is "".
         */
        private fun setDate(time: Long): String {
            var date = ""
            val calendarDate = ActivityUtils.toDate(time)
            if (calendarDate != null) {
                val year = (calendarDate.year).toString()
                val month = (calendarDate.month + 1).toString()
                val day = (calendarDate.date).toString()
                date = "$year/$month/$day"
            }

            return date
        }
    }

    /**
     * A PagerAdapter version of the same card binding. Being a nested class it cannot read
     * jsonExtra, so every card gets the share button, and owner clicks log no analytics.
     */
    private class WalletCategoryItemsAdapter(val context: Context, val items: ArrayList<WalletItem>) : PagerAdapter() {

        val itemWidth: Int

        init {
            // Uses the full screen width with no margin, so on a 1080 px screen the image rows are
            // 1080 / 2.5 = 432 px tall.
            itemWidth = (context as Activity).windowManager.defaultDisplay.width
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The page's key object is the inflated view itself, as instantiateItem returns it.
            return view === obj
        }

        override fun instantiateItem(group: ViewGroup, position: Int): Any {
            // Inflated with no parent and added to the container after binding, before being
            // returned as the page key.
            val mView = View.inflate(context, R.layout.wallet_item_view, null)
            val item = items[position]

            if (item is WalletBusinessItem) {
                setupWalletBusinessItem(mView, item)
            } else if (item is WalletIntegrationItem) {
                setupWalletIntegrationItem(mView, item)
            }
            mView.findViewById<RelativeLayout>(R.id.vgBottomSection).setOnClickListener {
                if (mView.findViewById<CustomTextView>(R.id.tvCode).text.toString().isNotBlank()) {
                    val code = mView.findViewById<CustomTextView>(R.id.tvCode).englishText
                    AppUtils.copyToClipboard(context, "code", code)
                    (context as WalletCategoryItemsActivity).findViewById<CustomSnackbar>(R.id.snackbar).make(R.string.copied).show()
                }
            }

            group?.addView(mView)
            return mView
        }


        override fun getCount(): Int {
            return items.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager drop and rebuild every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE
        }

        /**
         * PagerAdapter's default for this overload forwards to the View overload below, which
         * already removes the page. The removeView call that follows then finds nothing to remove.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            container.removeView(`object` as View)
        }

        override fun destroyItem(container: View, position: Int, `object`: Any) {
            (container as ViewGroup).removeView(`object` as View?)
        }

        private fun setupWalletIntegrationItem(view: View, item: WalletIntegrationItem) {
            setupHeader(view, item)
            setupMidlleSectionTitlesColor(view, item)
            setupNoneCharity(view, item)
            setupIntegration(view, item)
        }

        private fun setupWalletBusinessItem(view: View, item: WalletBusinessItem) {
            setupHeader(view, item)
            setupMidlleSectionTitlesColor(view, item)
            setupNoneCharity(view, item)
            setupBusiness(view, item)
        }


        /**
         * Unlike the RecyclerView version, the share button always opens ShareDialog, whatever the
         * mode.
         */
        private fun setupHeader(view: View, item: WalletItem) {
            view.findViewById<RoundedImageView>(R.id.ivTopRadius).setColorFilter(Color.parseColor(item.topHeaderColor))
            view.findViewById<RelativeLayout>(R.id.vgAboutCardItem).setBackgroundColor(Color.parseColor(item.topHeaderColor))
            view.findViewById<CustomTextView>(R.id.tvAboutItem).text = item.description
            view.findViewById<ImageView>(R.id.ivBanner).setImageResource(android.R.color.transparent)
            Analytics.getImageLoader().displayImage(item.topHeaderImage, view.findViewById<ImageView>(R.id.ivBanner), Analytics.getImageOptions())

            view.findViewById<IconicsImageView>(R.id.btnShare).setOnClickListener {
                val dialog = ShareDialog()
                dialog.setListener(context as WalletCategoryItemsActivity)
                dialog.setItemView(view)
                dialog.show(context.supportFragmentManager, "")
            }
        }

        private fun setupMidlleSectionTitlesColor(view: View, item: WalletItem) {
            view.findViewById<CustomTextView>(R.id.tvTitleBuyingDate).setTextColor(Color.parseColor(item.topHeaderColor))
            view.findViewById<CustomTextView>(R.id.tvTitleExpiryDate).setTextColor(Color.parseColor(item.topHeaderColor))
            view.findViewById<CustomTextView>(R.id.tvTitleDiscountPercent).setTextColor(Color.parseColor(item.topHeaderColor))
        }

        private fun setupNoneCharity(view: View, item: WalletItem) {
            if (item.cost > 0) {
                view.findViewById<CustomTextView>(R.id.tvCost).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.ivCoin).visibility = View.VISIBLE
                view.findViewById<CustomTextView>(R.id.tvCostText).visibility = View.VISIBLE
                view.findViewById<CustomTextView>(R.id.tvCostText).setText("پرداخت شده")
                view.findViewById<CustomTextView>(R.id.tvCost).text = item.cost.toString()
            } else {
                view.findViewById<CustomTextView>(R.id.tvCost).visibility = View.GONE
                view.findViewById<ImageView>(R.id.ivCoin).visibility = View.GONE
                view.findViewById<CustomTextView>(R.id.tvCostText).visibility = View.VISIBLE
                view.findViewById<CustomTextView>(R.id.tvCostText).setText("دریافت شده")
            }

            view.findViewById<CustomTextView>(R.id.tvItemTitle).text = item.itemTitle

            if (item.expiryDate > 0) {
                view.findViewById<CustomTextView>(R.id.tvExpiryDate).text = setDate(item.expiryDate)
                view.findViewById<LinearLayout>(R.id.vgExpiryDate).visibility = View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.vgExpiryDate).visibility = View.GONE
            }

            if (item.buyingDate > 0) {
                view.findViewById<CustomTextView>(R.id.tvBuyingDate).text = setDate(item.buyingDate)
                view.findViewById<LinearLayout>(R.id.vgBuyingDate).visibility = View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.vgBuyingDate).visibility = View.GONE
            }

            // Only the first code is shown in tvCode.
            if (item.codes.size > 0) {
                view.findViewById<CustomTextView>(R.id.tvCode).text = item.codes[0]
            }

            if (item.discount.isNotBlank()) {
                view.findViewById<LinearLayout>(R.id.vgDiscount).visibility = View.VISIBLE
                view.findViewById<CustomTextView>(R.id.tvDiscountPercent).text = item.discount
            } else {
                view.findViewById<LinearLayout>(R.id.vgDiscount).visibility = View.GONE
            }

            // Same sizing rule as in RVAdapter, but based on the full screen width.
            view.findViewById<RelativeLayout>(R.id.vgExpired).layoutParams.width = itemWidth
            view.findViewById<RelativeLayout>(R.id.vgExpired).layoutParams.height = (itemWidth / 2.5).toInt()
            if (item.isExpired)
                view.findViewById<RelativeLayout>(R.id.vgExpired).visibility = View.VISIBLE
            else
                view.findViewById<RelativeLayout>(R.id.vgExpired).visibility = View.GONE

            view.findViewById<ImageView>(R.id.ivItem).layoutParams.width = itemWidth
            view.findViewById<ImageView>(R.id.ivItem).layoutParams.height = (itemWidth / 2.5).toInt()

            view.findViewById<ImageView>(R.id.ivItem).setImageResource(android.R.color.transparent)
            Analytics.getImageLoader().displayImage(item.imageUrl, view.findViewById<ImageView>(R.id.ivItem))
        }

        private fun setupBusiness(view: View, item: WalletBusinessItem) {
            // An empty business leaves the business views exactly as inflated.
            if (item.business.isEmpty) return

            view.findViewById<CustomTextView>(R.id.tvApp).text = ""

            view.findViewById<RelativeLayout>(R.id.vgBusiness).visibility = View.VISIBLE

            view.findViewById<SelectiveRoundedImageView>(R.id.ivLogo).setImageResource(android.R.color.transparent)
            Analytics.getImageLoader().displayImage(item.business.logo, view.findViewById<SelectiveRoundedImageView>(R.id.ivLogo), Analytics.getImageOptions())

            view.findViewById<RateCommentCountShow>(R.id.rccs).showBusinessModel(item.business)
            view.findViewById<CustomTextView>(R.id.tvBusinessTitle).text = item.business.title

            view.findViewById<RelativeLayout>(R.id.vgOwner).setOnClickListener({
                openBusiness(item.business.uuid)
            })
        }

        /**
         * Opens BusinessActivity the same way RVAdapter does, but logs no analytics event.
         */
        private fun openBusiness(uuid: String) {
            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            val json = AppUtils.bundleToJsonObject(bundle)
            val intent = BusinessActivity.createIntent(context, uuid)
            intent.putExtra("extraJsonKey", json.toString())
            context.startActivity(intent)
        }

        private fun setupIntegration(view: View, item: WalletIntegrationItem) {
            if (item.integrationItem.title.isNullOrEmpty()) return

            view.findViewById<RelativeLayout>(R.id.vgBusiness).visibility = View.GONE
            view.findViewById<CustomTextView>(R.id.tvApp).visibility = View.VISIBLE

            view.findViewById<SelectiveRoundedImageView>(R.id.ivLogo).setImageResource(android.R.color.transparent)
            Analytics.getImageLoader().displayImage(item.integrationItem.icon, view.findViewById<SelectiveRoundedImageView>(R.id.ivLogo), Analytics.getImageOptions())

            view.findViewById<CustomTextView>(R.id.tvApp).text = item.integrationItem.title

            view.findViewById<RelativeLayout>(R.id.vgOwner).setOnClickListener({
                openApp(item.integrationItem)
            })
        }

        /**
         * Same launch and website fallback as RVAdapter.openApp, without any analytics.
         */
        private fun openApp(item: Business.IntegrationItem) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(item.orderUri)
                context.startActivity(intent)
            } catch (e: Exception) {
                // no app handles the order uri: fall back to the website
                ActivityUtils.openUrl(item.orderUrl)
            }
        }

        /**
         * Same formatting as RVAdapter.setDate: "year/month/day" with the month shifted by one, or
         * "" when toDate returns null.
         */
        private fun setDate(time: Long): String {
            var date = ""
            val calendarDate = ActivityUtils.toDate(time)
            if (calendarDate != null) {
                val year = (calendarDate.year).toString()
                val month = (calendarDate.month + 1).toString()
                val day = (calendarDate.date).toString()
                date = "$year/$month/$day"
            }

            return date
        }

    }

    /**
     * These ints are what the launching intent must put under EXTRA_TYPE_KEY: 1 for active cards,
     * 2 for archived ones.
     */
    enum class CategoryItemsType(val type: Int) {
        ACTIVE_ITEM(1), ARCHIVE_ITEM(2)
    }

    companion object {

        const val REQUEST_CODE = 432
        /**
         * Matched in onRequestPermissionsResult to recognise the storage permission answer.
         */
        const val PERMISSION_REQUEST_CODE = 45345
        /**
         * Key of the JSON string holding the item list and its optional title. Type keys other
         * than the two enum values leave rvAdapter null.
         */
        const val EXTRA_ITEMS_KEY = "items_key"
        const val EXTRA_TYPE_KEY = "type_key"
    }
}
