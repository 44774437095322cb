/*
 * Data-binding adapters, written as top-level extension functions, that generated binding code
 * calls when the named layout attributes are set or change. They configure views directly: start
 * animations, sync map markers, set up pagers, lists and spinners, rebuild child views, shorten or
 * expand text, and adjust margins, padding, scrolling and focus. The file keeps no state of its
 * own. Several adapters add a listener or decoration on every call, so repeated bindings stack
 * them. Others defer work with postDelayed or a global-layout listener because they need a view
 * that is already laid out.
 */
package ir.telraro.dunro.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.model.LatLng
import com.makeramen.roundedimageview.RoundedImageView
import com.wefika.flowlayout.FlowLayout

import ir.telraro.R
import ir.telraro.android.dunroApp
import ir.telraro.android.loadWithGlide
import ir.telraro.android.mapWrapper.MapMarker
import ir.telraro.android.util.CustomTypefaceSpan
import ir.telraro.android.util.Util
import ir.telraro.android.util.getTimeOfIntervalsSinceReferenceDate
import ir.telraro.dunro.widget.DunroMapView
import ir.telraro.dunro.widget.FabMenuView
import ir.telraro.dunro.widget.TextViewPlus

import java.lang.reflect.Method

/**
 * Makes every direct child blink, fading alpha from 1 to 0.3 and back over 1000 ms and repeating
 * forever. All the animators run in one AnimatorSet so the children pulse in step.
 */
@BindingAdapter("skeletonLoadingContainer")
fun ViewGroup.skeletonLoadingContainer(enabled: Boolean) {
    val animations = mutableListOf<Animator>()

    // A false value returns at once, so it does not stop a blink started by an earlier true
    // binding.
    if(!enabled) return

    val children = childCount
    for (i in 0 until children) {
        val child = this.getChildAt(i)

        // Children whose tag reads "no_blink" stay fully opaque; a child with a null tag still
        // blinks.
        if(child.tag?.toString() != "no_blink") {

            val animation =
                ObjectAnimator.ofFloat(child, View.ALPHA, 1f, 0.3f, 1f).apply {
                    duration = 1000
                    repeatCount = ObjectAnimator.INFINITE
                }

            animations.add(animation)
        }
    }

    val set = AnimatorSet()
    // With no eligible children the set is empty and starting it has no visible effect.
    set.playTogether(animations)
    set.start()
}

@BindingAdapter("addAnimation")
fun View.addAnimation(anim: Int) {
    startAnimation(AnimationUtils.loadAnimation(context, anim))
}

/**
 * The bound value is ignored; any binding of the attribute calls resetMapSettings on the map view.
 */
@BindingAdapter("resetMapSettings")
fun DunroMapView.resetMapSettings(dummy: Boolean) {
    resetMapSettings()
}

@BindingAdapter("marker")
fun DunroMapView.marker(marker: MapMarker?) {
    // A null marker does nothing. A non-null one is added without removing earlier markers, and
    // the camera then animates to its position.
    marker?.let {
        addMarker("", it.lat, it.lng, it.iconResId)
        animateCamera(marker.lat, marker.lng)
    }
}

@BindingAdapter(
    value = ["markers", "showAllMarker"],
    requireAll = false
)
fun DunroMapView.markers(
    markers: List<Pair<LatLng, Int>>?,
    showAllMarker: Boolean = false
) {

    // An empty list clears the map. A null list falls through, adds nothing and never calls
    // showAllMarker, because oldMarkerCount is a number and not 0 only when getAllMarkers returns
    // a list.
    if(markers != null && markers.isEmpty()) {
        removeMarkers()
        return
    }

    // Counted before adding, so showAllMarker can tell whether the map started empty. If
    // getAllMarkers returns null, this stays null and the later == 0 check fails.
    val oldMarkerCount = getAllMarkers()?.size

    // Each pair becomes a MapMarker, and minus drops those equal to a marker getAllMarkers already
    // returns, so a rebinding adds only new positions. Markers missing from the new list are not
    // removed.
    markers?.map { MapMarker(it.first.latitude, it.first.longitude, it.second )}?.minus(getAllMarkers() ?: listOf())?.forEach {
        addMarker("", it.lat, it.lng, it.iconResId)
    }

    // Example: the map holds 0 markers, 3 pairs arrive and showAllMarker is true, so all 3 are
    // added and then showAllMarker runs. If the map already held 2, it does not run.
    if(oldMarkerCount == 0 && showAllMarker) showAllMarker()
}

@BindingAdapter("onEditorAction")
fun EditText.registerOnEditorActionListener(
    listener: TextView.OnEditorActionListener
) {
    this.setOnEditorActionListener(listener)
}

@BindingAdapter("android:minHeight")
fun ViewGroup.minHeight(minHeight: Float) {
    // The Float dimension is truncated to whole pixels, so 47.6 becomes 47.
    minimumHeight = minHeight.toInt()
}

@BindingAdapter("layout_height")
fun View.setHeight(height : Float) {
    // Only a view whose layoutParams are MarginLayoutParams has its height changed. The value is
    // truncated to whole pixels.
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    params?.height = height.toInt()
    layoutParams = params
}

@BindingAdapter("setColorScheme")
fun SwipeRefreshLayout.setColorScheme(
    @ColorInt color: Int){
    setColorSchemeColors(color)
}

@BindingAdapter(
    value = [
        "pageAdapter",
        "currentPageIndex",
        "offscreenPageCount",
        "smoothScroll",
        "clipPageToPadding",
        "pagesMargin",
        "pageListener",
        "clearPageListener",
        "rightToLeft"
    ],
    requireAll = false
)
/**
 * Sets the adapter and then the current page. With rightToLeft the index is mirrored so index 0
 * opens the last page. The other settings are applied after the page selection.
 */
fun ViewPager.setPageAdapter(
    pageAdapter: PagerAdapter?,
    currentPageIndex: Int = 0,
    offscreenPageCount: Int = 1,
    smoothScroll: Boolean = true,
    clipPageToPadding: Boolean = true,
    pagesMargin: Int = 0,
    pageListener: ViewPager.OnPageChangeListener?,
    clearPageListener: Boolean = false,
    rightToLeft: Boolean = false
) {
    // A null pageAdapter keeps whatever adapter the pager already has, and the page index is still
    // applied to it.
    if (pageAdapter != null) adapter = pageAdapter
    adapter?.run{
        var correctedPageIndex = currentPageIndex

        // Mirroring example: count 5 and index 1 give 5 - 1 - 1 = 3. Index 0 gives 4, the last
        // page.
        if(rightToLeft && this.count > 0){
            correctedPageIndex = this.count - 1 - correctedPageIndex
        }
        else if (currentPageIndex > count)
            correctedPageIndex = 0

        setCurrentItem(correctedPageIndex, smoothScroll)
    }
    offscreenPageLimit = offscreenPageCount
    pageMargin = pagesMargin
    this.clipToPadding = clipPageToPadding

    // Clearing comes before adding, so with both set the pager ends up with only the bound
    // listener. Without clearPageListener, each binding adds another listener.
    if (clearPageListener) this.clearOnPageChangeListeners()
    if (pageListener != null) addOnPageChangeListener(pageListener)
}

@BindingAdapter(
    value = [
        "shortenText"
    ]
)
/**
 * Text of at most 150 characters is shown unchanged. Longer text is cut to its first 149
 * characters and the suffix is appended. The regular typeface covers everything except the last
 * highlightLength characters, which get the bold typeface and the pink color.
 */
fun TextView.shortenText(
    text: String
) {
    val maxCharCount = 150
    val maxCharCountToShow = maxCharCount - 1
    val suffix = "...بیشتر بخوانید"
    // length of the highlighted part of the suffix, after the dots
    val highlightLength = 13

    // Empty input gives an empty spannable rather than the suffix alone.
    this.text = if(text.isEmpty()) SpannableString("")
    else if (text.length > maxCharCount) {
        // Example: 200 characters keep characters 0 to 148, then the suffix. Exactly 150
        // characters goes to the final branch and is not shortened.
        val shortened = text.substring(0, maxCharCountToShow) + suffix

        SpannableString(shortened).apply {
            setSpan(
                CustomTypefaceSpan(
                    "",
                    Util.getTypeFace(
                        context,
                        Util.Typeface.MAIN_REGULAR
                    )
                ),
                0, shortened.length - highlightLength,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            setSpan(
                CustomTypefaceSpan(
                    "",
                    Util.getTypeFace(
                        context,
                        Util.Typeface.MAIN_BOLD
                    )
                ),
                shortened.length - highlightLength, shortened.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_pink
                    )
                ),
                shortened.length - highlightLength, shortened.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }
    else SpannableString(text)
}

@BindingAdapter(requireAll = false,
    value = [
        "maximumLineShow",
        "expanderTitle",
        "fullText",
        "expanderAction",
        "clickActionAfterExpand"
    ])
fun TextViewPlus.maximumLineShow(
    count: Int,
    expander : String,
    fullText : String,
    action : (() -> Unit)?,
    clickActionAfterExpand : (() -> Unit)?
) {
    // The line count is only known after layout, so the work waits for the first global layout in
    // which the TextView has a Layout.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            // No Layout yet: the listener stays registered and tries again on the next layout
            // pass.
            layout ?: return

            // Removed before the text is replaced, so the relayout caused by the new text does not
            // run this again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)

            // When the text reaches count lines, it is cut so the last shown line ends with "... "
            // plus the expander. Otherwise only the regular typeface is applied.
            text = if(layout.lineCount >= count)
                try {
                    // Cut point example: count 3, line index 2 ends at offset 120 and the expander
                    // is 10 characters long, so the subsequence ends at 111. That keeps 111
                    // characters, followed by "... " and the expander.
                    val text =  this@maximumLineShow.text.subSequence(0, layout.getLineEnd(count - 1) - expander.length + 1).toString() +
                            "... $expander"


                    SpannableString(text).apply {
                        setSpan(
                            CustomTypefaceSpan("",
                                Util.getTypeFace(
                                    context,
                                    Util.Typeface.MAIN_REGULAR
                                )
                            ),
                            0, text.length - expander.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        setSpan(
                            CustomTypefaceSpan("",
                                Util.getTypeFace(
                                    context,
                                    Util.Typeface.MAIN_BOLD
                                )
                            ),
                            text.length - expander.length, text.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        // Only when clickActionAfterExpand is given does a tap anywhere on the
                        // shortened text expand it. That span covers the whole text, and the
                        // expander's own span below is set after it.
                        if(clickActionAfterExpand != null) setSpan(object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                // The link color is set before super.updateDrawState, which paints
                                // with linkColor; underlining is turned off afterwards.
                                ds.linkColor = ContextCompat.getColor(dunroApp, R.color.primary_text_color)
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }

                            // Shows fullText. Handler() uses the current thread's looper, and 500
                            // ms later the view's own click listener is switched to
                            // clickActionAfterExpand.
                            override fun onClick(widget: View?) {
                                this@maximumLineShow.text = fullText
                                Handler().postDelayed({
                                    this@maximumLineShow.setOnClickListener { clickActionAfterExpand() }
                                }, 500)
                            }
                        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // The expander span, in pink, expands the text, schedules the same delayed
                        // listener and then runs action, if set.
                        setSpan(object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                ds.linkColor = ContextCompat.getColor(dunroApp, R.color.primary_pink)
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }

                            override fun onClick(widget: View?) {
                                this@maximumLineShow.text = fullText
                                if(clickActionAfterExpand != null) Handler().postDelayed({
                                    this@maximumLineShow.setOnClickListener { clickActionAfterExpand() }
                                }, 500)

                                if(action != null) action()
                            }
                        }, text.length - expander.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // Spans are clickable only with a LinkMovementMethod. This assigns the
                        // TextView's property; SpannableString has none of its own.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                catch (e: Exception) { SpannableString(this@maximumLineShow.text) }

            else                          SpannableString(this@maximumLineShow.text)
                .apply {
                    // Covers the full current text, so short text still uses the regular typeface.
                    setSpan(
                        CustomTypefaceSpan("",
                            Util.getTypeFace(
                                context,
                                Util.Typeface.MAIN_REGULAR
                            )
                        ),
                        0, this@maximumLineShow.text.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
        }
    })
}

/**
 * Expects layoutParams to be set already, as they are once the view is inflated into a parent. The
 * height is in pixels.
 */
@BindingAdapter("layout_height")
fun View.setViewHeight(height : Int) {
    val params = layoutParams
    params.height = height
    layoutParams = params
}

@BindingAdapter("selectedItem")
fun RadioGroup.setSelectedItem(tag: Any) {
    (0 until this@setSelectedItem.childCount)
        .forEach { i ->
            this@setSelectedItem.getChildAt(i).apply {
                // The tag is compared with equals. If several children match, check is called for
                // each, and the last match ends up checked.
                if(this.tag == tag)
                    this@setSelectedItem.check(this.id)
            }
        }
}

@BindingAdapter(requireAll = false, value = ["loadUrl", "hideOnEmptyUrl", "defaultBackgroundResource"])
fun ImageView.loadUrl(
    url: String?,
    hideOnEmptyUrl: Boolean = false,
    defaultBackgroundResource: Int? = null
) {
    // The placeholder is set first, so a reused ImageView never shows an older image while Glide
    // loads. Without defaultBackgroundResource, the primary_float_object color is used.
    setImageDrawable(AppCompatResources.getDrawable(context, defaultBackgroundResource ?: R.color.primary_float_object))

    if (url != null && url.isNotEmpty()) {
        // A view hidden for an earlier empty URL, as in a reused row, is shown again.
        if (hideOnEmptyUrl) visibility = View.VISIBLE
        loadWithGlide(url, this, defaultBackgroundResource ?: R.color.primary_float_object)
    }
    else if (hideOnEmptyUrl) visibility = View.GONE
}

@BindingAdapter(requireAll = false, value = ["replaceChildren", "dividerDrawable"])
fun LinearLayout.replaceChildren(
    views: List<View>,
    dividerDrawable: Drawable? = null
) {
    // Rebuilds the layout from scratch on each binding; earlier children and dividers are dropped.
    removeAllViews()

    val createDivider: (Drawable) -> View = { divider ->
        View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(context, 1)
            ).apply {
                setMargins(dpToPx(context, 16), 0, dpToPx(context, 16), 0)
            }
            background = divider
        }
    }

    views.forEachIndexed { index, view ->
        (view.parent as? ViewGroup)?.removeView(view)
        addView(view)

        dividerDrawable?.let {
            // Dividers go only between items. Three views give view, divider, view, divider, view:
            // five children. Each divider is 1 dp high and inset 16 dp on both sides.
            if (index != (views.lastIndex))
                addView(createDivider(it))
        }
    }
}

@BindingAdapter(requireAll = false, value = ["replaceChildren"])
fun ConstraintLayout.replaceChildren(
    views: List<View>
) {
    // The values are 24 dp and 8 dp converted to pixels for this screen's density.
    val padding = dpToPx(context, 24)
    val smallerPadding = dpToPx(context, 8)

    removeAllViews()

    views.forEach {
        // Each view gets a fresh id before any constraints are built, because the constraints
        // below refer to sibling ids.
        it.id = ViewIdGenerator.get()
    }

    // One view fills the parent. Two views sit side by side in a chain. Any other count, including
    // zero, goes through the general loop, and an empty list adds nothing.
    when (views.size) {
        1       -> {
            (views[0].parent as? ViewGroup)?.removeView(views[0])
            // Size 0 with constraints on every side means match-constraint, so the view spans the
            // parent minus 24 dp on the left and right.
            ConstraintLayout.LayoutParams(0,0)
                .apply {
                    topToTop        = ConstraintSet.PARENT_ID
                    bottomToBottom  = ConstraintSet.PARENT_ID
                    rightToRight    = ConstraintSet.PARENT_ID
                    leftToLeft      = ConstraintSet.PARENT_ID
                    rightMargin     = padding
                    leftMargin      = padding
                }
                .run {
                    views[0].layoutParams = this
                    addView(views[0])
                }
        }
        // views[0] is anchored to the parent's right edge and views[1] to the left edge. Each
        // points at the other, forming a spread-inside horizontal chain.
        2       -> {
            (views[0].parent as? ViewGroup)?.removeView(views[0])

            ConstraintLayout.LayoutParams(0,0)
                .apply {
                    rightToRight                = ConstraintSet.PARENT_ID
                    topToTop                    = ConstraintSet.PARENT_ID
                    bottomToBottom              = ConstraintSet.PARENT_ID
                    leftToRight                 = views[1].id

                    horizontalChainStyle        = ConstraintSet.CHAIN_SPREAD_INSIDE

                    // "w,16:9" makes the width follow the height, so a 90 px tall item is 160 px
                    // wide.
                    dimensionRatio              = "w,16:9"

                    leftMargin                  = padding
                    rightMargin                 = padding
                }
                .run {
                    views[0].layoutParams = this
                    addView(views[0])
                }

            (views[1].parent as? ViewGroup)?.removeView(views[1])

            ConstraintLayout.LayoutParams(0,0)
                .apply {
                    rightToLeft                 = views[0].id
                    topToTop                    = ConstraintSet.PARENT_ID
                    bottomToBottom              = ConstraintSet.PARENT_ID
                    leftToLeft                  = ConstraintSet.PARENT_ID

                    horizontalChainStyle        = ConstraintSet.CHAIN_SPREAD_INSIDE

                    dimensionRatio              = "w,16:9"

                    leftMargin                  = padding
                }
                .run {
                    views[1].layoutParams = this
                    addView(views[1])
                }
        }
        else    -> {
            // The views are laid out from right to left: index 0 sits at the parent's right edge,
            // and each later view sits to the left of the one before it.
            views.forEachIndexed { index, view ->
                (view.parent as? ViewGroup)?.removeView(view)

                ConstraintLayout.LayoutParams(0,0)
                    .apply {
                        if(index == 0)      rightToRight    = ConstraintSet.PARENT_ID
                        else                rightToLeft     = views[index - 1].id

                        if(index == views.lastIndex) {
                            leftToLeft      = ConstraintSet.PARENT_ID

                            // Only the last view is also tied to the parent's left edge. A bias of
                            // 1 pushes the chain toward the right edge.
                            horizontalBias  = 1f
                        }

                        topToTop    = ConstraintSet.PARENT_ID
                        bottomToBottom  = ConstraintSet.PARENT_ID
                        dimensionRatio = "w,16:9"
                        // With three views the margins are, for index 0, right 24 dp and left 24
                        // dp; for index 1, right 8 dp and left 24 dp; and for index 2, right 8 dp
                        // and left 8 dp.
                        rightMargin     = if (index == 0) padding else smallerPadding
                        leftMargin      = if (index != views.lastIndex) padding else smallerPadding
                    }
                    .apply {
                        view.layoutParams = this
                    }
                    .run {
                        addView(view)
                    }
            }
        }
    }
}

@BindingAdapter("android:layout_marginTop",
    "android:layout_marginLeft",
    "android:layout_marginRight",
    "android:layout_marginBottom",
    requireAll = false)
/**
 * Each null argument keeps the current margin on that side. Given values are pixel dimensions
 * truncated to Int.
 */
fun ViewGroup.setMargin(
    marginTop   : Float? = null,
    marginLeft  : Float? = null,
    marginRight : Float? = null,
    marginBottom: Float? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    // Only applied when the params are MarginLayoutParams.
    params?.setMargins(
        marginLeft?.toInt()     ?: params.leftMargin,
        marginTop?.toInt()      ?: params.topMargin,
        marginRight?.toInt()    ?: params.rightMargin,
        marginBottom?.toInt()   ?: params.bottomMargin
    )
    layoutParams = params
}

@BindingAdapter("android:layout_marginTop",
    "android:layout_marginLeft",
    "android:layout_marginRight",
    requireAll = false)
/**
 * Same as the ViewGroup variant, except the bottom margin is always kept.
 */
fun View.setMargin(
    marginTop: Float? = null,
    marginLeft: Float? = null,
    marginRight: Float? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    params?.setMargins(
        marginLeft?.toInt() ?: params.leftMargin,
        marginTop?.toInt() ?: params.topMargin,
        marginRight?.toInt() ?: params.rightMargin,
        params.bottomMargin
    )
    layoutParams = params
}

@SuppressLint("SetTextI18n")
@BindingAdapter("textAsIntervalDateTimeString")
fun TextView.setTextAsIntervalDateTimeString(
    time: Long
) {
    text = time.convertToIntervalDateTimeString(context)
}

@BindingAdapter("textAsIntervalDateString")
fun TextView.setTextAsIntervalDateString(
    time: String
) {
    // A string that does not parse as a Long, such as "" or "12a", shows empty text.
    text = time.toLongOrNull()?.let { getTimeOfIntervalsSinceReferenceDate(it) } ?: ""
}

@BindingAdapter("textAsIntervalDateString")
fun TextView.setTextAsIntervalDateString(
    time: Long
) {
    text = getTimeOfIntervalsSinceReferenceDate(time)
}

@BindingAdapter("fabMenuVisibilityAnimated")
fun FabMenuView.fabMenuVisibility(
    isVisible: Boolean
) {
    (getParentButtonContainer() as? ViewGroup)?.let { parentButtonContainer ->

        if (isVisible && parentButtonContainer.visibility != View.VISIBLE) {
            // Shows the container only when it is not already visible. It scales from 0 to full
            // size around its centre over 200 ms at a constant rate.
            val scaleAnimation = ScaleAnimation(
                0.0f,
                1.0f,
                0.0f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )

            scaleAnimation.duration = 200
            scaleAnimation.interpolator = LinearInterpolator()

            // Made visible before the animation starts; otherwise the grow animation would run on
            // a hidden view.
            parentButtonContainer.visibility = View.VISIBLE
            parentButtonContainer.startAnimation(scaleAnimation)
        } else if (!isVisible && parentButtonContainer.visibility == View.VISIBLE) {
            val scaleAnimation = ScaleAnimation(
                1.0f,
                0.0f,
                1.0f,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )

            scaleAnimation.duration = 200
            scaleAnimation.interpolator = LinearInterpolator()
            // When hiding, the view stays visible while it shrinks and becomes GONE only when the
            // animation ends. A container that is not a ViewGroup is never animated.
            scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    parentButtonContainer.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}

            })
            parentButtonContainer.startAnimation(scaleAnimation)
        }

    }
}

@BindingAdapter(
    value = [
        "loadAdapter",
        "dividerItemDecorator",
        "nestedScrollEnabled",
        "loadLayoutManager",
        "addLayoutManagerByDefault"
    ],
    requireAll = false
)
/**
 * The layout manager is set only together with a non-null adapter. The decoration and nested
 * scrolling are applied on every call.
 */
fun RecyclerView.loadAdapter(
    itemAdapter: RecyclerView.Adapter<*>?,
    itemDecoration: RecyclerView.ItemDecoration? = null,
    nestedScrollEnabled: Boolean = true,
    layoutManager: RecyclerView.LayoutManager? = null,
    addLayoutManagerByDefault: Boolean? = null
) {
    itemAdapter?.let {
        // An explicit layoutManager wins. Otherwise a vertical LinearLayoutManager is created
        // unless addLayoutManagerByDefault is false, in which case the manager is set to null.
        this.layoutManager = layoutManager ?: if (addLayoutManagerByDefault == true || addLayoutManagerByDefault == null) LinearLayoutManager(
            context
        ) else null
        adapter = it

    }
    // addItemDecoration appends, so each binding with a decoration adds one more on top of those
    // already present.
    itemDecoration?.let { addItemDecoration(it) }
    this@loadAdapter.isNestedScrollingEnabled = nestedScrollEnabled
}

@BindingAdapter("loadTags")
fun FlowLayout.loadTags(
    data: List<String>
) {
    // One params object, with 4 dp margins on every side, is shared by every tag view added below.
    val marginLayoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        setMargins(dpToPx(context, 4), dpToPx(context, 4), dpToPx(context, 4), dpToPx(context, 4))
    }

    // Tags from an earlier call go first.
    removeAllViews()

        // Each tag is inflated without a parent, and its bindings run at once so the text is in
        // place before the view is added.
        data.forEach { data ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.business_more_activity_keyword_group_item,
                null,
                false
            ).apply {
                // binding variable holding the tag text
                setVariable(72, data)
                executePendingBindings()
            }
            binding.root.apply {
                layoutParams = marginLayoutParams
            }.run { addView(this) }
        }
}

@BindingAdapter("hasFocus")
fun EditText.manageFocus(hasFocus: Boolean) {
    if(hasFocus) {
        requestFocus()
        showKeyboard()
    }
    else clearFocus()
}

@BindingAdapter("animateIndeterminate")
fun ViewGroup.animateIndeterminate(animate: Boolean) {
    // A false value returns without stopping an alpha pulse started earlier. A true value starts a
    // 2000 ms fade to 0.3 and back, repeating forever.
    if(!animate) return

        val animation = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.3f, 1f)
        animation.duration = 2000
        animation.repeatCount = ValueAnimator.INFINITE

        animation.start()

}

@BindingAdapter("scrollToPosition")
fun HorizontalScrollView.scrollToPosition(
    position: Int
) {
    // A scroll view with no content has nothing to scroll to.
    if(childCount <= 0) return
    // Delayed 10 ms so the children have positions. Example: a grandchild at position 2 with x =
    // 480 scrolls to 480.
    this.postDelayed({
        // Scrolls to the x of the grandchild at position. A missing child or non-group first child
        // scrolls to 0.
        val dx = (getChildAt(0) as? ViewGroup)?.getChildAt(position)?.x?.toInt() ?: 0
        smoothScrollTo(dx, 0)
    }, 10)
}

@BindingAdapter("animVisibility",
    "animShow",
    "animHide")
fun View.animVisibility(
    visibility: Boolean,
    @AnimRes show: Int,
    @AnimRes hide: Int
) {
    // Showing always replays the show animation, even on a view that is already visible.
    if(visibility) {
       val anim = AnimationUtils.loadAnimation(context, show)

       anim.setAnimationListener(object : Animation.AnimationListener {
           override fun onAnimationRepeat(animation: Animation?) { }

           override fun onAnimationEnd(animation: Animation?) { }

           // Visibility changes when the animation starts, so the animation is seen playing.
           override fun onAnimationStart(animation: Animation?) { this@animVisibility.visibility = View.VISIBLE }
       })

       startAnimation(anim)
    }
    else if(isShown) {
        // Hiding runs only while isShown is true, meaning the view and all its ancestors are
        // visible and attached. An already hidden view is left alone, and the view becomes GONE
        // when the animation ends.
        val anim = AnimationUtils.loadAnimation(context, hide)

        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) { this@animVisibility.visibility = View.GONE }

            override fun onAnimationStart(animation: Animation?) { }
        })

        startAnimation(anim)
    }
}

@BindingAdapter("availabilityDependsOn")
fun View.availabilityDependsOn(
    edt: EditText
) {
    // The enabled state is set once from the current text, then kept in step with it. An empty or
    // null text disables the view.
    isEnabled = edt.text.isNotEmpty()

    // Each binding adds another watcher to the EditText.
    edt.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            isEnabled = s != null && s.isNotEmpty()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    })
}

@BindingAdapter("onFocusChanged")
fun EditText.setOnFocusChangedListener(
    listener: View.OnFocusChangeListener
) {
    onFocusChangeListener = listener
}

@BindingAdapter("toLeftOf",
    "target")
fun View.alignToLeftOrRightOf(
    toLeftOf: Boolean,
    target: View
) {
    (layoutParams as? RelativeLayout.LayoutParams).apply {
        // Only RelativeLayout params get a rule, placing the view left or right of the target by
        // its id. Other params are left alone.
        when {
            toLeftOf    -> this?.addRule(RelativeLayout.LEFT_OF, target.id)
            !toLeftOf   -> this?.addRule(RelativeLayout.RIGHT_OF, target.id)
        }
    }
}

@BindingAdapter("alignParentLeft",
    "alignParentRight")
fun View.alignToRelativeLayoutParent(
    alignParentLeft: Boolean,
    alignParentRight: Boolean
) {
    (layoutParams as? RelativeLayout.LayoutParams).apply {
        // If both are true, only ALIGN_PARENT_LEFT is added. If both are false, nothing changes.
        when {
            alignParentLeft -> this?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            alignParentRight -> this?.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
    }
}

@BindingAdapter("animateMarginTopChange")
fun View.animateMarginTopChange(
    marginTop: Int
) {
    // Passes 300 and only newTop to animateMargin.
    animateMargin(this, 300, newTop = marginTop)
}

@BindingAdapter(requireAll = false,
    value = [
        "snapToCenter"
    ])
fun RecyclerView.snapToCenter(
    snapToCenter: Boolean = false
) {
    if(!snapToCenter) return

    val snapHelper = PagerSnapHelper()

    // attachToRecyclerView throws IllegalStateException if an OnFlingListener is already set, so
    // any existing one is cleared first. A false value leaves earlier snapping in place.
    this.onFlingListener = null
    snapHelper.attachToRecyclerView(this)
}

@BindingAdapter("fragment", "fragmentManager")
fun FrameLayout.load(
    fragment: Fragment,
    fm: FragmentManager
) {
    // Replaces whatever fragment sits in this container, which therefore needs an id. The view's
    // tag becomes the fragment tag only if it is a String. commit runs asynchronously.
    fm.beginTransaction().replace(this@load.id, fragment, this@load.tag as? String).commit()
}

@BindingAdapter(requireAll = false,
    value = [
        "toggleDrawer",
        "drawerGravity"
    ])
fun DrawerLayout.toggleDrawer(
    open: Boolean,
    drawerGravity: Int = Gravity.LEFT
) {
    // Without drawerGravity, the drawer on the left is toggled.
    if(open)    openDrawer(drawerGravity)
    else        closeDrawer(drawerGravity)
}

@BindingAdapter("layout_height")
fun View.setViewHeight(height: Float) {
    val params = layoutParams
    params.height = height.toInt()
    layoutParams = params
}

@BindingAdapter("srcCompat")
fun ImageView.setSource(
    drawable: Drawable?
) {
    setImageDrawable(drawable)
}

@BindingAdapter("srcCompat")
fun RoundedImageView.setSrcCompat(@DrawableRes src : Int) {
    setImageDrawable(AppCompatResources.getDrawable(context, src))
}

@BindingAdapter("toggleDropDown")
fun Spinner.toggleDropDown(
    open: Boolean
) {
    // Opening simulates a tap, which shows the dropdown.
    try {
        if(open) {
            performClick()
        } else {
            // the hidden detach callback dismisses an open dropdown popup
            val method: Method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
            method.isAccessible = true
            method.invoke(this)
        }
    } catch (e: Exception) {
        // A reflection failure, such as the method not being found or not being callable, is only
        // printed, and the dropdown stays as it is.
        e.printStackTrace()
    }
}

@BindingAdapter("scrollListener")
fun RecyclerView.scrollListener(
    listener: RecyclerView.OnScrollListener
) {
    addOnScrollListener(listener)
}

@BindingAdapter(requireAll = false,
    value = [
        "adapter",
        "itemSelectedListener"
    ])
fun Spinner.loadAdapter(
    adapter: SpinnerAdapter? = null,
    itemSelectedListener: AdapterView.OnItemSelectedListener? = null
) {
    // Both are always assigned, so an absent attribute sets null and clears an earlier adapter or
    // listener.
    this.adapter = adapter
    this.onItemSelectedListener = itemSelectedListener
}

@BindingAdapter("focusTo")
fun HorizontalScrollView.focusTo(
    direction: Int
) {
    // fullScroll takes a focus direction such as View.FOCUS_RIGHT, and is delayed 10 ms so the
    // content has been measured.
    this.postDelayed({
        fullScroll(direction)
    }, 10)
}

@BindingAdapter("focusTo")
fun ScrollView.focusTo(
    direction: Int
) {
    // The ScrollView variant waits 300 ms before scrolling.
    this.postDelayed({
        fullScroll(direction)
    }, 300)
}

@BindingAdapter("customReplaceChildren", "scrollParent", requireAll = true)
fun LinearLayout.customReplaceChildren(views: List<View>, scrollView: HorizontalScrollView) {
    // The children are rebuilt without dividers, then the given scroll view jumps to its right end
    // 10 ms later.
    replaceChildren(views)
    scrollView.focusTo(View.FOCUS_RIGHT)
}

@BindingAdapter("scrollTo")
fun RecyclerView.scrollTo(position: Int) {
    // A position at or past the item count is ignored. With no layout manager the count is 0, so
    // nothing scrolls.
    if (position >= (layoutManager?.itemCount ?: 0)) return

    layoutManager?.smoothScrollToPosition(this, RecyclerView.State(), position)
}

@BindingAdapter("scrollTo")
fun RecyclerView.scrollTo(
    params: ScrollToParams?
) {
    if(params == null ) return

    // GridLayoutManager extends LinearLayoutManager, so both are read through
    // findFirstVisibleItemPosition. No manager, or any other kind, gives -1.
    val firstVisibleItemPosition = when (layoutManager) {
        null -> -1
        else ->
            when (layoutManager) {
                is LinearLayoutManager      ->
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                is GridLayoutManager        ->
                    (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                else -> -1
            }
    }

    // With firstVisiblePosition set, the scroll happens only if the list still starts there. For
    // example, an expected 0 while item 4 is first skips the scroll. A null firstVisiblePosition
    // always scrolls.
    if(params.firstVisiblePosition != null && params.firstVisiblePosition != firstVisibleItemPosition) return

    // After 300 ms the Int overload runs, with its bounds check.
    Handler().postDelayed({
        scrollTo(params.scrollToPosition)
    }, 300)
}

@BindingAdapter("animatePaddingLeft",
    "animatePaddingTop",
    "animatePaddingRight",
    "animatePaddingBottom",
    requireAll = false)
fun View.changePaddingWithAnimation(
    newLeft: Int?    = null,
    newTop: Int?     = null,
    newRight: Int?   = null,
    newBottom: Int?  = null
) {
    // Passes 300 and the four values, including any nulls, unchanged to animatePadding.
    animatePadding(
        this,
        300,
        newLeft,
        newTop,
        newRight,
        newBottom
    )
}

@BindingAdapter("textUnderline")
fun TextView.setTextUnderline(
    textUnderline: Boolean = false
) {
    // Only adds the underline flag; false leaves an underline set earlier.
    if(textUnderline) paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

@BindingAdapter("notifyTargetReached_callback", "notifyTargetReached_target0")
fun ScrollView.notifyTargetReached(
    callback: (Int) -> Unit,
    target0: View
) {
    // Each binding adds another listener. The callback runs with 0 on every scroll event while
    // scrollY is at or beyond target0.y, so it fires repeatedly, not once.
    this.viewTreeObserver.addOnScrollChangedListener {
        if(scrollY >= target0.y) callback(0)
    }
}
