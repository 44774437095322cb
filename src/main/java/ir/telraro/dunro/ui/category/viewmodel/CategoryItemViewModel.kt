/*
 * Backs one tile in the category grid. getData exposes the bound category to the layout, and open
 * logs a selection event, then navigates to the category's landing page or to its search
 * destination.
 */
package ir.telraro.dunro.ui.category.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.helper.openCategoryLandingPage

class CategoryItemViewModel(
    private val activity: AppCompatActivity,
    private val categoryItem: StandardCategoryItemModel,
    val destinationHandler: DestinationHandler
) : BaseObservable() {

    fun getData() = categoryItem

    fun open() {
        sendTrack(PiwikTrackCategory.ALL_CATEGORIES, PiwikTrackAction.ALL_CATEGORIES_SELECT_CATEGORY, categoryItem.id.toString())
        // Categories with hasMainPage open the landing page by id and title. Others turn
        // searchDestination into an intent, and when getIntent returns null nothing is started.
        if (categoryItem.hasMainPage) {
            openCategoryLandingPage(activity, categoryItem.id, categoryItem.title)
        } else {
            destinationHandler.getIntent(categoryItem.searchDestination)?.let {
                activity.startActivity(it)
            }
        }
    }

}
