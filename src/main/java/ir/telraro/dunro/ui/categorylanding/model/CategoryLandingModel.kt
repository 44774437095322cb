/*
 * Fetches pages of sidewalk posts from the data source for the category landing screen. Each page
 * result passes through a mapper that drops unknown and empty items. Both queries subscribe on the
 * IO scheduler.
 */
package ir.telraro.dunro.ui.categorylanding.model

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.dataaccess.SidewalkDataSource
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkModel

class CategoryLandingModel(private val repository: SidewalkDataSource) {
    /**
     * Stateless singleton mapper, so one instance serves every page; it returns a copy with the
     * filtered items instead of changing the received model.
     */
    private object SidewalkCleaner : Function<StandardSidewalkModel, StandardSidewalkModel> {
        override fun apply(it: StandardSidewalkModel): StandardSidewalkModel {
            return it.copy(
                items = it.removeUnknownAndEmptyItems()
            )
        }
    }
    fun getCategoryLandingData(pageIndex: Int,categoryId: Int? = null,location: StandardSidewalkLocationModel? = null ): Single<StandardSidewalkModel> {
        return repository.getSidewalkPosts(pageIndex, categoryId, location)
            .map(SidewalkCleaner)
            .subscribeOn(Schedulers.io())
    }
    fun getLastFeedLocation(): Single<StandardSidewalkLocationModel> {
        return repository.getLastFeedLocation().subscribeOn(Schedulers.io())
    }
}
