/*
 * Shows an image enlarged from a starting rectangle that the caller passes as intent extras (x, y,
 * width, height, URL). initView fades in vFullWidth, puts ivAnimator exactly on that rectangle and
 * loads the URL into both ivAnimator and tivMain. After the first layout pass, onCreate places
 * tivMain on a target square from getPointsMap and, 100 ms later, expandWithAnimation grows
 * ivAnimator from the starting rectangle to the same square. System window transitions are turned
 * off when entering and leaving.
 */
package ir.telraro.android.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.ScreenUtils
import kotlinx.android.synthetic.main.activity_big_avatar.*
import java.util.HashMap

class BigAvatarActivity : AppCompatActivity() {

    /**
     * Keys for the intent extras the caller supplies; any missing int extra reads as 0.
     */
    companion object {
        val EXTRA_X = "EXTRA_X"
        val EXTRA_Y = "EXTRA_Y"
        val EXTRA_W = "EXTRA_W"
        val EXTRA_H = "EXTRA_H"
        val EXTRA_URL = "EXTRA_URL"
    }

    val ANIM_DURATION: Long = 300
    val mainX by lazy { intent.getIntExtra(EXTRA_X, 0) }
    /**
     * The start y is moved up by 26 dp converted to pixels, so the animation begins that far above
     * the y that was passed in.
     */
    val mainY by lazy { intent.getIntExtra(EXTRA_Y, 0) - AppUtils.dpToPx(this, 26f).toInt() }
    val mainH by lazy { intent.getIntExtra(EXTRA_H, 0) }
    val mainW by lazy { intent.getIntExtra(EXTRA_W, 0) }
    val mainUrl by lazy { intent.getStringExtra(EXTRA_URL) }
    /**
     * Holds one flag per animator in expandWithAnimation, in the same order as its anims list;
     * onStartAnim clears the flags and onEndAnim sets them.
     */
    val animEnd = arrayOf(false, false, false, false)


    private fun processIntent() {

    }

    private fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window.statusBarColor = Color.parseColor("#000000")
        }

        // fillAfter keeps vFullWidth fully opaque after the 300 ms fade-in.
        vFullWidth.alpha = 1f
        val anim = AlphaAnimation(0f, 1f)
        anim.fillAfter = true
        anim.duration = ANIM_DURATION
        vFullWidth.startAnimation(anim)

        vgBtnClose.setOnClickListener {
            onBackPressed()
        }

        // ivAnimator starts on the caller's rectangle, so the expansion begins from there.
        ivAnimator.layoutParams.width = mainW
        ivAnimator.layoutParams.height = mainH
        ivAnimator.x = mainX.toFloat()
        ivAnimator.y = mainY.toFloat()

        Analytics.getInstance().displayImage(mainUrl, ivAnimator)
        Analytics.getInstance().displayImage(mainUrl, tivMain)
    }

    private fun onStartAnim() {
        for (i in animEnd.indices) {
            animEnd[i] = false
        }
    }

    internal fun onEndAnim(index: Int) {
        animEnd[index] = true
        animEnd.reduce { acc, b ->
            acc && b
        }
    }

    /**
     * Returns the target square: its side is the screen width, at x 0, centred vertically. For a
     * 1080x1920 screen, y = 960 - 540 = 420, giving {0: 0, 1: 420, 2: 1080}, where keys 0, 1, 2
     * are x, y and side.
     */
    internal fun getPointsMap(): HashMap<Int, Float> {
        val dimensions = ScreenUtils.getInstance(this).screenSize
        val w = dimensions[0]
        val h = dimensions[1]

        val greatW = w.toFloat()
        val y = (h.toFloat() / 2) - (w.toFloat() / 2)

        val map = HashMap<Int, Float>()
        map.put(0, 0f) // x
        map.put(1, y) // y
        map.put(2, greatW) // w
        return map
    }

    internal fun expandWithAnimation() {
        val pointsMap = getPointsMap()

        // The order is fixed as x, y, width, height, and each index matches animEnd and the
        // listeners below; a missing map key falls back to 0.
        val anims = listOf(
                ValueAnimator.ofFloat(ivAnimator.x, pointsMap[0] ?: 0f),
                ValueAnimator.ofFloat(ivAnimator.y, pointsMap[1] ?: 0f),
                ValueAnimator.ofInt(ivAnimator.width, pointsMap[2]?.toInt() ?: 0),
                ValueAnimator.ofInt(ivAnimator.height, pointsMap[2]?.toInt() ?: 0)
        )

        anims[0].addUpdateListener {
            ivAnimator.x = it.animatedValue as Float
        }

        anims[1].addUpdateListener {
            ivAnimator.y = it.animatedValue as Float
        }

        // The new width only takes effect when the height listener below calls requestLayout.
        anims[2].addUpdateListener {
            ivAnimator.layoutParams.width = it.animatedValue as Int
        }

        anims[3].addUpdateListener {
            ivAnimator.layoutParams.height = it.animatedValue as Int
            ivAnimator.requestLayout()
        }

        anims.forEachIndexed { index, valueAnimator ->
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Sets this animator's flag, found by its list index.
                    runOnUiThread { onEndAnim(index) }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
        }

        // Clears the flags before starting, so each run begins with every flag false.
        onStartAnim()

        // All four share the same duration and interpolator, so position and size move together.
        anims.forEach { it.apply {
            duration = ANIM_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            start()
        } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_big_avatar)

        processIntent()
        initView()

        // Runs after layout, when screen-based positions can be applied to tivMain; the delayed
        // post then starts the expansion.
        vFullWidth.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                tivMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val map = getPointsMap()
                tivMain.layoutParams.width = map[2]?.toInt() ?: 0
                tivMain.layoutParams.height = map[2]?.toInt() ?: 0
                tivMain.x = 0f
                tivMain.y = map[1] ?: 0f

                Handler(Looper.getMainLooper()).postDelayed({
                    expandWithAnimation()
                }, 100)
            }

        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A (0, 0) pending transition turns off the system window animation, both when leaving
        // here and in onResume.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(0, 0)
    }
}
