package ir.telraro.dunro.ui.sidewalk.viewmodel

import android.app.Activity

import androidx.databinding.BaseObservable

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardSidewalkBusinessOwnerModel
import ir.telraro.dunro.helper.openRegisterBusinessPage
import ir.telraro.dunro.helper.openWebPage

/**
 * Backs a business-owner banner with three actions: claim, read more, and register. Each action
 * first sends a tracking event chosen by piwikTrackCategory. Only WALL and CATEGORY_INFO send
 * events, and the others send nothing. Each event passes userId as text, and then the action runs.
 * The activity is needed for the page-opening helpers.
 */
class SidewalkBusinessOwnerViewModel(
    private val activity: Activity,
    val data: StandardSidewalkBusinessOwnerModel,
    val claim: (() -> Unit)?,
    private val piwikTrackCategory: PiwikTrackCategory,
    private val userId: Int?
): BaseObservable() {

    fun claimBusiness() {
        when(piwikTrackCategory) {
            PiwikTrackCategory.WALL -> {
                // userId is nullable, so a missing id is sent as the text "null".
                sendTrack(piwikTrackCategory, PiwikTrackAction.WALL_CLAIM_BUSINESS_IN_BANNER, userId.toString())
            }
            PiwikTrackCategory.CATEGORY_INFO -> {
                sendTrack(piwikTrackCategory, PiwikTrackAction.CATEGORY_INFO_CLAIM_BUSINESS_IN_BANNER, userId.toString())
            }
            else -> {}
        }
        // claim is optional. When it is null, the tap is only tracked.
        this.claim?.invoke()
    }

    fun openLink() {
        when(piwikTrackCategory) {
            PiwikTrackCategory.WALL -> {
                sendTrack(piwikTrackCategory, PiwikTrackAction.WALL_READ_MORE_IN_BANNER, userId.toString())
            }
            PiwikTrackCategory.CATEGORY_INFO -> {
                sendTrack(piwikTrackCategory, PiwikTrackAction.CATEGORY_INFO_READ_MORE_IN_BANNER, userId.toString())
            }
            else -> {}
        }
        // An empty link is still tracked but opens nothing.
        if (this.data.link.isEmpty()) return
        openWebPage(activity, this.data.link)
    }

    fun registerBusiness() {
        when(piwikTrackCategory) {
            PiwikTrackCategory.WALL -> {
                sendTrack(piwikTrackCategory, PiwikTrackAction.WALL_REGISTER_BUSINESS_IN_BANNER, userId.toString())
            }
            PiwikTrackCategory.CATEGORY_INFO -> {
                sendTrack(piwikTrackCategory, PiwikTrackAction.CATEGORY_INFO_REGISTER_BUSINESS_IN_BANNER, userId.toString())
            }
            else -> {}
        }
        // Registration always opens, regardless of category.
        openRegisterBusinessPage(activity)
    }
}
