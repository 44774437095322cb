/*
 * Shows a full-screen image viewer that grows an image out of a source view and lets the user drag
 * it away to close. openFromView records the source view's screen position, size, padding and the
 * status bar color, places the animating image over the source, and loads the image into it and
 * into the zoomable image. After a short delay, animateEnter moves it to a screen-wide square
 * centred vertically. Four animators report their ends through AnimationEndListener into the
 * animEnd flags, and the copied padding is dropped once all four are set. Vertical drags move the
 * image and fade the background, and releasing it far enough from its landing y calls closeViewer.
 */
package ir.telraro.android.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.view.GestureDetectorCompat
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.util.Logger
import ir.telraro.android.util.ScreenUtils
import java.util.HashMap

class SwipeImageViewer(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Set by openFromView. Because it is lateinit, calling closeViewer before any openFromView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var startingView: View
    var startingX = 0f
    var startingY = 0f
    var startingW = 0
    var startingH = 0
    /**
     * Saved on open on API 21+ and written back by closeViewer.
     */
    var startingStatusBarColor = 0

    /**
     * Pixel distance from the landing y at which a release closes the viewer. With landing y 420,
     * a release at 760 (340 away) closes it, and a release at 600 (180 away) snaps back.
     */
    val Y_THRESHOLD = 300

    var url = ""
    /**
     * Keys are 0 for x, 1 for y and 2 for side length, computed once at construction. On a
     * 1080x1920 screen it holds x 0, y 960 - 540 = 420 and side 1080.
     */
    val pMap = getPointsMap()

    /**
     * Screen height, read on first use by the drag fade.
     */
    val devHeight by lazy { DevHeightProvider(context).readDevHeight() }
    val ANIM_DURATION = 150L
    /**
     * One end flag per enter animator, indexed 0 to 3 as in animateEnter.
     */
    val animEnd = arrayOf(false, false, false, false)

    /**
     * Inflated without attaching, added in init, and kept GONE until openFromView.
     */
    val mView = LayoutInflater.from(context).inflate(R.layout.activity_big_avatar, this, false)


    init {
        addView(mView)
        mView.visibility = View.GONE


        val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true claims the gesture at ACTION_DOWN, and the touch listener passes that
            // back to the view, so later move events still arrive and onScroll can fire.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                e1?.let {
                    val y = it.y
                    e2?.let {
                        val ev2y = it.y
                        // Offset between the current pointer and the gesture's start, in the
                        // image's own coordinates, added to the image's y.
                        val diff = ev2y - y
                        mView.findViewById<ImageView>(R.id.ivAnimator).y += diff
                        // Alpha falls as the image moves from its landing y, scaled by screen
                        // height: 480 px on a 1920 px screen gives 0.75.
                        val alpha = 1 - Math.abs(mView.findViewById<ImageView>(R.id.ivAnimator).y - (pMap[1] ?: 0f)) / devHeight
                        Logger.log("jdoejdoe", "alpha: ${alpha}")
                        mView.findViewById<View>(R.id.vFullWidth).alpha = alpha
                    }
                }
                return true
            }
        })

        mView.findViewById<ImageView>(R.id.ivAnimator).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    val landY = pMap[1] ?: 0f
                    val y = mView.findViewById<ImageView>(R.id.ivAnimator).y
                    if (Math.abs(y - landY) >= Y_THRESHOLD) {
                        closeViewer()
                    } else {
                        // Snap back: return to the landing y and undo the drag fade.
                        mView.findViewById<ImageView>(R.id.ivAnimator).y = landY
                        mView.findViewById<ImageView>(R.id.ivAnimator).requestLayout()
                        mView.findViewById<View>(R.id.vFullWidth).alpha = 1f
                    }
                    return true
                } else
                    return gestureDetector.onTouchEvent(event)
            }
        })
    }

    /**
     * Runs before the enter animators start, so flags left from an earlier opening cannot complete
     * the set early.
     */
    private fun resetAnimEnd() {
        animEnd.fill(false)
    }

    private fun markAnimEnd(index: Int) {
        animEnd[index] = true
        // reduce ANDs the four flags and is true only after every index has been marked.
        if (animEnd.reduce { a, current -> a && current }) {
            // once all animations have ended, drop the padding copied from the starting view
            mView.findViewById<ImageView>(R.id.ivAnimator).setPadding(0, 0, 0, 0)
        }
    }

    private fun animateEnter() {
        // Start values are the image's current x, y, width and height. Width and height both end
        // at pMap[2], so the image lands square.
        val vAnimator0 = ValueAnimator.ofFloat(findViewById<ImageView>(R.id.ivAnimator).x, pMap[0] ?: 0f)
        val vAnimator1 = ValueAnimator.ofFloat(findViewById<ImageView>(R.id.ivAnimator).y, pMap[1] ?: 0f)
        val vAnimator2 = ValueAnimator.ofInt(findViewById<ImageView>(R.id.ivAnimator).width, pMap[2]?.toInt() ?: 0)
        val vAnimator3 = ValueAnimator.ofInt(findViewById<ImageView>(R.id.ivAnimator).height, pMap[2]?.toInt() ?: 0)

        vAnimator0.addUpdateListener {
            findViewById<ImageView>(R.id.ivAnimator).x = it.animatedValue as Float
        }

        vAnimator1.addUpdateListener {
            findViewById<ImageView>(R.id.ivAnimator).y = it.animatedValue as Float
        }

        vAnimator2.addUpdateListener {
            // Width is only stored here and takes effect when animator 3's update calls
            // requestLayout.
            findViewById<ImageView>(R.id.ivAnimator).layoutParams.width = it.animatedValue as Int
        }

        vAnimator3.addUpdateListener {
            findViewById<ImageView>(R.id.ivAnimator).layoutParams.height = it.animatedValue as Int
            findViewById<ImageView>(R.id.ivAnimator).requestLayout()
        }

        val anims = listOf(vAnimator0, vAnimator1, vAnimator2, vAnimator3)
        anims.forEachIndexed { index, anim ->
            anim.addListener(AnimationEndListener(index, this))
        }

        resetAnimEnd()
        anims.forEach { animator ->
            animator.duration = ANIM_DURATION
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }

        // The source view stays hidden while its copy is shown, and closeViewer makes it visible
        // again.
        startingView.visibility = View.INVISIBLE
    }

    private fun getPointsMap(): HashMap<Int, Float> {
        val wh = ScreenUtils.getInstance(context).getScreenSize()
        val screenWidth = wh[0]
        val screenHeight = wh[1]
        val middleX = 0f
        val middleY = (screenHeight / 2f) - (screenWidth.toFloat() / 2f)
        return hashMapOf(0 to middleX, 1 to middleY, 2 to screenWidth.toFloat())
    }


    fun closeViewer() {
        // Hides the viewer at once, with no reverse animation.
        mView.visibility = View.GONE

        // statusBarColor exists from API 21, hence the check. The context must be an Activity, or
        // the cast throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            (context as Activity).window.statusBarColor = startingStatusBarColor

        startingView.visibility = View.VISIBLE
    }

    fun openFromView(view: View, url: String, activity: Boolean = true) {
        // The labelled block runs once: break@open leaves it on the first pass.
        open@ do {
            val location = intArrayOf(-1, -1)
            // Screen coordinates of the source view's top-left corner, used below as the image's
            // start x and y.
            view.getLocationOnScreen(location)

            startingX = location[0].toFloat()
            startingY = location[1].toFloat()

            startingW = view.width
            startingH = view.height

            this.url = url
            this.startingView = view

            // The copied padding makes the image's content line up with the source at the start,
            // and markAnimEnd clears it after entry.
            mView.findViewById<ImageView>(R.id.ivAnimator).setPadding(this.startingView.paddingLeft, this.startingView.paddingTop, this.startingView.paddingRight, this.startingView.paddingBottom)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startingStatusBarColor = (context as Activity).window.statusBarColor
                (context as Activity).window.statusBarColor = Color.parseColor("#000000")
            }


            break@open
        } while (true)

        //  Fade in the full-width background
        mView.findViewById<View>(R.id.vFullWidth).alpha = 1f
        val fadeInAnim = AlphaAnimation(0f, 1f).apply {
            // fillAfter keeps the background at full opacity after the fade ends.
            fillAfter = true
            duration = ANIM_DURATION
        }
        mView.findViewById<View>(R.id.vFullWidth).startAnimation(fadeInAnim)

        // Closing goes through the activity's back handling rather than calling closeViewer
        // directly.
        mView.findViewById<RelativeLayout>(R.id.vgBtnClose).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                (context as Activity).onBackPressed()
            }
        })


        //  Place the animated image over the starting view
        mView.findViewById<ImageView>(R.id.ivAnimator).layoutParams.width = startingW
        mView.findViewById<ImageView>(R.id.ivAnimator).layoutParams.height = startingH
        mView.findViewById<ImageView>(R.id.ivAnimator).x = startingX
        mView.findViewById<ImageView>(R.id.ivAnimator).y = startingY
        mView.findViewById<ImageView>(R.id.ivAnimator).requestLayout()

        Analytics.getInstance().displayImage(url, mView.findViewById<ImageView>(R.id.ivAnimator))
        // The same url is loaded into both the animating image and the zoomable main image.
        Analytics.getInstance().displayImage(url, mView.findViewById<TouchImageView>(R.id.tivMain))

        mView.visibility = View.VISIBLE
        // animateEnter reads the image's width and height as start values, so the delay lets the
        // layout requested above apply startingW and startingH first.
        mView.postDelayed({
            animateEnter()
        }, 50)
    }

    /**
     * Reports the inflated view's state, so it becomes false once closeViewer sets that view to
     * GONE.
     */
    override fun isShown(): Boolean {
        return mView.isShown
    }

    private class AnimationEndListener(private val index: Int, private val viewer: SwipeImageViewer) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            // Posts markAnimEnd to the main looper instead of calling it inside the end callback.
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    viewer.markAnimEnd(index)
                }
            })
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }

    }

    private class DevHeightProvider(private val context: Context) {
        fun readDevHeight(): Int {
            // Index 1 is the height, matching its use in getPointsMap.
            val wh = ScreenUtils.getInstance(context).getScreenSize()
            return wh[1]
        }
    }
}
