/*
 * Acts as a launch trampoline for AddCommentActivity. onCreate forwards every extra it received to
 * a new AddCommentActivity, while this activity stays in the task. A later intent delivered
 * through onNewIntent sets this activity's result and finishes it. The companion holds the extra
 * keys, a request code, and a factory that builds an AddCommentActivity intent straight from a
 * StandardBusinessModel.
 */
package ir.telraro.android.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import ir.telraro.android.R
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel

class RCStarterActivity : AppCompatActivity() {


    companion object {
        const val EXTRA_ADD_COMMENT_VIEW_TYPE = "EXTRA_ADD_COMMENT_VIEW_TYPE"

        const val EXTRA_BUSINESS_NAME = "EXTRA_BUSINESS_NAME"
        const val EXTRA_BUSINESS_LOGO = "EXTRA_BUSINESS_LOGO"
        const val EXTRA_BUSINESS_RATE_AVERAGE = "EXTRA_BUSINESS_RATE_AVERAGE"
        const val EXTRA_BUSINESS_RATE_COUNT = "EXTRA_BUSINESS_RATE_COUNT"
        const val EXTRA_BUSINESS_UUID = "EXTRA_BUSINESS_UUID"
        const val EXTRA_PAGE_LNG = "page_lng"
        const val EXTRA_PAGE_LAT = "page_lat"


        const val EXTRA_RESET = "EXTRA_RESET"
        const val EXTRA_ANSWERS = "EXTRA_ANSWERS"
        const val REQUEST_CODE = 1225

        /**
         * mode defaults to REVIEW and is stored as the enum's name string, so a reader can turn it
         * back with valueOf.
         */
        fun createAddCommentActivityIntent(
            context: Context,
            model: StandardBusinessModel,
            mode: String = CommentActivityViewType.REVIEW.name
        ) =
            Intent(context, AddCommentActivity::class.java).apply {
                // These literal keys equal the values of the matching EXTRA_ constants.
                putExtra(
                    "EXTRA_BUSINESS_NAME",
                    model.title
                )
                putExtra("EXTRA_BUSINESS_LOGO", model.logoUrl)
                putExtra("EXTRA_BUSINESS_RATE_AVERAGE", model.rate.average)
                putExtra("EXTRA_BUSINESS_RATE_COUNT", model.rate.count)
                putExtra("EXTRA_BUSINESS_UUID", model.uuid)
                // Coordinates travel as strings; a null location or null coordinate gives "0.0",
                // so a model with no location sends "0.0" for both.
                putExtra(
                    EXTRA_PAGE_LAT,
                    model.location?.lat?.toString() ?: "0.0"
                )
                putExtra(
                    EXTRA_PAGE_LNG,
                    model.location?.lng?.toString() ?: "0.0"
                )
                putExtra(EXTRA_ADD_COMMENT_VIEW_TYPE, mode)
            }

        enum class CommentActivityViewType {
            REVIEW,
            IMAGE,
            SELECT_BUSINESS,
            CLAIM
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated with saved state, AddCommentActivity is not started a
        // second time.
        if (savedInstanceState != null) return
        val commentActivityIntent = Intent(this, AddCommentActivity::class.java)
        // Everything the caller passed is handed on unchanged.
        commentActivityIntent.putExtras(intent.extras)
        startActivity(commentActivityIntent)
        overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car)
    }

    // Receives the flow's result and hands it back to the caller
    override fun onNewIntent(intent: Intent) {
        // The mere presence of EXTRA_RESET returns RESULT_OK with the whole delivering intent as
        // data, so its other extras, such as EXTRA_ANSWERS, reach the caller.
        if (intent.hasExtra(EXTRA_RESET))
            setResult(Activity.RESULT_OK, intent)
        else
            setResult(Activity.RESULT_CANCELED)
        // Finishing delivers the result just set to whichever activity started this one for a
        // result.
        finish()
    }


}
