/*
 * Lets the user write a titled comment for a page named by intent extras, optionally attach a
 * picture, and post it through CommentService. On Android M and above, onCreate first checks the
 * storage permission. continueLaunching then wires up the views once that check is settled. Two
 * text watchers keep isTitleSet and isCommentSet, which the send button checks before sendComment
 * uploads the text, with or without a compressed image. Picture state lives in file and IVPath,
 * which the crop callback, the remove dialog and the nested adapter all share. Back, the toolbar
 * close icon, a second hide-key press and a successful send all return to RCStarterActivity with
 * EXTRA_RESET set.
 */
package ir.telraro.android.business.commentandrating

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import com.google.gson.JsonElement
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.utils.DiskCacheUtils
import com.nostra13.universalimageloader.utils.MemoryCacheUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.mikepenz.iconics.IconicsDrawable

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.EventLabel
import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.ScreenName2
import ir.telraro.android.activity.PictureHelperActivity
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.network.api.CommentService
import ir.telraro.android.user.User
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.ResponseUtil
import ir.telraro.android.view.CustomEditText
import ir.telraro.android.view.CustomToolbar
import ir.telraro.android.view.RateWidget

import java.io.File

import kotlinx.android.synthetic.main.activity_add_comment.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Picking, taking and cropping pictures goes through PictureHelperActivity, which calls back into
 * onCropDone and onSelectPictureError here.
 */
class AddCommentActivity : PictureHelperActivity() {

    companion object {
        /**
         * Passed as the request code when asking for the storage permission.
         * onRequestPermissionsResult does not compare against it.
         */
        private var PERMISSION_REQUEST_CODE = 23
    }

    /**
     * Set to true just before the settings screen opens from the permission dialog, and cleared
     * again at the start of continueLaunching.
     */
    private var appWentToSetting = false
    /**
     * First half of the double-press exit in hideListener. It is true only during the 5 second
     * window after the first press.
     */
    internal var doubleBackPressed = false
    /**
     * The image that sendComment uploads; null means a text-only comment. It is set by a crop, by
     * adapter selection, or by selectNewPicture, and cleared by the remove dialog.
     */
    internal var file: File? = null
    /**
     * Kept by the comment TextWatcher. The send button needs both this and isTitleSet to be true
     * before it calls sendComment.
     */
    private var isCommentSet = false
    private var isTitleSet = false
    /**
     * File paths of candidate pictures. The finder caps it at 10 entries, and the adapter reads
     * entry n at position n + 1 because position 0 is the camera tile.
     */
    var IVPath: java.util.ArrayList<String> = java.util.ArrayList()

    /**
     * Each entry is one group of permissions to request, but requestPermissions only ever asks for
     * entry 0.
     */
    private var permissiontToGet: MutableList<Array<String>> = java.util.ArrayList()

    internal val context: AddCommentActivity = this

    /**
     * Images are cached on disk but not in memory, so a path that is reused for a new crop only
     * needs the evictions done in onCropDone.
     */
    private val option = DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(false).build()


    /**
     * Shared by both edit texts. The first hide-key press only arms the flag and warns with a
     * toast, and a second press within 5000 ms leaves the screen.
     */
    private val hideListener = object : CustomEditText.HideKeyPressedListener {
        override fun onHideKeyPressed() {
            if (doubleBackPressed) {
                finishAndRestPageActivity()
            } else {
                doubleBackPressed = true
                MessageDialog.styleToast(context, Toast.makeText(context, "برای خروج کلید بازگشت را دوباره فشار دهید", Toast.LENGTH_SHORT)).show()

                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        doubleBackPressed = false
                    }

                }, 5000)

                // After 100 ms the keyboard is shown again on tvTitle, so the first press does not
                // leave the user without a keyboard.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(tvTitle, InputMethodManager.SHOW_IMPLICIT)
                    }

                }, 100)
            }
        }

    }




    /**
     * Runs once the permission question is settled, either straight from onCreate or after a
     * permission result. It sets up the widget, text views and toolbar before touching tvTitle and
     * tvComment, because those depend on the listeners being in place.
     */
    private fun continueLaunching(bundle: Bundle?) {
        appWentToSetting = false

        Analytics.trackView(tvTitle)

        setupRateWidget()

        setupTextViews()

        setupToolbar()

        // Sending is allowed only when both text fields hold at least one character; otherwise
        // showError names whichever field is missing.
        btnSendComment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isCommentSet && isTitleSet)
                    sendComment()
                else
                    showError()
            }

        })

        // The mask becomes visible when tvTitle gains focus. Tapping it removes the mask and moves
        // focus to tvComment.
        mask.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mask.visibility = View.GONE
                tvComment.setFocusable(true)
                tvComment.setFocusableInTouchMode(true)
                tvComment.requestFocus()
            }

        })

        // Initilize saved instance
        if (null != bundle) {
            // This runs after setupTextViews, so setText fires the TextWatchers and restored text
            // also sets isTitleSet and isCommentSet again.
            tvTitle.setText(bundle.getString("etTitle"))
            tvComment.setText(bundle.getString("etComment"))
        }

        ivPicture.setColorFilter(Color.parseColor("#8c8c8c"))
        // The same icon either adds or removes the picture: with no file it opens the picture
        // chooser and hides the keyboard, and with a file it asks for confirmation before removing
        // it.
        ivPicture.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (file == null) {
                    showSelectPictureDialog(false)
                    tvTitle.clearFocus()
                    tvComment.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(tvTitle.windowToken, 0)
                    imm.hideSoftInputFromWindow(tvComment.windowToken, 0)
                } else {
                    val dialog = MessageDialog()
                    dialog.create(context).setContent("حذف تصویر", "آیا مایلید حذف شود؟")
                            .setPositiveButton("بله", object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    // Removing undoes what onCropDone did: the grey filter and the
                                    // camera placeholder come back, and both file and IVPath are
                                    // emptied.
                                    ivPicture.setColorFilter(Color.parseColor("#8c8c8c"))
                                    file = null
                                    IVPath.clear()
                                    ivPicture.setImageResource(R.drawable.camera_icon_white)
                                    dialog.dismiss()
                                }

                            }).setNegativeButton("خیر", object : View.OnClickListener {
                        override fun onClick(v: View) {
                            dialog.dismiss()
                        }

                    })
                    dialog.show()
                }
            }

        })
    }


    /**
     * Fills IVPath with up to 10 device pictures, newest first, in two passes over one MediaStore
     * query. misbe is the result array for Location.distanceBetween, which writes the distance in
     * meters into misbe[0]. imageCount starts at ii and is a local copy, so the caller's counter
     * does not change. For example, if 3 pictures lie within 100 m and ii is 0, the second pass
     * adds the 7 newest paths not already in the list.
     */
    private fun findAndAnimNearestTakenPics(misbe: FloatArray, ii: Int) {
        var imageCount = ii
        var columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE, MediaStore.Images.Media.DATA)
        val orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC"
        val imagecursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy)
        if (imagecursor != null) {
            Log.i("ListingImages", " query count=" + imagecursor.count)
            // First pass: pictures taken within 100 meters of the page location
            if (imagecursor.moveToFirst()) {

                val latColumn = imagecursor.getColumnIndex(MediaStore.Images.Media.LATITUDE)
                val lonColumn = imagecursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE)
                val dataColumn = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA)
                do {
                    if (imageCount >= 10)
                        break
                    val lat = imagecursor.getDouble(latColumn)
                    val lon = imagecursor.getDouble(lonColumn)
                    val imagePath = imagecursor.getString(dataColumn)
                    // The page coordinates come from the page_lat and page_lng string extras and
                    // are parsed again for every row.
                    Location.distanceBetween(lat, lon, intent.getStringExtra("page_lat").toDouble(), intent.getStringExtra("page_lng").toDouble(), misbe)
                    if (misbe[0] <= 100) {
                        IVPath.add(imagePath)
                        // Resets the distance slot to the 600 m start value that
                        // performGetPicturesRoutine uses once a picture matches.
                        misbe[0] = 600f
                        ++imageCount
                    }
                } while (imagecursor.moveToNext())
            }
            // Second pass: fill up with the most recent pictures
            if (imagecursor.moveToFirst()) {

                val dataColumn = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA)
                do {
                    if (imageCount >= 10)
                        break
                    val imagePath = imagecursor.getString(dataColumn)
                    // Skips paths the first pass already added, so a nearby picture never appears
                    // twice.
                    if (!IVPath.contains(imagePath)) {
                        IVPath.add(imagePath)
                        ++imageCount
                    }
                } while (imagecursor.moveToNext())
            }

        }

    }


    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back an existing RCStarterActivity and drops the activities
     * above it, and EXTRA_RESET asks that activity to reset.
     */
    internal fun finishAndRestPageActivity() {
        val intent = Intent(this, RCStarterActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("EXTRA_RESET", true)
        startActivity(intent)
        finish()
    }

    private fun performGetPicturesRoutine() {
        // Starts the distance slot at 600 m and the picture count at 0 before running the finder.
        val misbe = floatArrayOf(600f)
        var i = 0
        findAndAnimNearestTakenPics(misbe, i)
    }

    /**
     * With nothing pending it goes straight to continueLaunching. With goSetting it shows a dialog
     * that cannot be cancelled and offers the app settings or another check. Otherwise it asks the
     * system for permission group 0 after a 500 ms delay.
     */
    private fun requestPermissions(goSetting: Boolean) {
        if (permissiontToGet.size == 0) {
            continueLaunching(null)
        } else {
            Analytics.trackActivity(this)
            if (goSetting) {
                val stylizer = MessageDialog().create(context)
                val dialog = stylizer.setContent(getString(R.string.app_permission),
                        getString(R.string.app_permission_write_storage_note_add_comment))
                dialog.setPositiveButton(getString(R.string.setting), object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The activity finishes after opening the settings, so the next launch
                        // goes through onCreate and checks the permission again.
                        AppUtils.openAppSettings(context)
                        appWentToSetting = true
                        val dialog = stylizer.getDialog()
                        if (dialog != null)
                            dialog.dismiss()
                        finish()
                    }

                }).setNegativeButton(getString(R.string.check_again), View.OnClickListener {
                    val dialog = stylizer.getDialog()
                    if (dialog != null)
                        dialog.dismiss()
                    // Check again takes the system-request branch of this same method with
                    // goSetting false.
                    requestPermissions(false)
                }).setCancelable(false)
                stylizer.show()
            } else {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        ActivityCompat.requestPermissions(this@AddCommentActivity, permissiontToGet[0], PERMISSION_REQUEST_CODE)
                    }
                }, 500)
            }
        }
    }

    /**
     * Continues launching with a null bundle whatever grantResults hold.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        continueLaunching(null)
    }

    /**
     * Builds text/plain parts from the title and comment and chooses the endpoint by whether file
     * is set. The request runs on the io scheduler, and the result is delivered on the main
     * thread, where the views can be updated.
     */
    private fun sendComment() {
        var title: RequestBody? = null
        var comment: RequestBody? = null
        var service: CommentService? = null
        title = RequestBody.create(MediaType.parse("text/plain"), tvTitle.text.toString())
        comment = RequestBody.create(MediaType.parse("text/plain"), tvComment.text.toString())
        service = AppUtils.getApiClient(false).createService(CommentService::class.java)
        var call: Observable<JsonElement>? = null
        if (file != null) {
            // Only the compressed copy is uploaded, as the multipart field image under the
            // compressed file's name.
            var compressed = AppUtils.getImageCompressor(context).compressToFile(file!!)
            Log.d("devdevfile", "original: " + file?.length() + "; compressed: " + compressed.length())
            val compressedImageFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressed)
            val fileBody = MultipartBody.Part.createFormData("image", compressed?.name, compressedImageFile)
            // page_uuid from the launching intent names the page the comment belongs to.
            val lt_uuid = intent.getStringExtra("page_uuid")
            call = service.addCommentWithImage(lt_uuid, title, comment, fileBody)
        } else {
            val lt_uuid = intent.getStringExtra("page_uuid")
            call = service.addComment(lt_uuid, title, comment)
        }

        // The loading layer stays visible until onError, or the finally block of onNext, hides it.
        showLoading(true)
        call!!.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : Subscriber<JsonElement>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                showMessage(getString(R.string.load_error))
                showLoading(false)
            }

            override fun onNext(jsonElement: JsonElement) {
                try {
                    // The JSON element is reparsed as a JSONObject so that ResponseUtil can read
                    // the success flag and the message. A success shows the server message as a
                    // toast and leaves the screen, and a failure shows it in a dialog.
                    val response = JSONObject(jsonElement.toString())
                    val isSuccessful = ResponseUtil.isSuccessful(response)
                    val message = ResponseUtil.getMessage(response)
                    if (isSuccessful) {
                        // Set before leaving the screen, so that other code reading
                        // User.hasUserUpdated sees that this user's data changed.
                        User.hasUserUpdated = true
                        MessageDialog.styleToast(context, Toast.makeText(context, message, Toast.LENGTH_SHORT)).show()
                        finishAndRestPageActivity()
                    } else {
                        showMessage(message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    showMessage(getString(R.string.load_error))
                } finally {
                    showLoading(false)
                }

            }
        })
    }

    /**
     * A value of 1 shows a blue thumb up, and any other value shows a grey thumb down.
     */
    private fun setupCredibility(credibility: Int) {
        if (credibility == 1) {
            iivCredibility.setIcon(IconicsDrawable(context, "cmd-thumb-up"))
            iivCredibility.icon?.color(Color.parseColor("#354BC1"))
            tvCredibility.setTextColor(Color.parseColor("#354BC1"))
        } else {
            iivCredibility.setIcon(IconicsDrawable(context, "cmd-thumb-down"))
            iivCredibility.icon?.color(Color.parseColor("#8C8C8C"))
            tvCredibility.setTextColor(Color.parseColor("#8C8C8C"))
        }
    }

    /**
     * A value of 1 shows a pink thumb up, and any other value shows a grey thumb down.
     */
    private fun setupPopularity(popularity: Int) {
        if (popularity == 1) {
            iivPopularity.setIcon(IconicsDrawable(context, "cmd-thumb-up"))
            iivPopularity.icon?.color(Color.parseColor("#C13572"))
            tvPopularity.setTextColor(Color.parseColor("#C13572"))
        } else {
            iivPopularity.setIcon(IconicsDrawable(context, "cmd-thumb-down"))
            iivPopularity.icon?.color(Color.parseColor("#8C8C8C"))
            tvPopularity.setTextColor(Color.parseColor("#8C8C8C"))
        }
    }

    /**
     * Fills the rating widget and the three icons from the intent. The answers array is read in
     * the order popularity, reliability, credibility. For example, answers [1, 0, 1] shows thumbs
     * up for popularity and credibility and a thumb down for reliability. A JSONException from
     * page_rates skips the icon setup as well.
     */
    private fun setupRateWidget() {
        var answers: IntArray? = null
        try {
            val rateTotal = JSONObject(intent.getStringExtra("page_rates"))
            answers = intent.getIntArrayExtra("answers")
            // If the answers extra is absent, the widget and the icons fall back to user_rate.
            if (answers == null) {
                answers = intent.getIntArrayExtra("user_rate")
            }
            // A non-empty page_rates object supplies fractions scaled by 100, so 0.75 becomes 75.
            // Otherwise the answers are used, so 1 becomes 100.
            if (rateTotal.length() > 0) {
                rwEdit.setProgressMultiple((rateTotal.getDouble("popularity") * 100).toInt(), (rateTotal.getDouble("reliability") * 100).toInt(), (rateTotal.getDouble("credibility") * 100).toInt())
            } else {
                rwEdit.setProgressMultiple(answers[0] * 100, answers[1] * 100, answers[2] * 100)
            }
            setupPopularity(answers[0])
            setupReliability(answers[1])
            setupCredibility(answers[2])
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        rwEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // All extras of this screen are passed on to RatingActivity. user_rate is replaced
                // with answers only when answers exists and has_user_rated is true.
                val intent = Intent(this@AddCommentActivity, RatingActivity::class.java)
                intent.putExtras(this@AddCommentActivity.intent.extras)
                if (this@AddCommentActivity.intent.getIntArrayExtra("answers") != null && this@AddCommentActivity.intent.getBooleanExtra("has_user_rated", false)) {
                    intent.putExtra("user_rate", this@AddCommentActivity.intent.getIntArrayExtra("answers"))
                }
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car)
                // Finishing waits 1000 ms so that the fade transition to RatingActivity can play
                // before this activity goes away.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        this@AddCommentActivity.finish()
                    }

                }, 1000)
            }

        })
        // A tap anywhere on the rate group acts like a tap on the widget itself.
        vgRate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                rwEdit.performClick()
            }
        })
    }

    /**
     * A value of 1 shows a green thumb up from the badge_green resource, and any other value shows
     * a grey thumb down.
     */
    private fun setupReliability(reliability: Int) {
        if (reliability == 1) {
            iivReliability.setIcon(IconicsDrawable(context, "cmd-thumb-up"))
            iivReliability.icon?.color(context.resources.getColor(R.color.badge_green))
            tvReliability.setTextColor(context.resources.getColor(R.color.badge_green))
        } else {
            iivReliability.setIcon(IconicsDrawable(context, "cmd-thumb-down"))
            iivReliability.icon?.color(Color.parseColor("#8C8C8C"))
            tvReliability.setTextColor(Color.parseColor("#8C8C8C"))
        }
    }

    /**
     * Attaches the hide-key listener, the text watchers that keep the two flags, and focus
     * handlers that move the mask and trim empty text.
     */
    private fun setupTextViews() {
        tvTitle.setOnHideKeyPressedListener(hideListener)
        tvComment.setOnHideKeyPressedListener(hideListener)

        tvTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Any character counts here, including spaces; spaces alone are cleared later by
                // the focus handler.
                if (charSequence.length > 0) {
                    tvCounter.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    isTitleSet = true
                } else {
                    isTitleSet = false
                }

                if (isTitleSet && isCommentSet) {
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        tvComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                isCommentSet = charSequence.length > 0

                if (isTitleSet && isCommentSet) {
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        tvTitle.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    mask.visibility = View.VISIBLE
                } else {
                    // Text made only of whitespace is emptied when the field loses focus, and that
                    // fires the watcher. For example, "  " first sets isTitleSet to true, then on
                    // blur becomes "" and sets it back to false.
                    if (tvTitle.text.toString().trim().length == 0)
                        tvTitle.setText("")
                }
            }
        }

        tvComment.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    tvCounter.setBackgroundColor(Color.parseColor("#FFFFFF"))
                } else {
                    if (tvComment.text.toString().trim().length == 0)
                        tvComment.setText("")
                }
            }
        }
    }

    /**
     * The toolbar shows the page_name extra, and its close icon does the same thing as
     * finishAndRestPageActivity but adds a fade transition.
     */
    private fun setupToolbar() {
        toolbar.setTitleText(intent.getStringExtra("page_name"))
        toolbar.setIcon(R.drawable.image_viewer_close)
        toolbar.setOnIconClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@AddCommentActivity, RCStarterActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("EXTRA_RESET", true)
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car)
            }
        })
    }

    /**
     * Called only when at least one flag is false, so exactly one of the three messages is shown.
     */
    private fun showError() {
        if (!isTitleSet && !isCommentSet)
            showErrorDialog("عنوان و متن نظر خود را وارد کنید")
        else if (!isCommentSet)
            showErrorDialog("متن نظر را وارد کنید")
        else if (!isTitleSet)
            showErrorDialog("عنوان نظر را وارد کنید")
    }

    private fun showErrorDialog(errorMessage: String) {
        val dialog = MessageDialog()
        dialog.create(context).setContent("خطا", errorMessage)
                .setPositiveButton("تایید", object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog.dismiss()
                    }

                })
        dialog.show()
    }

    private fun showLoading(isShowLoading: Boolean) {
        if (isShowLoading) {
            loadingLayer.visibility = View.VISIBLE
        } else {
            loadingLayer.visibility = View.GONE
        }
    }

    /**
     * Shared by sendComment's error paths and its server failure messages, and always titled as an
     * error.
     */
    private fun showMessage(message: String) {
        val dialog = MessageDialog()
        dialog.create(context)
        dialog.setContent("خطا", message)
        dialog.setPositiveButton(getString(R.string.ok), object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Back does not simply pop this screen; it always returns through RCStarterActivity with a
     * reset.
     */
    override fun onBackPressed() {
        finishAndRestPageActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_add_comment)
        Analytics.trackScreen(ScreenName2.ADD_COMMENT)
        Analytics.trackActivity(this)

        // Below Android M, permissions are granted at install time, so launching continues at
        // once. Above that, a result other than 0 (PERMISSION_GRANTED) queues the storage
        // permission and requests it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            continueLaunching(savedInstanceState)
        } else if (ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            permissiontToGet.add(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
            requestPermissions(false)
        } else {
            continueLaunching(savedInstanceState)
        }
    }

    /**
     * Replaces any earlier selection with the cropped picture. It sets file for upload, evicts
     * cache entries keyed by the URI string so that a reused path shows the new image, and puts
     * the resolved path at IVPath[0].
     */
    override fun onCropDone(croppedPicUri: Uri) {
        IVPath.clear()

        Analytics.trackEvent(ScreenName2.ADD_COMMENT, AnalyticsAction2.SELECT_COMMENT_PIC, EventLabel.COMMENT_PIC_SELECTED_BY_USER, 0)
        file = File(AppUtils.getPathFromUri(this, croppedPicUri))
        // Drop any cached copy of the previous crop result
        MemoryCacheUtils.removeFromCache(croppedPicUri.toString(), KtApp.getImageLoader(context).memoryCache)
        DiskCacheUtils.removeFromCache(croppedPicUri.toString(), KtApp.getImageLoader(context).diskCache)

        IVPath.add(0, croppedPicUri.toString().replace("file:///", ""))

        ivPicture.setColorFilter(null)

        IVPath[0] = AppUtils.getPathFromUri(applicationContext, croppedPicUri)

        KtApp.getImageLoader(context).displayImage("file://" + IVPath[0], ivPicture, option)
    }

    /**
     * Clearing focus and hiding the keyboard keeps it from staying open over whatever screen comes
     * next, such as the camera or gallery.
     */
    override fun onPause() {
        super.onPause()
        tvTitle.clearFocus()
        tvComment.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(tvTitle.windowToken, 0)
        imm.hideSoftInputFromWindow(tvComment.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * The keys etTitle and etComment must match the ones that continueLaunching reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Initilize saved instance
        outState.putString("etTitle", tvTitle.text.toString())
        outState.putString("etComment", tvComment.text.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onSelectPictureError() {


    }

    /**
     * The type values are the RecyclerView view types that getItemViewType returns and
     * onCreateViewHolder switches on.
     */
    enum class ViewTypes private constructor(val type: Int) {
        TAKE_PICTURE(0),
        PICTURES(1),
        MORE_PICTURES(2)
    }


    /**
     * Shows a strip with a camera tile at position 0, then one tile per IVPath entry, then a
     * more-pictures tile. selectedIndex holds the adapter position of the chosen picture, and -1
     * means none is chosen.
     */
    inner class ImageSectionRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val inflater: LayoutInflater?
        var selectedIndex = -1
        private val option = DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(false).build()


        init {
            this.inflater = LayoutInflater.from(this@AddCommentActivity.context)
        }

        /**
         * The more-pictures tile is added only when IVPath is full. With 10 paths the count is 12
         * (camera, 10 pictures, more), and with 3 paths it is 4 (camera and 3 pictures).
         */
        override fun getItemCount(): Int = if (IVPath.size == 10) IVPath.size + 2 else IVPath.size + 1

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                ViewTypes.TAKE_PICTURE.type
            } else if (position == IVPath.size + 1) {
                ViewTypes.MORE_PICTURES.type
            } else {
                ViewTypes.PICTURES.type
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TakePictureViewHolder) {
                holder.update()
            } else if (holder is MorePicturesViewHolder) {
                holder.update()
            } else if (holder is PicturesViewHolder) {
                holder.update(position)
            }
        }

        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var holder: RecyclerView.ViewHolder? = null
            if (viewType == ViewTypes.PICTURES.type) {
                val view: View

                view = inflater!!.inflate(R.layout.add_comment_pictures_view_holder, group, false)
                holder = PicturesViewHolder(view)
            } else if (viewType == ViewTypes.MORE_PICTURES.type) {
                val view = inflater!!.inflate(R.layout.add_comment_more_pictures_view_holder, group, false)
                holder = MorePicturesViewHolder(view)
            } else if (viewType == ViewTypes.TAKE_PICTURE.type) {
                val view = inflater!!.inflate(R.layout.add_comment_take_picture_view_holder, group, false)
                holder = TakePictureViewHolder(view)
            }
            return holder!!
        }

        /**
         * Selects position 1, which is the tile for IVPath[0]. It refreshes both the old and the
         * new tile and makes that path the upload file.
         */
        fun selectNewPicture() {
            val oldSelectedIndex = this.selectedIndex
            selectedIndex = 1
            notifyItemChanged(oldSelectedIndex)
            notifyItemChanged(selectedIndex)
            this@AddCommentActivity.file = File(this@AddCommentActivity.IVPath[0])
        }

        /**
         * The adapter position is offset by one from IVPath because of the camera tile, so
         * position 1 shows IVPath[0].
         */
        inner class PicturesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            fun update(position: Int) {
                KtApp.getImageLoader(this@AddCommentActivity.context).displayImage("file://" + this@AddCommentActivity.IVPath[position - 1], this.itemView.findViewById(R.id.IV) as RoundedImageView, this@ImageSectionRecyclerViewAdapter.option)
                // The border and the check marks are shown only on the selected tile, and are
                // hidden on every other tile, including reused ones.
                if (position == this@ImageSectionRecyclerViewAdapter.selectedIndex) {
                    this.itemView.findViewById<View>(R.id.border).visibility = View.VISIBLE
                    this.itemView.findViewById<View>(R.id.checked).visibility = View.VISIBLE
                    (itemView.findViewById(R.id.ivChecked) as ImageView).visibility = View.VISIBLE
                } else {
                    this.itemView.findViewById<View>(R.id.border).visibility = View.GONE
                    this.itemView.findViewById<View>(R.id.checked).visibility = View.GONE
                    (itemView.findViewById(R.id.ivChecked) as ImageView).visibility = View.GONE
                }
                this.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Tapping the selected tile deselects it and clears file. Tapping another
                        // tile moves the selection, refreshes both tiles and uses that path for
                        // the upload.
                        if (position == this@ImageSectionRecyclerViewAdapter.selectedIndex) {
                            this@ImageSectionRecyclerViewAdapter.selectedIndex = -1
                            this@ImageSectionRecyclerViewAdapter.notifyItemChanged(position)
                            this@AddCommentActivity.file = null
                        } else {
                            val lastSelectedIndex = this@ImageSectionRecyclerViewAdapter.selectedIndex
                            this@ImageSectionRecyclerViewAdapter.selectedIndex = position
                            this@ImageSectionRecyclerViewAdapter.notifyItemChanged(lastSelectedIndex)
                            this@ImageSectionRecyclerViewAdapter.notifyItemChanged(this@ImageSectionRecyclerViewAdapter.selectedIndex)
                            this@AddCommentActivity.file = File(this@AddCommentActivity.IVPath[position - 1])
                        }
                    }
                })
            }
        }

        inner class TakePictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * The tile opens the camera through PictureHelperActivity, and the result comes back
             * through onCropDone. Focus is cleared and the keyboard hidden so neither is left open
             * over the camera.
             */
            fun update() {
                this.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        startCameraActivity()

                        tvTitle.clearFocus()
                        tvComment.clearFocus()
                        val imm = this@AddCommentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(tvTitle.windowToken, 0)
                        imm.hideSoftInputFromWindow(tvComment.windowToken, 0)
                    }
                })
            }
        }

        inner class MorePicturesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * The tile opens the gallery through PictureHelperActivity and hides the keyboard in
             * the same way as the camera tile.
             */
            fun update() {
                this.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        startGalleryActivity()

                        tvTitle.clearFocus()
                        tvComment.clearFocus()
                        val imm = this@AddCommentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(tvTitle.windowToken, 0)
                        imm.hideSoftInputFromWindow(tvComment.windowToken, 0)
                    }
                })
            }
        }
    }


}
