/*
 * Wraps the category and business data sources so that each query runs on the RxJava io scheduler
 * and delivers its result on the Android main thread. Each method returns a Single that does no
 * work until a caller subscribes. Data source errors reach that subscriber through the Single.
 */
package ir.telraro.dunro.ui.nearme.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.dataaccess.BusinessDataSource
import ir.telraro.dunro.dataaccess.CategoryDataSource
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse

class NearMeModel(
    private val businessDataSource: BusinessDataSource,
    private val categoryDataSource: CategoryDataSource
) {

    fun getCategories(): Single<StandardCategoryModel> {
        return categoryDataSource.getCategoryData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getGuildsOfCategory(categoryId: Int):Single<List<StandardGuildModel>>{
        return categoryDataSource.getGuildsOfCategory(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getNearMeBusinesses(
        page: Int, guildId: Int? = null
    ): Single<StandardPagedResponse<StandardBusinessModel>> {
        // A null guildId, the default, selects the unfiltered query: getNearMeBusinesses(2)
        // fetches page 2 of all nearby businesses, while getNearMeBusinesses(2, 5) fetches page 2
        // for guild 5. Both branches get the same schedulers.
        return if (guildId != null) {
            businessDataSource.getNearMeBusinessesByGuild(
                page, guildId
            )
        } else {
            businessDataSource.getNearMeBusinesses(page)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
