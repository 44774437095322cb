/*
 * Media viewer that copies a media list, a start index and the delete and thumbnail flags from the
 * extras written by createIntent into its view model, then binds the layout. On finish and again
 * on stop it sets RESULT_OK with a copy of the view model's current list under "data", so the
 * caller gets the list as it stands when the screen closes or is hidden. It also reports a screen
 * view on every resume.
 */
package ir.telraro.dunro.ui.business.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.ui.business.viewmodel.BusinessMediaViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import kotlin.jvm.JvmStatic

class BusinessMediaActivity : BaseActivity() {
    val viewModel by inject<BusinessMediaViewModel> { parametersOf(this) }

    override fun bindView() {
        // Both !! throw if the activity starts without extras or without the "data" list, which
        // createIntent always writes.
        viewModel.data = intent.extras!!.getParcelableArrayList<StandardMediaModel>("data")!!
        // The single "index" extra sets both pageIndex and itemIndex, so the two start at the same
        // position.
        viewModel.pageIndex = intent.extras!!.getInt("index")
        viewModel.itemIndex = intent.extras!!.getInt("index")
        viewModel.canDelete = intent.extras!!.getBoolean("can_delete")
        viewModel.showThumbnail = intent.extras!!.getBoolean("show_thumbnail")
        bindView(R.layout.business_media_activity, BR.viewModel, viewModel)
    }


    override fun onResume() {
        super.onResume()
        sendScreenView(this, PiwikTrackZone.MEDIA_INFO)
    }

    override fun finish() {
        val intent = Intent()
        intent.putExtra("data", ArrayList(viewModel.data))
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun onStop() {
        val intent = Intent()
        intent.putExtra("data", ArrayList(viewModel.data))
        setResult(Activity.RESULT_OK, intent)
        super.onStop()
    }


    companion object {

        @JvmStatic
        @BindingAdapter("mediaGradient")
        fun mediaGradient(imageView: ImageView, active : Boolean){
            // The four stops are evenly spaced, and only the first is dark, so the shade fades out
            // over the top third of the image.
            val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.parseColor("#99000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000")))
            gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
            imageView.background = gradient
        }

        fun createIntent(context: Context, data: ArrayList<StandardMediaModel>, index: Int, canDelete: Boolean = true, showThumbnail: Boolean = false): Intent {
            val intent = Intent(context, BusinessMediaActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("index", index)
            intent.putExtra("can_delete", canDelete)
            intent.putExtra("show_thumbnail", showThumbnail)
            return intent
        }
    }
}
