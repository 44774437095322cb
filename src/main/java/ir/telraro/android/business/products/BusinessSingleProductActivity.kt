/*
 * Shows a business's products as swipeable pages, with a horizontal thumbnail strip kept in step
 * with the pager. onCreate reads the product JSON, titles, business uuid and start position from
 * the intent or restored state. It then builds the strip animations, toolbar, pager and thumbnail
 * list, and wires pager and strip together. The products and productModels lists, the selected
 * flag inside the models, isThumbnailsShowing, thumbnailTracks and productsModified are shared by
 * the callbacks. Edits and deletes start from the action dialog; after a success, refreshProducts
 * reloads the business and rebuilds both adapters, and productsModified makes the back press
 * return RESULT_OK.
 */
package ir.telraro.android.business.products

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.nineoldandroids.animation.ValueAnimator
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.EventLabel
import ir.telraro.android.R
import ir.telraro.android.ScreenName2
import ir.telraro.android.activity.AddEditProductActivity
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.dialog.ProductActionDialogFragment
import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.fragment.FullScreenImageFragment
import ir.telraro.android.model.Business
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.ItemClickHelper
import ir.telraro.android.util.ResponseUtil
import ir.telraro.android.view.CustomSnackbar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the listener interfaces so that product pages, the action dialog and the full-screen
 * image fragment call back into this activity.
 */
class BusinessSingleProductActivity : AppCompatActivity(),
        OnPagerClickListener,
        OnProductImageClickListener,
        OnSingleProductScrolled,
        ProductActionDialogFragment.ProductActionListener, FullScreenImageFragment.OnCloseButtonClickListener {

    /**
     * لیست محصولاتی که قرار است در این صفحه به کاربر نمایش داده شوند.
     * این لیست برای ساخت ViewPager و لیست عکس های کوچک استفاده می شود.
     */
    internal var products = ArrayList<Business.Product>()
    /**
     * لیست BusinessProductThumbnailModelها که مدلهای استفاده شده در
     * BusinessSingleProductThumbnailsAdapter است
     */
    internal var productModels = ArrayList<BusinessProductThumbnailModel>()
    /**
     * Starts as this and is set to this again in onCreate; it is passed to adapters, dialogs and
     * network calls.
     */
    internal var context: Context = this

    /**
     * hideThumbnailAnimator animates the strip container's top padding from 0 to 140dp, and
     * showThumbnailAnimator runs it back to 0; both are built in setupShowHideThumbnailAnimations.
     */
    private var hideThumbnailAnimator: ValueAnimator? = null
    private var showThumbnailAnimator: ValueAnimator? = null
    private var thumbnailsAdapter: BusinessSingleProductThumbnailsAdapter? = null
    private var pagerAdapter: BusinessSingleProductPagerAdapter? = null
    private var vThumbnailContainer: View? = null
    /**
     * Covers the screen while a delete or reload request is running; the response and error
     * handlers hide it again.
     */
    internal var rlLoadingLayer: View? = null
    private var rvProductsThumbnail: RecyclerView? = null

    /**
     * Becomes true after a RESULT_OK from the edit screen or a successful delete; it survives
     * recreation through the saved state and decides whether the back press returns RESULT_OK.
     */
    private var productsModified: Boolean = false
    /**
     * Guards hideThumbnails and showThumbnails so that each animator starts only when the strip
     * actually changes state.
     */
    private var isThumbnailsShowing = true
    // به ترتیب عنوان و زیرعنوان نوار ابزار را نگهداری می کند
    private var businessTitle = ""
    private var businessSubtitle = ""

    // نشان می دهد که تغییر صفحه ViewPager با کلیک روی عکس کوچک انجام شده است
    private var thumbnailTracks = false
    /**
     * موقعیت پیشفرض ViewPager در زمان startup (موقعی که صفحه اولیه آن ساخته می شود)
     */
    internal var productPositionToShowAtStartup: Int = 0
    /**
     * Read from the "pageUuid" extra; when it is null the action menu is hidden and
     * refreshProducts requests nothing.
     */
    internal var businessUuid:String? =null
    /**
     * The setup order matters: the intent data must be read before the pager and strip are built
     * from it, and syncPagerAndRecyclerView uses rvProductsThumbnail, which
     * setupProductThumbnailRecyclerView assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.trackScreen(ScreenName2.PAGE_SINGLE_PRODUCT)
        context = this
        ActivityUtils.setContentView(this, R.layout.activity_page_single_product)

        vThumbnailContainer = findViewById<View>(R.id.llPageProductsThumbnailsContainer)
        rlLoadingLayer = findViewById<View>(R.id.rlLoadingLayer)

        getIntentData(savedInstanceState)
        // اگر savedInstanceState وجود داشته باشد، موقعیت ViewPager و وضعیت تغییر محصولات
        // که در savedInstanceState ذخیره شده اند دراکتیویتی قرار می گیرند
        if (savedInstanceState != null) {
            // getIntentData has already read this position from savedInstanceState; this only
            // overwrites it when the key is present.
            if (savedInstanceState.containsKey(PAGER_POSITION_SIS_KEY)) {
                productPositionToShowAtStartup = savedInstanceState.getInt(PAGER_POSITION_SIS_KEY)
            }
            if (savedInstanceState.containsKey(PRODUCTS_MODIFIED_SIS_KEY)) {
                productsModified = savedInstanceState.getBoolean(PRODUCTS_MODIFIED_SIS_KEY)
            }
        }

        setupShowHideThumbnailAnimations()
        setupToolbar()
        setupProductPager()
        setupProductThumbnailRecyclerView()
        syncPagerAndRecyclerView()
    }

    /**
     * عنوان ها و دکمه بستن را تنظیم می کند و دکمه تنظیمات را در صورت وجود businessUuid نمایش می دهد؛
     * با کلیک روی آن ProductActionDialogFragment باز می شود.
     */
    private fun setupToolbar() {
        val tvToolbarTitle = findViewById<TextView>(R.id.tvToolbarTitle)
        val tvToolbarSubtitle = findViewById<TextView>(R.id.tvToolbarSubtitle)

        // The titles stay empty strings when the intent carried no title or subtitle extras.
        tvToolbarTitle!!.text = businessTitle
        tvToolbarSubtitle!!.text = businessSubtitle

        val vCloseBtn = findViewById<View>(R.id.vCloseBtn)
        vCloseBtn!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Goes through onBackPressed, so an open full-screen image closes first and the
                // modified result is still set.
                onBackPressed()
            }
        })

        if (businessUuid != null) {
            val btActionMenu = findViewById<View>(R.id.btActionMenu)
            btActionMenu!!.visibility = View.VISIBLE
            btActionMenu.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val productActionDialogFragment = ProductActionDialogFragment()
                    productActionDialogFragment.show(supportFragmentManager, "dialog")
                }
            })
        } else {
            val btActionMenu = findViewById<View>(R.id.btActionMenu)
            btActionMenu!!.visibility = View.GONE
        }
    }

    /**
     * ساخت انیمشن های نمایش و پنهان کردن لیست (RecyclerView)
     */
    private fun setupShowHideThumbnailAnimations() {

        // The 140dp offset is converted to pixels, e.g. 280 px on a density-2 screen, and the
        // padding then climbs from 0 to 280 over 200 ms, pushing the strip's content down.
        hideThumbnailAnimator = ValueAnimator.ofInt(0, AppUtils.dpToPx(context, 140f).toInt())
        hideThumbnailAnimator!!.setInterpolator(AccelerateDecelerateInterpolator())
        hideThumbnailAnimator!!.setDuration(200L)
        hideThumbnailAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The value is an Int because the animator was created with ofInt.
                val value = animation.animatedValue as Int
                vThumbnailContainer!!.setPadding(0, value, 0, 0)
            }
        })

        showThumbnailAnimator = ValueAnimator.ofInt(AppUtils.dpToPx(context, 140f).toInt(), 0)
        showThumbnailAnimator!!.setInterpolator(AccelerateDecelerateInterpolator())
        showThumbnailAnimator!!.setDuration(200L)
        showThumbnailAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                vThumbnailContainer!!.setPadding(0, value, 0, 0)
            }
        })
    }

    /**
     * تنظیمات RecyclerView نمایش عکس های کوچک.
     */
    internal fun setupProductThumbnailRecyclerView() {
        rvProductsThumbnail = findViewById<RecyclerView>(R.id.rvProductsThumbnail)
        val rvLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter wraps the productModels instance current at this moment, so refreshProducts
        // must call this again after replacing the list.
        thumbnailsAdapter = BusinessSingleProductThumbnailsAdapter(context, productModels)
        rvProductsThumbnail!!.layoutManager = rvLayoutManager
        rvProductsThumbnail!!.adapter = thumbnailsAdapter
        // Makes the startup thumbnail visible without animation.
        rvProductsThumbnail!!.scrollToPosition(productPositionToShowAtStartup)
    }

    /**
     * متدی است برای ساخت ViewPager که کار نمایش دادن محصولات به صورت صفحات تعویض پندیر را انجام می دهد
     */
    internal fun setupProductPager() {

        // Builds a new adapter on every call, so a refresh replaces the old pages with the
        // reloaded products.
        pagerAdapter = BusinessSingleProductPagerAdapter(supportFragmentManager)
        pagerAdapter!!.setProducts(products)

        findViewById<ViewPager>(R.id.vpSingleProductPager).adapter = pagerAdapter
        // Jumps without animation to the startup page; the page-change listener is attached only
        // afterwards in syncPagerAndRecyclerView.
        findViewById<ViewPager>(R.id.vpSingleProductPager).setCurrentItem(productPositionToShowAtStartup, false)
    }

    /**
     * این متد مسئول آماده سازی و RecyclerView و ViewPager و همچنین برنام ریزی وظایفی است که وقتی بین این دو جابه جایی انجام می شود باید انجام شود.
     * مثلاً اگر کاربر ViewPager را عقب و جلو کند، در RecyclerView باید محصول انتخاب شده در ViewPager انتخاب شود.
     */
    private fun syncPagerAndRecyclerView() {
        // On a thumbnail tap, the tapped model is marked selected, the old and new rows are
        // redrawn, and the pager scrolls there. For example, tapping 3 while 1 is selected redraws
        // rows 1 and 3.
        ItemClickHelper.attach(rvProductsThumbnail!!).setOnItemClickListener(object : ItemClickHelper.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, clickedView: View) {
                // The return value is used as the index of the previously selected thumbnail.
                val previousSelectedItem = BusinessProductThumbnailModel.setSelectedItem(thumbnailsAdapter!!.productModels, position)
                thumbnailsAdapter!!.notifyItemChanged(previousSelectedItem)
                thumbnailsAdapter!!.notifyItemChanged(position)
                findViewById<ViewPager>(R.id.vpSingleProductPager).setCurrentItem(position, true)
                // The flag is set while the pager is still scrolling, so the later idle callback
                // sees it and does not also log a pager view.
                thumbnailTracks = true
                sendMyTrack(AnalyticsAction2.PRODUCT_VIEW, EventLabel.PRODUCT_THUMBNAIL)


            }
        })

        findViewById<ViewPager>(R.id.vpSingleProductPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                // A drag always comes from the user, so the page change is a swipe.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Clears the flag left by an earlier thumbnail tap, because this page change
                    // comes from a swipe.
                    thumbnailTracks = false
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Marks the pager's current page as selected once scrolling stops. After a
                    // thumbnail tap the model is already selected, so the old and current indices
                    // match and the block below is skipped. A drag that snaps back to the same
                    // page is skipped the same way.
                    val previousSelectedItem = BusinessProductThumbnailModel.setSelectedItem(thumbnailsAdapter!!.productModels, findViewById<ViewPager>(R.id.vpSingleProductPager).currentItem)
                    if (previousSelectedItem != findViewById<ViewPager>(R.id.vpSingleProductPager).currentItem) {

                        // Example: a swipe from page 1 to 2 redraws rows 1 and 2, scrolls the
                        // strip to 2, reveals it and logs a PRODUCT_PAGER view.
                        thumbnailsAdapter!!.notifyItemChanged(previousSelectedItem)
                        thumbnailsAdapter!!.notifyItemChanged(findViewById<ViewPager>(R.id.vpSingleProductPager).currentItem)
                        rvProductsThumbnail!!.smoothScrollToPosition(findViewById<ViewPager>(R.id.vpSingleProductPager).currentItem)

                        showThumbnails()
                        if (!thumbnailTracks) {
                            sendMyTrack(AnalyticsAction2.PRODUCT_VIEW, EventLabel.PRODUCT_PAGER)
                        }
                        thumbnailTracks = false

                    }
                }
            }
        })


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // ADD_PRODUCT_REQUEST_CODE and EDIT_PRODUCT_REQUEST_CODE are both 23, so a RESULT_OK from
        // the edit screen launched in onPADEditClick also reloads the products and marks them
        // modified.
        if (requestCode == ADD_PRODUCT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            refreshProducts()

            productsModified = true

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * موقعیت ViewPager و وضعیت تغییر محصولات را در outState ذخیره می کند
     * تا در صورت لزوم اکتیویتی بتواند به حالت قبلی خود بازگردد.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The saved page is read back by getIntentData and onCreate when the activity is
        // recreated.
        outState.putInt(PAGER_POSITION_SIS_KEY, findViewById<ViewPager>(R.id.vpSingleProductPager).currentItem)
        outState.putBoolean(PRODUCTS_MODIFIED_SIS_KEY, productsModified)
        super.onSaveInstanceState(outState)
    }

    override fun onSingleProductScrolled(scrollType: OnSingleProductScrolled.ScrollType, position: Int) {
        // Only scrolls reported by the page currently shown move the strip: UP hides it and any
        // other type shows it.
        if (position == findViewById<ViewPager>(R.id.vpSingleProductPager).currentItem) {
            if (scrollType == OnSingleProductScrolled.ScrollType.UP) {
                hideThumbnails()
            } else {
                showThumbnails()
            }
        }
    }

    override fun onBackPressed() {
        // The back press first closes a shown full-screen image with a fade; only when none is
        // open does the activity finish.
        val fullScreenImageFragment = supportFragmentManager.findFragmentByTag(FULL_SCREEN_PRODUCT_IMAGE_FRAGMENT_TAG)
        if (fullScreenImageFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.remove(fullScreenImageFragment!!)
            transaction.commit()
        } else {
            if (productsModified) {
                // The result is set before super.onBackPressed finishes the activity, so the
                // caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
            }

            super.onBackPressed()
        }
    }

    /**
     * یک انیمشن انجام می دهد و لیست عکس های کوچک را پنهان می کند.
     */
    private fun hideThumbnails() {
        // Repeated UP scrolls do not restart the animation while the strip is already hidden.
        if (isThumbnailsShowing) {
            hideThumbnailAnimator!!.start()
            isThumbnailsShowing = false
        }
    }

    private fun showThumbnails() {
        if (!isThumbnailsShowing) {
            showThumbnailAnimator!!.start()
            isThumbnailsShowing = true
        }
    }

    /**
     * A tap on the pager toggles the strip between shown and hidden.
     */
    override fun onPagerClicked() {
        if (isThumbnailsShowing) {
            hideThumbnails()
        } else {
            showThumbnails()
        }
    }

    override fun onCloseButtonClicked() {
        // Looks up the fragment by the same tag that onProductImageClicked used when adding it.
        val fullScreenImageFragment = supportFragmentManager.findFragmentByTag(FULL_SCREEN_PRODUCT_IMAGE_FRAGMENT_TAG)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        transaction.remove(fullScreenImageFragment!!)
        transaction.commit()
    }

    /**
     * لیست محصولات، عنوان ها، businessUuid و موقعیت شروع را از اطلاعات Intent می خواند.
     *
     * @param savedInstanceState اطلاعات ذخیره شده اکتیویتی، در صورت وجود
     */
    private fun getIntentData(savedInstanceState: Bundle?) {

        // Without extras nothing is loaded, so both lists stay empty and the pager has no pages.
        if (intent.extras != null) {
            val extraBundle = intent.extras
            var products: String? = extraBundle!!.getString(PRODUCTS_ARRAY_JSON_KEY)
            if (extraBundle.containsKey(TOOLBAR_TITLE_KEY)) {
                businessTitle = extraBundle.getString(TOOLBAR_TITLE_KEY)
            }
            if (extraBundle.containsKey(TOOLBAR_SUBTITLE_KEY)) {
                businessSubtitle = extraBundle.getString(TOOLBAR_SUBTITLE_KEY)
            }
            if (extraBundle.containsKey("pageUuid"))
                businessUuid=extraBundle.getString("pageUuid")
            // ساخت لیست محصولات از json
            try {
                // If parsing throws, the loop never runs and both products and productModels
                // remain empty.
                this.products = Business.Product.parseProducts(JSONArray(products))
                for (product in this.products) {
                    productModels.add(BusinessProductThumbnailModel(product))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The start page comes from the intent on a first launch and from the saved state
            // after recreation, defaulting to 0 in both cases.
            if (savedInstanceState == null) {
                productPositionToShowAtStartup = extraBundle.getInt(SELECTED_PRODUCT_POSITION_KEY, 0)
            } else {
                productPositionToShowAtStartup = savedInstanceState.getInt(PAGER_POSITION_SIS_KEY, 0)
            }
            // Selects the startup thumbnail before the adapter is built, so the strip shows the
            // same product as the pager.
            BusinessProductThumbnailModel.setSelectedItem(productModels, productPositionToShowAtStartup)

        }
    }

    /**
     * Logs an event for this screen using the enum action and label, with a value of 0.
     */
    private fun sendMyTrack(action: AnalyticsAction2, eventLabel: EventLabel) {
        Analytics.trackEvent(ScreenName2.PAGE_SINGLE_PRODUCT, action, eventLabel, 0)
    }

    private fun sendMyTrack(action: String, eventLabel: String) {
        // String overload used by edit and delete, where the label is the product's title.
        Analytics.trackEvent(ScreenName2.PAGE_SINGLE_PRODUCT.value(), action, eventLabel, 0)
    }

    override fun onPADEditClick() {
        // Runs only when the pager has pages. It sends the current product and the business uuid
        // to AddEditProductActivity; if JSON generation fails, the screen starts without the
        // "json" extra.
        if (pagerAdapter!!.count > 0) {
            sendMyTrack(AnalyticsAction2.PRODUCT_EDIT.value(), products.get(findViewById<ViewPager>(R.id.vpSingleProductPager).currentItem).title)
            val selectedProduct = products[findViewById<ViewPager>(R.id.vpSingleProductPager).getCurrentItem()]
            val intent = Intent(context, AddEditProductActivity::class.java)
            intent.putExtra("pageUuid",businessUuid)
            try {
                intent.putExtra("json", selectedProduct.generateJsonObject().toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The result returns to onActivityResult under request code 23.
            startActivityForResult(intent, EDIT_PRODUCT_REQUEST_CODE)
        }
    }

    override fun onPADDeleteClick() {
        val messageDialog = MessageDialog().setContext(context)
        // Deletion happens only through the positive button; the negative button just dismisses
        // the dialog.
        messageDialog.setTitleAndMessage("حذف محصول", "آیا از حذف این محصول اطمینان دارید؟")
        messageDialog.setPositiveButton("حذف", object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The product is taken from the page shown when the button is pressed, not
                        // when the dialog opened.
                        sendMyTrack(AnalyticsAction2.PRODUCT_DELETE.value(), products[findViewById<ViewPager>(R.id.vpSingleProductPager).getCurrentItem()].title)
                        deleteProduct()
                        messageDialog.getDialog()?.dismiss()
                    }
                }).setNegativeButton("انصراف", object : View.OnClickListener {
            override fun onClick(view: View) {
                messageDialog.getDialog()?.dismiss()
            }
        })
        messageDialog.show()
    }

    override fun onPADCancelClick() {

    }

    /**
     * با این متد محصول مورد نظر که داخل ViewPager انتخاب شده است، از صفحه فروشگاهی کاربر
     * حذف می شود
     */
    private fun deleteProduct() {
        // The request targets the current page's product id within businessUuid.
        val deleteProductApi = API.get().getDeleteProductApi(businessUuid, products[findViewById<ViewPager>(R.id.vpSingleProductPager).currentItem].id)

        rlLoadingLayer?.visibility = View.VISIBLE
        JsonRequest.delete(context, deleteProductApi).subscribe(object : JsonSubscriber {
            override fun onNext(response: JSONObject) {
                rlLoadingLayer?.visibility = View.GONE
                try {
                    // Only a successful response marks the products modified and reloads them; an
                    // unsuccessful response just hides the loading layer and shows no message.
                    if (ResponseUtil.isSuccessful(response)) {
                        productsModified = true
                        refreshProducts()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                rlLoadingLayer!!.visibility = View.GONE
                // A network error shows a red snackbar with the load error text and leaves the
                // list unchanged.
                findViewById<CustomSnackbar>(R.id.snackbar).setMessage(getString(R.string.load_error))
                        .setType(CustomSnackbar.SnackbarType.RED).show()
            }
        })
    }

    // اطلاعات صفحه فروشگاهی را با کمی تاخیر دوباره دریافت کرده و لیست ها را از نو می سازد
    private fun refreshProducts() {
        // Resets the position to 0 and drops the intent extra, so the rebuilt pager and strip
        // start at the first product.
        productPositionToShowAtStartup = 0
        intent.removeExtra(SELECTED_PRODUCT_POSITION_KEY)
        rlLoadingLayer!!.visibility = View.VISIBLE
        // Waits 200 ms on the main looper before requesting the business again.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                businessUuid?.let {
                    Business.getBusiness(context, it, "", null).subscribe(object : rx.Observer<Business> {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            rlLoadingLayer!!.visibility = View.GONE
                            productPositionToShowAtStartup = 0
                        }

                        override fun onNext(business: Business) {
                            rlLoadingLayer!!.visibility = View.GONE
                            productPositionToShowAtStartup = 0
                            // A null product list is treated as empty.
                            this@BusinessSingleProductActivity.products = business.products ?: ArrayList<Business.Product>()
                            // A fresh list instance replaces productModels, which is why
                            // setupProductThumbnailRecyclerView below creates a new adapter over
                            // it.
                            productModels = ArrayList()
                            // With no products left, the activity returns RESULT_OK and closes,
                            // because there is no page to show.
                            if (products.size == 0) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                for (product in products) {
                                    productModels.add(BusinessProductThumbnailModel(product))
                                }
                                // Selects thumbnail 0 to match the pager, which setupProductPager
                                // opens at position 0.
                                BusinessProductThumbnailModel.setSelectedItem(productModels, 0)
                                setupProductPager()
                                setupProductThumbnailRecyclerView()
                            }

                        }
                    })
                }
            }
        }, 200L)
    }

    /**
     * Only position is used. The first image of that product opens at its biggest URL in a
     * full-screen fragment added over the content view under the tag that back and close look up.
     */
    override fun onProductImageClicked(position: Int, index2: Int, index3: Int, index4: Int, index5: Int) {
        val fragment = FullScreenImageFragment()
        val args = Bundle()
        val imageList = products.get(position).images
        args.putString("iUrl", imageList.get(0).biggestImageUrl)
        fragment.arguments = args
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, FULL_SCREEN_PRODUCT_IMAGE_FRAGMENT_TAG).commit()
    }

    companion object {

        /**
         * This tag is shared by the add in onProductImageClicked and the removals in onBackPressed
         * and onCloseButtonClicked.
         */
        private val FULL_SCREEN_PRODUCT_IMAGE_FRAGMENT_TAG = "fspif"

        /**
         * کلیدی که با آن موقعیت ViewPager در savedInstanceState
         * ذخیره می شود
         */
        private val PAGER_POSITION_SIS_KEY = "pagerpos"

        /**
         * موقعیت محصول انتخاب شده در لیست محصولات را از Intent دریافت می کند
         */
        val SELECTED_PRODUCT_POSITION_KEY = "SPosition"
        /**
         * لیست محصولاتی که در این Activity باید در ViewPager و RecyclerView نمایش داده شوند
         * را به صورت یک json array string از Intent دریافت می کند
         */
        val PRODUCTS_ARRAY_JSON_KEY = "JProducts"
        /**
         * عنوانی که در Toolbar در بالای صفحه باید نمایش دهد
         */
        val TOOLBAR_TITLE_KEY = "TTitle"
        val TOOLBAR_SUBTITLE_KEY = "TSubtitle"
        /**
         * Has the same value, 23, as ADD_PRODUCT_REQUEST_CODE.
         */
        private val EDIT_PRODUCT_REQUEST_CODE = 23
        private val PRODUCTS_MODIFIED_SIS_KEY = "modified"
        private val ADD_PRODUCT_REQUEST_CODE = 23
    }
}
