/*
 * Backs one subcategory row: data exposes the wrapped item unchanged, and goToDestination sends a
 * tracking event before asking the destination handler for an intent to start from the activity.
 */
package ir.telraro.dunro.ui.categorylanding.viewmodel

import androidx.appcompat.app.AppCompatActivity
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.helper.DestinationHandler

class CategoryLandingCategoryChildItemViewModel(
    private val activity: AppCompatActivity,
    private val destinationHandler: DestinationHandler,
    private val item: StandardCategoryItemModel
) {

    val data: StandardCategoryItemModel
        get() = item

    fun goToDestination() {
        // A parentId of -1 is sent as null, so a top-level item reports no parent value.
        sendTrack(
            PiwikTrackCategory.CATEGORY_INFO,
            PiwikTrackAction.CATEGORY_INFO_SUBCATEGORY,
            item.id.toString(), 0L,
            if (item.parentId != -1) item.parentId.toString() else null
        )
        destinationHandler.getIntent(item.destination)?.let { activity.startActivity(it) }
    }

}
