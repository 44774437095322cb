/*
 * Fills the contact block of a business page with two phone lines, a mobile number, a website and
 * an email. It shows a row for each field that is present and hides the whole block when none is.
 * Taps call the number, open the website or start a mailto view, and all but the mobile tap log an
 * analytics event first. Long presses on any of the five rows go to this class, which copies the
 * row's text to the clipboard and shows a copied toast. The context taken from itemView is used by
 * the long-press and website paths.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.widget.RelativeLayout
import android.widget.Toast

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.model.Business
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomTextView

class SectionViewHolderContact(val itemView: View) : View.OnLongClickListener, BusinessSectionViewable {
    /**
     * Read once from the item view. onLongClick and visitWebsite use this value, while the tap
     * listeners in onUpdateView use the context parameter.
     */
    val context = itemView.context

    /**
     * Starts an ACTION_VIEW intent only when URLUtil.isValidUrl accepts the string, so a null or
     * malformed website does nothing on tap. The view's context must be a BusinessActivity, or the
     * cast throws.
     */
    private fun visitWebsite(url: String?) {
        if (URLUtil.isValidUrl(url)) {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            (context as BusinessActivity).startActivity(i)
        }
    }

    /**
     * A single handler serves all the contact text views and picks its branch by view id. Each
     * branch copies the row's englishText under its own clipboard label and shows the copied toast
     * through MessageDialog. It returns true only for the five known ids, so other views let the
     * long press fall through.
     */
    override fun onLongClick(v: View): Boolean {
        var isLongClickApplied = false
        when (v.id) {
            R.id.tvTel1 -> {
                AppUtils.copyToClipboard(context, "tel1", itemView.findViewById<CustomTextView>(R.id.tvTel1).englishText)
                MessageDialog.build(context, Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT)).show()
                isLongClickApplied = true
            }
            R.id.tvTel2 -> {
                AppUtils.copyToClipboard(context, "tel2", itemView.findViewById<CustomTextView>(R.id.tvTel2).englishText)
                MessageDialog.build(context, Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT)).show()
                isLongClickApplied = true
            }
            R.id.tvMobile -> {
                // The mobile number is displayed in tvTel3, so that view's text is copied even
                // though the long press arrives on tvMobile.
                AppUtils.copyToClipboard(context, "mobile", itemView.findViewById<CustomTextView>(R.id.tvTel3).englishText)
                MessageDialog.build(context, Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT)).show()
                isLongClickApplied = true
            }
            R.id.tvEmail -> {
                AppUtils.copyToClipboard(context, "email", itemView.findViewById<CustomTextView>(R.id.tvEmail).englishText)
                MessageDialog.build(context, Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT)).show()
                isLongClickApplied = true
            }
            R.id.tvWebsite -> {
                AppUtils.copyToClipboard(context, "website", itemView.findViewById<CustomTextView>(R.id.tvWebsite).englishText)
                MessageDialog.build(context, Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT)).show()
                isLongClickApplied = true
            }
        }

        return isLongClickApplied
    }

    /**
     * Returns null in every case, because all results are applied straight to itemView.
     */
    override fun onUpdateView(context: Context, section: BusinessSection, model: Any?, business: Business?): View? {
        // A null model hides the whole block, and no listeners are attached.
        if (model == null) itemView.visibility = View.GONE
        else {
            // Becomes true as soon as any one field is shown. If all five fields are absent, the
            // block is hidden after the checks.
            var isModelUsable = false
            itemView.visibility = View.VISIBLE

            // A field counts as present only when it is non-null and not the literal text "null",
            // so tel_1 = "null" is treated as missing. Phone numbers pass through
            // AppUtils.formatNumber, while the website and email are shown as they are.
            if ((model as Business).tel_1 != null && model.tel_1 != "null") {
                isModelUsable = true
                itemView.findViewById<RelativeLayout>(R.id.rlTel1).visibility = View.VISIBLE
                itemView.findViewById<CustomTextView>(R.id.tvTel1).text = AppUtils.formatNumber(model.tel_1)
            } else itemView.findViewById<CustomTextView>(R.id.tvTel1).visibility = View.GONE

            if (model.tel_2 != null && model.tel_2 != "null") {
                isModelUsable = true
                itemView.findViewById<RelativeLayout>(R.id.rlTel2).visibility = View.VISIBLE
                itemView.findViewById<CustomTextView>(R.id.tvTel2).text = AppUtils.formatNumber(model.tel_2)
            } else itemView.findViewById<CustomTextView>(R.id.tvTel2).visibility = View.GONE

            if (model.cellphone != null && model.cellphone != "null") {
                isModelUsable = true
                itemView.findViewById<RelativeLayout>(R.id.rlMobile).visibility = View.VISIBLE
                itemView.findViewById<CustomTextView>(R.id.tvTel3).text = AppUtils.formatNumber(model.cellphone)
            } else itemView.findViewById<CustomTextView>(R.id.tvMobile).visibility = View.GONE

            if (model.website != null && model.website != "null") {
                isModelUsable = true
                itemView.findViewById<RelativeLayout>(R.id.rlWebsite).visibility = View.VISIBLE
                itemView.findViewById<CustomTextView>(R.id.tvWebsite).text = model.website
            } else itemView.findViewById<CustomTextView>(R.id.tvWebsite).visibility = View.GONE

            if (model.email != null && model.email != "null") {
                isModelUsable = true
                itemView.findViewById<RelativeLayout>(R.id.rlEmail).visibility = View.VISIBLE
                itemView.findViewById<CustomTextView>(R.id.tvEmail).text = model.email
            } else itemView.findViewById<CustomTextView>(R.id.tvEmail).visibility = View.GONE

            // Even when the block is hidden here, the listeners below are still attached.
            if (!isModelUsable) itemView.visibility = View.GONE

            itemView.findViewById<CustomTextView>(R.id.tvTel1).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Analytics.logEvent(
                        AnalyticsCategory.BUSINESS_INFO,
                        AnalyticsAction.BUSINESS_INFO_TELEPHONE_1,
                        "",
                        0
                    )
                    // The listener captures model, so the tap dials the value from the last bind
                    // and passes the business title along with it.
                    AppUtils.call(context, model.tel_1, model.title)
                }
            })

            itemView.findViewById<CustomTextView>(R.id.tvTel1).setOnLongClickListener(this)

            itemView.findViewById<CustomTextView>(R.id.tvTel2).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Analytics.logEvent(
                        AnalyticsCategory.BUSINESS_INFO,
                        AnalyticsAction.BUSINESS_INFO_TELEPHONE_2,
                        "",
                        0
                    )
                    // Same pattern as the first line: a tap logs the second-telephone event and
                    // then dials tel_2.
                    AppUtils.call(context, model.tel_2, model.title)
                }
            })

            itemView.findViewById<CustomTextView>(R.id.tvTel2).setOnLongClickListener(this)

            itemView.findViewById<CustomTextView>(R.id.tvMobile).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Dials the cellphone directly, with no analytics event logged first.
                    AppUtils.call(context, model.cellphone, model.title)
                }
            })

            itemView.findViewById<CustomTextView>(R.id.tvMobile).setOnLongClickListener(this)

            itemView.findViewById<CustomTextView>(R.id.tvWebsite).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Analytics.logEvent(
                        AnalyticsCategory.BUSINESS_INFO,
                        AnalyticsAction.BUSINESS_INFO_WEBSITE,
                        "",
                        0
                    )
                    // visitWebsite ignores a website string that fails URL validation.
                    visitWebsite(model.website)
                }
            })

            itemView.findViewById<CustomTextView>(R.id.tvWebsite).setOnLongClickListener(this)

            itemView.findViewById<CustomTextView>(R.id.tvEmail).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Analytics.logEvent(
                        AnalyticsCategory.BUSINESS_INFO,
                        AnalyticsAction.BUSINESS_INFO_EMAIL,
                        "",
                        0
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The address is appended after the mailto: scheme without encoding, and
                    // ACTION_VIEW lets the system choose the mail app.
                    intent.data = Uri.parse("mailto:" + model.email)
                    context.startActivity(intent)
                }
            })

            // The same long-click handler is registered on all five rows, and it copies the email
            // row's text.
            itemView.findViewById<CustomTextView>(R.id.tvEmail).setOnLongClickListener(this)
        }

        return null
    }
}
