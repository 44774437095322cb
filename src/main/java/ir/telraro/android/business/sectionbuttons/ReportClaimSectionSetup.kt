/*
 * Sets up the claim and suggest-edit buttons of a business page. The claim button appears only for
 * a visitor who is not the owner, and only when claim2Url is not blank. Its tap hands off to the
 * activity's startClaim. The suggest-edit button is always wired: it opens the edit-suggestion
 * screen with editSuggestUrl inside a JSON-encoded bundle. Both taps are tracked.
 */
package ir.telraro.android.business.sectionbuttons

import android.content.Intent
import android.os.Bundle
import android.view.View
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.activity.RnBusinessEditSuggestionActivity
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.model.Business
import ir.telraro.android.util.AppUtils

class ReportClaimSectionSetup internal constructor() : ButtonsSectionSetup() {

    private fun getBusinessActivity(view: View): BusinessActivity {
        return view.context as BusinessActivity
    }

    override fun ignite(view: View, business: Business) {
        val context = view.context
        val lnClaim = view.findViewById<View>(R.id.claimBtn)
        val lnSuggestEdit = view.findViewById<View>(R.id.suggestEditBtn)

        // The owner check comes first, so an owner never sees the claim button, even with a claim
        // URL.
        if ((context as BusinessActivity).isOwnerVisiting()) {
            lnClaim.visibility = View.GONE
        } else if (!business.claim2Url.isBlank()) {
            lnClaim.visibility = View.VISIBLE
        } else {
            lnClaim.visibility = View.GONE
        }

        // The listener is set even when the button is hidden; it has no effect until the button is
        // shown.
        lnClaim.setOnClickListener {
            getBusinessActivity(view).startClaim()
            Analytics.track(
                    AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_CLAIM, "", 0)
        }

        lnSuggestEdit.setOnClickListener {
            Analytics.track(
                    AnalyticsCategory.BUSINESS_INFO,
                    AnalyticsAction.BUSINESS_INFO_SUGGEST_EDIT, "", 0)
            val intent = Intent(context, RnBusinessEditSuggestionActivity::class.java)
            val suggestEditBundle = Bundle()
            suggestEditBundle.putString(RnBusinessEditSuggestionActivity.EXTRA_INIT_URL,
                    business.editSuggestUrl)
            // The URL travels as a JSON string under extraJsonKey, the same key the address
            // section uses.
            intent.putExtra("extraJsonKey", AppUtils.bundleToJson(suggestEditBundle).toString())

            getBusinessActivity(view).startActivity(intent)
        }
    }
}
