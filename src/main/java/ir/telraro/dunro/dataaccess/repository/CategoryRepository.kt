/*
 * Wraps another CategoryDataSource and forwards each category query it overrides unchanged: the
 * guilds of a category, the overall category data, a category's landing page and the sidewalk
 * categories.
 */
package ir.telraro.dunro.dataaccess.repository

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.CategoryDataSource
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryLandingModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel

/**
 * remote has the same interface type that this class implements, so any CategoryDataSource can be
 * passed in, and nothing is cached between calls.
 */
class CategoryRepository constructor(
    private val remote: CategoryDataSource
) : CategoryDataSource {
    override fun getGuildsOfCategory(categoryId: Int): Single<List<StandardGuildModel>> {
        return remote.getGuildsOfCategory(categoryId)
    }

    override fun getCategoryData(): Single<StandardCategoryModel> {
        return remote.getCategoryData()
    }

    override fun getCategoryLandingData(id: Int): Single<StandardCategoryLandingModel> {
        return remote.getCategoryLandingData(id)
    }

    /**
     * Takes no arguments and returns the item list exactly as remote produced it.
     */
    override fun getSidewalkCategoryData(): Single<List<StandardCategoryItemModel>> {
        return remote.getSidewalkCategoryData()

    }

}
