/*
 * Shows a business's media gallery. The media list, the business uuid and a delete flag arrive as
 * intent extras, and the list and flag go into the view model before the layout is bound. An OK
 * result for request 1000 replaces the list and is passed back to this activity's caller. The
 * companion also provides a ratio binding adapter for image sizing.
 */
package ir.telraro.dunro.ui.business.view

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessGalleryViewModel
import ir.telraro.dunro.util.dpToPx
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BusinessGalleryActivity : BaseActivity() {

    companion object {
        fun createIntent(
            context: Context,
            data: ArrayList<StandardMediaModel>,
            businessUuid: String,
            canDelete : Boolean = true
        ): Intent {
            val intent = Intent(context, BusinessGalleryActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("business_uuid", businessUuid)
            intent.putExtra("can_delete",canDelete)
            return intent
        }

        const val REQUEST_CODE = 1100
        @BindingAdapter("ratio")
        @JvmStatic
        fun ImageView.ratio(ratio: String) {
            // Zero width and height mean match-constraint. With all four sides pinned to the
            // parent (id 0), the view grows as far as the ratio string allows, for example "16:9",
            // inset by 4 dp on each side.
            val layoutParams = ConstraintLayout.LayoutParams(0, 0)
            layoutParams.apply {
                topToTop = 0
                bottomToBottom = 0
                rightToRight = 0
                leftToLeft = 0
                dimensionRatio = ratio
                val margin = 4.dpToPx(this@ratio.context)
                bottomMargin = margin
                topMargin = margin
                leftMargin = margin
                rightMargin = margin
            }
            this.layoutParams = layoutParams

        }
    }

    val viewModel: BusinessGalleryViewModel by inject {
        parametersOf(this, intent.extras!!.getString("business_uuid"))
    }

    override fun bindView() {



        // The extras and the list are asserted non-null, so a launch without createIntent throws;
        // the setData call is the first access that creates the injected view model.
        val dataParcel = (intent.extras!!.getParcelableArrayList<StandardMediaModel>("data"))!!
        viewModel.setData(dataParcel,intent.extras!!.getBoolean("can_delete"))
        bindView(R.layout.business_gallary_activity, BR.viewModel, viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null)
            when (requestCode) {
                1000 -> {
                    // The new list comes from the result's data extra, while the delete flag still
                    // comes from the launch intent.
                    val dataParcel = (data.extras!!.getParcelableArrayList<StandardMediaModel>("data"))!!
                    viewModel.setData(dataParcel, intent.extras!!.getBoolean("can_delete"))
                    // Forwarding the same intent lets this activity's caller receive the updated
                    // list once it finishes.
                    setResult(RESULT_OK, data)
                }
            }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
