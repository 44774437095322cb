/*
 * Lets a logged-in user view and edit their profile. onCreate fetches the edit-profile JSON and
 * stores its user object through accountRepo. It then fills the province and category lists and
 * calls initViews, which fills the form and wires the listeners. The form reads the stored user
 * through userGetProfile, while choices made on screen live in the selected* fields, file and
 * shouldBeDeleted. onSubmit gathers these into a UserModel, validates it and sends it with
 * UserProfileApi; only after that succeeds does it delete the avatar if the user removed it, then
 * it finishes with RESULT_OK.
 */
package ir.telraro.android.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.view.ViewCompat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.R
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.hideKeyboard
import ir.telraro.android.loadWithGlide
import ir.telraro.android.model.UserModel
import ir.telraro.android.network.API
import ir.telraro.android.network.ConnectionInterface
import ir.telraro.android.network.UserProfileApi
import ir.telraro.android.sendScreenView
import ir.telraro.android.sendTrack
import ir.telraro.android.user.Category
import ir.telraro.android.user.ProvinceWithCities
import ir.telraro.android.user.User
import ir.telraro.android.user.UserAddress
import ir.telraro.android.user.UserInfoBirthdayDialogCallback
import ir.telraro.android.user.UserInfoDialogHelper
import ir.telraro.android.user.UserInfoSelectAddressCallback
import ir.telraro.android.util.AnimationHelper
import ir.telraro.android.util.MonthName
import ir.telraro.android.util.Util
import ir.telraro.android.util.timeStampToYearMonthDay
import ir.telraro.android.util.toArrayOfJson
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.remote.DunroApiService
import ir.telraro.dunro.helper.openInsertMobileActivity

import java.io.File

import kotlinx.android.synthetic.main.activity_edit_profile.*

import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Extends PictureHelperActivity; its overridden hooks onCropDone, onDeletePicture and
 * onSelectPictureError below record the avatar choice that onSubmit later sends.
 */
class EditProfileActivity : PictureHelperActivity() {

    companion object {
        const val REQUEST_CODE = 12
        /**
         * Matched in onRequestPermissionsResult to reopen the picture dialog once access is
         * granted.
         */
        const val PERMISSION_REQUEST_CODE = 2334
    }

    private var afterLogInCallback: (() -> Unit)? = null
    /**
     * Cropped avatar file set by onCropDone and passed as imageFile on submit; null while no new
     * picture has been chosen.
     */
    private var file: File? = null
    /**
     * Set true once validation passes and cleared by the request handlers in onSubmit, so repeated
     * save taps during a request return early.
     */
    private var isBusy = false
    private var max3Toast: Toast? = null
    /**
     * Birthday timestamp from the server or the birthday dialog; null until one is known, and sent
     * as-is as UserModel.birthday.
     */
    var selectedBirthday: Long? = null
    /**
     * Stays null unless the server returns a positive city id or the user picks an address, so
     * submit then sends null.
     */
    private var selectedCity: Int? = null

    private var selectedProvince: Int? = null
    /**
     * True after the user removes the picture; onCropDone resets it, and onSubmit deletes the
     * avatar only after the profile update succeeds.
     */
    private var shouldBeDeleted: Boolean = false
    private val dunroApiService: DunroApiService by inject()
    private val accountRepo: AccountDataSource by inject()

    val compositeDisposable = CompositeDisposable()
    /**
     * Each read runs getLoggedInUser().blockingGet(), blocking the calling thread until the stored
     * user arrives, so every reference reads the repository again instead of reusing one object.
     */
    private val userGetProfile: User
        get() = accountRepo.getLoggedInUser().blockingGet()

    /**
     * Shows the placeholder text when either title is empty; otherwise joins them with an Arabic
     * comma, e.g. province A and city B give "A، B".
     */
    private fun updateUserAddress(province: String, city: String) {
        if (province.isEmpty() || city.isEmpty()) {
            tvAddress.setText(R.string.select_your_address)
        } else {
            tvAddress.text = "$province، $city"
        }

    }

    /**
     * Fills the form from the stored user and attaches the listeners; it relies on getProfile
     * having saved the user and filled allProvinces and allCategories first.
     */
    private fun initViews() {
        //First Name
        tvEditAvatar.setOnClickListener {
            showSelectPictureDialogWithDeleteButton(true)
        }
        etFirstName.setText(userGetProfile.firstName)
        // When only the full name is known, it is put in the first-name field as a starting value.
        if (userGetProfile.firstName.isEmpty() && userGetProfile.fullName.isNotEmpty()) {
            etFirstName.setText(userGetProfile.fullName)
        }

        //Last Name
        etLastName.setText(userGetProfile.lastName)

        //Email
        etEmail.setText(userGetProfile.email)

        //Custom Link
        etLink.setText(userGetProfile.pageName)

        // Profiles below version 2 hide the phone row and its divider; otherwise the stored mobile
        // replaces the row text in bold only when it is non-blank and verified.
        if (userGetProfile.profileVersion < 2) {
            phone_section.visibility = View.GONE
            dividerPhone.visibility = View.GONE
        } else {
            phone_section.visibility = View.VISIBLE
            dividerPhone.visibility = View.VISIBLE
            userGetProfile.mobile?.let {
                if (it.isNotBlank() && userGetProfile.mobileVerified) {
                    tvMobile.text = userGetProfile.mobile
                    tvMobile.setTextSize(12f)
                    tvMobile.typeface = Util.getTypeFace(this, Util.Typeface.MAIN_BOLD)
                }
            }
        }

        //Gender
        wGenderSelector.select(userGetProfile.gender)

        //Address
        updateUserAddress(userGetProfile.province.title, userGetProfile.city.title)

        //Categories
        updateCategoriesView()

        //Bio
        etBio.setText(userGetProfile.bio)
        updateBioView()

        //Image
        try {
            // A failing image load is logged and leaves the rest of the form usable.
            loadWithGlide(userGetProfile.avatar, ivUser, R.drawable.default_profile_pic)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        vgBirthdaySection.setOnClickListener {

            val helper = UserInfoDialogHelper(this)
            // The current selection is passed in so the dialog can start from it; the callback
            // stores the new timestamp and redraws the label.
            helper.showBirthdayDialog(supportFragmentManager, selectedBirthday,
                    object : UserInfoBirthdayDialogCallback {
                        override fun onSelect(timeStamp: Long, day: String, month1Based: String, year: String) {
                            selectedBirthday = timeStamp
                            updateBirthdayView(day, month1Based, year)
                            hideKeyboard(this@EditProfileActivity)
                        }
                    })
        }
        vgAddressSection.setOnClickListener {
            // The dialog lists allProvinces; a choice stores both ids for submit and shows the
            // address title.
            val dialog = UserInfoDialogHelper(this).createAddressDialog(allProvinces, object : UserInfoSelectAddressCallback {
                override fun onSelect(userAddress: UserAddress) {
                    selectedProvince = userAddress.province.id
                    selectedCity = userAddress.city.id
                    updateUserAddressView(userAddress)
                    hideKeyboard(this@EditProfileActivity)

                }

            }).dialog
            // If the helper gives no dialog, the tap does nothing.
            dialog?.show()

        }

        // Restyles the bio box after every edit, so its look follows whether it is empty.
        etBio.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateBioView()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        vgFavSection.setOnClickListener {
            hideKeyboard(this)
        }

        vEditMobile.setOnClickListener {
            onEditMobileClick()
        }

        tvMobile.setOnClickListener {
            vEditMobile.performClick()
        }

        // Any scroll hides the keyboard and drops focus from the bio, name and email fields; the
        // link field is not cleared.
        vgScrollView.viewTreeObserver.addOnScrollChangedListener {
            hideKeyboard(this)
            etBio.clearFocus()
            etFirstName.clearFocus()
            etLastName.clearFocus()
            etEmail.clearFocus()
        }
    }

    /**
     * Hides the keyboard before opening the mobile entry screen.
     */
    private fun onEditMobileClick() {
        hideKeyboard(this)
        openInsertMobileActivity(this)
    }

    /**
     * Filled from the server response in getProfile and cleared before each refill.
     */
    val allProvinces = ArrayList<ProvinceWithCities>()

    private val allCategories = ArrayList<Category>()

    /**
     * Ids of favourite categories; replaced in updateCategoriesView and changed by the category
     * buttons, whose click handler caps it at 3.
     */
    private var selectedCategories = HashSet<Int>()
    private val categoryButtons = ArrayList<CategorySelectorButton>()

    /**
     * Loads the edit-profile payload on the io scheduler and handles it on the main thread; on
     * failure the snackbar's retry action calls this method again.
     */
    internal fun getProfile() {

        wLoadingRetry.showLoading()
        val url = API.getDefault().EDIT_PROFILE
        compositeDisposable.add(dunroApiService.getJsonRequest(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val obj = JSONObject(response.toString())
                    wLoadingRetry.hideLoading()

                    allProvinces.clear()
                    allCategories.clear()

                    // The user is saved before any userGetProfile read below, so those reads see
                    // the data just received.
                    accountRepo.saveUser(obj.getJSONObject("user"))

                    val dateBirthday = userGetProfile.birthday
                    try {
                        // If the birthday text is not a number, toLong throws and the empty catch
                        // leaves selectedBirthday and the label as they were.
                        selectedBirthday = dateBirthday.toLong()
                        selectedBirthday?.let { birthday ->
                            val date = timeStampToYearMonthDay(birthday)
                            date?.let {
                                // The month is passed plus one because updateBirthdayView takes a
                                // 1-based month and subtracts one again, e.g. month 0 becomes "1"
                                // and is looked up as 0.
                                updateBirthdayView(it.date.toString(), (it.month + 1).toString(), it.year.toString())
                            }
                        }
                    } catch (ignore: Exception) {

                    }

                    // Ids of zero or below count as unset and leave the fields null; the address
                    // label is drawn only when both ids are positive.
                    if (userGetProfile.province.id > 0) {
                        selectedProvince = userGetProfile.province.id
                    }
                    if (userGetProfile.city.id > 0) {
                        selectedCity = userGetProfile.city.id
                    }
                    if (userGetProfile.province.id > 0 && userGetProfile.city.id > 0) {
                        updateUserAddressView(UserAddress(userGetProfile.province, userGetProfile.city))
                    }


                    // A missing array adds an empty list instead of failing.
                    allProvinces.addAll(obj.optJSONArray("provinces")?.toArrayOfJson()?.map { ProvinceWithCities(it) } ?: listOf())
                    allCategories.addAll(obj.optJSONArray("categories")?.toArrayOfJson()?.map { Category(it) } ?: listOf())

                    // Runs last because updateCategoriesView inside it builds buttons from the
                    // allCategories filled just above.
                    initViews()
                }) { e ->
                    wLoadingRetry.hideLoading()
                    snackbar.make(e, "تلاش مجدد", View.OnClickListener {
                        getProfile()
                    }, true).show()
                }
        )
    }

    /**
     * Validates in a fixed order (first name, last name, gender, email) and stops at the first
     * failure with a snackbar; only the email and page name are trimmed.
     */
    internal fun onSubmit() {

        if (isBusy) return
        sendTrack(PiwikTrackCategory.EDIT_PROFILE, PiwikTrackAction.EDIT_PROFILE_SUBMIT)
        MainActivity.hideSoftKeyboard(this)
        val userModel = UserModel().apply {
            firstName = etFirstName.text.toString()
            lastName = etLastName.text.toString()
            email = etEmail.text.toString().trim()
            bio = etBio.text.toString()
            pageName = etLink.text.toString().trim()
            city = selectedCity
            province = selectedProvince
            gender = wGenderSelector.selectedGender.value
            birthday = selectedBirthday
            favoriteCategories = selectedCategories
            imageFile = file
        }

        if (userModel.firstName.isNullOrBlank()) {
            showError("لطفا نام خود را وارد کنید")
            return
        }

        if (userModel.lastName.isNullOrBlank()) {
            showError("لطفا نام خانوادگی خود را وارد کنید")
            return
        }

        // NOT_SPECIFIED counts as missing, so a gender must be picked.
        if (userModel.gender == User.Gender.NOT_SPECIFIED.value) {
            showError("لطفا جنسیت خود را وارد کنید")
            return
        }

        // The email must be non-blank and match Patterns.EMAIL_ADDRESS, so an empty email is
        // rejected here too.
        if (userModel.email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(userModel.email).matches()) {
            showError("ایمیل ناصحیح است")
            return
        }

        // From here until a handler below clears the flag, further submits return at the isBusy
        // check.
        isBusy = true
        wLoadingRetry.showLoading()

        // The retry action in the error snackbars calls onSubmit again, which rebuilds the model
        // from the current form.
        UserProfileApi.updateUserProfile(userModel, object : ConnectionInterface {
            override fun errorListener(error: String?) {
                if (error != null) {
                    isBusy = false
                    snackbar.make(error, "تلاش مجدد", View.OnClickListener {
                        onSubmit()
                    }, CustomSnackbar.SnackbarType.RED, true).show()
                    wLoadingRetry.hideLoading()
                }
            }

            override fun successListener(response: Any) {

                try {

                    // The avatar is deleted only after the profile update succeeded; the screen
                    // closes only if that call reports status true, otherwise it stays open with
                    // loading hidden.
                    if (shouldBeDeleted) {
                        compositeDisposable.add(dunroApiService.deleteAvatar()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ response1 ->
                                    val jsonObject = JSONObject(response1.toString())
                                    if (jsonObject.getBoolean("status")) {
                                        wLoadingRetry.hideLoading()

                                        isBusy = false
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    } else {
                                        wLoadingRetry.hideLoading()
                                        isBusy = false
                                    }
                                }, { e ->
                                    isBusy = false
                                    snackbar.make(e, "تلاش مجدد", View.OnClickListener {
                                        onSubmit()
                                    }, true).show()
                                    wLoadingRetry.hideLoading()
                                }))

                    } else {
                        // With no deletion pending, success closes the screen and reports
                        // RESULT_OK to the caller.
                        wLoadingRetry.hideLoading()
                        isBusy = false
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } catch (ignore: Exception) {

                }

            }

        })
    }

    /**
     * Back goes through onBackPressed and the save button runs onSubmit.
     */
    private fun setupToolbar() {
        toolbar.setTitle("ویرایش پروفایل")
        toolbar.setRightButtonOnClickListener(View.OnClickListener { onBackPressed() })
        toolbar.setSaveButtonClickListener(View.OnClickListener { onSubmit() })

    }

    /**
     * Shows a red snackbar whose only action dismisses it.
     */
    private fun showError(message: String) {
        snackbar.make(
                message
                , "تایید"
                , View.OnClickListener {
            snackbar.dismiss()
        }
                , CustomSnackbar.SnackbarType.RED,
                true).show()
    }

    /**
     * For request 56 with RESULT_OK, the INTENT_MOBILE extra, or an empty string when absent, is
     * shown in bold and assigned to the user read from userGetProfile; for request 54 a non-OK
     * result closes the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 56 && resultCode == RESULT_OK) {
            val mobile = data?.getStringExtra("INTENT_MOBILE") ?: ""
            userGetProfile.mobile = mobile
            tvMobile.text = mobile
            tvMobile.setTextSize(12f)
            tvMobile.typeface = Util.getTypeFace(this, Util.Typeface.MAIN_BOLD)
        } else if (requestCode == 54) {
            if (resultCode == RESULT_OK) afterLogInCallback?.invoke() else finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        max3Toast = DialogStylizer.stylizeToast(this, Toast.makeText(this, "لطفا حداکثر سه تا!", Toast.LENGTH_SHORT))
        setContentView(R.layout.activity_edit_profile)
        // Forces left-to-right layout on the whole window whatever the locale.
        ViewCompat.setLayoutDirection(window.decorView, ViewCompat.LAYOUT_DIRECTION_LTR)
        setupToolbar()
        // Starts the load that fills the form; views are populated in its success handler.
        getProfile()


    }

    /**
     * Keeps the cropped image as a file for submit and cancels any pending avatar deletion.
     */
    override fun onCropDone(croppedPicUri: Uri) {
        file = File(Util.getRealPathFromURI(this, croppedPicUri))
        shouldBeDeleted = false
        loadWithGlide(croppedPicUri.toString(), ivUser)
    }

    /**
     * Only the preview is reset here; the deletion itself runs in onSubmit after the profile
     * update.
     */
    override fun onDeletePicture() {
        ivUser.setImageResource(R.drawable.default_profile_pic)
        shouldBeDeleted = true
    }

    override fun onDestroy() {
        // Disposing stops pending Rx callbacks from touching views after the activity is gone.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // An empty result array, as when the request is interrupted, is ignored.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    showSelectPictureDialogWithDeleteButton(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen view on every resume, not only on first open.
        sendScreenView(this, PiwikTrackZone.EDIT_PROFILE)

    }

    override fun onSelectPictureError() {

    }

    /**
     * An empty bio gets small, regular, left-aligned text; any content switches to larger, bold,
     * right-aligned text.
     */
    private fun updateBioView() {
        if (etBio.text.toString().isEmpty()) {
            etBio.setTextSize(10f)
            etBio.typeface = Util.getTypeFace(this@EditProfileActivity, Util.Typeface.MAIN_REGULAR)
            etBio.gravity = Gravity.LEFT
        } else {
            etBio.setTextSize(15f)
            etBio.typeface = Util.getTypeFace(this@EditProfileActivity, Util.Typeface.MAIN_BOLD)
            etBio.gravity = Gravity.RIGHT
        }
    }

    /**
     * month1Based must parse as an integer; MonthName receives the 0-based index.
     */
    internal fun updateBirthdayView(day: String, month1Based: String, year: String) {

        val monthName = MonthName.getMonthName(month1Based.toInt() - 1)
        tvBirthday.text = "$day $monthName $year"
        tvBirthday.setTextSize(12f)
        tvBirthday.typeface = Util.getTypeFace(this, Util.Typeface.MAIN_BOLD)
    }

    private fun updateCategoriesView() {
        // Takes the stored favourite ids as the starting selection, replacing earlier picks.
        val favCats = userGetProfile.favoriteCategories.toArrayOfJson().map { Category(it) }.map { it.id }
        selectedCategories = HashSet(favCats)
        val selectedCats = selectedCategories.map { it.toInt() }

        categoryButtons.clear()
        allCategories.forEach { category ->
            val cb = CategorySelectorButton(this, category)
            if (selectedCats.contains(category.id)) cb.isSelected = true
            categoryButtons.add(cb)
            cflCatPool.addView(cb.mView)
            cb.mView.setOnClickListener {
                hideKeyboard(this)
                // Deselecting is always allowed; selecting needs fewer than 3 chosen, e.g. with 3
                // picked a tap on a new one shows the error and the set stays at 3.
                if (cb.isSelected || selectedCategories.size < 3) {
                    cb.isSelected = !cb.isSelected
                    if (cb.isSelected) selectedCategories.add(cb.category.id) else selectedCategories.remove(cb.category.id)
                    AnimationHelper.showButtonBounceAnimation(cb.mView, null)
                    cb.updateView(cb.isSelected)
                } else {
                    showError("امکان انتخاب بیش از 3 مورد وجود ندارد")
                }
            }
        }
    }

    /**
     * Shows the address title in the bold style used for filled values.
     */
    internal fun updateUserAddressView(userAddress: UserAddress) {
        tvAddress.text = userAddress.title
        tvAddress.setTextSize(12f)
        tvAddress.typeface = Util.getTypeFace(this, Util.Typeface.MAIN_BOLD)
    }
}
