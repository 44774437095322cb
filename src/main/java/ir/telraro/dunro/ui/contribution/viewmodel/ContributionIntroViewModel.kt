/*
 * Backs a collapsible intro panel that lists four ways to contribute and reports taps on their
 * more-info links. A bound view reads containerHeight, which follows expanded. toggle animates the
 * panel between its collapsed and open heights and flips expanded only when the animation ends.
 * onMorePressed records a tracking event chosen by item type, then pushes the item's url to
 * onMoreClicked for subscribers to handle.
 */
package ir.telraro.dunro.ui.contribution.viewmodel

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.util.collapseVertical
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.util.expandVertical
import ir.telraro.dunro.util.getPercentBetween

class ContributionIntroViewModel(
    val context: Context,
    val onMoreClicked: PublishSubject<String>
) : BaseObservable() {

    /**
     * Set at the start of toggle and cleared only in the animation's finish callback. While it is
     * true, toggle returns at once.
     */
    private var animating = false


    val items = arrayListOf<IntroItem>(
        IntroItem(
            IntroItemType.CHECK_IN,
            "اعلام حضور",
            "دیگه یادت می\u200cمونه قبلاً کجاها رفتی.",
            R.drawable.ic_checkin_business_act,
            "https://help.example/contribute#check-in"
        ),
        IntroItem(
            IntroItemType.RATE,
            "ثبت امتیاز",
            "از ۱ تا ۵ چقدر از جایی که رفتی، راضی بودی؟",
            R.drawable.ic_rate_business_act,
            "https://help.example/contribute#rate"
        ),
        IntroItem(
            IntroItemType.REVIEW,
            "ثبت نظر",
            "با نوشتن تجربه\u200cات، به انتخاب صدها نفر کمک کن.",
            R.drawable.ic_comment_business_act,
            "https://help.example/contribute#comment"
        ),
        IntroItem(
            IntroItemType.PHOTO,
            "افزودن عکس",
            "گاهی وقت\u200cها یه عکس، بهتر از صدها جمله\u200cست.",
            R.drawable.ic_gallery,
            "https://help.example/contribute#add-photo"
        )
    )

    /**
     * Starts open. toggle changes it only in its finish callbacks, after the animation ends, not
     * when the tap happens.
     */
    @field:Bindable
    var expanded: Boolean = true
        set(value) {
            field = value
            // data binding id of "expanded"
            notifyPropertyChanged(BR.expanded)
        }


    /**
     * Recomputed on each read: 260 dp when expanded and 55 dp when not. The collapse animation
     * instead ends at 40 dp plus the text view's height, so the two closed heights can differ.
     */
    @get:Bindable
    val containerHeight: Int
        get() = (if (expanded) 260 else 55).dpToPx(context)

    enum class IntroItemType {
        PHOTO,
        REVIEW,
        CHECK_IN,
        RATE,
        NONE
    }

    /**
     * With all defaults this is a NONE item. onMorePressed sends no tracking event for it but
     * still emits its url.
     */
    data class IntroItem(
        val type: IntroItemType = IntroItemType.NONE,
        val title: String = "",
        val sub: String = "",
        val resID: Int = -1,
        val url: String = ""
    )

    fun onMorePressed(item: IntroItem) {

        /**
         * Only the four concrete types map to a tracking action. NONE falls to the empty branch.
         */
        when (item.type) {
            IntroItemType.CHECK_IN -> sendTrack(
                PiwikTrackCategory.CONTRIBUTION,
                PiwikTrackAction.CONTRIBUTION_CHECKIN_MORE_INFO
            )

            IntroItemType.RATE -> sendTrack(
                PiwikTrackCategory.CONTRIBUTION,
                PiwikTrackAction.CONTRIBUTION_RATE_MORE_INFO
            )

            IntroItemType.REVIEW -> sendTrack(
                PiwikTrackCategory.CONTRIBUTION,
                PiwikTrackAction.CONTRIBUTION_COMMENT_MORE_INFO
            )

            IntroItemType.PHOTO -> sendTrack(
                PiwikTrackCategory.CONTRIBUTION,
                PiwikTrackAction.CONTRIBUTION_MEDIA_MORE_INFO
            )

            else -> {/*do nothing*/
            }
        }

        /**
         * This runs for every item type, always after any tracking call.
         */
        onMoreClicked.onNext(item.url)
    }

    fun toggle(
        target: View,
        arrow: AppCompatImageView,
        tv: View
    ) {
        // A tap that arrives during a running animation is dropped, not queued.
        if (animating) return

        animating = true

        if (expanded) {
            sendTrack(
                PiwikTrackCategory.CONTRIBUTION,
                PiwikTrackAction.CONTRIBUTION_CLOSE_INFO_SECTION
            )

            // The collapsed height is this measured height plus 40 dp. For example, with a 100 px
            // text view and 40 dp equal to 80 px, the target is 180 px.
            val height = tv.height

            // The arrow's rotation follows progress between 180 and 360 degrees. Because goneAtEnd
            // is false, the view stays visible once it is collapsed.
            collapseVertical(
                target,
                toHeight = 40.dpToPx(context) + height,
                goneAtEnd = false,
                onProgress = {
                    arrow.rotation = getPercentBetween(180, 360, it).toFloat()
                },
                finish = {
                    expanded = false
                    animating = false
                }
            )
        } else {
            // Expansion starts from the same collapsed height used above and ends at 260 dp, the
            // open value of containerHeight. The arrow's rotation follows progress between 0 and
            // 180 degrees.
            expandVertical(
                target,
                fromHeight = tv.height + 40.dpToPx(context),
                toHeight = 260.dpToPx(context),
                onProgress = {
                    arrow.rotation = getPercentBetween(0, 180, it).toFloat()
                },
                finish = {
                    expanded = true
                    animating = false
                }
            )
        }
    }
}
