/*
 * Full-screen map for a single location. createIntent stores the LatLng under the "location"
 * extra. bindView reads it into the view model before binding the layout, so the location is
 * already set when binding runs, and then loads the map view with the support fragment manager.
 */
package ir.telraro.dunro.ui.business.view

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.ui.business.viewmodel.BusinessMapViewModel
import ir.telraro.dunro.widget.DunroMapView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BusinessMapActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context, location: LatLng): Intent {
            val intent = Intent(context, BusinessMapActivity::class.java)
            intent.putExtra("location", location)
            return intent
        }
    }
    val viewModel by inject<BusinessMapViewModel>{ parametersOf(this) }

    override fun bindView() {
        // If the extra is missing, location stays null.
        viewModel.location = intent?.extras?.getParcelable("location")
        bindView(R.layout.business_map_activity, BR.viewModel, viewModel)
        findViewById<DunroMapView>(R.id.map).loadMap(this, supportFragmentManager)
    }
}
