/*
 * Contract for category data: the main category model, sidewalk items, a landing page by id and
 * the guilds within a category, each returned as a one-shot Single.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Single

import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryLandingModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel

interface CategoryDataSource {

    fun getCategoryData(): Single<StandardCategoryModel>

    fun getSidewalkCategoryData(): Single<List<StandardCategoryItemModel>>

    fun getCategoryLandingData(id: Int): Single<StandardCategoryLandingModel>

    fun getGuildsOfCategory(categoryId: Int): Single<List<StandardGuildModel>>

}
