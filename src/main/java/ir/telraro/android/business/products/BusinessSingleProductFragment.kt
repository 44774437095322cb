/*
 * Shows one product as a pager page, built from a JSON string and a page position passed in the
 * arguments. onCreate requires the host activity to implement three callback interfaces, keeps
 * them, and parses the product. onViewCreated binds the image, title, subtitle, price and
 * description, and turns short taps into image-click or pager-click callbacks. Between onResume
 * and onPause a scroll observer on the root view reports UP or DOWN movement, tagged with the page
 * position. onViewCreated must have stored llSinglePageProductRootView before onResume registers
 * that observer.
 */
package ir.telraro.android.business.products

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer
import com.nostra13.universalimageloader.core.DisplayImageOptions
import ir.telraro.android.KtApp
import ir.telraro.android.R
import ir.telraro.android.model.Business
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.ScreenUtils
import org.json.JSONException
import org.json.JSONObject

class BusinessSingleProductFragment : Fragment() {

    private var displayImageOptions: DisplayImageOptions? = null
    private var product: Business.Product? = null
    /**
     * Assigned in onViewCreated, then read by onResume and by the scroll listener.
     */
    private var llSinglePageProductRootView: View? = null
    private var onSingleProductScrolled: OnSingleProductScrolled? = null
    /**
     * Defaults to 0 when the argument is absent. It is passed to every callback so the activity
     * can tell which page fired.
     */
    private var position: Int = 0
    private var onPagerClickListener: OnPagerClickListener? = null
    private var onProductImageClickListener: OnProductImageClickListener? = null

    /**
     * saveScrollY holds the offset at the last report, not at the last frame, so small movements
     * add up until they pass 10 dp. If 10 dp were 20 px, scrolling from 0 to 25 reports UP and
     * stores 25; moving back to 10 (a change of -15) reports nothing; reaching 4 (a change of -21)
     * reports DOWN.
     */
    internal var onScrollChangedListener: ViewTreeObserver.OnScrollChangedListener = object : ViewTreeObserver.OnScrollChangedListener {
        private var saveScrollY = 0

        override fun onScrollChanged() {
            if (llSinglePageProductRootView!!.scrollY - saveScrollY > AppUtils.dpToPx(context, 10f)) {
                saveScrollY = llSinglePageProductRootView!!.scrollY
                onSingleProductScrolled!!.onSingleProductScrolled(OnSingleProductScrolled.ScrollType.UP, position)
            } else if (llSinglePageProductRootView!!.scrollY - saveScrollY < -1 * AppUtils.dpToPx(context, 10f)) {
                saveScrollY = llSinglePageProductRootView!!.scrollY
                onSingleProductScrolled!!.onSingleProductScrolled(OnSingleProductScrolled.ScrollType.DOWN, position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The checks run in order, so the first interface that is missing names the exception. By
        // the final branch all three casts are known to succeed.
        if (activity !is OnSingleProductScrolled) {
            throw IllegalArgumentException("activity should implement OnSingleProductScrolled")
        } else if (activity !is OnPagerClickListener) {
            throw IllegalArgumentException("activity should implement OnPagerClickListener")
        } else if (activity !is OnProductImageClickListener) {
            throw IllegalArgumentException("activity should implement OnProductImageClickListener")
        } else {
            onSingleProductScrolled = activity as OnSingleProductScrolled
            onPagerClickListener = activity as OnPagerClickListener
            onProductImageClickListener = activity as OnProductImageClickListener
        }

        displayImageOptions = DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.placeholder_gray)
                .displayer(FadeInBitmapDisplayer(200))
                .build()

        // Missing keys leave product null and position 0. A JSONException is only printed and also
        // leaves product null, in which case onViewCreated skips all binding and the layout keeps
        // its defaults.
        if (arguments != null) {
            if (arguments!!.containsKey(PRODUCT_JSON_KEY)) {
                val productJson = arguments!!.getString(PRODUCT_JSON_KEY)
                try {
                    product = Business.Product.parseProduct(JSONObject(productJson))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            if (arguments!!.containsKey(POSITION_KEY)) {
                position = arguments!!.getInt(POSITION_KEY)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_page_single_product, container, false)
    }

    override fun onPause() {
        // Mirrors the registration in onResume, so the scroll listener is active only while the
        // fragment is resumed and is not added twice across pause/resume cycles.
        view!!.findViewById<View>(R.id.llSinglePageProductRootView).getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        llSinglePageProductRootView!!.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imgProductImage = view!!.findViewById<ImageView>(R.id.imgPageSingleProductImage)
        val tvTitle = view.findViewById<TextView>(R.id.tvPageSingleProductTitle)
        val tvSubtitle = view.findViewById<TextView>(R.id.tvPageSingleProductSubtitle)
        val tvPrice = view.findViewById<TextView>(R.id.tvPageSingleProductPrice)
        val tvDescription = view.findViewById<TextView>(R.id.tvPageSingleProductDescription)
        llSinglePageProductRootView = view.findViewById(R.id.llSinglePageProductRootView)
        val llProductsViewsContainer = view.findViewById<View>(R.id.llProductsViewsContainer)

        // The empty click listener makes the container clickable. Its default touch handling then
        // claims the gesture on ACTION_DOWN, which lets the touch listener below also receive the
        // matching ACTION_UP.
        llProductsViewsContainer.setOnClickListener{}

        // On a short tap the touch listener below returns true for ACTION_UP, so the view's own
        // click handling never sees it. This listener covers clicks that arrive by other routes.
        imgProductImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (onProductImageClickListener != null) {
                    // getX and getY are relative to the parent view. Together with the size, they
                    // let the activity locate the image on screen.
                    onProductImageClickListener!!.onProductImageClicked(position, imgProductImage.getX().toInt(), imgProductImage.getY().toInt(), imgProductImage.getWidth(), imgProductImage.getHeight())
                }
            }
        })

        // A gesture counts as a tap when the finger moves less than 5 dp on both axes between DOWN
        // and UP. DOWN returns false so the view's default handling still starts, and only a tap's
        // UP is consumed.
        imgProductImage.setOnTouchListener(object : View.OnTouchListener {
            private var saveX: Float = 0.toFloat()
            private var saveY: Float = 0.toFloat()

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    saveX = event.x
                    saveY = event.y
                } else if (event.action == MotionEvent.ACTION_UP) {
                    val disX = Math.abs(event.x - saveX)
                    val disY = Math.abs(event.y - saveY)

                    val acceptableDis = AppUtils.dpToPx(context, 5f)
                    if (disX < acceptableDis && disY < acceptableDis) {
                        if (onProductImageClickListener != null) {
                            onProductImageClickListener!!.onProductImageClicked(position, imgProductImage.getX().toInt(), imgProductImage.getY().toInt(), imgProductImage.getWidth(), imgProductImage.getHeight())
                        }
                        return true
                    }
                }

                return false
            }
        })

        // This uses the same 5 dp tap test but always returns false, so the pager click is
        // reported without consuming the event.
        llProductsViewsContainer.setOnTouchListener(object : View.OnTouchListener {
            private var saveX: Float = 0.toFloat()
            private var saveY: Float = 0.toFloat()

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    saveX = event.x
                    saveY = event.y
                } else if (event.action == MotionEvent.ACTION_UP) {
                    val disX = Math.abs(event.x - saveX)
                    val disY = Math.abs(event.y - saveY)

                    val acceptableDis = AppUtils.dpToPx(context, 5f)
                    if (disX < acceptableDis && disY < acceptableDis) {
                        if (onPagerClickListener != null) {
                            onPagerClickListener!!.onPagerClicked()
                        }
                    }
                }

                return false
            }
        })

        if (product != null) {
            // The image height is set to 70% of the first value from getScreenSize; for example,
            // 1080 gives 756 px. The params are changed before the first layout pass.
            val screenWidth = ScreenUtils.getInstance(context).getScreenSize()[0]

            val layoutParams = imgProductImage.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.height = (screenWidth * .7).toInt()

            // Only the first image is shown. Without images, nothing is loaded and the view keeps
            // its layout default.
            if (product!!.images != null && product!!.images!!.size > 0) {
                val imageUrl = product!!.images!![0].biggestImageUrl
                KtApp.getImageLoader(context!!).displayImage(imageUrl, imgProductImage, displayImageOptions)
            }

            tvTitle.text = product!!.title

            // The subtitle is shown only when it is non-empty and not the literal text "null";
            // otherwise it is removed from the layout.
            if (!TextUtils.isEmpty(product!!.shortDescription)) {
                if (product!!.shortDescription != "null") {
                    tvSubtitle.visibility = View.VISIBLE
                    tvSubtitle.text = product!!.shortDescription
                } else {
                    tvSubtitle.visibility = View.GONE
                }
            } else {
                tvSubtitle.visibility = View.GONE
            }

            if (TextUtils.isEmpty(product!!.priceString)) {
                tvPrice.visibility = View.GONE
            } else {
                tvPrice.visibility = View.VISIBLE
                tvPrice.text = product!!.priceString
            }

            // The description is set as-is, so its newlines are kept.
            tvDescription.text = product!!.description


        }
    }


    companion object{

        /**
         * Argument keys for whoever builds this fragment: PRODUCT_JSON_KEY must hold a JSON object
         * string that parseProduct can read, and POSITION_KEY holds an Int.
         */
        val POSITION_KEY = "position"
        val PRODUCT_JSON_KEY = "JProduct"
    }
}
