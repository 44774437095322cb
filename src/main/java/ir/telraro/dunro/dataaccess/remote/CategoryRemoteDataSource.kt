/*
 * Serves category data from the network by calling the API service and passing each raw response
 * through a matching mapper object, so callers of the category data source interface get only
 * standard models. The only state is the injected service, and each method returns the service's
 * Single with one map step added.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.CategoryDataSource
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryLandingModel
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel

class CategoryRemoteDataSource(
    private val apiService: DunroApiService
) : CategoryDataSource {

    override fun getCategoryData(): Single<StandardCategoryModel> {
        return apiService.getCategoryData().map(CategoryResponseMapper)
    }

    override fun getCategoryLandingData(id: Int): Single<StandardCategoryLandingModel> {
        return apiService.getCategoryLandingData(id).map(CategoryLandingResponseMapper)
    }

    override fun getGuildsOfCategory(categoryId: Int): Single<List<StandardGuildModel>> {
        return apiService.getGuildsOfCategory(categoryId).map(CategoriesGuildResponseMapper)
    }

    /**
     * The sidewalk list comes from the service's custom category endpoint and is converted to
     * category items.
     */
    override fun getSidewalkCategoryData(): Single<List<StandardCategoryItemModel>> {
        return apiService.getCustomCategoryData().map(CustomCategoryResponseMapper)
    }
}
