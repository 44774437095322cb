/*
 * Shows a business image by stacking a front rounded image over a back one inside an inflated
 * layout. update first resets the tint, backgrounds, front image and front size left by any
 * earlier call. It then either hides the view or loads the logo. Failing that, it tints the back
 * with the first guild's color and loads that guild's icon at 36 dp.
 */
package ir.telraro.android.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.makeramen.roundedimageview.RoundedImageView
import ir.telraro.R.id as ViewIds
import ir.telraro.android.R
import ir.telraro.android.dunroApp
import ir.telraro.android.loadWithGlide
import ir.telraro.android.model.CommonBusinessModel
import ir.telraro.android.util.Util

class BusinessSmartLogo(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_business_smart_logo, null)
    /**
     * The front size is captured once from the inflated layout, so update can restore it after the
     * guild branch shrinks the image.
     */
    private val frontHeight = rootView.findViewById<RoundedImageView>(ViewIds.ivFront).layoutParams.height
    private val frontWidth = rootView.findViewById<RoundedImageView>(ViewIds.ivFront).layoutParams.width

    fun getView() = rootView

    init {
        addView(rootView)
    }

    /**
     * Priority is the logo, then the first guild's icon on a tinted back image. With neither, the
     * front image stays cleared on the untinted back image.
     */
    fun update(commonBusinessModel: CommonBusinessModel, hideLogoIf: () -> Boolean = { false }) {

        val iconSize = Util.convertDpToPx(dunroApp, 36F).toInt()

        val roundedImageViewFront = rootView.findViewById<RoundedImageView>(ViewIds.ivFront)
        val roundedImageViewBack = rootView.findViewById<RoundedImageView>(ViewIds.ivBack)

        // Without this reset, a guild tint or the 36 dp size from an earlier call would carry over
        // to a model with a logo.
        roundedImageViewBack.colorFilter = null
        roundedImageViewFront.colorFilter = null
        rootView.findViewById<RoundedImageView>(ViewIds.ivFront).setBackgroundResource(R.color.transparent)
        rootView.findViewById<RoundedImageView>(ViewIds.ivBack).setBackgroundResource(R.color.transparent)
        roundedImageViewFront.setImageDrawable(null)
        roundedImageViewFront.layoutParams.height = frontHeight
        roundedImageViewFront.layoutParams.width = frontWidth
        roundedImageViewFront.requestLayout()

        // Set visible first so a view hidden by an earlier call shows again when hideLogoIf
        // returns false.
        visibility = View.VISIBLE

        // Checked after the reset, so a hidden view is also left cleared.
        if (hideLogoIf()) {
            visibility = View.GONE
            return
        }

        if (commonBusinessModel.hasLogo()) {
            val logoUrl = commonBusinessModel.logo
            logoUrl.loadWithGlide(rootView.findViewById<RoundedImageView>(ViewIds.ivFront), R.drawable.placeholder_gray)
        } else if (commonBusinessModel.guilds.isNotEmpty()) {
            val tempGuild = commonBusinessModel.guilds[0]
            // Color.parseColor throws IllegalArgumentException if the guild color string cannot be
            // parsed.
            rootView.findViewById<RoundedImageView>(ViewIds.ivBack).setColorFilter(
                Color.parseColor(
                    tempGuild.color
                )
            )
            // The layout params are changed in place. The requestLayout call earlier in update
            // came before this, so the new size takes effect on the next layout pass.
            rootView.findViewById<RoundedImageView>(ViewIds.ivFront).layoutParams.height = iconSize
            rootView.findViewById<RoundedImageView>(ViewIds.ivFront).layoutParams.width = iconSize
            tempGuild.icon.loadWithGlide(rootView.findViewById<RoundedImageView>(ViewIds.ivFront), R.drawable.placeholder_gray)
        }
    }
}
